/*
 * Builds the body DocumentDownloader posts for a file download. It has setters only, and Gson
 * writes the fields under the keys caseID, fileName and ViewDownloadUrl.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadRequest {
    /**
     * caseId is a primitive int, so a request that never sets it sends 0.
     */
    @SerializedName("caseID")
    @Expose
    private int caseId;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("ViewDownloadUrl")
    @Expose
    private String viewDownloadUrl;

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setViewDownloadUrl(String viewDownloadUrl) {
        this.viewDownloadUrl = viewDownloadUrl;
    }
}
