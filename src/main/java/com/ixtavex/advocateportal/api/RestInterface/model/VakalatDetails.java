/*
 * Vakalat section of a case update, holding the received and filed dates as strings set through
 * setters; null dates are left out of the JSON by Gson's default settings.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VakalatDetails {

    @Expose
    @SerializedName("VakalatReceivedDate")
    private String vakalatReceivedDate;
    @Expose
    @SerializedName("VakalatFiledDate")
    private String vakalatFiledDate;

    public void setVakalatReceivedDate(String vakalatReceivedDate) {
        this.vakalatReceivedDate = vakalatReceivedDate;
    }

    public void setVakalatFiledDate(String vakalatFiledDate) {
        this.vakalatFiledDate = vakalatFiledDate;
    }
}
