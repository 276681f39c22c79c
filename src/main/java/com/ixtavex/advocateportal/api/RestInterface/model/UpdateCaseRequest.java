/*
 * Body of the case update call: user, case ID and the nested CaseUpdateDetails.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCaseRequest {

    @Expose
    @SerializedName("UserName")
     private String userName;
    /**
     * The case ID is an int here, while the details and history calls take a double, so a double
     * ID must be cast, turning 42.0 into 42.
     */
    @Expose
    @SerializedName("CaseID")
     private int caseId;
    @Expose
    @SerializedName("CaseDetails")
    private CaseUpdateDetails caseDetails;

    public CaseUpdateDetails getCaseDetails() {
        return caseDetails;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setCaseDetails(CaseUpdateDetails caseDetails) {
        this.caseDetails = caseDetails;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
