/*
 * Declares the single call a fee-history screen makes to start loading its records.
 */
package com.ixtavex.advocateportal.activity.fee_history;

public interface FeeHistoryLoader {
    void loadFeeHistory();
}
