/*
 * Case details screen contract: toggle loading, then show the fetched response or an error
 * message.
 */
package com.ixtavex.advocateportal.activity.viewcase.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetailsResponse;

public interface ViewCaseView {
    void showLoading();
    void hideLoading();
    void showCaseDetails(CaseDetailsResponse caseDetailsResponse);
    void showError(String message);
}
