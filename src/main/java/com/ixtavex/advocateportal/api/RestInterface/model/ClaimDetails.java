/*
 * Gson reads the claim section's keys into twelve String fields, which the getters return
 * untouched. The class does no formatting, so the loss date and the pin come back exactly as sent,
 * and a missing key yields null.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The claim and loss section of GetViewCasedetails.
 */
public class ClaimDetails {
    @SerializedName("DateOfLoss")
    @Expose
    private String dateOfLoss;
    @SerializedName("NatureOfLoss")
    @Expose
    private String natureOfLoss;
    @SerializedName("LossLocation")
    @Expose
    private String lossLocation;
    /**
     * Pin is kept as text, not a number, so leading zeros and any non-digit characters the server
     * sends survive.
     */
    @SerializedName("Pin")
    @Expose
    private String pin;
    @SerializedName("Area")
    @Expose
    private String area;
    @SerializedName("District")
    @Expose
    private String district;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("ServicingHub")
    @Expose
    private String servicingHub;
    @SerializedName("ServicingRegion")
    @Expose
    private String servicingRegion;
    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * The field name follows the JSON key ODClaimNo; changing the annotation string instead of the
     * field breaks the mapping silently, because Gson skips keys it has no field for.
     */
    @SerializedName("ODClaimNo")
    @Expose
    private String odClaimNo;
    @SerializedName("ODClaimStatus")
    @Expose
    private String odClaimStatus;

    public String getDateOfLoss() {
        return dateOfLoss;
    }

    public String getNatureOfLoss() {
        return natureOfLoss;
    }

    public String getLossLocation() {
        return lossLocation;
    }

    public String getPin() {
        return pin;
    }

    public String getArea() {
        return area;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getServicingHub() {
        return servicingHub;
    }

    public String getServicingRegion() {
        return servicingRegion;
    }

    public String getLocation() {
        return location;
    }

    public String getOdClaimNo() {
        return odClaimNo;
    }

    public String getOdClaimStatus() {
        return odClaimStatus;
    }
}
