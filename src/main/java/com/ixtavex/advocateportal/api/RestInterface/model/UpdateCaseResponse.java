/*
 * Reply of the case update call: an Error_Code read as a double, 0.0 when missing, and the
 * ZipDocName string.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCaseResponse {

    @Expose
    @SerializedName("Error_Code")
    private double errorCode;
    @Expose
    @SerializedName("ZipDocName")
    private String zipDocName;

    public String getZipDocName() {
        return zipDocName;
    }

    public double getErrorCode() {
        return errorCode;
    }
}
