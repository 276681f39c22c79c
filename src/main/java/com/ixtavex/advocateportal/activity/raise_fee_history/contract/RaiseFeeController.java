/*
 * Declares the two actions the fee screen asks of its presenter: loading a case's fee data and
 * submitting a fee request.
 */
package com.ixtavex.advocateportal.activity.raise_fee_history.contract;

import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.RaiseFeeRequest;

public interface RaiseFeeController {
        void submitFeeRequest(RaiseFeeRequest request);
        void fetchFeeDetails(CaseDetail caseDetail);
    }
