/*
 * Interface through which a finished request hands its ApiResponse to the caller.
 */
package com.ixtavex.advocateportal.callback;

import com.ixtavex.advocateportal.api.RestInterface.model.ApiResponse;

public interface ResponseCallback {
    void onResponse(ApiResponse response);
}
