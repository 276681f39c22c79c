/*
 * Runs a case update through UpdateCaseService and turns its single boolean result into one of the
 * two ResultListener calls. The listener is fixed at construction and is used for each request
 * sent.
 */
package com.ixtavex.advocateportal.activity.updatecase;

import com.ixtavex.advocateportal.activity.updatecase.contract.UpdateCaseContract;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseResponse;
import com.ixtavex.advocateportal.api.RestInterface.request.UpdateCaseService;

/**
 * Sends one update request and passes the result on to the ResultListener.
 */
public class CaseUpdateLoader implements UpdateCaseContract {
    UpdateCaseContract.ResultListener callback;

    public CaseUpdateLoader(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void updateCase(final UpdateCaseRequest request) {
        // A new service and listener are made for each call. The request is captured so that the
        // success path can hand it back together with the response.
        new UpdateCaseService(new UpdateCaseService.UpdateCaseListener() {
            @Override
            public void onResult(boolean success, UpdateCaseResponse updateApiResponse) {
                if (success)
                    callback.onUpdateSucceeded(request, updateApiResponse);
                else
                    callback.onUpdateFailed();
            }
        }).updateCase(request);
    }
}
