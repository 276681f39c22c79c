/*
 * Repudiation section of a case details response, read-only, holding the reason and remarks as
 * strings; both are null when the server omits them.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Repudiation {

    @Expose
    @SerializedName("ReasonOfRepudiation")
    private String reasonOfRepudiation;
    @Expose
    @SerializedName("RemarksForRepudiation")
    private String remarksForRepudiation;

    public String getReasonOfRepudiation() {
        return reasonOfRepudiation;
    }

    public String getRemarksForRepudiation() {
        return remarksForRepudiation;
    }
}
