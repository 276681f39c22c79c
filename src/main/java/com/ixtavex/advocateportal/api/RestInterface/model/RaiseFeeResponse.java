/*
 * Result of the raise-fee call: a numeric code and message read from Error_Code and Error_Message;
 * a missing code reads as 0.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RaiseFeeResponse {

    @Expose
    @SerializedName("Error_Code")
    private int errorCode;
    @Expose
    @SerializedName("Error_Message")
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
