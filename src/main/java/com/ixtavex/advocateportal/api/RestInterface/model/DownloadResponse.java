/*
 * Decodes the reply to a download request. DocumentDownloader counts it as success only when
 * Error_Code is 0, and a missing key also leaves errorCode at 0.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadResponse {
    @SerializedName("Error_Code")
    @Expose
    private int errorCode;
    @SerializedName("DownLoad")
    @Expose
    private String download;

    public int getErrorCode() {
        return errorCode;
    }

    public String getDownload() {
        return download;
    }
}
