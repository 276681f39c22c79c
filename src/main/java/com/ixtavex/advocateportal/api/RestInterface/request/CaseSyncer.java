/*
 * Downloads the active user's case list and writes it into the local case table. syncCases reads
 * the active user id from SqlDatabase and requests that user's cases. It converts each CaseDetail
 * into a ContentValues row with toContentValues, then saves the rows through saveCases, which
 * upserts the whole list. The listener gets true with a null message only after a non-empty list
 * is stored; every other outcome gives false with a short error text. The same active user id
 * selects the cases to request and is written as invCode on each stored row.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import android.content.ContentValues;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseListResponse;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CaseSyncer {

    public interface CaseSyncListener {
        void onResult(boolean result, String message);
    }

    /**
     * Every result path calls it without a check, so it must be set.
     */
    CaseSyncListener listener;

    public CaseSyncer(CaseSyncListener listener) {
        this.listener = listener;
    }

    /**
     * Maps each case to one row keyed by the database column names, and a null or empty list gives
     * an empty list. The active user id is read once, before the loop, and stored as invCode on
     * every row. caseIdColumn gets getId's rounded value, so 305.6 is stored as 306.0. A case with
     * a null id cannot be converted, because getId unboxes it.
     */
    List<ContentValues> toContentValues(List<CaseDetail> refs) {
        List<ContentValues> contentValues = new ArrayList<>();
        String invCode = SqlDatabase.getInstance().getActiveUserId();
        if (refs != null && refs.size() > 0) {
            for (CaseDetail curr : refs) {
                ContentValues values = new ContentValues();
                values.put(AdvocateDatabase.caseIdColumn, curr.getId());
                values.put(AdvocateDatabase.caseNoColumn, curr.getCaseNo());
                values.put(AdvocateDatabase.claimNoColumn, curr.getClaimNo());
                values.put(AdvocateDatabase.cordysRefNumColumn, curr.getCordysRefNo());
                values.put(AdvocateDatabase.policyNumColumn, curr.getPolicyNo());
                values.put(AdvocateDatabase.caseYearColumn, curr.getCaseYear());
                values.put(AdvocateDatabase.caseTitleColumn, curr.getCaseTitle());
                // Status and connected-claim status are ints, so a case whose JSON lacked them is
                // stored with 0.
                values.put(AdvocateDatabase.caseStatusColumn, curr.getStatusId());
                values.put(AdvocateDatabase.mactNameColumn, curr.getMactName());
                values.put(AdvocateDatabase.invCodeColumn, invCode);
                values.put(AdvocateDatabase.advocateNameColumn, curr.getAdvocateName());
                values.put(AdvocateDatabase.appointmentDateColumn, curr.getAppointmentDate());
                values.put(AdvocateDatabase.connectedClaimStatusColumn, curr.getConnectedClaimStatus());

                contentValues.add(values);
            }
        }

        return contentValues;
    }

    public void syncCases() {
        // No client() is given, so Retrofit uses its own default OkHttpClient for this call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);

        Call<CaseListResponse> call = api.getCaseList(SqlDatabase.getInstance().getActiveUserId());
        call.enqueue(new Callback<CaseListResponse>() {
            @Override
            public void onResponse(Call<CaseListResponse> call, Response<CaseListResponse> response) {
                if (response.isSuccessful()) {
                    List<CaseDetail> cases = response.body() != null ? response.body().getCases() : null;
                    if (cases != null && cases.size() > 0) {
                        // Every case is upserted, so changed, closed and new cases are all written
                        // whatever the number stored for this user.
                        boolean done = saveCases(toContentValues(cases));
                        if (done) {
                            listener.onResult(true, null);
                        } else {
                            listener.onResult(false, "Failled to insert into db");
                        }
                    } else {
                        // An empty or missing list or body is reported as a failure, even though
                        // the HTTP call succeeded.
                        listener.onResult(false, "Internal Server Error");
                    }
                } else {
                    // A non-2xx status and a network failure report the same message, so callers
                    // cannot tell them apart by its text.
                    listener.onResult(false, "Internal servier error");
                }
            }

            @Override
            public void onFailure(Call<CaseListResponse> call, Throwable throwable) {
                listener.onResult(false, "Internal servier error");
            }
        });
    }

    /**
     * Returns upsertAll's result unchanged, so the success flag sent to the listener depends only
     * on it.
     */
    boolean saveCases(List<ContentValues> contentValues) {
        return SqlDatabase.getInstance().upsertAll(contentValues);
    }
}
