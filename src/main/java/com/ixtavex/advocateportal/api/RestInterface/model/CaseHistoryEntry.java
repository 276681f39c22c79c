/*
 * One hearing record from the case history call, filled by Gson and read through getters.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaseHistoryEntry {

    @Expose
    @SerializedName("ClaimSpNo")
    private String claimSpNo;

    @Expose
    @SerializedName("CaseNo")
    private String caseNo;

    @Expose
    @SerializedName("ClaimNo")
    private String claimNo;

    /**
     * Primitive doubles default to 0.0 when the key is absent, so a missing value looks like zero.
     * A year of 2019 comes back as 2019.0, so convert it to an integer before showing it as text.
     */
    @Expose
    @SerializedName("CordysRefNo")
    private double cordysRefNo;

    @Expose
    @SerializedName("CaseYear")
    private double caseYear;

    @Expose
    @SerializedName("HearingDate")
    private String hearingDate;

    @Expose
    @SerializedName("Remarks")
    private String remarks;

    public String getClaimSpNo() {
        return claimSpNo;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public double getCordysRefNo() {
        return cordysRefNo;
    }

    public double getCaseYear() {
        return caseYear;
    }

    public String getHearingDate() {
        return hearingDate;
    }

    public String getRemarks() {
        return remarks;
    }
}
