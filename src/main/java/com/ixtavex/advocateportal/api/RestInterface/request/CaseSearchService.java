/*
 * Searches cases on the service and caches the results in the local database, reporting only
 * success or an error text to a listener. searchCases sends the request. On a successful reply
 * with at least one case, it converts the cases to ContentValues rows and upserts them through
 * SqlDatabase. The listener hears success only if that write succeeds. Network errors, non-success
 * codes, empty results and failed writes are each reported as failures with a fixed message.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import android.content.ContentValues;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseListResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseSearchRequest;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CaseSearchService
{
    /**
     * Receives the outcome of each search from the Retrofit callbacks.
     */
    SearchListener listener;
    public CaseSearchService(SearchListener listener)
    {
        this.listener=listener;
    }


    public void searchCases(CaseSearchRequest caseSearchRequest) {

        // A new Retrofit instance is built on every search from the service_url string resource,
        // with the client from AppHelper.createHttpClient.
        Retrofit masterRetrofit =
                new Retrofit.Builder()
                            .baseUrl(AdvocateApplication.getAppContext().getString(R.string
                                        .service_url))
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(AppHelper.createHttpClient())
                            .build();
        InterfaceMasterApi masterApi = masterRetrofit.create(InterfaceMasterApi.class);

        Call<CaseListResponse> call = masterApi.getSearchCaseList(caseSearchRequest);
        call.enqueue(new Callback<CaseListResponse>() {
            @Override
            public void onFailure(Call<CaseListResponse> call, Throwable t) {

                // Transport failures such as a timeout land here and are reported with a fixed
                // message; the throwable itself is dropped.
                listener.onResult(false,
                            "Internal servier error");
            }

            @Override
            public void onResponse(Call<CaseListResponse> call, Response<CaseListResponse> response) {
                if (response.isSuccessful()) {
                    CaseListResponse caseListResponse = response.body();
                    List<CaseDetail> caseDetails = caseListResponse != null ? caseListResponse.getCases() : null;
                    // A missing body or a null or empty case list is reported as a failure, not as
                    // a success with zero rows, and nothing is written.
                    if (caseDetails != null && caseDetails.size() > 0) {
                        // The database write runs inside the callback, and Retrofit on Android
                        // delivers callbacks on the main thread by default.
                        if(saveCases(toContentValues(caseDetails))){
                            listener.onResult(true, null);
                        } else {
                            listener.onResult(false, "Failled to insert into db");
                        }


                    } else {
                        listener.onResult(false, "No Data found");
                    }
                } else {
// Non-success HTTP codes get the same message as transport failures.
listener.onResult(false, "Internal servier error");
                }
            }
        });
    }
    /**
     * Builds one row per case, keyed by AdvocateDatabase column names. Only these nine fields and
     * the active user's code are stored. A null or empty input gives an empty list.
     */
    List<ContentValues> toContentValues(List<CaseDetail> caseDetails){
        List<ContentValues> caseContentValues=new ArrayList<>();
        if(caseDetails!=null && caseDetails.size()>0){
            for(CaseDetail caseDetail:caseDetails){
                ContentValues caseContentValue=new ContentValues();
                caseContentValue.put(AdvocateDatabase.caseIdColumn, caseDetail.getId());
                caseContentValue.put(AdvocateDatabase.caseNoColumn, caseDetail.getCaseNo());
                caseContentValue.put(AdvocateDatabase.claimNoColumn, caseDetail.getClaimNo());
                caseContentValue.put(AdvocateDatabase.cordysRefNumColumn, caseDetail.getCordysRefNo());
                caseContentValue.put(AdvocateDatabase.policyNumColumn, caseDetail.getPolicyNo());
                caseContentValue.put(AdvocateDatabase.caseYearColumn, caseDetail.getCaseYear());
                caseContentValue.put(AdvocateDatabase.caseTitleColumn, caseDetail.getCaseTitle());
                caseContentValue.put(AdvocateDatabase.caseStatusColumn, caseDetail.getStatusId());
                caseContentValue.put(AdvocateDatabase.mactNameColumn, caseDetail.getMactName());
                // Every row is tagged with the id of the user who is active when the conversion
                // runs, looked up once per case.
                caseContentValue.put(AdvocateDatabase.invCodeColumn, SqlDatabase.getInstance().getActiveUserId());

                caseContentValues.add(caseContentValue);
            }
        }
        return caseContentValues;
    }
    /**
     * Returns upsertAll's result unchanged, and searchCases reports false as a failed insert.
     * Because searchCases already rejects an empty case list, an empty list never reaches this
     * method from there.
     */
    boolean saveCases(List<ContentValues> caseContentValues){
        return SqlDatabase.getInstance().upsertAll(caseContentValues);
    }
    /**
     * errorMessage is null on success and one of three fixed texts otherwise.
     */
    public interface SearchListener {
        void onResult(boolean success, String errorMessage);
    }
}
