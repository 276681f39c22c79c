/*
 * Lists the screen operations FeeHistoryPresenter drives: turning progress on and off, showing the
 * record list, and showing an error state.
 */
package com.ixtavex.advocateportal.activity.fee_history;

import com.ixtavex.advocateportal.api.RestInterface.model.FeeRecord;

import java.util.List;

public interface FeeHistoryView {
    void showProgress();
    void showFeeHistory(List<FeeRecord> feeRecordList);
    void hideProgress();
    void showErrorState();
}
