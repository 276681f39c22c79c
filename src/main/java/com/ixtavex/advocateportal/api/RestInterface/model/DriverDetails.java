/*
 * Gson copies the driver section's keys into private String fields, and the getters return them as
 * they came; age and the licence dates are not converted, and a missing key leaves null.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driver section of GetViewCasedetails.
 */
public class DriverDetails {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * PlaceOfLicenceIssue maps to licenceIssuePlace; the annotation, not the field name, decides
     * which key is read.
     */
    @SerializedName("PlaceOfLicenceIssue")
    @Expose
    private String licenceIssuePlace;
    /**
     * The two validity dates are separate strings, so no check here ties LicenceValidTo to
     * LicenceValidFrom.
     */
    @SerializedName("LicenceValidFrom")
    @Expose
    private String licenceValidFrom;
    @SerializedName("LicenceValidTo")
    @Expose
    private String licenceValidTo;
    @SerializedName("LicenceNo")
    @Expose
    private String licenceNo;
    @SerializedName("LicenceType")
    @Expose
    private String licenceType;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }

    public String getLicenceIssuePlace() {
        return licenceIssuePlace;
    }

    public String getLicenceValidFrom() {
        return licenceValidFrom;
    }

    public String getLicenceValidTo() {
        return licenceValidTo;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public String getLicenceType() {
        return licenceType;
    }
}
