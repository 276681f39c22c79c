/*
 * Describes a person named in a case reply. Gson fills it from the Name, Age, Sex, Address and
 * Occupation keys, and it is read through getters only. Age is a boxed Double, so it may be null,
 * and a whole JSON number such as 35 reads as 35.0.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonInfo {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Age")
    @Expose
    private Double age;
    @SerializedName("Sex")
    @Expose
    private String sex;
    @SerializedName("Address")
    @Expose
    private String address;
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

    public String getAddress() {
        return address;
    }

    public String getOccupation() {
        return occupation;
    }
}
