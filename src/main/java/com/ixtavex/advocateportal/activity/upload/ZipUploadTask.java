/*
 * Queues a document upload for a case on the primary executor, where it runs only when the network
 * is connected. Each task raises AdvocateApplication.pendingCount by one when it is constructed,
 * on the caller's thread before it is queued. When it runs, it hands its case number, file name
 * and document path to FtpUploader.uploadCaseDocuments; any exception from that is printed and not
 * passed on.
 */
package com.ixtavex.advocateportal.activity.upload;

import android.content.Context;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.util.AppHelper;

public class ZipUploadTask {

    public void execute(Context context,  String caseNumber, String filename, String documentName) {
        LaunchTask launchTask = new LaunchTask(context, caseNumber, filename, documentName);
        AdvocateApplication.primaryExecutor.execute(launchTask);
    }

    private class LaunchTask implements Runnable {

        String caseNumber;
        String fileName;
        Context context;
        String documentPath;

        public LaunchTask(Context context, String caseNumber, String filename, String documentPath) {
            this.fileName = filename;
            this.caseNumber = caseNumber;
            this.context = context;
            this.documentPath = documentPath;
            AdvocateApplication.pendingCount++;
        }

        public void execute() {

            try{
                // When offline, the task ends without uploading or retrying.
                if(AppHelper.getInstance().isNetworkConnected()) {
                    FtpUploader fileUploader = new FtpUploader(caseNumber, fileName, documentPath, context);
                    fileUploader.uploadCaseDocuments();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            execute();
        }
    }

}
