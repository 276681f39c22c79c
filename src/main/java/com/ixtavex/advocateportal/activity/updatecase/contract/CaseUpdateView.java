/*
 * Screen operations the case update flow calls: progress on and off, the result, re-enabling save
 * buttons, and a titled message.
 */
package com.ixtavex.advocateportal.activity.updatecase.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseResponse;

public interface CaseUpdateView {
    void showProgress();

    void hideProgress();

    void onUpdateResult(UpdateCaseRequest request, UpdateCaseResponse response);

    void enableSaveButtons();

    void showMessage(String title, String msg);

}
