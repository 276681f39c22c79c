/*
 * Represents one row of master reference data, such as the award types that AwardTypeSyncer
 * stores. The ID, Value, Description and LastUpdatedDate of each entry become the columns of one
 * database row. id is a boxed Integer, so it is null when the key is missing, and
 * ContentValues.put then stores null in that column.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterEntry {
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("LastUpdatedDate")
    @Expose
    private String lastUpdatedDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }
}
