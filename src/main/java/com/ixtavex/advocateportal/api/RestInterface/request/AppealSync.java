/*
 * Downloads the appeal master list and stores it in the local appeal table, reporting the outcome
 * through one boolean callback. fetch builds a Retrofit client for the master service URL and
 * queues the request. When a reply arrives, saveAppeals turns each entry into a row and passes all
 * rows to one insertBatch call. The listener hears true only when the HTTP call succeeded, the
 * body parsed to a non-empty list, and the batch insert returned true.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import android.content.ContentValues;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.MasterEntry;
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

public class AppealSync {
    /**
     * Must be non-null, because every callback branch calls it directly; each fetch ends in one
     * onResult call from whichever branch runs.
     */
    ResultListener listener;
    public AppealSync(ResultListener listener){
        this.listener = listener;
    }
    public interface ResultListener{
        void onResult(boolean result);
    }
    private boolean saveAppeals(List<MasterEntry> appeals) {
        List<ContentValues> appealValues = new ArrayList<>();
        boolean result = false;
        // A null or empty list skips the insert and leaves result false, so downloading zero
        // appeals is reported as a failure.
        if(appeals != null && appeals.size()>0){
            for(MasterEntry s: appeals){
                ContentValues appeal = new ContentValues();
                // Each row holds the entry's id, value, description and last-updated date in the
                // shared generic columns.
                appeal.put(AdvocateDatabase.genericIdColumn, s.getId());
                appeal.put(AdvocateDatabase.valueColumn, s.getValue());
                appeal.put(AdvocateDatabase.genericDescriptionColumn, s.getDescription());
                appeal.put(AdvocateDatabase.updatedOnColumn, s.getLastUpdatedDate());
                appealValues.add(appeal);
            }
            // Every row goes in a single batch, and the method returns exactly what insertBatch
            // returns.
            result = SqlDatabase.getInstance().insertBatch(AdvocateDatabase.appealTable,appealValues);

        }
        return result;
    }


    public void fetch(){
        // A new client is built on every fetch, so nothing is reused between calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.master_service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        Call<List<MasterEntry>> result = api.getAppealMasterData("sd");
        result.enqueue(new Callback<List<MasterEntry>>() {
            @Override
            public void onResponse(Call<List<MasterEntry>> call, Response<List<MasterEntry>> response) {
                // isSuccessful means an HTTP status from 200 to 299; for example, a 404 or 500
                // reply goes straight to the false branch and leaves the table untouched.
                if(response.isSuccessful() && response.body()!= null) {
                    if(saveAppeals(response.body())){
                        listener.onResult(true);
                    }else {
                        listener.onResult(false);
                    }
                }else{
                    listener.onResult(false);
                }
            }

            @Override
            public void onFailure(Call<List<MasterEntry>> call, Throwable t) {
                // Network errors and bodies that Gson cannot convert arrive here and are also
                // reported as false.
                listener.onResult(false);
            }
        });

    }
}
