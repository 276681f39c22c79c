/*
 * Handles a successful crash upload by logging it and reporting the session id fixed at
 * construction to the static UploadManager.onUploadSuccess, ignoring the response.
 */
package com.tordaza.upload;

import com.tordaza.network.UploadSuccessListener;
import com.tordaza.utilities.ErrorLogger;

import java.util.logging.Level;

final class CrashUploadSuccessCallback implements UploadSuccessListener {
    final String sessionId;
    final UploadManager uploadManager;

    CrashUploadSuccessCallback(UploadManager manager, String sessionId) {
        this.uploadManager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public final void onResponse(Object response) {
        ErrorLogger.log(Level.INFO, "<<< Crash Upload Successful >>>");
        UploadManager.onUploadSuccess(sessionId);
    }
}
