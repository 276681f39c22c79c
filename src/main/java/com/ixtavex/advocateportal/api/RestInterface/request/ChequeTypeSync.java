/*
 * Downloads the cheque-type master list and stores it in the local cheque-type table, reporting
 * the outcome as one boolean. fetch queues a Retrofit request against the master service URL,
 * passing an integer argument. When a 2xx reply with a body arrives, saveChequeTypes maps every
 * entry to an id, value, description and last-updated row and writes them in one insertBatch call.
 * The listener receives true only if that insert succeeds.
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

public class ChequeTypeSync {

    /**
     * Notified once per fetch; no branch checks it for null, so it must be supplied.
     */
    ResultListener listener;
    public ChequeTypeSync(ResultListener listener){
        this.listener = listener;
    }
    public interface ResultListener{
        void onResult(boolean result);
    }
    private boolean saveChequeTypes(List<MasterEntry> chequeTypes) {
        List<ContentValues> chequeTypeValues = new ArrayList<>();
        boolean result = false;
        // A null or empty list means no insert and a false result, so receiving no cheque types
        // counts as a failure.
        if(chequeTypes != null && chequeTypes.size()>0){
            for(MasterEntry s: chequeTypes){
                ContentValues type = new ContentValues();
                type.put(AdvocateDatabase.genericIdColumn, s.getId());
                type.put(AdvocateDatabase.valueColumn, s.getValue());
                type.put(AdvocateDatabase.genericDescriptionColumn, s.getDescription());
                type.put(AdvocateDatabase.updatedOnColumn, s.getLastUpdatedDate());
                chequeTypeValues.add(type);
            }
            // The single batch write decides the method's result.
            result = SqlDatabase.getInstance().insertBatch(AdvocateDatabase.chequeTypeTable,chequeTypeValues);

        }
        return result;
    }


    public void fetch(){
        // Each fetch builds its own Retrofit instance with Gson conversion and the shared client
        // from AppHelper.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.master_service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        Call<List<MasterEntry>> result = api.getMasChequeType(0);
        result.enqueue(new Callback<List<MasterEntry>>() {
            @Override
            public void onResponse(Call<List<MasterEntry>> call, Response<List<MasterEntry>> response) {
                // A non-2xx status or a missing body goes to the else branch without touching the
                // table; for example, a 401 reply yields false.
                if(response.isSuccessful() && response.body() != null) {
                    if(saveChequeTypes(response.body())){
                        listener.onResult(true);
                    }else{
                        listener.onResult(false);
                    }
                }else{
                    listener.onResult(false);
                }
            }

            @Override
            public void onFailure(Call<List<MasterEntry>> call, Throwable t) {
                // Covers network errors and JSON that cannot be converted into the entry list, and
                // reports them as false.
                listener.onResult(false);
            }
        });

    }
}
