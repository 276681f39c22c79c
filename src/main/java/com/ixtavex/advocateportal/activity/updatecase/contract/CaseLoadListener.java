/*
 * One entry point for starting a case update from a request.
 */
package com.ixtavex.advocateportal.activity.updatecase.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseRequest;

public interface CaseLoadListener {
    void updateCase(UpdateCaseRequest request);
}
