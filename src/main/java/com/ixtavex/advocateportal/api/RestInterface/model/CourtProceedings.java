/*
 * Hearing section of a case update, written through setters and serialized by Gson from the
 * fields; it has no getters, so values cannot be read back from the object.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourtProceedings {


    @Expose
    @SerializedName("HearingDate")
    private String hearingDate;
    @Expose
    @SerializedName("NextHearingDate")
    private String nextHearingDate;
    /**
     * Primitive double: an unset stage ID goes out as 0.0 rather than being left out, unlike the
     * string fields, which Gson drops when null.
     */
    @Expose
    @SerializedName("CaseStageID")
    private double caseStageId;
    @Expose
    @SerializedName("EntryDate")
    private String entryDate;
    @Expose
    @SerializedName("Remark")
    private String remark;

    public void setCaseStageId(double caseStageId) {
        this.caseStageId = caseStageId;
    }

    public void setHearingDate(String hearingDate) {
        this.hearingDate = hearingDate;
    }

    public void setNextHearingDate(String nextHearingDate) {
        this.nextHearingDate = nextHearingDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
