/*
 * Handles a successful ANR upload by logging it and passing the session id given at construction
 * to the static UploadManager.onUploadSuccess. The response object is ignored.
 */
package com.tordaza.upload;

import com.tordaza.network.UploadSuccessListener;
import com.tordaza.utilities.ErrorLogger;

import java.util.logging.Level;

final class AnrUploadSuccessCallback implements UploadSuccessListener {
    final String sessionId;
    final UploadManager uploadManager;

    AnrUploadSuccessCallback(UploadManager manager, String sessionId) {
        this.uploadManager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public final void onResponse(Object response) {
        ErrorLogger.log(Level.INFO, "<<< ANR Upload Successful >>>");
        UploadManager.onUploadSuccess(sessionId);
    }
}
