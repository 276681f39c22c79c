/*
 * Award section of a case update request, written only through setters and read by Gson through
 * its fields. It repeats the FitforAppealID and ReasonforAppeal keys that AppealDetails also
 * carries, but each lives in its own nested object of CaseUpdateDetails, so setting one does not
 * fill the other. Dates are passed through as strings without checking.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AwardDetails {


    @Expose
    @SerializedName("NatureOfLoss")
    private String natureOfLoss;
    @Expose
    @SerializedName("AwardDate")
    private String awardDate;
    @Expose
    @SerializedName("AwardPronounceDate")
    private String awardPronounceDate;
    @Expose
    @SerializedName("OpinionBefore")
    private String opinionBefore;
    @Expose
    @SerializedName("OpinionAfter")
    private String opinionAfter;
    @Expose
    @SerializedName("OpinionSentDate")
    private String opinionSentDate;
    @Expose
    @SerializedName("DeliveredDate")
    private String deliveredDate;
    /**
     * Primitive double, so it is always serialized: if setFitForAppealId is never called, the JSON
     * carries 0.0 for this key.
     */
    @Expose
    @SerializedName("FitforAppealID")
    private double fitForAppealId;
    @Expose
    @SerializedName("ReasonforAppeal")
    private String reasonForAppeal;
    /**
     * Serialized under AppealLastdate with a lowercase d; the key must stay as written.
     */
    @Expose
    @SerializedName("AppealLastdate")
    private String appealLastDate;
    /**
     * Boxed, unlike the appeal and exonerate IDs: an unset award type or amount stays null, and
     * Gson leaves the key out under its default settings.
     */
    @Expose
    @SerializedName("AwardTypeID")
    private Double  awardTypeId;
    @Expose
    @SerializedName("AwardAmt")
    private Double awardAmt;
    /**
     * Also a primitive double, so it defaults to 0.0 and is sent even when never set.
     */
    @Expose
    @SerializedName("AwardExonerate")
    private double awardExonerate;
    @Expose
    @SerializedName("SatisfactionLastDate")
    private String satisfactionLastDate;
    @Expose
    @SerializedName("PayeeName")
    private String payeeName;

    public void setAwardExonerate(double awardExonerate) {
        this.awardExonerate = awardExonerate;
    }

    public void setFitForAppealId(double fitForAppealId) {
        this.fitForAppealId = fitForAppealId;
    }

    public void setAwardTypeId(Double awardTypeId) {
        this.awardTypeId = awardTypeId;
    }

    public void setOpinionBefore(String opinionBefore) {
        this.opinionBefore = opinionBefore;
    }

    public void setAwardAmt(Double awardAmt) {
        this.awardAmt = awardAmt;
    }

    public void setOpinionAfter(String opinionAfter) {
        this.opinionAfter = opinionAfter;
    }

    public void setOpinionSentDate(String opinionSentDate) {
        this.opinionSentDate = opinionSentDate;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public void setReasonForAppeal(String reasonForAppeal) {
        this.reasonForAppeal = reasonForAppeal;
    }

    public void setAppealLastDate(String appealLastDate) {
        this.appealLastDate = appealLastDate;
    }

    public void setNatureOfLoss(String natureOfLoss) {
        this.natureOfLoss = natureOfLoss;
    }

    public void setAwardDate(String awardDate) {
        this.awardDate = awardDate;
    }

    public void setAwardPronounceDate(String awardPronounceDate) {
        this.awardPronounceDate = awardPronounceDate;
    }

    public void setSatisfactionLastDate(String satisfactionLastDate) {
        this.satisfactionLastDate = satisfactionLastDate;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }
}
