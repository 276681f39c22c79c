/*
 * Gson fills one document row from the JSON keys named in the SerializedName annotations; the
 * class has no setters, so the getters return only what was parsed, and a key the server leaves
 * out stays null.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One document row of a case's details (the Documents list of GetViewCasedetails).
 */
public class ApiResponse {
    @SerializedName("FileName")
    @Expose
    private String fileName;
    @SerializedName("DocumentType")
    @Expose
    private String documentType;
    @SerializedName("UploadedBy")
    @Expose
    private String uploadedBy;
    @SerializedName("UploadedOn")
    @Expose
    private String uploadedOn;

    public String getFileName() {
        return fileName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getUploadedOn() {
        return uploadedOn;
    }
}
