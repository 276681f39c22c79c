/*
 * Talks to the master account server to compare the installed version with the latest one, and
 * downloads the update APK in the background. checkVersion builds a Retrofit client on each call,
 * sends the user id, version and device id, and maps the reply to one callback: update available,
 * device inactive, up to date, or failed. downloadApk runs a nested AsyncTask that streams the
 * file into the destination folder and reports success or failure on the main thread. Results go
 * to the callback passed in as an argument, not to the stored presenter.
 */
package com.ixtavex.advocateportal.activity.splashscreen;

import android.os.AsyncTask;
import android.util.Log;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.splashscreen.contract.UpdatePresenter;
import com.ixtavex.advocateportal.activity.splashscreen.contract.VersionChecker;
import com.ixtavex.advocateportal.api.RestInterface.InterfaceMasterApi;
import com.ixtavex.advocateportal.api.RestInterface.model.VersionCheckResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.VersionRequest;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VersionCheckerImpl implements VersionChecker {
    private final UpdatePresenter presenter;

    public VersionCheckerImpl(UpdatePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void checkVersion(String versionNumber, UpdateCallback callback) {
        VersionCheckResponse versionCheckResponse = new VersionCheckResponse();
        versionCheckResponse.setVersionNumber(versionNumber);
        versionCheckResponse.setImeiNo(AppHelper.getInstance().getDeviceId());

        // A new Retrofit instance is built on every check; the base URL comes from a string
        // resource.
        Retrofit masterRetrofit = new Retrofit.Builder()
                .baseUrl(AdvocateApplication.getAppContext().getString(R.string.master_account_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppHelper.createHttpClient())
                .build();

        VersionRequest versionRequest = new VersionRequest();
        versionRequest.setUserName(SqlDatabase.getInstance().getActiveUserId());
        versionRequest.setVersionNumber(versionNumber);
        versionRequest.setImeiNo(AppHelper.getInstance().getDeviceId());
        InterfaceMasterApi masterApi = masterRetrofit.create(InterfaceMasterApi.class);
        // enqueue runs the request off the main thread, and Retrofit delivers onFailure or
        // onResponse on the main thread, so the callbacks may touch the view.
        masterApi.getVersion(versionRequest).enqueue(new Callback<VersionCheckResponse>() {
            @Override
            public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                // Transport errors such as no network or a timeout end here with a generic
                // message.
                callback.onUpdateFailed("Unable to check version update");
            }

            @Override
            public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.d("---Version", "isActive " + response.body().isActiveImeiNo());
                        // With error code 0, a non-null version number means an update; otherwise
                        // an inactive device ends the session, and otherwise the app is current.
                        // Example: code 0, null version number, active flag false gives
                        // onDeviceInactive.
                        if (response.body().getErrorCode() == 0)
                            if (response.body().getVersionNumber() != null) {
                                //version difference found, calling next method
                                callback.onUpdateAvailable(response.body().getPath());
                            } else if (!response.body().isActiveImeiNo()) {
                                //imei or account inactive
                                callback.onDeviceInactive(false);
                            } else {
                                //version same proceeding further
                                callback.onUpdateCurrent();
                            }
                        else {
                            //any other error while checking version update
                            callback.onUpdateFailed(response.body().getErrorMessage());
                        }
                    } else {
                        try {
                            // For a non-2xx reply Retrofit leaves body() null, so this line
                            // throws, and the catch below then reports the generic failure because
                            // the body null check fails.
                            callback.onUpdateFailed(response.body().getErrorMessage());
                        } catch (Exception ex) {
                            if (response.body() != null && !response.body().isActiveImeiNo()) {
                                callback.onDeviceInactive(false);
                            } else {
                                callback.onUpdateFailed("Unable to check version update");
                            }

                        }
                    }
                } catch (Exception ex) {
                    // Catches a null body on a successful reply, so a malformed answer still
                    // reaches the callback as a failure.
                    callback.onUpdateFailed("Unable to check version update");
                }
            }
        });
    }

    @Override
    public void downloadApk(String url, String destinationPath, UpdateCallback callback) {
        // Each call starts a new task; execute queues it on AsyncTask's serial executor.
        new ApkDownloadTask(url, destinationPath, callback).execute();
    }


    class ApkDownloadTask extends AsyncTask<String, String, String> {

        String downloadUrl = "", fileName = "", destinationDir = "";
        UpdateCallback callback;

        public ApkDownloadTask(String downloadUrl, String destinationDir, UpdateCallback callback) {
            this.downloadUrl = downloadUrl;
            this.destinationDir = destinationDir;
            // The file name is the text after the last slash, so a/b/update.apk gives update.apk;
            // with no slash, lastIndexOf gives -1 and the whole string is kept.
            this.fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            this.callback = callback;
        }


        protected String downloadFile(String... params) {
            // Without a connection no request is made and the result is noInternet.
            if (AppHelper.getInstance().isNetworkConnected()){
            int count;
            try {
                URL url = new URL(downloadUrl);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();

                // Both streams close when the block ends, also on a failed read or write
                try (InputStream input = new BufferedInputStream(url.openStream(),
                        8192);
                     // Output stream to write file
                     OutputStream output = new FileOutputStream(destinationDir + fileName)) {

                    // Copies in 1 KB chunks; read returns -1 at the end of the stream, and only
                    // count bytes are written each time, since the last read may fill the buffer
                    // only partly.
                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // writing data to file
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
                // These result strings are matched in handleResult, so the two must stay in step.
                return "success";
            } catch (Exception e) {
                // Any network or file error, including one partway through the copy, maps to this
                // value, which handleResult reports as a generic download failure.
                return "Exception";
            }
            }else {
                return "noInternet";
            }
        }

        protected void handleResult(String result) {
            super.onPostExecute(result);
            try {
                switch (result) {
                    case "success":
                        // Only the file name is passed on; the activity rebuilds the full path
                        // from its own folder path.
                        callback.onApkDownloaded(fileName);
                        break;
                    case "noInternet":
                        callback.onUpdateFailed("No Internet Connection");
                        break;
                    default:
                        callback.onUpdateFailed("Failed to download");
                        break;
                }

            } catch (Exception e) {

            }
        }


        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread; the arguments are ignored because the URL and folder come
            // from the constructor.
            return downloadFile(strings);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so the callbacks can update the UI.
            handleResult(result);
        }
    }

}
