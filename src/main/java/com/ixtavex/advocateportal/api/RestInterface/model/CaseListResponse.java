/*
 * Case list reply shared by the search, by-status and per-user list calls; Cases is null when
 * absent.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseListResponse {

    @Expose
    @SerializedName("Cases")
    private List<CaseDetail> cases;

    public List<CaseDetail> getCases() {
        return cases;
    }
}
