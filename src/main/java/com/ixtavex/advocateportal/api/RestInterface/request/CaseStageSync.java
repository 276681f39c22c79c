/*
 * Downloads the case-stage master list and stores it in the local case-stage table, reporting the
 * outcome as one boolean. fetch queues a Retrofit request against the master service URL; this
 * request takes no argument. On a 2xx reply with a body, saveCaseStages writes each item as a row
 * of id, value, stage id and stage value in one insertBatch call. Any failure along the way,
 * including an empty list, ends in false.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import android.content.ContentValues;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseStageItem;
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

public class CaseStageSync {
    /**
     * Must be non-null: each fetch calls onResult on it once, from whichever branch of the
     * callback runs.
     */
    ResultListener listener;
    public CaseStageSync(ResultListener listener){
        this.listener = listener;
    }
    public interface ResultListener{
        void onResult(boolean result);
    }
    private boolean saveCaseStages(List<CaseStageItem> caseStageItems) {
        List<ContentValues> caseStageValues = new ArrayList<>();
        boolean result = false;
        // A null or empty list bypasses insertBatch and returns false, so an empty reply fails the
        // sync.
        if(caseStageItems != null && caseStageItems.size()>0){
            for(CaseStageItem s: caseStageItems){
                ContentValues stageValue = new ContentValues();
                // Unlike the other master rows, case-stage rows carry stage id and stage value
                // columns instead of a description and an update date.
                stageValue.put(AdvocateDatabase.genericIdColumn, s.getId());
                stageValue.put(AdvocateDatabase.valueColumn, s.getValue());
                stageValue.put(AdvocateDatabase.stageIdColumn, s.getStageId());
                stageValue.put(AdvocateDatabase.stageValueColumn, s.getStageValue());
                caseStageValues.add(stageValue);
            }
            // One batch call writes every row, and its boolean becomes the method's result.
            result = SqlDatabase.getInstance().insertBatch(AdvocateDatabase.caseStageTable,caseStageValues);

        }
        return result;
    }


    public void fetch(){
        // The client is rebuilt on each fetch; the base URL is read from the app's string
        // resources at that moment.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.master_service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        Call<List<CaseStageItem>> result = api.getCaseStageMasterData();
        result.enqueue(new Callback<List<CaseStageItem>>() {
            @Override
            public void onResponse(Call<List<CaseStageItem>> call, Response<List<CaseStageItem>> response) {
                // Only a 2xx status with a non-null body reaches saveCaseStages; for example, a
                // 500 reply skips the database and reports false.
                if(response.isSuccessful() && response.body() != null) {
                    if(saveCaseStages(response.body())){
                        listener.onResult(true);
                    }else{
                        listener.onResult(false);
                    }
                }else{
                    listener.onResult(false);
                }
            }

            @Override
            public void onFailure(Call<List<CaseStageItem>> call, Throwable t) {
                // Transport errors and conversion errors land here and report false, just like a
                // failed insert.
                listener.onResult(false);
            }
        });

    }

}
