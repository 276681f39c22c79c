/*
 * Hostname verifier that hands every check to the platform's default HTTPS verifier, so each host
 * is accepted or rejected exactly as that default would decide.
 */
package com.tordaza.upload;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DelegatingHostnameVerifier implements HostnameVerifier {
    final UploadManager uploadManager;

    DelegatingHostnameVerifier(UploadManager manager) {
        this.uploadManager = manager;
    }

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
