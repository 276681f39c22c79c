package com.ixtavex.advocateportal.activity.splashscreen.contract;

/**
 * Starts a version check, or the download of the update that a check found.
 */
public interface UpdatePresenter {

    void checkForUpdates();

    void downloadUpdate(final String path, final String destinationPath);

}
