/*
 * Requests fee pre-data for the active user and passes the parsed body to the listener. fetch
 * queues a Retrofit call against the general service URL, using the user id read from SqlDatabase
 * at call time. A 2xx reply reports success with the body and a null message. Any other status,
 * and any transport failure, reports failure with a null body and the same fixed error text.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.FeePreData;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeePreFetch {
    ResultListener listener;
    public FeePreFetch(ResultListener listener){
        this.listener = listener;
    }

    public interface ResultListener{
        /**
         * On success, errorMessage is null; on failure, feePreData is null and errorMessage is the
         * fixed server-error string.
         */
        void onResult(boolean success, FeePreData feePreData, String errorMessage);
    }
    public void fetch(final CaseDetail caseDetail){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        // The request is keyed only by the active user id taken from the local database.
        Call<FeePreData> feePreDataCall = api.getFeePreData(SqlDatabase.getInstance().getActiveUserId());
        feePreDataCall.enqueue(new Callback<FeePreData>() {
            @Override
            public void onResponse(Call<FeePreData> call, Response<FeePreData> response) {
                // The body is passed through as-is with no null check, so a 2xx reply with an
                // empty body reports success with null data.
                if(response.isSuccessful()){
                    listener.onResult(true, response.body(), null);
                }else{
                    listener.onResult(false, null, "Internal serve error");
                }
            }

            @Override
            public void onFailure(Call<FeePreData> call, Throwable t) {
                // Connection and parsing errors get the same message as a non-2xx status, so the
                // listener cannot tell them apart.
                listener.onResult(false, null, "Internal serve error");
            }
        });
    }



}
