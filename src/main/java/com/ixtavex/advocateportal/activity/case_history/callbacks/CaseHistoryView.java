/*
 * Callback surface a case-history screen implements, so loading code can show or hide progress,
 * show or clear the entries, and report errors.
 */
package com.ixtavex.advocateportal.activity.case_history.callbacks;

import com.ixtavex.advocateportal.api.RestInterface.model.CaseHistoryEntry;

import java.util.List;

public interface CaseHistoryView {

    void showProgress();

    void hideProgress();

    void showCases(List<CaseHistoryEntry> cases);

    void showError(String message);

    void clearCases();
}
