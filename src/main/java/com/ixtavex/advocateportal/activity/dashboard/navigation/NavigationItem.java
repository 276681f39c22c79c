/*
 * Holds one navigation entry as a drawable resource id and a title, both set by the constructor
 * and only read afterwards.
 */
package com.ixtavex.advocateportal.activity.dashboard.navigation;

/**
 * Data model class for the Navigation Item.
 */
public class NavigationItem {
    private int iconRes;
    private String title;

    public NavigationItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
