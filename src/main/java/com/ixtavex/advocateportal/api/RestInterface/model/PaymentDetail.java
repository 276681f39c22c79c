/*
 * Holds one payment line decoded from a reply, with getters only. The amount fields are boxed
 * Doubles and read as null when their keys are absent. The class does no arithmetic, so
 * totalPayable, tdsAmt and paymentAmt are whatever the service sent. They are not checked here
 * against payableAmt, interestAmt, courtCost or tdsPercent.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetail {
    @SerializedName("PayeeType")
    @Expose
    private String payeeType;
    @SerializedName("PayeeName")
    @Expose
    private String payeeName;
    @SerializedName("PayableAmt")
    @Expose
    private Double payableAmt;
    @SerializedName("InterestAmt")
    @Expose
    private Double interestAmt;
    @SerializedName("CourtCost")
    @Expose
    private Double courtCost;
    @SerializedName("TDSPercent")
    @Expose
    private Double tdsPercent;
    @SerializedName("TDSAmt")
    @Expose
    private Double tdsAmt;
    @SerializedName("TotalPayable")
    @Expose
    private Double totalPayable;
    @SerializedName("PaymentMode")
    @Expose
    private String paymentMode;
    /**
     * InstNumber is kept as a String, so leading zeros and non-digit characters are preserved as
     * received.
     */
    @SerializedName("InstNumber")
    @Expose
    private String instNumber;
    /**
     * PaymentDate stays unparsed text.
     */
    @SerializedName("PaymentDate")
    @Expose
    private String paymentDate;
    @SerializedName("PaymentAmt")
    @Expose
    private Double paymentAmt;

    public String getPayeeType() {
        return payeeType;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public Double getPayableAmt() {
        return payableAmt;
    }

    public Double getInterestAmt() {
        return interestAmt;
    }

    public Double getCourtCost() {
        return courtCost;
    }

    public Double getTdsPercent() {
        return tdsPercent;
    }

    public Double getTdsAmt() {
        return tdsAmt;
    }

    public Double getTotalPayable() {
        return totalPayable;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getInstNumber() {
        return instNumber;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public Double getPaymentAmt() {
        return paymentAmt;
    }
}
