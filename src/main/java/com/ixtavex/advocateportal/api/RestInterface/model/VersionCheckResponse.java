/*
 * Decodes the reply to a version and device check. The JSON keys are spelled ImeNo and
 * IsActiveImieNo and must match exactly, even though the fields are named imeiNo and activeImeiNo.
 * errorCode and activeImeiNo are primitives, so missing keys decode as 0 and false.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCheckResponse {

    @SerializedName("ImeNo")
    @Expose
    private String imeiNo;

    @SerializedName("VersionNumber")
    @Expose
    private String versionNumber;

    @SerializedName("path")
    @Expose
    private String path;

    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("IsActiveImieNo")
    @Expose
    private boolean activeImeiNo;

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public boolean isActiveImeiNo() {
        return activeImeiNo;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getPath() {
        return path;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
