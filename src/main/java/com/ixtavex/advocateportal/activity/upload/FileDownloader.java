/*
 * Downloads a case document from an FTPS server into the app's files directory on a background
 * executor and reports the outcome to a ViewCaseActivity. download stores the context, case
 * number, document name and handler, then queues a DownloadTask. The task checks the network, runs
 * downloadFile, and posts a toast and onDownloadFinished through the outer handler. downloadFile
 * connects, logs in and prepares the local file. It then tries up to three directory and file
 * combinations taken from the remote path and returns a status string that run compares against
 * "Success".
 */
package com.ixtavex.advocateportal.activity.upload;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import it.sauronsoftware.ftp4j.FTPAbortedException;
import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferException;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;
import it.sauronsoftware.ftp4j.FTPException;
import it.sauronsoftware.ftp4j.FTPIllegalReplyException;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.storage.FileStorage;
import com.ixtavex.advocateportal.util.AppHelper;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

public class FileDownloader {

    Context context;
    /**
     * DownloadTask has no handler field of its own and reads this one when it posts.
     */
    Handler handler;
    String caseNumber;
    String documentName;

    public void download(Context context, String caseNumber, String documentName, String filePath, Handler handler, DownloadTarget target) {
        // The task posts its result through the handler, so it is set before the task starts
        this.context = context;
        this.caseNumber = caseNumber;
        this.documentName = documentName;
        this.handler = handler;
        // filePath becomes the task's remotePath, the slash-separated server path that
        // downloadFile splits.
        DownloadTask downloadTask = new DownloadTask(context, caseNumber, documentName, filePath, target);
        // Runs off the calling thread, so download returns before the transfer starts.
        AdvocateApplication.secondaryExecutor.execute(downloadTask);

    }

    private class DownloadTask implements Runnable {
        Context context;
        String caseNumber;
        String documentName;
        String remotePath;
        DownloadTarget target;

        public DownloadTask(Context context, String caseNumber, String documentName, String remotePath, DownloadTarget target) {
            this.context = context;
            this.caseNumber = caseNumber;
            this.documentName = documentName;
            this.remotePath = remotePath;
            this.target = target;
        }

        private String downloadFile(String filePath) {

            // For "/docs/case/file.pdf" the split gives ["", "docs", "case", "file.pdf"], so the
            // first attempts change into docs and then case and fetch file.pdf, while the last
            // attempt uses indexes 0 and 1 instead.
            String[] strArray = filePath.split("/");

            // A new client on each call; it is disconnected at the end whether or not the transfer
            // worked.
            FTPClient mFTPClient = new FTPClient();
            // Stays empty if an exception is caught inside the login branch or no attempt sets it;
            // run treats any value other than "Success", including empty, as a failure.
            String status = "";
            try {
                // The server certificate is checked by the platform's default trust managers
                SSLContext sc = null;
                try {
                    // Initialised with the default key and trust managers; if creation fails, sc
                    // stays null and no socket factory is set on the client.
                    sc = SSLContext.getInstance("SSL");
                    sc.init(null, null, new SecureRandom());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (sc != null) mFTPClient.setSSLSocketFactory(sc.getSocketFactory());
                // Implicit FTPS in ftp4j, so TLS starts with the connection; it has to be set
                // before connect.
                mFTPClient.setSecurity(FTPClient.SECURITY_FTPS);

                // connect to FTP Server
                mFTPClient.connect(context.getString(R.string.ftp_hostname));

                if(mFTPClient.isConnected())
                {
                    // Credentials come from string resources; a refused login raises an exception
                    // that the outer catch turns into "Unable to connect Server".
                    mFTPClient.login(context.getString(R.string.ftp_username),context.getString(R.string.ftp_password));// Authenticate

                    if(mFTPClient.isAuthenticated())
                    {
                        // In passive mode the client opens the data connection, and binary type
                        // keeps the file bytes unchanged.
                        mFTPClient.setPassive(true);
                        mFTPClient.setType(FTPClient.TYPE_BINARY);

                        // A one-element array lets the anonymous callbacks set the flag. status
                        // reads it after transferFile returns, by which time a failed transfer has
                        // set it.
                        final boolean[] isError = {false};
                        // Any exception while preparing the local file or during an attempt ends
                        // here and is only logged, leaving status as last set.
                        try {
                            // Creates the case's document folder through storageManager when
                            // FileStorage does not report it present.
                            if (!FileStorage.directoryExists(context.getString(R.string.appfolder) +
                                    context.getString(R.string.documentfolder) + File.separator + caseNumber +
                                    File.separator + context.getString(R.string.document))) {
                                AdvocateApplication.storageManager.resolveFile(context.getString(R.string.document), context.getString(R.string.appfolder) +
                                        context.getString(R.string.documentfolder) + File.separator + caseNumber);
                            }


                            // Same folder as above, placed under the app's files directory, with
                            // documentName as the file name; the download writes into this file.
                            File downloadFile = new File(context.getFilesDir().toString() + context.getString(R.string.appfolder) +
                                    context.getString(R.string.documentfolder) + File.separator + caseNumber +
                                    File.separator + context.getString(R.string.document) + File.separator + documentName);

                            if(!downloadFile.exists() && !downloadFile.isFile()) {
                                // The empty file is created locally and also passed to
                                // storageManager.createFile together with its folder path.
                                downloadFile.createNewFile();
                                AdvocateApplication.storageManager.createFile(documentName, context.getString(R.string.appfolder) +
                                        context.getString(R.string.documentfolder) + File.separator + caseNumber +
                                        File.separator + context.getString(R.string.document) + File.separator);
                            }
                            // Only the changeDirectory calls made before transferFile can raise FTPException into this
                            // catch, because transferFile catches every exception itself.
                            try {
                                mFTPClient.changeDirectory(strArray[1]);
                                mFTPClient.changeDirectory(strArray[2]);
                                transferFile(downloadFile, strArray[3], mFTPClient, new DownloadCallbacks.DownloadCallback() {
                                    @Override
                                    public void onSuccess(String message) {
                                        isError[0] = false;
                                        Log.d("--Download","Completed");
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        isError[0] = true;
                                        Log.d("--Download","Completed");
                                    }
                                });
                                status = isError[0] ? "Failled" : "Success";
                            } catch (FTPException e) {
                                // 550: requested path not available, retried with the shorter layout
                                if (e.getCode() == 550) {
                                    try {
                                        mFTPClient.changeDirectory(strArray[1]);
                                        mFTPClient.changeDirectory(strArray[2]);
                                        transferFile(downloadFile, strArray[3], mFTPClient, new DownloadCallbacks.DownloadCallback() {
                                            @Override
                                            public void onSuccess(String message) {
                                                isError[0] = false;
                                                Log.d("--Download","Completed");
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                isError[0] = true;
                                                Log.d("--Download","Completed");
                                            }
                                        });
                                        status = isError[0] ? "Failled" : "Success";
                                    } catch (FTPException re) {
                                        if (re.getCode() == 550) {
                                            try {
                                                // Last attempt: changes only into strArray[0] and
                                                // fetches strArray[1]. A failure here leaves status
                                                // empty.
                                                mFTPClient.changeDirectory(strArray[0]);
                                                transferFile(downloadFile, strArray[1], mFTPClient, new DownloadCallbacks.DownloadCallback() {
                                                    @Override
                                                    public void onSuccess(String message) {
                                                        isError[0] = false;
                                                        Log.d("--Download","Completed");
                                                    }

                                                    @Override
                                                    public void onFailure(String message) {
                                                        isError[0] = true;
                                                        Log.d("--Download","Completed");
                                                    }
                                                });
                                                status = isError[0] ? "Failled" : "Success";
                                            } catch (FTPException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        status = "Failed to authenticate Server";
                    }
                } else {
                    status = "Failed to connect Server";
                }
            } catch (Exception e) {
                // Any exception from the connect or login calls ends with this message.
                status = "Unable to connect Server";
            }

            // Runs on every path, including after a failed connect, and closes whenever isConnected()
            // returns true. Errors while closing are only logged.
            try {
                if (mFTPClient.isConnected()) {
                    // disconnect(true) sends QUIT to the server before closing, rather than just
                    // dropping the socket.
                    mFTPClient.disconnect(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return status;
        }

        /**
         * Only completed reports success to the callback; aborted and failed both report failure. Exceptions from the
         * transfer call are logged and reported as failure, so none of the declared ones leave this method.
         */
        private void transferFile(final File downloadFile, final String fileServerPath, FTPClient mFTPClient, final DownloadCallbacks.DownloadCallback callback) throws IOException, FTPIllegalReplyException, FTPException, FTPDataTransferException, FTPAbortedException {
            try {
                // Blocks until the transfer ends; the listener's completed, aborted or failed call
                // is made before download returns.
                mFTPClient.download(fileServerPath, downloadFile, new FTPDataTransferListener() {
                    @Override
                    public void started() {
                        Log.d("--Download","started");
                    }

                    @Override
                    public void transferred(int byte_read) {
                        // Called as data arrives, with the byte count of that chunk; only logged.
                        Log.d("--Download","transferred");
                    }

                    @Override
                    public void completed() {
                        callback.onSuccess("success");
                        Log.d("--Download","success");
                    }

                    @Override
                    public void aborted() {
                        callback.onFailure("abort");
                        Log.d("--Download","abort");
                    }

                    @Override
                    public void failed() {
                        callback.onFailure("failure");
                        Log.d("--Download","failure");
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure("failure");
            }
        }

        @Override
        public void run() {

            // When offline, nothing is downloaded and only a toast is posted; onDownloadFinished
            // is not called on that path.
            if(AppHelper.getInstance().isNetworkConnected()) {

                // Runs the whole blocking FTP exchange on this executor thread.
                final String status = downloadFile(remotePath);
                if (status.equals("Success")) {
                    // Toasts and activity calls are posted through handler because this code runs
                    // on an executor thread; context must be a ViewCaseActivity, since both result
                    // paths cast it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewCaseActivity) context).onDownloadFinished();
                            Toast.makeText(context, "Download completed. Click on Document to Open", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewCaseActivity) context).onDownloadFinished();
                            Toast.makeText(context, "Download failled. Please try again", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "No Internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
