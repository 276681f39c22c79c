/*
 * Gson fills eleven String fields from the policy section's keys, and the getters return them
 * untouched. Numeric values such as gross weight and seating capacity stay text, so a caller must
 * parse them itself, and any key the server omits leaves null.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The policy and insured vehicle section of GetViewCasedetails.
 */
public class PolicyDetails {
    @SerializedName("InsuredName")
    @Expose
    private String insuredName;
    /**
     * The JSON key PolicyNo fills manualPolicyNo; keep the annotation as it is when renaming the
     * field.
     */
    @SerializedName("PolicyNo")
    @Expose
    private String manualPolicyNo;
    @SerializedName("RiskStartDate")
    @Expose
    private String riskStartDate;
    @SerializedName("RiskEndDate")
    @Expose
    private String riskEndDate;
    /**
     * C64VBConfirmation is read into vbConfirmation as a string, with no yes/no conversion.
     */
    @SerializedName("C64VBConfirmation")
    @Expose
    private String vbConfirmation;
    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("VehicleMake")
    @Expose
    private String vehicleMake;
    @SerializedName("VehicleModel")
    @Expose
    private String vehicleModel;
    /**
     * GrossWeight and SeatingCapacity come as strings, so a value like "12.5" or an empty string
     * passes through without error.
     */
    @SerializedName("GrossWeight")
    @Expose
    private String grossWeight;
    @SerializedName("SeatingCapacity")
    @Expose
    private String seatingCapacity;
    @SerializedName("RegistrationNo")
    @Expose
    private String registrationNo;

    public String getInsuredName() {
        return insuredName;
    }

    public String getManualPolicyNo() {
        return manualPolicyNo;
    }

    public String getRiskStartDate() {
        return riskStartDate;
    }

    public String getRiskEndDate() {
        return riskEndDate;
    }

    public String getVbConfirmation() {
        return vbConfirmation;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public String getSeatingCapacity() {
        return seatingCapacity;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }
}
