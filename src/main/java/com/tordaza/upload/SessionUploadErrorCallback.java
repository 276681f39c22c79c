/*
 * Handles a failed session upload by logging a severe message with the reason. It then prints the
 * full stack trace, which the ANR and crash error callbacks do not do.
 */
package com.tordaza.upload;

import com.tordaza.network.UploadErrorListener;
import com.tordaza.network.UploadException;
import com.tordaza.utilities.ErrorLogger;

import java.util.logging.Level;

final class SessionUploadErrorCallback implements UploadErrorListener {
    final UploadManager uploadManager;

    SessionUploadErrorCallback(UploadManager manager) {
        this.uploadManager = manager;
    }

    @Override
    public final void onErrorResponse(UploadException exception) {
        ErrorLogger.log(Level.SEVERE, "<<< Session Upload Failed>>>");
        ErrorLogger.log(Level.SEVERE, "REASON  : error " + exception.getMessage());
        exception.printStackTrace();
    }
}
