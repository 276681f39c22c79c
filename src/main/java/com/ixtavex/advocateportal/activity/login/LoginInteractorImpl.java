/*
 * Performs the network login and what follows it. requestLogin sends the request through
 * LoginRequester. When a session comes back and is stored in the local database, it sets the
 * "Login" preference and starts a SyncChain run. The callback learns of success only after that
 * sync finishes. A missing session or a failed save goes straight to onLoginError with the
 * requester's error text.
 */
package com.ixtavex.advocateportal.activity.login;

import android.content.ContentValues;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.api.RestInterface.model.LoginRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UserSession;
import com.ixtavex.advocateportal.api.RestInterface.request.LoginRequester;
import com.ixtavex.advocateportal.api.RestInterface.request.SyncChain;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;

public class LoginInteractorImpl implements LoginInteractor {

    LoginCallback callback;

    public LoginInteractorImpl(LoginCallback callback) {
        this.callback = callback;
    }

    /**
     * Maps the session's dates, user id, name and user name onto the investigator columns and
     * marks the row active with 1. It returns whatever saveOrUpdateUser reports, which decides
     * whether login continues.
     */
    private boolean saveUser(UserSession user){
        ContentValues values = new ContentValues();
        values.put(AdvocateDatabase.investigatorFromDateColumn, user.getFromDate());
        values.put(AdvocateDatabase.investigatorToDateColumn, user.getToDate());
        values.put(AdvocateDatabase.investigatorCodeColumn, user.getUserId());
        values.put(AdvocateDatabase.investigatorNameColumn, user.getName());
        values.put(AdvocateDatabase.investigatorUserNameColumn, user.getUserName());
        values.put(AdvocateDatabase.investigatorIsActiveColumn, 1);

        return SqlDatabase.getInstance().saveOrUpdateUser(values);
    }


    @Override
    public void requestLogin(LoginRequest request) {
        LoginRequester loginRequester = new LoginRequester(new LoginRequester.ResultListener() {
            @Override
            public void onResult(String error, UserSession userSession) {
                // The && short-circuits, so saveUser runs only for a non-null session. A session
                // that fails to save is reported as an error just like a rejected login.
                if(userSession != null && saveUser(userSession)){
                    try {
                        // A failure to store this flag is only printed; the sync and success path
                        // still proceed.
                        AdvocateApplication.preferences.setValue("Login", true, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SyncChain chainSyncRunner = new SyncChain(new SyncChain.ResultListener() {
                        @Override
                        public void onResult(boolean success) {
                            // Success is reported once the sync returns, whether or not the sync
                            // itself succeeded.
                            callback.onLoginSuccess();
                        }
                    });
                    chainSyncRunner.startSync(); // start sync after login success
                }else{
                    callback.onLoginError(error);
                }
            }
        });

        loginRequester.login(request);

    }

}
