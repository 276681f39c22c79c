/*
 * Requests a downloadable document for a case and passes the decoded reply to a listener.
 * downloadDocument sends the caller's DownloadRequest through Retrofit to the service URL, using
 * AppHelper's HTTP client. The listener gets true with the DownloadResponse only when the HTTP
 * status is 2xx and Error_Code is 0. Otherwise it gets false, a null response and a fixed message,
 * and a network failure is treated the same way.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.DownloadRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.DownloadResponse;
import com.ixtavex.advocateportal.util.AppHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DocumentDownloader {

    /**
     * Every callback path uses it without a null check.
     */
    DownloadListener listener;

    public DocumentDownloader(DownloadListener listener) {
        this.listener = listener;
    }

    public interface DownloadListener {
        void onResult(boolean result, DownloadResponse entries, String message);
    }

    /**
     * The request must already hold caseId, fileName and viewDownloadUrl from its setters, because
     * it is sent as it stands.
     */
    public void downloadDocument(DownloadRequest request) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();
        Gson gson = new Gson();

        // the serialized form is not used
        gson.toJson(request);

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        Call<DownloadResponse> call = api.getDownloadDocumentResponse(request);

        call.enqueue(new Callback<DownloadResponse>() {
            @Override
            public void onResponse(Call<DownloadResponse> call, Response<DownloadResponse> response) {
                // Both conditions are needed, because a 2xx reply can still carry a non-zero
                // Error_Code. A 2xx reply with Error_Code 3, for example, takes the failure
                // branch.
                if (response.isSuccessful() && response.body().getErrorCode() == 0) {
                    listener.onResult(true, response.body(), null);
                } else {
                    listener.onResult(false, null, "Failled to get data");
                }
            }

            @Override
            public void onFailure(Call<DownloadResponse> call, Throwable throwable) {
                listener.onResult(false, null, "Failled to get data");
            }
        });
    }
}
