/*
 * Declares the two calls the login screen makes: starting a login and detaching itself.
 */
package com.ixtavex.advocateportal.activity.login;

public interface LoginPresenter {
    void login(String userName, String password);
    void detachView();
}
