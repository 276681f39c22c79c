/*
 * Connects the case screen to the model. A tapped case starts a detail fetch, and its outcome
 * hides the loading indicator and shows either the details or an error. onItemClicked shows
 * loading and hands the case to a new CaseModelImpl. That model calls back into showCaseDetails or
 * showNoData on this same presenter.
 */
package com.ixtavex.advocateportal.activity.viewcase;

import com.ixtavex.advocateportal.activity.viewcase.contract.CaseItemCallback;
import com.ixtavex.advocateportal.activity.viewcase.contract.CaseSelectionCallback;
import com.ixtavex.advocateportal.activity.viewcase.contract.CaseSelectionCallback.CaseDetailsPresenter;
import com.ixtavex.advocateportal.activity.viewcase.contract.ViewCaseView;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetailsResponse;

public class CasePresenterImpl implements CaseDetailsPresenter, CaseItemCallback {

    ViewCaseView view;

    public CasePresenterImpl(ViewCaseView view){
        this.view = view;
    }

    @Override
    public void showNoData() {
        // Both outcomes hide loading first, ending the state onItemClicked began.
        view.hideLoading();
        view.showError("No data found");

    }

    @Override
    public void showCaseDetails(CaseDetailsResponse result) {
        view.hideLoading();
        view.showCaseDetails(result);
    }

    @Override
    public void onItemClicked(CaseDetail caseDetail) {
        // Loading is shown first; only showNoData or showCaseDetails hides it again.
        view.showLoading();
        // A new model is built per click, with this presenter as its callback.
        CaseSelectionCallback callback = new CaseModelImpl(this);
        callback.onCaseSelected(caseDetail);
    }
}
