/*
 * Sits between the case update screen and the loader. updateCase shows progress and starts the
 * request with this handler as the result listener, and each outcome hides the progress and shows
 * a titled message. On failure the save buttons are turned back on; on success the view first
 * receives the request and response.
 */
package com.ixtavex.advocateportal.activity.updatecase;

import com.ixtavex.advocateportal.activity.updatecase.contract.CaseLoadListener;
import com.ixtavex.advocateportal.activity.updatecase.contract.CaseUpdateView;
import com.ixtavex.advocateportal.activity.updatecase.contract.UpdateCaseContract;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseResponse;

public class UpdateCaseHandler implements UpdateCaseContract.ResultListener, CaseLoadListener {
    CaseUpdateView updateView;

    public UpdateCaseHandler(CaseUpdateView updateView) {
        this.updateView = updateView;
    }

    @Override
    public void onUpdateFailed() {
        updateView.hideProgress();
        // This handler re-enables the save buttons only on the failure path.
        updateView.enableSaveButtons();
        updateView.showMessage("Update Case", "Case updated failled");
    }

    @Override
    public void updateCase(UpdateCaseRequest request) {
        updateView.showProgress();
        new CaseUpdateLoader(UpdateCaseHandler.this).updateCase(request);
    }

    @Override
    public void onUpdateSucceeded(UpdateCaseRequest request, UpdateCaseResponse response) {
        updateView.hideProgress();
        updateView.onUpdateResult(request, response);
        updateView.showMessage("Update Case", "Case updated successfully");
    }
}
