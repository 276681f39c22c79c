/*
 * One document entry in a case update's document list. Implementing Serializable lets an instance
 * go through Java serialization, which works because every field is a String. Type and file name
 * can be read back, while modifier and modification time can only be set; Gson sends them under
 * ModifiedBy and ModifiedOn.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CaseDocument implements Serializable {

    @Expose
    @SerializedName("DocumentType")
    private String documentType;
    @Expose
    @SerializedName("FileName")
    private String fileName;
    @Expose
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @Expose
    @SerializedName("ModifiedOn")
    private String modifiedOn;

    public  String getDocumentType() {
        return documentType;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getFileName() {
        return fileName;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
