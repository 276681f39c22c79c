package com.ixtavex.advocateportal.callback;

/**
 * Callback that delivers a single int result.
 */
public interface IntCallback {
    void onResult(int result);
}
