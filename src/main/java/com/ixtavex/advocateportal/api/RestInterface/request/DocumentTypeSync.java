/*
 * Downloads the document-type master list and stores it in the local document-type table,
 * reporting the outcome as one boolean. fetch queues a Retrofit request against the master service
 * URL. On a 2xx reply with a body, saveDocumentTypes turns each entry into an id, value,
 * description and last-updated row and writes the lot with one insertBatch call. The listener
 * receives true only when that insert succeeds; empty lists, bad statuses and transport failures
 * all give false.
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

public class DocumentTypeSync {
    /**
     * Supplied by the caller and called once per fetch; it must be non-null because the callbacks
     * call it directly.
     */
    ResultListener listener;
    public DocumentTypeSync(ResultListener listener){
        this.listener = listener;
    }
    public interface ResultListener{
        void onResult(boolean result);
    }
    private boolean saveDocumentTypes(List<MasterEntry> documentTypes) {
        List<ContentValues> documentTypeValues = new ArrayList<>();
        boolean result = false;
        // A null or empty list returns false without writing, so an empty reply is reported as a
        // failed sync.
        if(documentTypes != null && documentTypes.size()>0){
            for(MasterEntry s: documentTypes){
                ContentValues type = new ContentValues();
                type.put(AdvocateDatabase.genericIdColumn, s.getId());
                type.put(AdvocateDatabase.valueColumn, s.getValue());
                type.put(AdvocateDatabase.genericDescriptionColumn, s.getDescription());
                type.put(AdvocateDatabase.updatedOnColumn, s.getLastUpdatedDate());
                documentTypeValues.add(type);
            }
            // The result is whatever insertBatch reports for the document-type table.
            result = SqlDatabase.getInstance().insertBatch(AdvocateDatabase.documentTypeTable,documentTypeValues);

        }
        return result;
    }


    public void fetch(){
        // A new Retrofit instance is created per fetch from the master service URL resource.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.master_service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        Call<List<MasterEntry>> result = api.getMassDocumentType("sd");
        result.enqueue(new Callback<List<MasterEntry>>() {
            @Override
            public void onResponse(Call<List<MasterEntry>> call, Response<List<MasterEntry>> response) {
                // Both checks must pass before anything is saved; for example, a 200 reply whose
                // body is null still reports false.
                if(response.isSuccessful() && response.body() != null) {
                    if(saveDocumentTypes(response.body())){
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
                // Network and conversion failures are reported as false, with the cause discarded.
                listener.onResult(false);
            }
        });

    }
}
