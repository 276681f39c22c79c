/*
 * Reply of the fee pre-data call, carrying only the professional fee as an int, which is 0 when
 * absent.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeePreData {

    @Expose
    @SerializedName("ProfessionalFee")
    private int professionalFee;

    public int getProfessionalFee() {
        return professionalFee;
    }
}
