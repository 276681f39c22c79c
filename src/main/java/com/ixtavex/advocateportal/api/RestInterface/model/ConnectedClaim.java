/*
 * Gson builds one of these per element of the connected claims array, matching each annotated JSON
 * key to a private String field. The getters return the raw values, so even the year and the dates
 * stay strings, and absent keys read as null.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One claim connected to the viewed case (the ConnectedClaim list of GetViewCasedetails).
 */
public class ConnectedClaim {
    /**
     * CordysRefNo is taken as a plain string; nothing here checks its form or that it is present.
     */
    @SerializedName("CordysRefNo")
    @Expose
    private String cordysRefNo;
    /**
     * CaseYear, CaseTitle and CourtName reuse key names from CaseBasicDetails; here they are read
     * for each connected claim.
     */
    @SerializedName("CaseYear")
    @Expose
    private String caseYear;
    @SerializedName("ServiceProviderType")
    @Expose
    private String serviceProviderType;
    @SerializedName("ServiceProviderName")
    @Expose
    private String serviceProviderName;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("JobAssigned")
    @Expose
    private String jobAssigned;
    @SerializedName("FeeStatus")
    @Expose
    private String feeStatus;
    @SerializedName("ClaimProcessStatus")
    @Expose
    private String claimProcessStatus;
    @SerializedName("CaseTitle")
    @Expose
    private String caseTitle;
    /**
     * Like every field here, GenConClaimNo is set only by deserialization, since the class has no
     * setters.
     */
    @SerializedName("GenConClaimNo")
    @Expose
    private String genConClaimNo;
    @SerializedName("CourtName")
    @Expose
    private String courtName;
    @SerializedName("LossDate")
    @Expose
    private String lossDate;

    public String getCordysRefNo() {
        return cordysRefNo;
    }

    public String getCaseYear() {
        return caseYear;
    }

    public String getServiceProviderType() {
        return serviceProviderType;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public String getStatus() {
        return status;
    }

    public String getJobAssigned() {
        return jobAssigned;
    }

    public String getFeeStatus() {
        return feeStatus;
    }

    public String getClaimProcessStatus() {
        return claimProcessStatus;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public String getGenConClaimNo() {
        return genConClaimNo;
    }

    public String getCourtName() {
        return courtName;
    }

    public String getLossDate() {
        return lossDate;
    }
}
