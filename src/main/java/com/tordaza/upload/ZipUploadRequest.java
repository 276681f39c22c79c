/*
 * Multipart request that uploads a screen recording as a zip file part. Its form fields come from
 * the recording data (description, length in seconds, device id), plus the app session id from the
 * upload manager. The success and error listeners pass to the base request unchanged.
 */
package com.tordaza.upload;

import com.tordaza.data.models.ScreenRecordingData;
import com.tordaza.network.RequestException;
import com.tordaza.network.UploadErrorListener;
import com.tordaza.network.UploadSuccessListener;
import com.tordaza.network.requests.FilePart;
import com.tordaza.network.requests.MultipartRequest;
import com.tordaza.utilities.SessionUtils;

import java.util.HashMap;
import java.util.Map;

final class ZipUploadRequest extends MultipartRequest {
    final String zipFileName;
    final byte[] zipBytes;
    final ScreenRecordingData screenData;
    final UploadManager uploadManager;

    ZipUploadRequest(UploadManager manager, String url, UploadSuccessListener successListener, UploadErrorListener errorListener, String zipFileName, byte[] zipBytes, ScreenRecordingData screenData) {
        super(url, successListener, errorListener);
        this.uploadManager = manager;
        this.zipFileName = zipFileName;
        this.zipBytes = zipBytes;
        this.screenData = screenData;
    }

    @Override
    protected final Map<String, FilePart> getFileParts() {
        Map<String, FilePart> files = new HashMap<>();
        // The file goes under its own part name with the zip content type, unlike the log
        // requests.
        files.put("zipMultipartFile", new FilePart(this, zipFileName, zipBytes, "application/zip"));
        return files;
    }

    @Override
    protected final Map<String, String> getParams() throws RequestException {
        Map<String, String> params = new HashMap<>();
        params.put("screenDescription", screenData.screenDescription);
        // The length is already a String in the recording data and is passed through with no
        // formatting.
        params.put("screenLengthSeconds", screenData.screenLengthSeconds);
        params.put("deviceId", screenData.deviceId);
        // As in the other requests, the session id is derived from the manager's field via
        // SessionUtils when parameters are built.
        params.put("appSessionId", SessionUtils.getAppSessionId(uploadManager.appSessionId));
        return params;
    }
}
