package com.ixtavex.advocateportal.activity.login;

/**
 * The screen contract for LoginPresenterImpl. getDeviceToken returns a preferences key.
 */
public interface LoginView {
	void showProgress();
	void showGenericError(String message);
	void hideProgress();
	void showToast(String message);
	void showLoginButton();
	void hideLoginButton();
	void showUsernameError();
	void showPasswordError();
	void navigateToDashboard();
	void enableFields();
	void disableFields();
	String getDeviceToken();
}
