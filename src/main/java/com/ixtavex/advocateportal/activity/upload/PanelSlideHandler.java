package com.ixtavex.advocateportal.activity.upload;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Listens to the dashboard's navigation pane: when the pane opens, the soft keyboard of the
 * search box is closed so it does not cover the menu.
 */
public class PanelSlideHandler extends SlidingPaneLayout.SimplePanelSlideListener {

    @Override
    public void onPanelOpened(View panel) {
        InputMethodManager inputManager = (InputMethodManager) panel.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(panel.getWindowToken(), 0);
        }
    }
}
