/*
 * Defines the login request step and the success and error callbacks that report its outcome back
 * to the presenter.
 */
package com.ixtavex.advocateportal.activity.login;

import com.ixtavex.advocateportal.api.RestInterface.model.LoginRequest;

public interface LoginInteractor {

    interface LoginCallback{
        void onLoginSuccess();
        void onLoginError(String message);
    }

    void requestLogin(LoginRequest request);
}
