/*
 * Top-level reply of the case details call; its only content sits under CaseDetails and is null
 * when absent.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaseDetailsResponse {

    @Expose
    @SerializedName("CaseDetails")
    private CaseDetails caseDetails;

    public CaseDetails getCaseDetails() {
        return caseDetails;
    }
}
