/*
 * Handles a failed crash upload by logging a severe message followed by the exception's message;
 * nothing is retried and the manager is not called.
 */
package com.tordaza.upload;

import com.tordaza.network.UploadErrorListener;
import com.tordaza.network.UploadException;
import com.tordaza.utilities.ErrorLogger;

import java.util.logging.Level;

final class CrashUploadErrorCallback implements UploadErrorListener {
    final UploadManager uploadManager;

    CrashUploadErrorCallback(UploadManager manager) {
        this.uploadManager = manager;
    }

    @Override
    public final void onErrorResponse(UploadException exception) {
        ErrorLogger.log(Level.SEVERE, "<<< Crash Upload Failed >>>");
        ErrorLogger.log(Level.SEVERE, "REASON  : error " + exception.getMessage());
    }
}
