/*
 * Sends a fee search request and hands back the matching fee records. search builds a Retrofit
 * client for the general service URL and queues a call with the caller's CaseSearchRequest. When
 * the reply is 2xx, the record list is unwrapped from the response. The listener gets true with
 * the records only when that list is non-empty; otherwise it gets false with null.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseSearchRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.FeeHistoryResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.FeeRecord;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeeSearch {
    ResultListener listener;
    public FeeSearch(ResultListener listener){
        this.listener = listener;
    }
    public interface ResultListener {
        /**
         * feeRecords is non-empty when success is true and null whenever success is false.
         */
        void onResult(boolean success, List<FeeRecord> feeRecords);
    }
    public void search(CaseSearchRequest request){
        // A new client is built for each search, and nothing is kept between searches.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        // The request object is passed to the API method unchanged; how it is encoded depends on
        // that method's declaration.
        Call<FeeHistoryResponse> result = api.getSearchFeeList(request);
        result.enqueue(new Callback<FeeHistoryResponse>() {
            @Override
            public void onResponse(Call<FeeHistoryResponse> call, Response<FeeHistoryResponse> response) {
                if(response.isSuccessful()) {
                    // An empty or null list is reported like an error; for example, a search with
                    // no matches gives (false, null).
                    if(response.body().getFeeHistory()!=null && response.body().getFeeHistory().size()>0)
                        listener.onResult(true, response.body().getFeeHistory());
                    else{
                        listener.onResult(false, null);
                    }
                }else{
                    listener.onResult(false, null);
                }
            }

            @Override
            public void onFailure(Call<FeeHistoryResponse> call, Throwable t) {
                // Network and conversion failures also report false with null.
                listener.onResult(false, null);
            }
        });
    }

}
