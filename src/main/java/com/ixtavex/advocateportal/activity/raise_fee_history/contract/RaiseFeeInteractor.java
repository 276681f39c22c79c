/*
 * Defines the network operations the presenter calls, each reporting its outcome asynchronously
 * through its own callback interface given to the implementation.
 */
package com.ixtavex.advocateportal.activity.raise_fee_history.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.FeePreData;
import com.ixtavex.advocateportal.api.RestInterface.model.RaiseFeeRequest;

public interface RaiseFeeInteractor {

    void submitFeeRequest(RaiseFeeRequest raisefeeRequest);
    void fetchFeeDetails(CaseDetail caseDetail);

    interface RequestCallback {
        void onRequestFailed(String message);
        void onRequestSuccess();
    }

    interface DetailsCallback {
        void onDetailsFailed();
        void onDetailsLoaded(FeePreData data);
    }
}
