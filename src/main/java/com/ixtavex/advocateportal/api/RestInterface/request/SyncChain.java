/*
 * Runs the master-data downloads one after another and reports a single overall result. startSync
 * begins with the award-type sync. Each step's callback starts the next step only when that step
 * reports true, in this order: payment types, appeals, case stages, award exons, cheque types, and
 * document types. The first step to report false ends the chain with onResult(false), and later
 * steps never start. Only the last step, on success, reports true, so true means every earlier
 * step succeeded.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

public class SyncChain {
    public interface ResultListener{
        void onResult(boolean result);
    }
    /**
     * Receives the chain's single result, either true from the last step or false from whichever
     * step failed first.
     */
    ResultListener listener;
    public SyncChain(ResultListener listener){
        this.listener = listener;
    }
    /**
     * Step one runs the award-type sync, whose listener decides whether step two starts.
     */
    private void syncStepOne(){
        AwardTypeSyncer awardTypeSyncer = new AwardTypeSyncer(new AwardTypeSyncer.AwardTypeSyncListener() {
            @Override
            public void onResult(boolean result) {
                if(result){
                    // The next step starts from inside this callback, so requests run one at a
                    // time and never overlap.
                    syncStepTwo();
                }else
                    listener.onResult(false);
            }
        });
        awardTypeSyncer.syncAwardTypes();
    }
    private void syncStepTwo(){
        // Per PaymentTypeSync's own rules, an empty payment-type list still counts as success and
        // lets the chain continue.
        PaymentTypeSync paymentTypeSync = new PaymentTypeSync(new PaymentTypeSync.ResultListener() {
            @Override
            public void onResult(boolean result) {
                if(result)
                    syncStepThree();
                else
                    listener.onResult(false);
            }
        });
        paymentTypeSync.fetch();
    }

    private void syncStepThree(){
        // Because an empty appeal list counts as failure, a reply with no appeals stops the chain
        // here with false.
        AppealSync appealSync = new AppealSync(new AppealSync.ResultListener() {
            @Override
            public void onResult(boolean result) {
                if(result)
                    syncStepFour();
                else
                    listener.onResult(false);
            }
        });
        appealSync.fetch();
    }
    private void syncStepFour(){
        // Step four is reached only after award types, payment types and appeals have all reported
        // true.
        CaseStageSync caseStageSync = new CaseStageSync(new CaseStageSync.ResultListener() {
            @Override
            public void onResult(boolean result) {
                if(result)
                    syncStepFive();
                else
                    listener.onResult(false);
            }
        });
        caseStageSync.fetch();
    }
    private void syncStepFive(){
        // Step five: a failure here stops the chain before cheque types and document types are
        // fetched.
        AwardExonSync awardExonSync = new AwardExonSync(new AwardExonSync.ResultListener() {
            @Override
            public void onResult(boolean result) {
                if(result){
                    syncStepSix();
                } else
                    listener.onResult(false);
            }
        });
        awardExonSync.fetch();
    }

    private void syncStepSix(){
        // Step six: its success is the only way into the final step.
        ChequeTypeSync chequeTypeSync = new ChequeTypeSync(new ChequeTypeSync.ResultListener() {
            @Override
            public void onResult(boolean result) {
                if(result){
                    syncStepSeven();
                }else
                    listener.onResult(false);
            }
        });
        chequeTypeSync.fetch();
    }
    private void syncStepSeven(){
        DocumentTypeSync documentTypeSync = new DocumentTypeSync(new DocumentTypeSync.ResultListener() {
            @Override
            public void onResult(boolean result) {
                // This is the only place the chain reports true, so true means all seven steps
                // succeeded in order.
                if(result)
                    listener.onResult(true);
                else
                    listener.onResult(false);
            }
        });
        documentTypeSync.fetch();
    }
    /**
     * Each call starts a full new chain; nothing prevents two chains from running at once against
     * the same listener.
     */
    public void startSync(){
       syncStepOne();
    }
}
