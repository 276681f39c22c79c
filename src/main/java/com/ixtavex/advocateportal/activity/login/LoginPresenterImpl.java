/*
 * Drives the login screen. login locks the inputs, checks connectivity, then validates the user
 * name before the password. When both are present, it builds a LoginRequest with the stored device
 * number and device id and hands it to a new LoginInteractorImpl. Every failure path unlocks the
 * inputs again; success leaves them locked because the screen navigates away. Once detachView
 * clears the view, the interactor callbacks do nothing.
 */
package com.ixtavex.advocateportal.activity.login;

import android.text.TextUtils;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.api.RestInterface.model.LoginRequest;
import com.ixtavex.advocateportal.util.AppHelper;

public class LoginPresenterImpl implements LoginInteractor.LoginCallback, LoginPresenter {
	
	private LoginView view;
	private LoginInteractor interactor;


	public LoginPresenterImpl(LoginView view) {
		this.view = view;
	}

	/**
	 * Reverses the lock that login applied before validation and shows the user name error.
	 */
	private void showUsernameError() {
		view.showUsernameError();
		view.enableFields();
		view.showLoginButton();
		view.hideProgress();
	}

	private void showPasswordError() {
		view.showPasswordError();
		view.enableFields();
		view.showLoginButton();
		view.hideProgress();
	}

	/**
	 * A result that arrives after detachView finds no screen to update.
	 */
	@Override
	public void onLoginSuccess() {
		if (view == null) return;
		view.navigateToDashboard();
	}

	@Override
	public void onLoginError(String message) {
		if (view == null) return;
		view.showToast(message);
		view.showLoginButton();
		view.hideProgress();
		view.enableFields();
	}



	@Override
	public void login(String userName, String password) {
		
		// Inputs are locked before validation. The field-error paths, the offline path and
		// onLoginError unlock them.
		if (view != null) {
			view.disableFields();
			view.hideLoginButton();
			view.showProgress();
		}

        if (AppHelper.getInstance().isNetworkConnected()) {

            // TextUtils.isEmpty is true for null or "". The user name is checked first, so if both
            // fields are empty only the user name error appears.
            if (TextUtils.isEmpty(userName)) {
                showUsernameError();
            } else if (TextUtils.isEmpty(password)){
                showPasswordError();
            } else {
				String deviceId;
				try {
					// The view supplies the preferences key. Any exception while reading it falls
					// back to an empty device number, and the login is still sent.
					deviceId =(String) AdvocateApplication.preferences.getValueOrDefault(view.getDeviceToken(), 3);
				} catch (Exception e) {
					e.printStackTrace();
					deviceId = "";
				}
                LoginRequest request = new LoginRequest();
                request.setUserName(userName);
                request.setPassword(password);
				request.setImeiNo(AppHelper.getInstance().getDeviceId());
				request.setDeviceNo(deviceId);

                // A fresh interactor is created for each attempt, with this presenter as its
                // callback.
                interactor = new LoginInteractorImpl(this);
                interactor.requestLogin(request);
            }
        } else {
            view.showGenericError("No Internet Connection");
            view.enableFields();
            view.showLoginButton();
            view.hideProgress();
        }
	}

	@Override
	public void detachView() {
		// Clearing the view makes onLoginSuccess and onLoginError return early for a login that
		// was still running.
		view = null;
	}
}
