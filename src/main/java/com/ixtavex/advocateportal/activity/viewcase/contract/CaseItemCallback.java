/*
 * Callback a case list uses to hand the clicked case back to its listener.
 */
package com.ixtavex.advocateportal.activity.viewcase.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;

public interface CaseItemCallback {
    void onItemClicked(CaseDetail caseDetail);
}
