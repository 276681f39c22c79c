package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the case stage master list: a category (ID, Value) paired with one of its stages
 * (StageID, StageValue). CaseStageSync stores each row in the case stage table.
 */
public class CaseStageItem {
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("StageID")
    @Expose
    private Integer stageId;
    @SerializedName("StageValue")
    @Expose
    private String stageValue;

    public Integer getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public Integer getStageId() {
        return stageId;
    }

    public String getStageValue() {
        return stageValue;
    }
}
