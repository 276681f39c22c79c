/*
 * Submits login credentials and reports either a session or an error message to the listener.
 * login builds a Retrofit client for the account URL and queues the login call. A reply counts as
 * success only when it is 2xx, has a body, and carries an empty error message; the listener then
 * gets an empty string and the session. Every other outcome gives a message and a null session,
 * and exceptions raised while reading the reply are caught so the listener is still called.
 */
package com.ixtavex.advocateportal.api.RestInterface.request;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.LoginRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UserSession;
import com.ixtavex.advocateportal.util.AppHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginRequester {
    ResultListener listener;
    public LoginRequester(ResultListener listener){
        this.listener = listener;
    }
    public interface ResultListener{
        /**
         * The contract is an empty errorMesage with a non-null session for success, or a message
         * with a null session for failure.
         */
        void onResult(String errorMesage, UserSession session);
    }

    public void login(LoginRequest loginRequest){
        // This uses the account URL resource rather than the master or general service URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.master_account_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        InterfaceMasterApi api = retrofit.create(InterfaceMasterApi.class);
        Gson gson = new Gson();
        String json = gson.toJson(loginRequest);
        Call<UserSession> loginResponseCall = api.getLoginResponse(loginRequest);
        loginResponseCall.enqueue(new Callback<UserSession>() {
            @Override
            public void onResponse(Call<UserSession> call, Response<UserSession> response) {
                try {
                    // For example, a 200 body whose error message reads "Invalid password" takes
                    // the else branch, and that text reaches the listener with no session.
                    if ((response.isSuccessful()) && (response.body() != null) && (response.body().getErrorMessage().isEmpty())) {
                        listener.onResult("",response.body());
                    } else {
                        listener.onResult(response.body().getErrorMessage(), null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    listener.onResult("Internal server error", null);
                }
            }

            @Override
            public void onFailure(Call<UserSession> call, Throwable t) {
                // The throwable's own message is passed on, and it may be null for some errors.
                listener.onResult(t.getMessage(), null);
            }
        });
    }




}
