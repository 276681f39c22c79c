/*
 * Starts a FeeHistorySync fetch and passes its outcome to a ResultCallback. A non-empty record
 * list goes to onSuccess; anything else goes to onError with a fixed message.
 */
package com.ixtavex.advocateportal.activity.fee_history;

import com.ixtavex.advocateportal.api.RestInterface.model.FeeRecord;
import com.ixtavex.advocateportal.api.RestInterface.request.FeeHistorySync;

import java.util.List;

public class FeeHistoryFetcher implements SearchCallback {

    SearchCallback.ResultCallback callback;

    public FeeHistoryFetcher(SearchCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSearchStarted() {
        FeeHistorySync sync = new FeeHistorySync(new FeeHistorySync.ResultListener() {
            @Override
            public void onResult(boolean success, List<FeeRecord> records) {
                // Only the list decides the branch. A null or empty list reports "No data found"
                // whatever the success flag says.
                if(records != null && records.size() > 0 ){
                    callback.onSuccess(records);
                }else{
                    callback.onError("No data found");
                }
            }
        });
        sync.fetch();
    }
}
