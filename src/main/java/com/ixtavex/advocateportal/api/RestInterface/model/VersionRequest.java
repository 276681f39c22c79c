/*
 * Body of the version check call, with three string values set through setters and serialized by
 * Gson.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionRequest {

    @Expose
    @SerializedName("VersionNumber")
     private String versionNumber;
    @Expose
    @SerializedName("UserName")
     private String userName;
    /**
     * The JSON key, ImieNo, is spelled differently from the field name; Gson sends the key as
     * written.
     */
    @Expose
    @SerializedName("ImieNo")
     private String imeiNo;

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }
}
