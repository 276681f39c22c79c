/*
 * Sits between the history screen and the loader. onRetry shows progress and starts a
 * CaseHistoryInteractorImpl for the case. The interactor reports back through onSuccess or
 * onFailure. Each of these first hides the progress dialog and then updates the view.
 */
package com.ixtavex.advocateportal.activity.case_history;

import com.ixtavex.advocateportal.activity.case_history.callbacks.CaseHistoryView;
import com.ixtavex.advocateportal.activity.case_history.callbacks.HistoryLoadListener;
import com.ixtavex.advocateportal.activity.case_history.callbacks.RetryListener;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseHistoryEntry;

import java.util.List;

public class CaseHistoryController implements HistoryLoadListener.HistoryResultListener, RetryListener {
    CaseDetail caseRecord;
    CaseHistoryView view;
    public CaseHistoryController(CaseDetail caseRecord, CaseHistoryView view) {
        this.caseRecord = caseRecord;
        this.view = view;
    }

    @Override
    public void onRetry() {
        view.showProgress();
        new CaseHistoryInteractorImpl(this).onCaseLoaded(caseRecord);
    }

    @Override
    public void onFailure(String msg) {
        // On failure the steps run in order: hide the progress dialog, show the empty-state
        // layout, then pass the message to the view.
        view.hideProgress();
        view.clearCases();
        view.showError(msg);
    }

    @Override
    public void onSuccess(List<CaseHistoryEntry> cases) {
        view.hideProgress();
        view.showCases(cases);

    }

}
