package com.ixtavex.advocateportal.activity.splashscreen.contract;

public interface VersionChecker {

    /**
     * Callbacks the version check uses to report messages, loading state and its outcome.
     */
    interface UpdateCallback {

        void showMessage(final String msg);

        void showDetails(final String msg);

        void onSuccess();

        void showError(final String msg);

        void setLoadingVisible(final boolean visible);
    }


}
