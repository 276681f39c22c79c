package com.ixtavex.advocateportal.activity.dashboard;

/**
 * Callbacks that let other components close the dashboard's navigation pane and change its
 * headline.
 */
public interface DashboardAnalytics {
  void closePane();
  void setHeadline(String headline);
}
