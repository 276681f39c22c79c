/*
 * Loads the history of a case by running CaseHistoryFetcher and turns its single result callback
 * into the listener's success or failure call. Only a non-empty list counts as success.
 */
package com.ixtavex.advocateportal.activity.case_history;

import com.ixtavex.advocateportal.activity.case_history.callbacks.HistoryLoadListener;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseHistoryEntry;
import com.ixtavex.advocateportal.api.RestInterface.request.CaseHistoryFetcher;

import java.util.List;

public class CaseHistoryInteractorImpl implements HistoryLoadListener {

    HistoryResultListener listener;

    public CaseHistoryInteractorImpl(HistoryResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCaseLoaded(CaseDetail caseRecord) {
        // The listener is held by the anonymous callback, so the controller stays reachable until
        // the fetcher replies.
        new CaseHistoryFetcher(new CaseHistoryFetcher.CaseHistoryListener() {
            @Override
            public void onResult(boolean result, List<CaseHistoryEntry> caseRecords) {
                // A false result, a null list and an empty list all lead to the same "No data
                // available" failure, so the screen cannot tell a failed request from a case with
                // no history.
                if(result && caseRecords != null && caseRecords.size()>0)
                    listener.onSuccess(caseRecords);
                else
                    listener.onFailure("No data available");
            }
        }).fetchHistory(caseRecord);
    }

}
