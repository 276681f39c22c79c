/*
 * Gson maps each annotated JSON key onto a private String field, and the getters hand those values
 * out unchanged. Nothing is parsed or checked, so the dates, the case number and the year all
 * arrive as the server's text, and any key absent from the response leaves its field null.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The case section of GetViewCasedetails: court, parties and hearing.
 */
public class CaseBasicDetails {
    @SerializedName("CaseNo")
    @Expose
    private String caseNo;
    @SerializedName("CaseYear")
    @Expose
    private String caseYear;
    @SerializedName("CourtName")
    @Expose
    private String courtName;
    @SerializedName("CaseTitle")
    @Expose
    private String caseTitle;
    @SerializedName("SummonDate")
    @Expose
    private String summonDate;
    /**
     * The JSON key DateOfPetition feeds petitionDate; the Java name may change freely, but the
     * annotation string must match the server's key or the field stays null.
     */
    @SerializedName("DateOfPetition")
    @Expose
    private String petitionDate;
    @SerializedName("CourtType")
    @Expose
    private String courtType;
    @SerializedName("CourtArea")
    @Expose
    private String courtArea;
    @SerializedName("CourtState")
    @Expose
    private String courtState;
    /**
     * DateOfHearing and ReasonForHearing land in hearingDate and hearingReason, again under names
     * that differ from their keys.
     */
    @SerializedName("DateOfHearing")
    @Expose
    private String hearingDate;
    @SerializedName("ReasonForHearing")
    @Expose
    private String hearingReason;
    @SerializedName("RespondentName")
    @Expose
    private String respondentName;

    public String getCaseNo() {
        return caseNo;
    }

    public String getCaseYear() {
        return caseYear;
    }

    public String getCourtName() {
        return courtName;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public String getSummonDate() {
        return summonDate;
    }

    public String getPetitionDate() {
        return petitionDate;
    }

    public String getCourtType() {
        return courtType;
    }

    public String getCourtArea() {
        return courtArea;
    }

    public String getCourtState() {
        return courtState;
    }

    public String getHearingDate() {
        return hearingDate;
    }

    public String getHearingReason() {
        return hearingReason;
    }

    public String getRespondentName() {
        return respondentName;
    }
}
