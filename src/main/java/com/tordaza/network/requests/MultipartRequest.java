/*
 * Reuses the send path of FormRequest and changes only the body and its content type, which share
 * one boundary. Text fields come first and file parts after them, and the body ends with a closing
 * delimiter.
 */
package com.tordaza.network.requests;

import com.tordaza.network.RequestException;
import com.tordaza.network.UploadErrorListener;
import com.tordaza.network.UploadSuccessListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

/**
 * A POST of a multipart/form-data body: one text part for each field of getParams() whose value
 * is set, then one file part for each entry of getFileParts(), under the entry's key.
 */
public abstract class MultipartRequest extends FormRequest {
    /**
     * Fixed per instance at construction, so the header from getBodyContentType and the delimiters
     * in getBody match; the boundary is "----TordaZa" followed by the 32 hex digits of a UUID with
     * its dashes removed.
     */
    private final String boundary = "----TordaZa" + UUID.randomUUID().toString().replace("-", "");

    public MultipartRequest(String url, UploadSuccessListener successListener, UploadErrorListener errorListener) {
        super(url, successListener, errorListener);
    }

    protected abstract Map<String, FilePart> getFileParts();

    @Override
    protected String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    protected byte[] getBody() throws RequestException, IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Null values are skipped as in FormRequest, but the rest are written raw in UTF-8 and are
        // not URL-encoded.
        for (Map.Entry<String, String> field : getParams().entrySet()) {
            if (field.getValue() == null) continue;
            write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                    + "\"\r\n\r\n" + field.getValue() + "\r\n");
        }
        // Each map key becomes the part name, while the FilePart supplies the filename and
        // Content-Type headers; its bytes go in unchanged and are followed by CRLF.
        for (Map.Entry<String, FilePart> file : getFileParts().entrySet()) {
            FilePart part = file.getValue();
            write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                    + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.mimeType + "\r\n\r\n");
            body.write(part.data);
            write(body, "\r\n");
        }
        // The boundary with a trailing "--" marks the end of the multipart body.
        write(body, "--" + boundary + "--\r\n");
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream body, String text) throws IOException {
        body.write(text.getBytes("UTF-8"));
    }
}
