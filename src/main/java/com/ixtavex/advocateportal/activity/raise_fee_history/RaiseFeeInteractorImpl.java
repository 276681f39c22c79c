/*
 * Runs the two network operations of the fee screen and turns their results into callback calls.
 * fetchFeeDetails asks FeePreFetch for a case's fee data and reports to detailsCallback.
 * submitFeeRequest sends the request through RaiseFeeService and reports to requestCallback. Both
 * callbacks come from the constructor, and the presenter passes itself for each.
 */
package com.ixtavex.advocateportal.activity.raise_fee_history;

import com.ixtavex.advocateportal.activity.raise_fee_history.contract.RaiseFeeInteractor;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.FeePreData;
import com.ixtavex.advocateportal.api.RestInterface.model.RaiseFeeRequest;
import com.ixtavex.advocateportal.api.RestInterface.request.FeePreFetch;
import com.ixtavex.advocateportal.api.RestInterface.request.RaiseFeeService;

public class RaiseFeeInteractorImpl implements RaiseFeeInteractor {

    RequestCallback requestCallback;
    DetailsCallback detailsCallback;

    public RaiseFeeInteractorImpl(RequestCallback requestCallback, DetailsCallback detailsCallback) {
        this.requestCallback = requestCallback;
        this.detailsCallback = detailsCallback;
    }

    @Override
    public void submitFeeRequest(RaiseFeeRequest raisefeeRequest) {

        new RaiseFeeService(new RaiseFeeService.RaiseFeeListener() {
            @Override
            public void onResult(boolean success, String errorMessage) {
                // The service's error text is passed on unchanged for the view to show.
                if (success) {
                    requestCallback.onRequestSuccess();
                }
                else
                {
                    requestCallback.onRequestFailed(errorMessage);
                }
            }
        }).requestRaiseFee(raisefeeRequest);

    }

    @Override
    public void fetchFeeDetails(CaseDetail caseDetail) {
        new FeePreFetch(new FeePreFetch.ResultListener() {
            @Override
            public void onResult(boolean success, FeePreData data, String message) {
                // A success with null data is reported as a failure, and the service message is
                // dropped because onDetailsFailed takes no argument.
                if (success && data != null)
                {
                    detailsCallback.onDetailsLoaded(data);
                }
                else
                {
                    detailsCallback.onDetailsFailed();
                }
            }
        }).fetch(caseDetail);
    }
}
