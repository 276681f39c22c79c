/*
 * Wraps the history array sent under CaseHistory; if the key is missing, the list is null, not
 * empty.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseHistoryResponse {

    @Expose
    @SerializedName("CaseHistory")
    private List<CaseHistoryEntry> caseHistory;

    public List<CaseHistoryEntry> getCaseHistory() {
        return caseHistory;
    }
}
