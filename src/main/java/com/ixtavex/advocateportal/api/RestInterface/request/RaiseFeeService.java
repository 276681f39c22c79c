/*
 * Submits a raise-fee request to the service and tells a listener whether it was accepted. A fresh
 * Retrofit client is built for each request. Acceptance needs both a successful HTTP status and an
 * error code of 0 in the reply body. Otherwise the listener gets the server's error message or the
 * message of the transport error.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.RaiseFeeRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.RaiseFeeResponse;
import com.ixtavex.advocateportal.util.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RaiseFeeService
{
    RaiseFeeListener listener;
    public RaiseFeeService(RaiseFeeListener listener)
    {
        this.listener = listener;
    }

    public interface RaiseFeeListener {
        void onResult(boolean success, String errorMessage);
    }

    public void requestRaiseFee(RaiseFeeRequest fee)
    {
        Retrofit masterRetrofit =
                new Retrofit.Builder()
                        .baseUrl(AdvocateApplication.getAppContext().getString(R.string
                                .service_url))
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(AppHelper.createHttpClient())
                        .build();
        InterfaceMasterApi masterApi = masterRetrofit.create(InterfaceMasterApi.class);

        // The call is queued asynchronously, so requestRaiseFee returns before any result arrives.
        Call<RaiseFeeResponse> call = masterApi.getRaiseFeeRequestResponse(fee);
        call.enqueue(new Callback<RaiseFeeResponse>() {
            @Override
            public void onFailure(Call<RaiseFeeResponse> call, Throwable t) {
                // The throwable's message can be null, so a listener must accept a failure with no
                // text.
                listener.onResult(false,
                        t.getMessage());
            }
            @Override
            public void onResponse(Call<RaiseFeeResponse> call, Response<RaiseFeeResponse> response) {
                // For example, a 200 reply whose body has errorCode 5 goes to the else branch and
                // reports that body's errorMessage.
                if (response.isSuccessful() && response.body().getErrorCode()==0) {

                        listener.onResult(true, null);
                } else {
                    // An unsuccessful HTTP response carries no parsed body
                    listener.onResult(false, response.body() != null ? response.body().getErrorMessage() : null);
                }
            }
        });

    }
}
