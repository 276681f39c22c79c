/*
 * Fetches the history entries of one case and hands them to a listener. fetchHistory builds a
 * Retrofit client for the service URL and requests the history by the case's rounded id. It calls
 * back with true and the list only when the reply is 2xx and holds at least one entry. An empty
 * list, a null body, an error status or a network failure each give false with a null list. The
 * result arrives later through the enqueued callback, once per fetch.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseHistoryEntry;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseHistoryResponse;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CaseHistoryFetcher {

    /**
     * Every outcome calls it without a check, so it must be non-null before fetchHistory runs.
     */
    CaseHistoryListener listener;

    public CaseHistoryFetcher(CaseHistoryListener listener) {
        this.listener = listener;
    }

    public interface CaseHistoryListener {
        void onResult(boolean result, List<CaseHistoryEntry> entries);
    }


    public void fetchHistory(CaseDetail caseDetail) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();
        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);

        // caseDetail and its id must be non-null, because getId unboxes and rounds the id; for
        // example, 1207.4 is sent as 1207.0.
        Call<CaseHistoryResponse> call = api.getCaseHistory(caseDetail.getId());
        call.enqueue(new Callback<CaseHistoryResponse>() {
            @Override
            public void onResponse(Call<CaseHistoryResponse> call, Response<CaseHistoryResponse> response) {
                if (response.isSuccessful()) {
                    List<CaseHistoryEntry> entries = response.body() != null ? response.body().getCaseHistory() : null;
                    // Checking the size means a true result never comes with an empty list.
                    if (entries != null && entries.size() > 0) {
                        listener.onResult(true, response.body().getCaseHistory());
                    } else {
                        listener.onResult(false, null);
                    }
                } else {
                    listener.onResult(false, null);
                }
            }

            @Override
            public void onFailure(Call<CaseHistoryResponse> call, Throwable throwable) {
                listener.onResult(false, null);
            }
        });
    }
}
