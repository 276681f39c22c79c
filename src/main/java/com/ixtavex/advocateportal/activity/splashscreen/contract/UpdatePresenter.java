package com.ixtavex.advocateportal.activity.splashscreen.contract;

/**
 * Receives the outcome of a version check: success with two values, or failure.
 */
public interface UpdatePresenter {

    void onSuccess(final String system, final String force);

    void onFailure();

}
