/*
 * Cheque deposit section of a case update, set through setters and sent as JSON by Gson.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositReceipts {

    @Expose
    @SerializedName("ChequeReceivedDate")
    private String chequeReceivedDate;
    @Expose
    @SerializedName("ChequeDepositingDate")
    private String chequeDepositingDate;
    /**
     * The key is Receiptsentdate, cased differently from the field name; Gson uses the key exactly
     * as written.
     */
    @Expose
    @SerializedName("Receiptsentdate")
    private String receiptSentDate;
    /**
     * An int, so an unset cheque type is sent as 0.
     */
    @Expose
    @SerializedName("ChequeTypeID")
    private int chequeTypeId;

    public void setChequeTypeId(int chequeTypeId) {
        this.chequeTypeId = chequeTypeId;
    }

    public void setChequeReceivedDate(String chequeReceivedDate) {
        this.chequeReceivedDate = chequeReceivedDate;
    }

    public void setChequeDepositingDate(String chequeDepositingDate) {
        this.chequeDepositingDate = chequeDepositingDate;
    }

    public void setReceiptSentDate(String receiptSentDate) {
        this.receiptSentDate = receiptSentDate;
    }

}
