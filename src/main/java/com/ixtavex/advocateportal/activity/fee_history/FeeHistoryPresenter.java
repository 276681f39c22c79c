/*
 * Connects a FeeHistoryView to a FeeHistoryFetcher. loadFeeHistory shows progress, then starts a
 * fetch with this presenter as the callback. Each outcome hides progress first, then shows either
 * the records or the error state.
 */
package com.ixtavex.advocateportal.activity.fee_history;

import com.ixtavex.advocateportal.api.RestInterface.model.FeeRecord;

import java.util.List;

public class FeeHistoryPresenter  implements SearchCallback.ResultCallback, FeeHistoryLoader {

    FeeHistoryView view;

    public FeeHistoryPresenter(FeeHistoryView view) {
        this.view = view;
    }

    @Override
    public void loadFeeHistory() {
        view.showProgress();
        FeeHistoryFetcher fetcher = new FeeHistoryFetcher(this);
        fetcher.onSearchStarted();
    }

    @Override
    public void onError(String message) {
        view.hideProgress();
        view.showErrorState();
    }

    @Override
    public void onSuccess(List<FeeRecord> records) {
        view.hideProgress();
        view.showFeeHistory(records);
    }
}
