/*
 * Describes one fee payment row in a fee-history reply; Gson fills it from the JSON keys and it is
 * read-only afterwards. The case, claim and CordysRefNo identifiers and the amount are boxed
 * Doubles, so each getter returns null when its key is missing. The payment date and the payment
 * mode stay as the strings the service sent.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeRecord {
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

    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    @SerializedName("PaymentRaisedon")
    @Expose
    private String paymentRaisedOn;

    @SerializedName("Amount")
    @Expose
    private Double amount;

    @SerializedName("PaymentMode")
    @Expose
    private String paymentMode;

    public Double getCaseNo() {
        return caseNo;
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

    public String getPaymentRaisedOn() {
        return paymentRaisedOn;
    }

    public Double getAmount() {
        return amount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }
}
