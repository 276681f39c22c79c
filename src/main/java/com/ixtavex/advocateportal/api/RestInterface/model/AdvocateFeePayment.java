/*
 * Read-only record of one advocate fee payment inside a case details response, filled by Gson from
 * the matching JSON keys; it has no setters, so the app only reads what the server sent. Amount
 * and percent fields are boxed Doubles, so a key missing from the JSON leaves them null rather
 * than 0.0, and unboxing one into a primitive without a null check throws a NullPointerException.
 * Dates stay as the raw strings the server sent, with no parsing here.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvocateFeePayment {

    @Expose
    @SerializedName("AdvocateName")
    private String advocateName;
    @Expose
    @SerializedName("JobAssigned")
    private String jobAssigned;
    @Expose
    @SerializedName("PaymentMode")
    private String paymentMode;
    /**
     * Fee components, taxes and payable totals are kept exactly as the server computed them;
     * nothing in this class derives one from another.
     */
    @Expose
    @SerializedName("ProfessionalFee")
    private Double professionalFee;
    @Expose
    @SerializedName("AdditionalProFee")
    private Double additionalProFee;
    @Expose
    @SerializedName("IncentiveAmount")
    private Double incentiveAmount;
    @Expose
    @SerializedName("InvoiceDate")
    private String invoiceDate;
    /**
     * Unlike the GST percent and amount, this key is kept as text.
     */
    @Expose
    @SerializedName("GSTNA")
    private String gstna;
    @Expose
    @SerializedName("GSTPercent")
    private Double gstPercent;
    @Expose
    @SerializedName("GSTAmt")
    private Double gstAmt;
    @Expose
    @SerializedName("TDSPercent")
    private Double tdsPercent;
    @Expose
    @SerializedName("TDSAmt")
    private Double tdsAmt;
    /**
     * The key is spelled AmtAfterTDSdeduction; the SerializedName must match the server's key
     * character for character, not the Java field name.
     */
    @Expose
    @SerializedName("AmtAfterTDSdeduction")
    private Double amtAfterTdsDeduction;
    @Expose
    @SerializedName("PayableAmt")
    private Double payableAmt;
    @Expose
    @SerializedName("Total")
    private Double total;
    @Expose
    @SerializedName("PayeeName")
    private String payeeName;
    @Expose
    @SerializedName("InstNumber")
    private String instNumber;
    @Expose
    @SerializedName("PaymentDate")
    private String paymentDate;
    @Expose
    @SerializedName("PaymentAmt")
    private Double paymentAmt;

    public String getAdvocateName() {
        return advocateName;
    }

    public String getJobAssigned() {
        return jobAssigned;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public Double getProfessionalFee() {
        return professionalFee;
    }

    public Double getAdditionalProFee() {
        return additionalProFee;
    }

    public Double getIncentiveAmount() {
        return incentiveAmount;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getGstna() {
        return gstna;
    }

    public Double getGstPercent() {
        return gstPercent;
    }

    public Double getGstAmt() {
        return gstAmt;
    }

    public Double getTdsPercent() {
        return tdsPercent;
    }

    public Double getTdsAmt() {
        return tdsAmt;
    }

    public Double getAmtAfterTdsDeduction() {
        return amtAfterTdsDeduction;
    }

    public Double getPayableAmt() {
        return payableAmt;
    }

    public Double getTotal() {
        return total;
    }

    public String getPayeeName() {
        return payeeName;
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
