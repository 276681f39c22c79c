package com.ixtavex.advocateportal.callback;

/**
 * Callback that delivers the position of a removed item.
 */
public interface IntCallback {
    void onItemRemoved(int position);
}
