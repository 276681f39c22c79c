/*
 * Carries one case from the case-list reply, and CaseSyncer maps it into a database row. Gson
 * fills the fields from capitalised JSON keys, except advocateName and appointmentDate, whose keys
 * are lowercase, and the case of each key must match exactly. The identifiers are Doubles because
 * they arrive as JSON numbers. Only getId rounds its value; the other getters return the stored
 * objects, which may be null.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can be written with Java object serialization. Every
 * field is a String, a boxed Double or an int, and all of these serialize.
 */
public class CaseDetail implements Serializable {
    @SerializedName("ID")
    @Expose
    private Double id;
    @SerializedName("CaseNo")
    @Expose
    private Double caseNo;
    @SerializedName("ClaimNo")
    @Expose
    private Double claimNo;
    @SerializedName("CordysRefNo")
    @Expose
    private Double cordysRefNo;
    @SerializedName("CaseYear")
    @Expose
    private String caseYear;
    @SerializedName("PolicyNo")
    @Expose
    private String policyNo;
    @SerializedName("CaseTitle")
    @Expose
    private String caseTitle;
    @SerializedName("MACTName")
    @Expose
    private String mactName;
    /**
     * StatusID and ConnectedClaimstatus are primitive ints, so a missing key leaves them at 0
     * rather than null.
     */
    @SerializedName("StatusID")
    @Expose
    private int statusId;
    @SerializedName("ConnectedClaimstatus")
    @Expose
    private int connectedClaimStatus;
    @SerializedName("advocateName")
    @Expose
    private String advocateName;
    @SerializedName("appointmentDate")
    @Expose
    private String appointmentDate;

    public String getAdvocateName() {
        return advocateName;
    }

    public void setConnectedClaimStatus(int connectedClaimStatus) {
        this.connectedClaimStatus = connectedClaimStatus;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setAdvocateName(String advocateName) {
        this.advocateName = advocateName;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setCaseNo(Double caseNo) {
        this.caseNo = caseNo;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public int getConnectedClaimStatus() {
        return connectedClaimStatus;
    }

    public void setClaimNo(Double claimNo) {
        this.claimNo = claimNo;
    }

    public void setCaseYear(String caseYear) {
        this.caseYear = caseYear;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setCordysRefNo(Double cordysRefNo) {
        this.cordysRefNo = cordysRefNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * Returns the id rounded to the nearest whole number, still typed as double: Math.round gives
     * a long, which is widened back, so 41.6 becomes 42.0 and 41.4 becomes 41.0. The id must be
     * non-null here, because unboxing a null Double throws NullPointerException.
     */
    public double getId() {
        return Math.round(id);
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public Double getCaseNo() {
        return caseNo;
    }

    public void setMactName(String mactName) {
        this.mactName = mactName;
    }

    public Double getClaimNo() {
        return claimNo;
    }

    public Double getCordysRefNo() {
        return cordysRefNo;
    }

    public String getCaseYear() {
        return caseYear;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public String getMactName() {
        return mactName;
    }
}
