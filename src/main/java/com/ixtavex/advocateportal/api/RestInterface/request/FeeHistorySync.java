/*
 * Fetches the fee history for the active user and hands the records to the listener without
 * storing them. fetch reads the active user id from SqlDatabase, queues a Retrofit request against
 * the general service URL, and unwraps the record list from the response wrapper. The listener
 * receives true with the list only when the list is non-empty. Otherwise it receives false with
 * null.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.AdvocateFeeHistoryResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.FeeRecord;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeeHistorySync {
    ResultListener listener;
    public FeeHistorySync(ResultListener listener){
        this.listener = listener;
    }
    public interface ResultListener{
        /**
         * On success, feeHistory is the non-empty list from the response; on every other path, it
         * is null.
         */
        void onResult(boolean result, List<FeeRecord> feeHistory);
    }


    public void fetch(){
        // This uses the general service URL rather than the master one, and a new client is built
        // on each call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        // The user id is read when fetch runs, so the request follows whichever user is active at
        // that moment.
        Call<AdvocateFeeHistoryResponse> result = api.getFeeHistory(SqlDatabase.getInstance().getActiveUserId());
        result.enqueue(new Callback<AdvocateFeeHistoryResponse>() {
            @Override
            public void onResponse(Call<AdvocateFeeHistoryResponse> call, Response<AdvocateFeeHistoryResponse> response) {
                if(response.isSuccessful()) {
                    List<FeeRecord> histories= response.body().getAdvocateFeeHistory();
                    // An empty or null history gives the same (false, null) as an HTTP error, so
                    // callers cannot tell "no records" apart from a failure.
                    if(histories != null && histories.size()>0){
                        listener.onResult(true, response.body().getAdvocateFeeHistory());
                    }else{
                        listener.onResult(false, null);
                    }
                }else{
                    listener.onResult(false, null);
                }
            }

            @Override
            public void onFailure(Call<AdvocateFeeHistoryResponse> call, Throwable t) {
                // Network and conversion errors also report false with no records.
                listener.onResult(false, null);
            }
        });

    }
}
