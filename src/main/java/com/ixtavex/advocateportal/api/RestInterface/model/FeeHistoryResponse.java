/*
 * Wraps the FeeHistory key of a fee-history reply. The getter returns the decoded FeeRecord list,
 * or null if the key is absent.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeHistoryResponse {
    @SerializedName("FeeHistory")
    @Expose
    private List<FeeRecord> feeHistory;

    public List<FeeRecord> getFeeHistory() {
        return feeHistory;
    }
}
