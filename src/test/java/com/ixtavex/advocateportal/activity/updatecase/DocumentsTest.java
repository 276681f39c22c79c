/*
 * Tests the document part of the Update case screen for case 102, whose claim ref is 12346. It
 * covers choosing files through the media chooser, copying them into the case's Images folder,
 * removing them, saving them as a zip and uploading it over FTP, and the refusal that images meet.
 * openDocuments grants storage and camera permissions and expands the documents section. choose
 * fills the name dialog, taps a chooser source and returns the request that source started, and
 * each test answers that request with receiveResult. Upload progress is read back as a record
 * status from SqlDatabase, so tests wait on status values.
 */
package com.ixtavex.advocateportal.activity.updatecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.StandIns;
import com.ixtavex.advocateportal.activity.upload.FtpUploader;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.customcamera.CustomCameraPreview;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.database2.DatabaseHelper;
import com.ixtavex.advocateportal.storage.FileStorage;
import com.pelsazo.compressionreceiver.CompressionReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import static java.util.Collections.singletonList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Adding documents to case 102 (ref 12346), their zip and FTPS upload, and pelsazo's licence refusal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsTest {

    static UpdateCaseActivity openDocuments() throws Exception {
        UpdateCaseActivity a = UpdateCaseTest.openCase("1202");
        // The permissions are granted before the section opens, ahead of any chooser action.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(R.id.ll_document_details).performClick();
        return a;
    }

    /** Name + type dialog, then the media chooser's source; returns the request the chooser started. */
    static ShadowActivity.IntentForResult choose(UpdateCaseActivity a, String name, int source) {
        a.findViewById(R.id.btnDocumentAddImage).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.edtFileName)).setText(name);
        details.findViewById(R.id.btnConfirmAddImage).performClick();
        // Runs queued main-thread work so the chooser dialog opened by the confirm exists before
        // its source is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        a.mediaChooser.getDialog().findViewById(source).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult removes the request it returns, so each call yields only
        // the request its own tap started.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    static File pdf() throws Exception {
        File file = File.createTempFile("scan", ".pdf");
        // The .pdf suffix sets the copy's extension, so the name Affidavit gives Affidavit.pdf.
        Files.write(file.toPath(), "%PDF-1.4 affidavit".getBytes());
        return file;
    }

    static String rows(UpdateCaseActivity a) {
        // Idling first lets pending adapter updates reach the list before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return StandIns.texts(a.findViewById(R.id.listDocuments));
    }

    static List<String> entries(File zip) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            // Names are kept in the zip's stored order, so comparing two of these lists checks
            // both names and order.
            for (ZipEntry e : Collections.list(file.entries())) names.add(e.getName());
        }
        return names;
    }

    @Test
    public void addsFromAnyFileAndRemovesWithTheirCopies() throws Exception {
        UpdateCaseActivity a = openDocuments();
        ShadowActivity.IntentForResult files = choose(a, "Affidavit", R.id.imagefilemanager);
        // The file-manager source asks with request code 300, while the gallery uses 200 and the
        // camera 1000 in the next test.
        assertEquals(300, files.requestCode);
        shadowOf(a).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf())));
        files = choose(a, "Charge sheet", R.id.imagefilemanager);
        shadowOf(a).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf())));

        File images = new File(FileStorage.getBasePath() + "/AdvocatePortal/102/Images");
        assertTrue(new File(images, "Affidavit.pdf").isFile() && new File(images, "Charge sheet.pdf").isFile());
        // Rows follow the order of adding, each named by the typed name plus the picked file's
        // extension.
        assertEquals("Affidavit.pdf\nCharge sheet.pdf\n", rows(a));
        // A provider document that cannot be read resolves to no path: nothing is added.
        files = choose(a, "Receipt", R.id.imagefilemanager);
        shadowOf(a).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.docs/document/7")));
        assertEquals("Affidavit.pdf\nCharge sheet.pdf\n", rows(a));
        // The save button stays visible because two documents remain.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnSaveDocument).getVisibility());

        RecyclerView list = a.findViewById(R.id.listDocuments);
        // Removing the second row first keeps index 0 valid for the next removal.
        list.getChildAt(1).findViewById(R.id.btnRemoveDocument).performClick();
        assertEquals("Affidavit.pdf\n", rows(a));
        // Removing a row also deletes its copy in Images.
        assertFalse(new File(images, "Charge sheet.pdf").exists());
        list.getChildAt(0).findViewById(R.id.btnRemoveDocument).performClick();
        assertEquals("", rows(a));
        assertEquals(View.GONE, a.findViewById(R.id.btnSaveDocument).getVisibility());
        // With the list empty, the save button hides and Images holds no files.
        assertEquals(0, images.list().length);
    }

    @Test
    public void savedDocumentsAreZippedUploadedAndListed() throws Exception {
        UpdateCaseActivity a = openDocuments();
        ShadowActivity.IntentForResult files = choose(a, "Vakalatnama", R.id.imagefilemanager);
        shadowOf(a).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf())));
        assertEquals("Case updated successfully", UpdateCaseTest.save(a, R.id.btnSaveDocument));

        // The reference id of the status-0 record is the zip's base name, which is used below for
        // both the local and the server paths.
        Cursor row = DatabaseHelper.rawQuery("SELECT " + AdvocateDatabase.referenceIdColumn + " FROM " + AdvocateDatabase.caseUploadTable
                + " WHERE " + AdvocateDatabase.caseUploadStatusColumn + " = 0");
        assertTrue(row.moveToFirst());
        String zip = row.getString(0);
        row.close();
        // The test waits on the record reaching uploadedStatus instead of polling the server.
        StandIns.await(() -> SqlDatabase.getInstance().findByKey(zip).getStatus() == AdvocateDatabase.uploadedStatus);
        File docs = new File(StandIns.ftpHome, "12346/Docs");
        // The local zip lives under case folder 102 while the server copy is under claim ref
        // folder 12346, and both must list the same entries in the same order.
        assertEquals(entries(new File(FileStorage.getBasePath() + "/AdvocatePortal/102/" + zip + ".zip")), entries(new File(docs, zip + ".zip")));
        // Entry names start with a slash and the zip's name as a folder.
        assertTrue(entries(new File(docs, zip + ".zip")).contains("/" + zip + "/Vakalatnama.pdf"));
        StandIns.await(() -> new File(docs, "Vakalatnama.pdf").isFile());

        a.findViewById(R.id.btn_updateCase_ViewCase).performClick();
        // The started intent is replayed into a built ViewCaseActivity to check that the saved
        // document is listed there.
        Activity view = Robolectric.buildActivity(ViewCaseActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        view.findViewById(R.id.ll_documents).performClick();
        StandIns.await(() -> StandIns.texts(view.getWindow().getDecorView()).contains("Vakalatnama.pdf"));
    }

    @Test
    public void imagesMeetTheLicenceRefusalWhileOtherFilesAreCopied() throws Exception {
        UpdateCaseActivity a = openDocuments();
        boolean registered = false;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // The flag is ORed over all receivers, so it passes if any CompressionReceiver listens
            // for connectivity changes.
            registered |= w.broadcastReceiver instanceof CompressionReceiver && w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(registered);

        File png = File.createTempFile("injury", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A small 40 by 30 PNG is enough to be picked as an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult gallery = choose(a, "Injury photo", R.id.imageGallery);
        assertEquals(200, gallery.requestCode);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        NotificationManager notifications = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification returns null when nothing was posted under id 1337, which would make the
        // next line throw.
        Notification alert = shadowOf(notifications).getNotification(1337);
        assertEquals("Pixelpress Alert...!", alert.extras.getString(Notification.EXTRA_TITLE));
        // assertFalse lets any value other than Active pass, including the empty default.
        assertFalse("Active".equals(a.getSharedPreferences("USER", Context.MODE_PRIVATE).getString("USER", "")));
        // No row is added for the refused PNG.
        assertEquals("", rows(a));

        // A camera picture and an image picked as "any file" meet the same refusal, and the
        // camera's raw copy is not left behind; a PDF is copied as it is.
        ShadowActivity.IntentForResult camera = choose(a, "Spot photo", R.id.imagecapture);
        assertEquals(1000, camera.requestCode);
        Activity preview = Robolectric.buildActivity(CustomCameraPreview.class, camera.intent).setup().get();
        preview.findViewById(R.id.btnCapture).performClick();
        // The capture ends cancelled because images are refused.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).getResultCode());
        // The preview's own result code and intent are passed back, as the camera flow would
        // return them.
        shadowOf(a).receiveResult(camera.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertFalse(new File(FileStorage.getBasePath() + "/AdvocatePortal/102/Images/Spot photo.jpg").exists());
        ShadowActivity.IntentForResult files = choose(a, "Injury photo", R.id.imagefilemanager);
        shadowOf(a).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        files = choose(a, "Medical bill", R.id.imagefilemanager);
        shadowOf(a).receiveResult(files.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf())));
        // Only the PDF becomes a row, and both image attempts leave nothing behind.
        assertEquals("Medical bill.pdf\n", rows(a));
    }

    /** Status 0 zips and uploads; a failed upload records 1; a retry of 1 sends the existing zip (creating the folder on 550) and records 2. */
    @Test
    public void uploadStatusCodesZipContentsAndRemoteFolder() throws Exception {
        StandIns.start();
        Context app = RuntimeEnvironment.getApplication();
        File images = new File(FileStorage.getBasePath() + "/AdvocatePortal/77/Images");
        images.mkdirs();
        Files.write(new File(images, "first.txt").toPath(), "one".getBytes());
        // Seeding notZippedStatus makes the first uploader run begin by zipping the Images folder.
        SqlDatabase.getInstance().saveRecord("77", "DOC77_A", AdvocateDatabase.notZippedStatus);

        // No folder 99999 on the server: CWD and MKD of /99999/Docs both answer 550.
        new FtpUploader("77", "DOC77_A", "99999.0", app).uploadCaseDocuments();
        // zippedStatus marks a zip that was made but whose upload failed.
        StandIns.await(() -> SqlDatabase.getInstance().findByKey("DOC77_A").getStatus() == AdvocateDatabase.zippedStatus);
        File zip = new File(FileStorage.getBasePath() + "/AdvocatePortal/77/DOC77_A.zip");
        // At this point the zip holds only first.txt.
        assertEquals(singletonList("/DOC77_A/first.txt"), entries(zip));

        // second.txt is written after the zip exists. The retry sends the existing zip, so
        // second.txt is absent from the uploaded copy.
        Files.write(new File(images, "second.txt").toPath(), "two".getBytes());
        // With 99999 on the server, making its Docs folder succeeds on the retry.
        assertTrue(new File(StandIns.ftpHome, "99999").mkdir());
        new FtpUploader("77", "DOC77_A", "99999.0", app).uploadCaseDocuments();
        StandIns.await(() -> SqlDatabase.getInstance().findByKey("DOC77_A").getStatus() == AdvocateDatabase.uploadedStatus);
        assertEquals(singletonList("/DOC77_A/first.txt"), entries(new File(StandIns.ftpHome, "99999/Docs/DOC77_A.zip")));
    }
}
