package com.ixtavex.advocateportal.activity.updatecase.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseResponse;

/**
 * Starts a case update. The result comes back through ResultListener.
 */
public interface UpdateCaseContract {
    void updateCase(UpdateCaseRequest request);

    /**
     * Receives the update outcome. Success also carries the request that was sent.
     */
    interface ResultListener {
        void onUpdateSucceeded(UpdateCaseRequest request, UpdateCaseResponse response);

        void onUpdateFailed();
    }
}
