/*
 * Holds one reminder history entry as plain values filled in through setters. The class has no
 * getters and no logic, so it checks nothing and defaults nothing beyond Java's null and zero.
 * Reading the values back happens outside these methods.
 */
package com.ixtavex.advocateportal.activity.model;

/**
 * A reminder history entry built from a calendar event when its reminder is shown (source and
 * category "Calender"). Not the same as CalendarEvent.
 */
public class CalendarEventRecord {
    private String userId;
    private String source;
    /**
     * Status is a bare int with no range check, and it stays 0 until setStatus is called.
     */
    private int status;
    private String title;
    private String message;
    private String createdBy;
    private String modifiedBy;
    /**
     * Both dates are kept as strings in whatever format the caller supplies, and nothing here
     * parses them.
     */
    private String createdDate;
    private String modifiedDate;
    /**
     * reminded is an int rather than a boolean, so any value is accepted as given.
     */
    private int reminded;
    private String category;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setReminded(int reminded) {
        this.reminded = reminded;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
