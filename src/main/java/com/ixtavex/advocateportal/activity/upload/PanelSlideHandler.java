package com.ixtavex.advocateportal.activity.upload;

import android.support.v4.widget.SlidingPaneLayout;

/**
 * The dashboard's navigation pane listener; the dashboard opens and closes the pane itself, so
 * slides need no handling here.
 */
public class PanelSlideHandler extends SlidingPaneLayout.SimplePanelSlideListener {
}
