package com.tordaza.network.requests;

/**
 * One file of a multipart body: its file name, bytes and content type. The owning request is
 * named at construction only.
 */
public class FilePart {
    final String fileName;
    final byte[] data;
    final String mimeType;

    public FilePart(MultipartRequest owner, String fileName, byte[] data, String mimeType) {
        this.fileName = fileName;
        this.data = data;
        this.mimeType = mimeType;
    }
}
