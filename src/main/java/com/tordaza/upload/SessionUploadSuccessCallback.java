/*
 * Handles a successful session upload by logging it and reporting the session id given at
 * construction to the static UploadManager.onUploadSuccess; the response is ignored.
 */
package com.tordaza.upload;

import com.tordaza.network.UploadSuccessListener;
import com.tordaza.utilities.ErrorLogger;

import java.util.logging.Level;

final class SessionUploadSuccessCallback implements UploadSuccessListener {
    final String sessionId;
    final UploadManager uploadManager;

    SessionUploadSuccessCallback(UploadManager manager, String sessionId) {
        this.uploadManager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public final void onResponse(Object response) {
        ErrorLogger.log(Level.INFO, "<<< Session Upload Successful >>>");
        UploadManager.onUploadSuccess(sessionId);
    }
}
