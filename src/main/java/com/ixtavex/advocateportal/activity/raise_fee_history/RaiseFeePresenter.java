/*
 * Sits between the fee screen and RaiseFeeInteractorImpl. Each controller call shows the progress
 * dialog and forwards to the interactor. Each interactor callback updates the view and hides the
 * dialog. The presenter registers itself as both callbacks.
 */
package com.ixtavex.advocateportal.activity.raise_fee_history;

import com.ixtavex.advocateportal.activity.raise_fee_history.contract.RaiseFeeController;
import com.ixtavex.advocateportal.activity.raise_fee_history.contract.RaiseFeeInteractor;
import com.ixtavex.advocateportal.activity.raise_fee_history.contract.RaiseFeeView;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.FeePreData;
import com.ixtavex.advocateportal.api.RestInterface.model.RaiseFeeRequest;

public class RaiseFeePresenter implements RaiseFeeInteractor.DetailsCallback, RaiseFeeInteractor.RequestCallback, RaiseFeeController{

    RaiseFeeInteractor interactor;
    RaiseFeeView view;

    public RaiseFeePresenter(RaiseFeeView view) {
        this.view = view;
        interactor = new RaiseFeeInteractorImpl(this, this);
    }

    @Override
    public void onDetailsFailed() {
        // Only the dialog is closed; the screen shows no message and its feeDetails stays null.
        view.hideProgress();
    }

    @Override
    public void onDetailsLoaded(FeePreData data) {
        view.showFeeDetails(data);
        view.hideProgress();
    }

    @Override
    public void submitFeeRequest(RaiseFeeRequest raisefeeRequest) {
        view.showProgress();
        interactor.submitFeeRequest(raisefeeRequest);
    }

    @Override
    public void fetchFeeDetails(CaseDetail caseDetail) {
        view.showProgress();
        interactor.fetchFeeDetails(caseDetail);
    }

    @Override
    public void onRequestFailed(String message) {
        view.showError(message);
        view.hideProgress();
    }

    @Override
    public void onRequestSuccess() {
        view.hideProgress();
        // The confirmation reuses the view's showError dialog, so success and failure differ only
        // in their text.
        view.showError("Request for fee raised");
    }
}
