/*
 * Joint memo section of a case update, written through setters and sent by Gson.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JointMemoDetails {


    @Expose
    @SerializedName("LokAdalatDate")
    private String lokAdalatDate;
    @Expose
    @SerializedName("AwardReceiptDate")
    private String awardReceiptDate;
    /**
     * The compromise amount is an int, so it holds whole units only and goes out as 0 when never
     * set; a fraction must be rounded by the caller before setCompromiseAmt.
     */
    @Expose
    @SerializedName("CompromiseAmt")
    private int compromiseAmt;
    @Expose
    @SerializedName("PayeeName")
    private String payeeName;

    public void setCompromiseAmt(int compromiseAmt) {
        this.compromiseAmt = compromiseAmt;
    }

    public void setAwardReceiptDate(String awardReceiptDate) {
        this.awardReceiptDate = awardReceiptDate;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setLokAdalatDate(String lokAdalatDate) {
        this.lokAdalatDate =lokAdalatDate;
    }
}
