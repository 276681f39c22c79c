package com.tordaza.network;

/**
 * Told when an upload request could not be sent or got a non-2xx reply.
 */
public interface UploadErrorListener {
    void onErrorResponse(UploadException exception);
}
