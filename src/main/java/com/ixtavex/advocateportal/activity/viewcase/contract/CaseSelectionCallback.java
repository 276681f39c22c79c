/*
 * Callback for a picked case, plus a nested presenter contract that renders either a fetched
 * details response or an empty state.
 */
package com.ixtavex.advocateportal.activity.viewcase.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetailsResponse;

public interface CaseSelectionCallback {
    void onCaseSelected(CaseDetail caseDetail);

    interface CaseDetailsPresenter {
        void showNoData();

        void showCaseDetails(CaseDetailsResponse caseDetailsResponse);
    }
}
