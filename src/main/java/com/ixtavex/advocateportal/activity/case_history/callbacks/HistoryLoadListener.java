/*
 * Two callbacks for loading case history: one receives a loaded case, and the nested listener
 * receives either the entry list on success or a failure message.
 */
package com.ixtavex.advocateportal.activity.case_history.callbacks;

import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseHistoryEntry;

import java.util.List;

public interface HistoryLoadListener {

    void onCaseLoaded(CaseDetail caseDetail);

    public interface HistoryResultListener{
        void onSuccess(List<CaseHistoryEntry> caseHistoryEntries);
        void onFailure(String message);
    }
}
