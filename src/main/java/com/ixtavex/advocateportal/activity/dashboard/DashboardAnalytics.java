package com.ixtavex.advocateportal.activity.dashboard;

import android.util.Log;

/**
 * Callbacks that let other components close the dashboard's navigation pane and change its
 * headline.
 */
public interface DashboardAnalytics {
  void closePane();
  void setHeadline(String headline);

  /**
   * No analytics service is present, so screen and dashboard views are written to the log.
   */
  default void logScreen(String screenName) {
    Log.d("DashboardAnalytics", "screen " + screenName);
  }

  default void logDashboardView() {
    Log.d("DashboardAnalytics", "dashboard view");
  }
}
