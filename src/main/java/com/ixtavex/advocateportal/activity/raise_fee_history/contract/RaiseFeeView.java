/*
 * Lists what the presenter may ask the fee screen to do: show or hide progress, show fee data and
 * show a message.
 */
package com.ixtavex.advocateportal.activity.raise_fee_history.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.FeePreData;

public interface RaiseFeeView {
    void showProgress();
    void showFeeDetails(FeePreData data);
    void showError(String message);
    void hideProgress();
}
