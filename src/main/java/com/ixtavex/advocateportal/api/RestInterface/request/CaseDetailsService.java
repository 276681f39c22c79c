/*
 * Fetches the details of one case from the service and reports the outcome to a listener. Each
 * fetch builds a fresh Retrofit client from the service_url string resource and sends the case id
 * together with the active user id. On success the listener gets the parsed CaseDetailsResponse;
 * on any failure it gets a fixed error text.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import android.util.Log;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetailsResponse;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CaseDetailsService
{
    public interface CaseDetailsListener {
        void onResult(boolean success, CaseDetailsResponse caseDetailsResponse, String errorMessage);
    }
    /**
     * Set once in the constructor and called from both callbacks, so it must not be null.
     */
    CaseDetailsListener listener;
    public CaseDetailsService(CaseDetailsListener listener)
    {
        this.listener=listener;
    }

    public void fetchCaseDetails(CaseDetail caseDetail)
    {
        Retrofit masterRetrofit =new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string
                        .service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();
        InterfaceMasterApi masterApi = masterRetrofit.create(InterfaceMasterApi.class);

Gson gson = new Gson();
        // The active user id is read when the call is built, so the request goes out for whichever
        // user is active at that moment.
        Call<CaseDetailsResponse> call = masterApi.getCaseDetails(caseDetail.getId(), SqlDatabase.getInstance().getActiveUserId());
        call.enqueue(new Callback<CaseDetailsResponse>() {
            @Override
            public void onFailure(Call<CaseDetailsResponse> call, Throwable t) {
                Log.d("---View caseError", "" + t.getMessage());
                // Only the throwable's message is logged; the listener gets the same generic text
                // for network errors as for non-success HTTP codes.
                listener.onResult(false, null, "Internal serve error");
            }

            @Override
            public void onResponse(Call<CaseDetailsResponse> call, Response<CaseDetailsResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response can still carry a null body, and it is passed on
                    // unchanged.
                    listener.onResult(true, response.body(), null);
                } else {
                    listener.onResult(false, null, "Internal serve error");

                }
            }
        });
    }
}
