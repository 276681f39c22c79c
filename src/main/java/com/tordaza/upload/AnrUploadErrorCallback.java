/*
 * Handles a failed ANR upload by logging a severe message and the exception's message; there is no
 * retry and no call back into the upload manager.
 */
package com.tordaza.upload;

import com.tordaza.network.UploadErrorListener;
import com.tordaza.network.UploadException;
import com.tordaza.utilities.ErrorLogger;

import java.util.logging.Level;

final class AnrUploadErrorCallback implements UploadErrorListener {
    final UploadManager uploadManager;

    AnrUploadErrorCallback(UploadManager manager) {
        this.uploadManager = manager;
    }

    @Override
    public final void onErrorResponse(UploadException exception) {
        ErrorLogger.log(Level.SEVERE, "<<< ANR UPLOAD Failed>>>");
        ErrorLogger.log(Level.SEVERE, "REASON  : error " + exception.getMessage());
    }
}
