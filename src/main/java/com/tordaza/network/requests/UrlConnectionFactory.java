package com.tordaza.network.requests;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the connection a request is sent over; subclasses set it up further (e.g. TLS).
 */
public class UrlConnectionFactory {
    protected HttpURLConnection createConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
