package com.ixtavex.advocateportal.activity.splashscreen.contract;

/**
 * Screen operations the splash flow drives: status, the update dialog, the session check and
 * navigation.
 */
public interface SplashView {

    void showVersionError();

    void onUpdateStatus(final String status);

    void openNextScreen();

    /**
     * An update is available; the argument is the download path the server named.
     */
    void showUpdateAvailableDialog(final String path);

    void onSessionExpired();

    /**
     * The check failed or gave no answer; the flow goes on to the next screen.
     */
    void onUpdateFailed(final String message);

    void installApk(final String fileName);
}
