package com.ixtavex.advocateportal.activity.splashscreen.contract;

/**
 * Screen operations the splash flow drives: loading state, messages and navigation.
 */
public interface SplashView {

    void showLoading();

    void showError(final String msg);

    void navigateHome();

    void navigateTo(final String loginState);

    void showMessage(final String msg);

    void hideLoading();

    void showSnackbar(final String msg);
}
