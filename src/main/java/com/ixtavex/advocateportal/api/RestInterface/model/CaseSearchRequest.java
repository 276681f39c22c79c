/*
 * Search filter sent as the body of both the case search and the fee history search calls.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaseSearchRequest {

    @Expose
    @SerializedName("UserName")
    private String userName;
    /**
     * Status, case number and claim number are primitive doubles, so any left unset still go out
     * as 0.0; only the year, a String, is dropped by Gson when null.
     */
    @Expose
    @SerializedName("CaseStatus")
    private double caseStatus;
    @Expose
    @SerializedName("CaseNo")
    private double caseNo;
    @Expose
    @SerializedName("CaseYear")
    private String caseYear;
    @Expose
    @SerializedName("ClaimNo")
    private double claimNo;

    public String getUserName() {
        return userName;
    }

    /**
     * Status can be set but not read back from this object.
     */
    public void setCaseStatus(double caseStatus) {
        this.caseStatus = caseStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(double caseNo) {
        this.caseNo = caseNo;
    }

    public void setCaseYear(String caseYear) {
        this.caseYear = caseYear;
    }

    public String getCaseYear() {
        return caseYear;
    }

    public void setClaimNo(double claimNo) {
        this.claimNo = claimNo;
    }

    public double getClaimNo() {
        return claimNo;
    }
}
