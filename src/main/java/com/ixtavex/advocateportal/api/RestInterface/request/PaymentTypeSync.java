/*
 * Downloads the payment-type master list and stores it in the local payment-mode table, reporting
 * the outcome as one boolean. fetch queues a Retrofit request against the master service URL. On a
 * 2xx reply with a body, savePaymentTypes maps each entry to an id, value, description and
 * last-updated row and writes them with one insertBatch call. Unlike the other master syncs in
 * this package, an empty list counts as success here, so only a non-2xx status, a transport
 * failure or a failed insert gives false.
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

public class PaymentTypeSync {
    /**
     * Must be non-null; each fetch calls it once from the response or failure callback.
     */
    ResultListener listener;
    public PaymentTypeSync(ResultListener listener){
        this.listener = listener;
    }
    public interface ResultListener{
      void onResult(boolean result);
    }
    private boolean savePaymentTypes(List<MasterEntry> paymentTypes) {
        List<ContentValues> paymentTypeValues = new ArrayList<>();
        // Starting at true means a null or empty list skips the insert and still reports success;
        // for example, a 200 reply of [] gives onResult(true).
        boolean result = true;
        if(paymentTypes != null && paymentTypes.size()>0){
            for(MasterEntry s: paymentTypes){
                ContentValues paymentType = new ContentValues();
                paymentType.put(AdvocateDatabase.genericIdColumn, s.getId());
                paymentType.put(AdvocateDatabase.valueColumn, s.getValue());
                paymentType.put(AdvocateDatabase.genericDescriptionColumn, s.getDescription());
                paymentType.put(AdvocateDatabase.updatedOnColumn, s.getLastUpdatedDate());
                paymentTypeValues.add(paymentType);
            }
            // For a non-empty list, the result is replaced by whatever insertBatch returns for the
            // payment-mode table.
            result = SqlDatabase.getInstance().insertBatch(AdvocateDatabase.paymentModeTypeTable,paymentTypeValues);

        }
        return result;
    }


    public void fetch(){
        // A fresh client is built per fetch with the master service base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.master_service_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        Call<List<MasterEntry>> result = api.getPaymentTypeMasterData("sd");
        result.enqueue(new Callback<List<MasterEntry>>() {
            @Override
            public void onResponse(Call<List<MasterEntry>> call, Response<List<MasterEntry>> response) {
                // A non-null body is required before saving; a 2xx reply with no body reports
                // false.
                if(response.isSuccessful() && response.body()!=null) {
                    if(savePaymentTypes(response.body())){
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
                // Network and conversion errors report false, the same as a rejected insert.
                listener.onResult(false);
            }
        });

    }
}
