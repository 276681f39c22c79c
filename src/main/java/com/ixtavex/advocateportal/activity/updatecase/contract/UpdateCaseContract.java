package com.ixtavex.advocateportal.activity.updatecase.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseResponse;

/**
 * Starts a case update. The result comes back through View2.
 */
public interface UpdateCaseContract {
    void updateCase(UpdateCaseRequest request);

    /**
     * Receives the update outcome. Success also carries the request that was sent.
     */
    interface View2 {
        void onUpdateSucceeded(UpdateCaseRequest request, UpdateCaseResponse response);

        void onUpdateFailed();
    }
}
