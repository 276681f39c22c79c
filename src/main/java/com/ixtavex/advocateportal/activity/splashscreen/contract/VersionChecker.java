package com.ixtavex.advocateportal.activity.splashscreen.contract;

public interface VersionChecker {

    void checkVersion(final String versionNumber, final UpdateCallback callback);

    void downloadApk(final String url, final String destinationPath, final UpdateCallback callback);

    /**
     * Callbacks the version check uses to report its outcome.
     */
    interface UpdateCallback {

        /**
         * A newer version exists; path is where the server says the apk can be downloaded.
         */
        void onUpdateAvailable(final String path);

        /**
         * The device or account is no longer active.
         */
        void onDeviceInactive(final boolean offline);

        void onUpdateCurrent();

        /**
         * The check or the download failed; message tells why, and the flow goes on.
         */
        void onUpdateFailed(final String message);

        void onApkDownloaded(final String fileName);
    }


}
