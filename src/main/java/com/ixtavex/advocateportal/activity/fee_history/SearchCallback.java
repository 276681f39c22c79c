/*
 * Declares callbacks for a fee search: a start notice, plus a nested pair for results or an error
 * message.
 */
package com.ixtavex.advocateportal.activity.fee_history;

import com.ixtavex.advocateportal.api.RestInterface.model.FeeRecord;

import java.util.List;

public interface SearchCallback {

    interface ResultCallback {

        void onSuccess(List<FeeRecord> data);

        void onError(String errorMsg);
    }

    void onSearchStarted();
}
