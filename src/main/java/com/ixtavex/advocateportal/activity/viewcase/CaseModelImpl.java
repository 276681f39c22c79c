/*
 * Fetches full details for a selected case and passes the outcome to the presenter given in the
 * constructor. onCaseSelected starts a CaseDetailsService request for the chosen case. The
 * service's listener then calls showCaseDetails or showNoData, exactly one per result delivered.
 */
package com.ixtavex.advocateportal.activity.viewcase;

import com.ixtavex.advocateportal.activity.viewcase.contract.CaseSelectionCallback;
import com.ixtavex.advocateportal.activity.viewcase.contract.CaseSelectionCallback.CaseDetailsPresenter;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetailsResponse;
import com.ixtavex.advocateportal.api.RestInterface.request.CaseDetailsService;

public class CaseModelImpl implements CaseSelectionCallback {

    /**
     * The presenter that gets the fetch outcome; the model's only route back to the screen.
     */
    CaseDetailsPresenter callback;

    public CaseModelImpl(CaseDetailsPresenter callback){
        this.callback = callback;
    }

    @Override
    public void onCaseSelected(CaseDetail caseDetail) {

       // A new service and listener are made on each selection; nothing from an earlier request is
       // kept here.
       new com.ixtavex.advocateportal.api.RestInterface.request.CaseDetailsService(new CaseDetailsService.CaseDetailsListener() {
           @Override
           public void onResult(boolean success, CaseDetailsResponse result, String message) {
               // Only result decides the branch; success and message are not read. Any null result
               // goes to showNoData, which the presenter shows as "No data found".
               if(result != null){
                  callback.showCaseDetails(result);
               } else {
                   callback.showNoData();
               }
           }
       }).fetchCaseDetails(caseDetail);
    }
}
