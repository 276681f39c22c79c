/*
 * A single callback with no arguments, onRetry, used to signal that a retry was requested.
 */
package com.ixtavex.advocateportal.activity.case_history.callbacks;

public interface RetryListener {
    void onRetry();
}
