/*
 * Body of the raise-fee call, built through setters and serialized by Gson.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RaiseFeeRequest {

    @Expose
    @SerializedName("StandardProfessionalFee")
    private Double standardProfessionalFee;
    @Expose
    @SerializedName("AddProfessionalFeeApplicable")
    private Double addProfessionalFeeApplicable;
    /**
     * Boxed like the fee fields, but setCaseId takes a primitive double that is autoboxed, so once
     * set the ID is never null; the fee setters accept null, and Gson then drops those keys by
     * default.
     */
    @Expose
    @SerializedName("CaseID")
    private Double caseId;
    @Expose
    @SerializedName("UserName")
    private String userName;

    public void setCaseId(double caseId) {
        this.caseId = caseId;
    }

    public void setStandardProfessionalFee(Double standardProfessionalFee) {
        this.standardProfessionalFee = standardProfessionalFee;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAddProfessionalFeeApplicable(Double addProfessionalFeeApplicable) {
        this.addProfessionalFeeApplicable = addProfessionalFeeApplicable;
    }
}
