/*
 * Remarks section of a case update, carrying the remark text with who changed it and when, all as
 * strings set through setters; any left null are dropped by Gson's default settings.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemarksDetails {


    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @Expose
    @SerializedName("ModifiedOn")
    private String modifiedOn;

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }
}
