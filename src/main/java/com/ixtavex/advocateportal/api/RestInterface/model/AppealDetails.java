/*
 * Appeal section of a case update request, built with setters only and serialized by Gson from the
 * fields. The ID is a boxed Double, so leaving it unset keeps it null, which Gson omits by default
 * instead of sending 0.0.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppealDetails {


    @Expose
    @SerializedName("FitforAppealID")
    private Double fitForAppealId;
    @Expose
    @SerializedName("ReasonforAppeal")
    private String reasonForAppeal;
    /**
     * Dates are plain strings in whatever format the caller passes.
     */
    @Expose
    @SerializedName("LimitationsEndsDate")
    private String limitationsEndsDate;
    @Expose
    @SerializedName("AppealDepositDate")
    private String appealDepositDate;

    public void setFitForAppealId(Double fitForAppealId) {
        this.fitForAppealId = fitForAppealId;
    }

    public void setReasonForAppeal(String reasonForAppeal) {
        this.reasonForAppeal = reasonForAppeal;
    }

    public void setLimitationsEndsDate(String limitationsEndsDate) {
        this.limitationsEndsDate = limitationsEndsDate;
    }

    public void setAppealDepositDate(String appealDepositDate) {
        this.appealDepositDate = appealDepositDate;
    }
}
