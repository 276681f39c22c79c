/*
 * Copies a case's images into a folder named for the case, zips that folder and sends the zip over
 * FTPS to a folder on a server, recording the outcome in SqlDatabase. uploadCaseDocuments is the
 * entry point: it copies, zips through zipFiles and addFolderToZip, then hands the zip to
 * connectAndUpload, which does the network work on a new thread. The UploadCallback methods run on
 * that thread and save the record's status, and on success they also call submitDocumentDetails.
 * uploadCaseDocuments does not wait for them. The folderName, caseNumber and documentName set by
 * the constructor name the local folders, the zip and the remote folder.
 */
package com.ixtavex.advocateportal.activity.upload;

import android.content.Context;
import android.util.Log;

import it.sauronsoftware.ftp4j.FTPAbortedException;
import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferException;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;
import it.sauronsoftware.ftp4j.FTPException;
import it.sauronsoftware.ftp4j.FTPIllegalReplyException;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.api.RestInterface.request.ZipExtractor;
import com.ixtavex.advocateportal.storage.FileStorage;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.model.ItemModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.SSLContext;

public class FtpUploader {
    /**
     * Set once by the constructor and read by the callbacks created in uploadCaseDocuments.
     */
    String folderName , caseNumber , documentName;
    Context context;
    public FtpUploader(String folderName , String caseNumber , String DocumentName , Context context){

        this.context = context;
        this.caseNumber = caseNumber;
        this.folderName = folderName;
        this.documentName = DocumentName;
    }
    /**
     * onFailure carries a message for connect, login, directory and other exception failures.
     * onError reports a transfer that the FTP listener saw abort or fail.
     */
    interface UploadCallback{
        void onSuccess();
        void onFailure(String message);
        void onError();
    }

    /**
     * Only completed() reports onSuccess, while aborted() and failed() report onError. started() and
     * transferred(int) do nothing.
     */
    private void uploadFile(File file , FTPClient client , UploadCallback callback) throws IOException, FTPIllegalReplyException, FTPException, FTPDataTransferException, FTPAbortedException {

        // client.upload blocks until the transfer ends and calls these listener methods on the
        // same thread. The file goes into the current remote directory under its own name, such as
        // 12345.zip.
        client.upload(file, new FTPDataTransferListener() {
            @Override
            public void started() {

            }

            @Override
            public void transferred(int i) {

            }

            @Override
            public void completed() {
                callback.onSuccess();
            }

            @Override
            public void aborted() {

                callback.onError();
            }

            @Override
            public void failed() {
                callback.onError();
            }
        });
    }

    private void connectAndUpload(File file , String mRemoteFilePath , String caseNumber , UploadCallback callback){

        // The network steps run on a new thread so the caller is not blocked; connectAndUpload
        // returns as soon as the thread starts.
        Thread upload = new Thread(new Runnable(){

            @Override
            public void run() {
                SSLContext mSSLContext = null;
                boolean[] uploadStatus = new boolean[1];
                // Create an FTP client
                FTPClient client = new FTPClient();
                try {
                    //Initialise SSLContext with the default trust managers
                    try {
                        mSSLContext = SSLContext.getInstance("SSL");
                        mSSLContext.init(null, null, new SecureRandom());
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    // Initialise SSL Context to the client...
                    if(mSSLContext != null)
                        client.setSSLSocketFactory(mSSLContext.getSocketFactory());

                    // ftp4j's SECURITY_FTPS is implicit FTPS, so TLS starts at connect, and with
                    // no port given, connect uses the FTPS default of 990. The host, user name and
                    // password come from string resources through the application context, not
                    // from this.context.
                    client.setSecurity(FTPClient.SECURITY_FTPS);

                    // Connect to the FTP host
                    client.connect(AdvocateApplication.getAppContext().getString(R.string.ftp_hostname));
                    if(client.isConnected()) {
                        // if connected to the host...
                        // Login with username & password
                        client.login(AdvocateApplication.getAppContext().getString(R.string.ftp_username),
                                AdvocateApplication.getAppContext().getString(R.string.ftp_password));
                        // Authentication successful?
                        if (client.isAuthenticated()) {
                            // Passive mode makes the client open the data connection, and binary
                            // type keeps the zip's bytes unchanged in transit.
                            client.setPassive(true);
                            client.setType(FTPClient.TYPE_BINARY);
                            // If changing directory throws FTPException with code 550, the directory is
                            // created and entered before the upload is retried. Any other code
                            // reports "Failed to change Directory".
                            try{
                                // mRemoteFilePath is ftp_remote_path plus the document title plus
                                // /Docs, as built in uploadCaseDocuments.
                                client.changeDirectory(mRemoteFilePath);

                                // An FTPException thrown by uploadFile also lands in the handler
                                // below and is treated the same way as a failed directory change.
                                uploadFile(file,client,callback);
                            }catch (FTPException e1){
                                e1.printStackTrace();
                                //failed so try to create the directory
                                // if error code is 550 (no such directory)...
                                if(e1.getCode() == 550){
                                    try{
                                        //make the directory and try uploading again..
                                        client.createDirectory(mRemoteFilePath);
                                        client.changeDirectory(mRemoteFilePath);
                                        // now that the directory is created , upload the file..

                                        uploadFile(file,client, callback);
                                    }catch (FTPException e2){
                                        // again , something went wrong
                                        e2.printStackTrace();
                                        // A second 550 repeats the same create, change and upload
                                        // calls once more; a third failure ends with onFailure.
                                        if(e2.getCode() == 550){
                                            try{
                                                client.createDirectory(mRemoteFilePath);
                                                client.changeDirectory(mRemoteFilePath);
                                                uploadFile(file,client,callback);
                                            }catch (FTPException e3){
                                                // failed to change to the server , or create the directory
                                                e3.printStackTrace();
                                                // These nested handlers catch only FTPException. Any
                                                // other exception, such as an IOException, goes to
                                                // the outer catch instead.
                                                callback.onFailure("Failed to change Directory");

                                            }

                                        }else{
                                            callback.onFailure("Failed to change Directory");
                                        }

                                    }
                                }else{
                                    // error code is not 550,
                                    // or the error message is for a different problem...
                                    callback.onFailure("Failed to change Directory");

                                }

                            }


                        }else{
                            // Reached when login returns without an exception but the client still
                            // reports that it is not authenticated.
                            callback.onFailure("Failed to authenticate Server");
                        }
                    }else{
                        callback.onFailure("Failed to connect Server");
                    }

                }catch  (Exception e){
                    e.printStackTrace();
                    // Any exception not handled above, whether from connect, login or the
                    // transfer, ends here with this message.
                    callback.onFailure("Unable to connect Server");
                }

                //  disconnect from FTP server...
                try{
                    // Runs after every outcome, so the callbacks have already fired before the
                    // session closes. disconnect(true) sends QUIT, and any error from it is only
                    // printed.
                    if(client.isConnected())
                        client.disconnect(true);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        });
        upload.start();
    }

    /**
     * Walks the folder tree depth first and adds each regular file as an entry named by its path
     * minus the first basePathLength characters. For example, with folder /data/F/123 and parent
     * /data/F of length 7, the file /data/F/123/a.jpg becomes the entry /123/a.jpg, keeping the
     * leading separator. Empty subfolders add no entry.
     */
    private void addFolderToZip( ZipOutputStream zipOut, File folder, int basePathLength) throws IOException {
        // listFiles returns null when the folder cannot be listed. The loop then throws
        // NullPointerException, which zipFiles catches and turns into false.
        for (final File fileEntry : folder.listFiles()) {
            if(!fileEntry.isDirectory()) {
                String filePath ;
                String zipPath ;
                int BUFFER = 2048;
                byte data[] = new byte[BUFFER];
                filePath = fileEntry.getPath();
                zipPath = filePath.substring(basePathLength);
                FileInputStream fi = new FileInputStream(filePath);
                // Closing the buffered stream also closes fi, so each file is closed after its
                // entry is written.
                try (BufferedInputStream origin = new BufferedInputStream(fi, BUFFER)) {

                    ZipEntry entry = new ZipEntry(zipPath);
                    // putNextEntry finishes the previous entry first, so no closeEntry call is
                    // needed between files.
                    zipOut.putNextEntry(entry);
                    int count;

                    // Copies in 2048-byte chunks until read returns -1 at end of file.
                    while((count = origin.read(data, 0, BUFFER)) != -1) {
                        zipOut.write(data, 0, count);
                    }
                }
            }else{
                addFolderToZip(zipOut,fileEntry,basePathLength);
            }
        }
    }

    /**
     * Returns the part after the last slash, so "docs/a/b.zip" gives "b.zip". split drops trailing
     * empty pieces, so "docs/a/" gives "a", and "/" splits into an empty array and gives "".
     */
    public String getFileName(String filePath){
        String[] str = filePath.split("/");
        if(str.length == 0){
            return "";
        }else {
            return str[str.length-1];
        }
    }


    /*Zip a file/folder from path*/
    public boolean zipFiles(String folderPath, String mZipFilePath){

        String filePath ;
        String zipPath ;
        int BUFFER = 2048;
        byte data[] = new byte[BUFFER];
        // A plain file becomes one entry named by its last path part, and a directory is added
        // recursively with entries starting at its own name. The result turns true only when every
        // step, including closing the archive, finishes without an exception; any failure is
        // printed and leaves false.
        boolean status = false;
        File dir = new File(folderPath);
        try (FileOutputStream dest = new FileOutputStream(mZipFilePath);
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest))) {
            if(!dir.isDirectory()) {
                filePath = folderPath;
                zipPath =getFileName(folderPath);
                FileInputStream fi = new FileInputStream(filePath);
                try (BufferedInputStream origin = new BufferedInputStream(fi, BUFFER)) {

                    ZipEntry entry = new ZipEntry(zipPath);
                    out.putNextEntry(entry);
                    int count;

                    while((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                }
            }else {
                File folder = new File(folderPath);
                // getParent returns null for a path with no parent part, such as "123", and the
                // resulting exception makes the method return false.
                addFolderToZip(out, folder, folder.getParent().length());

            }
            // Closing here writes the archive's central directory before status is set, so a
            // failure there still returns false. The second close by try-with-resources does
            // nothing.
            out.close();
            status = true;

        }catch (Exception e){
            e.printStackTrace();
        }

        return status;
    }

    /**
     * Passes both names to ZipExtractor.extractZip. The listener only logs the result.
     */
    public void submitDocumentDetails(String folderName, String desFolder){
        ZipExtractor.ZipListener zipListener = new ZipExtractor.ZipListener() {

            @Override
            public void onResult(String message) {
                // Logs the same text whatever message arrives.
                Log.e("Success","Success");

            }
        };

        ZipExtractor extract = new ZipExtractor(zipListener);
        extract.extractZip(folderName, desFolder);
    }


    /**
     * First copies Images into a folder named after the case number. Then the record status decides: 0
     * zips and uploads, 1 uploads the existing zip without re-zipping, and any other status does
     * nothing. The return value is only the zip result, so it is false for status 1 even though an
     * upload starts.
     */
    public boolean uploadCaseDocuments() throws Exception {
        String filePath;
        boolean status = false;
        String finalFilePath ;

        // The status stored for this case number decides below whether to zip and upload, upload
        // only, or do nothing.
        ItemModel itemModel = SqlDatabase.getInstance().findByKey(caseNumber);

        filePath = FileStorage.getBasePath();


        // The Images folder is copied into a folder named by caseNumber beside it for every
        // status, including those that neither zip nor upload.
        AdvocateApplication.storageManager.copyFolder(filePath + context.getString(R.string.appfolder) + folderName +
                        File.separator + "Images",
                filePath + context.getString(R.string.appfolder) + folderName +
                        File.separator + caseNumber);
        // The same zip path is the output of zipFiles for status 0 and the file uploaded for
        // statuses 0 and 1.
        finalFilePath = filePath + context.getString(R.string.appfolder) + folderName + File.separator +caseNumber+".zip" ;

        File tempFile = new File(finalFilePath);

        // The part before the first dot names the remote folder, so "Claim 42.pdf" gives "Claim
        // 42". A name with no dot is used whole, and a name made only of dots splits into an empty
        // array and throws.
        String newCaseTitle = documentName.split("\\.")[0].trim();

        switch (itemModel.getStatus()) {

            case 0: {

                status = zipFiles(filePath + context.getString(R.string.appfolder) + folderName + File.separator + caseNumber,
                        filePath + context.getString(R.string.appfolder) + folderName + File.separator + caseNumber + ".zip");

                /*Upload to FTP Server...*/
                if (status) {

                    // The saved status records the outcome: uploadedStatus on success,
                    // zippedStatus on failure or error, and notZippedStatus when zipping failed.
                    connectAndUpload(tempFile,
                            context.getString(R.string.ftp_remote_path) + newCaseTitle+ "/Docs", caseNumber, new UploadCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.d("---Upload", "Success");


                                    SqlDatabase.getInstance().saveRecord(folderName, caseNumber, AdvocateDatabase.uploadedStatus);
                                    // caseNumber and documentName are passed as the folderName and
                                    // desFolder arguments of submitDocumentDetails.
                                    submitDocumentDetails(caseNumber, documentName);

                                }

                                @Override
                                public void onFailure(String message) {
                                    Log.d("---Upload", "Failled");
                                    // Both failure paths save the same status, so the stored
                                    // record does not tell a transfer error from a connection or
                                    // directory error.
                                    SqlDatabase.getInstance().saveRecord(folderName, caseNumber, AdvocateDatabase.zippedStatus);
                                }

                                @Override
                                public void onError() {
                                    Log.d("---Upload", "Failled");
                                    SqlDatabase.getInstance().saveRecord(folderName, caseNumber, AdvocateDatabase.zippedStatus);


                                }
                            });
                } else {
                    SqlDatabase.getInstance().saveRecord(folderName, caseNumber, AdvocateDatabase.notZippedStatus);
                }
                break;
            }
            case 1: {
                // The zip is not rebuilt or checked here; this branch uploads whatever file is at
                // finalFilePath.
                connectAndUpload(tempFile,
                        context.getString(R.string.ftp_remote_path) + newCaseTitle + "/Docs", caseNumber,new UploadCallback() {
                            @Override
                            public void onSuccess() {
                                SqlDatabase.getInstance().saveRecord(folderName, caseNumber, AdvocateDatabase.uploadedStatus);
                                Log.d("---Upload","Success");
                                submitDocumentDetails(caseNumber, documentName);

                            }

                            @Override
                            public void onFailure(String message) {
                                Log.d("---Upload","Failled");
                                SqlDatabase.getInstance().saveRecord(folderName, caseNumber, AdvocateDatabase.zippedStatus);
                            }

                            @Override
                            public void onError() {
                                Log.d("---Upload","Failled");
                                SqlDatabase.getInstance().saveRecord(folderName, caseNumber, AdvocateDatabase.zippedStatus);


                            }
                        });
                break;
            }
        }
        return status;
    }

}
