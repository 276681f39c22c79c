/*
 * Holds one injured person's details, decoded by Gson from a JSON object. It has getters only, so
 * the values are exactly what the reply held. Age is a boxed Double, so it is null when the key is
 * absent, and a whole number such as 34 reads back as 34.0.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InjuryDetail {
    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Age")
    @Expose
    private Double age;

    @SerializedName("Sex")
    @Expose
    private String sex;

    @SerializedName("DetailsOfInjury")
    @Expose
    private String detailsOfInjury;

    @SerializedName("NatureOfInjury")
    @Expose
    private String natureOfInjury;

    @SerializedName("Occupation")
    @Expose
    private String occupation;

    public String getName() {
        return name;
    }

    public Double getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getDetailsOfInjury() {
        return detailsOfInjury;
    }

    public String getNatureOfInjury() {
        return natureOfInjury;
    }

    public String getOccupation() {
        return occupation;
    }
}
