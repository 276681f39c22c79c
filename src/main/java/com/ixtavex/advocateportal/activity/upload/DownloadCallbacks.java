/*
 * Holds the callback interface through which a file transfer reports success or failure.
 */
package com.ixtavex.advocateportal.activity.upload;

public class DownloadCallbacks {

  interface DownloadCallback {

    void onSuccess(String result);
    void onFailure(String error);
  }
}
