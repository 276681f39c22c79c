/*
 * Sends a case update to the service and reports the parsed reply to a listener. For each call,
 * updateCase builds a Retrofit instance whose HTTP client comes from createClient, with 30-second
 * timeouts and basic logging. The listener receives the response only when the HTTP status is
 * successful, a body is present and its error code is 0. Every other outcome gives false with a
 * null response.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseResponse;
import com.ixtavex.advocateportal.util.AppHelper;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpdateCaseService
{
    public interface UpdateCaseListener {
        void onResult(boolean success, UpdateCaseResponse response);
    }
    /**
     * Receives the outcome from the Retrofit callbacks and must not be null.
     */
    UpdateCaseListener listener;


    public UpdateCaseService(UpdateCaseListener listener)
    {
        this.listener = listener;
    }

    /**
     * Builds a client with 30-second connect, read and write timeouts that logs request and
     * response lines only, never the case data in their bodies. Any exception while building is
     * rethrown unchecked.
     */
    private static OkHttpClient createClient() {
        try {
            // Create newBuilder
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30,TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            // Initialize logging interceptor to get info about HTTP traffic
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            // Set the logging level
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // add the interceptor to the builder
            builder.addInterceptor(loggingInterceptor);

            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void updateCase(UpdateCaseRequest updateCase) {
        System.out.println(updateCase);
        // client is called twice, and Retrofit.Builder keeps the last client given, so requests
        // use createClient's settings and not those from AppHelper.
        Retrofit masterRetrofit =
                new Retrofit.Builder()
                            .baseUrl(AdvocateApplication.getAppContext().getString(R.string
                                        .service_url))
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(AppHelper.createHttpClient())
                            .client(createClient()).build();
        InterfaceMasterApi masterApi = masterRetrofit.create(InterfaceMasterApi.class);

        // The call is queued asynchronously, so updateCase returns before the listener hears
        // anything.
        Call<UpdateCaseResponse> call = masterApi.getUpdateCaseResponse(updateCase);
        Gson gson = new Gson();
        String json = gson.toJson(updateCase);
       call.enqueue(new Callback<UpdateCaseResponse>() {
            @Override
           public void onFailure(Call<UpdateCaseResponse> call, Throwable t) {
                // Transport failures pass no detail to the listener, only false and a null
                // response.
                listener.onResult(false, null);
                  }
           @Override
            public void onResponse(Call<UpdateCaseResponse> call, Response<UpdateCaseResponse> response) {
                // The checks run left to right, so the error code is read only after the status is
                // successful and the body is non-null; for example, a 200 reply with errorCode 1
                // reports false.
                if (response.isSuccessful() && response.body()!=null && response.body().getErrorCode()==0) {
                    listener.onResult(true, response.body());
                } else {
                    listener.onResult(false, null);
                }
            }
       });

     }
}
