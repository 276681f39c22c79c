package com.ixtavex.advocateportal.model;

/**
 * Data holder, also one row of the case upload table. Only count and status have getters, so the
 * other fields can be set but not read from outside.
 */
public class ItemModel {
    private  int number;
    private String title;
    private String description;
    private  int count;
    private int total;
    private int id;
    private int caseId;
    private int status;
    private String lastUpdated;
    private String referenceId;

    public int getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public int getCount() {
        return count;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
