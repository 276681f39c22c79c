/*
 * Asks the service, through Retrofit, to extract an uploaded zip and reports the outcome to a
 * listener as a string. The call is enqueued, so extractZip returns at once and the listener runs
 * later, once per request. A non-2xx status and a network failure give the same result, so callers
 * cannot tell them apart.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.util.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZipExtractor {

    public interface ZipListener {
        void onResult(String result);
    }

    /**
     * Must be non-null, because each outcome calls it.
     */
    ZipExtractor.ZipListener listener;

    public ZipExtractor(ZipExtractor.ZipListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the service to extract the uploaded zip zipId of cordysRefNum. The listener gets only
     * "Success" or "Failure" and never the response body. "Success" means an HTTP 2xx alone.
     */
    public void extractZip(String zipId, String cordysRefNum) {
        // A new Retrofit instance and HTTP client are built on each call, and nothing is cached
        // between extractions.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();
        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);

        // The reply is declared as a String and passes through the Gson converter, but its content
        // is never read.
        Call<String> call = api.extractZip(zipId, cordysRefNum);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    listener.onResult("Success");
                } else {
                    listener.onResult("Failure");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                listener.onResult("Failure");
            }
        });
    }
}
