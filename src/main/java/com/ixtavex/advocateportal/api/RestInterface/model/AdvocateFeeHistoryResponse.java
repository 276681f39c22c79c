/*
 * Holds a reply whose AdvocateFeeHistory key carries a list of FeeRecord entries, decoded by Gson.
 * The getter returns that list as decoded, or null when the key is absent.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvocateFeeHistoryResponse {

    @SerializedName("AdvocateFeeHistory")
    @Expose
    private List<FeeRecord> advocateFeeHistory;

    public List<FeeRecord> getAdvocateFeeHistory() {
        return advocateFeeHistory;
    }
}
