/*
 * Downloads the award-type master list and stores it in the local award-type table, then reports
 * the outcome through one boolean callback. syncAwardTypes builds a Retrofit client against the
 * master service URL and enqueues the request. On a successful reply it hands the list to
 * saveAwardTypes, which maps each MasterEntry to a ContentValues row and inserts all rows in one
 * batch. The listener gets true only when the HTTP status is 2xx, the body is non-null, the list
 * is non-empty and the batch insert succeeds. Every other outcome gives false, including a network
 * failure.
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

public class AwardTypeSyncer {

    public interface AwardTypeSyncListener {
        void onResult(boolean result);
    }

    /**
     * Must be non-null, because every callback path calls it without a check.
     */
    AwardTypeSyncListener listener;

    public AwardTypeSyncer(AwardTypeSyncListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false without touching the database when refs is null or empty, so an empty reply
     * counts as a failed sync. Otherwise it returns insertBatch's result. For example, three
     * entries become three rows in a single insertBatch call.
     */
    private boolean saveAwardTypes(List<MasterEntry> refs) {
        List<ContentValues> contentValues = new ArrayList<>();
        boolean res = false;
        if (refs != null && refs.size() > 0) {
            for (MasterEntry curr : refs) {
                ContentValues values = new ContentValues();
                values.put(AdvocateDatabase.genericIdColumn, curr.getId());
                values.put(AdvocateDatabase.valueColumn, curr.getValue());
                values.put(AdvocateDatabase.genericDescriptionColumn, curr.getDescription());
                values.put(AdvocateDatabase.updatedOnColumn, curr.getLastUpdatedDate());

                contentValues.add(values);
            }
            res = SqlDatabase.getInstance().insertBatch(AdvocateDatabase.awardTypeTable, contentValues);
        }
        return res;
    }

    public void syncAwardTypes() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.master_service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi masterApi = retrofit.create(InterfaceMasterApi.class);
        Call<List<MasterEntry>> call = masterApi.getAwardTypeMasterData("sd");

        // enqueue runs the call asynchronously, and syncAwardTypes returns at once. On Android,
        // Retrofit delivers onResponse and onFailure on the main thread by default, so
        // saveAwardTypes and the listener run there.
        call.enqueue(new Callback<List<MasterEntry>>() {
            @Override
            public void onResponse(Call<List<MasterEntry>> call, Response<List<MasterEntry>> response) {
                // A non-2xx status or a null body skips saving and reports false.
                if (response.isSuccessful() && response.body() != null) {
                    boolean done = saveAwardTypes(response.body());
                    if (done) {
                        listener.onResult(true);
                    } else {
                        listener.onResult(false);
                    }
                } else {
                    listener.onResult(false);
                }
            }

            @Override
            public void onFailure(Call<List<MasterEntry>> call, Throwable throwable) {
                listener.onResult(false);
            }
        });
    }
}
