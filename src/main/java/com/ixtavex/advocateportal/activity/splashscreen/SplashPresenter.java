/*
 * Mediates between the splash screen view and the version checker: checkForUpdates and
 * downloadUpdate start work on the checker, and the callback methods each turn one result into one
 * view call. The presenter passes itself both as the checker's owner and as its callback, so each
 * outcome comes back here before it reaches the view.
 */
package com.ixtavex.advocateportal.activity.splashscreen;

import android.content.pm.PackageManager;

import com.ixtavex.advocateportal.activity.splashscreen.contract.SplashView;
import com.ixtavex.advocateportal.activity.splashscreen.contract.UpdatePresenter;
import com.ixtavex.advocateportal.activity.splashscreen.contract.VersionChecker.UpdateCallback;
import com.ixtavex.advocateportal.util.AppHelper;

public class SplashPresenter implements UpdatePresenter, UpdateCallback {
    private final SplashView view;
    /**
     * Built with this presenter in the constructor, so the view can call checkForUpdates as soon
     * as construction returns.
     */
    private final VersionCheckerImpl versionChecker;

    public SplashPresenter(SplashView view) {
        this.view = view;
        this.versionChecker = new VersionCheckerImpl(this);
    }

    @Override
    public void checkForUpdates() {
        view.onUpdateStatus("Checking for app updates");
        try {
            // If the installed version cannot be read, no request is sent and the view only shows
            // an error, so no next screen is opened from here.
            versionChecker.checkVersion(AppHelper.getAppVersion(), this);
        } catch (PackageManager.NameNotFoundException e) {
            view.showVersionError();
        }
    }

    @Override
    public void onUpdateAvailable(String path) {
        view.showUpdateAvailableDialog(path);
    }

    @Override
    public void downloadUpdate(String path, String destinationPath) {
        view.onUpdateStatus("Downloading updated version of apk, wait..");
        try {
            versionChecker.downloadApk(path, destinationPath, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDeviceInactive(boolean offline) {

        view.onSessionExpired();

    }

    @Override
    public void onUpdateCurrent() {
        view.openNextScreen();
    }

    @Override
    public void onUpdateFailed(String message) {
        view.onUpdateFailed(message);
    }

    @Override
    public void onApkDownloaded(String fileName) {
        view.installApk(fileName);
    }
}
