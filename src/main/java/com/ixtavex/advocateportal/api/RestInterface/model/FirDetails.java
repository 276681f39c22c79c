/*
 * Gson maps the FIR section's five keys onto String fields that the getters return unchanged; the
 * FIR date stays the server's text and absent keys give null.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The FIR section of GetViewCasedetails.
 */
public class FirDetails {
    @SerializedName("FIRNumber")
    @Expose
    private String firNumber;
    /**
     * DateOfFIR is read into firDate, a name different from its key, so the annotation must keep
     * the server's spelling.
     */
    @SerializedName("DateOfFIR")
    @Expose
    private String firDate;
    @SerializedName("AccusedName")
    @Expose
    private String accusedName;
    @SerializedName("PoliceStationName")
    @Expose
    private String policeStationName;
    @SerializedName("PoliceStationState")
    @Expose
    private String policeStationState;

    public String getFirNumber() {
        return firNumber;
    }

    public String getFirDate() {
        return firDate;
    }

    public String getAccusedName() {
        return accusedName;
    }

    public String getPoliceStationName() {
        return policeStationName;
    }

    public String getPoliceStationState() {
        return policeStationState;
    }
}
