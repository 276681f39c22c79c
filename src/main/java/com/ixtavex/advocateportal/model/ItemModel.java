package com.ixtavex.advocateportal.model;

/**
 * Data holder. Only count has a getter, so the other fields can be set but not read from outside.
 */
public class ItemModel {
    private  int number;
    private String title;
    private String description;
    private  int count;
    private int total;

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
