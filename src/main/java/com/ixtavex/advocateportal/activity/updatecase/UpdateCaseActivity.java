/*
 * Lets a user update one case, passed in as the serialized "DATA" extra, through collapsible
 * sections that each send one kind of update. For most sections a save click runs that section's
 * build method, which marks empty fields and returns null when any is missing; onClick then wraps
 * the payload with the case id and active user into an UpdateCaseRequest for UpdateCaseHandler.
 * onUpdateResult hands replies to handleUpdateResult, which resets the sent form, may add a court
 * reminder, or records and uploads the document zip. Documents pass from showDocumentDialog
 * through the media chooser to onActivityResult and addDocument, sharing pendingDocument and
 * imageFolder on the way.
 */
package com.ixtavex.advocateportal.activity.updatecase;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelsazo.compressionreceiver.CompressionReceiver;
import com.pelsazo.imagecompression.ImageCompressor;
import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.BaseActivity;
import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.adapter.DocumentListAdapter;
import com.ixtavex.advocateportal.activity.case_history.CaseHistoryActivity;
import com.ixtavex.advocateportal.activity.calendar.dates.DateTimeUtils;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.reminder.ReminderScheduler;
import com.ixtavex.advocateportal.activity.updatecase.contract.CaseUpdateView;
import com.ixtavex.advocateportal.activity.upload.ZipUploadTask;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.AppealDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.AwardDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDocument;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseUpdateDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.CourtProceedings;
import com.ixtavex.advocateportal.api.RestInterface.model.DepositReceipts;
import com.ixtavex.advocateportal.api.RestInterface.model.JointMemoDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.MasterEntry;
import com.ixtavex.advocateportal.api.RestInterface.model.RemarksDetails;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.VakalatDetails;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.storage.FileStorage;
import com.ixtavex.advocateportal.callback.IntCallback;
import com.ixtavex.advocateportal.fragment.MediaChooserDialog;
import com.ixtavex.advocateportal.util.AppHelper;
import com.ixtavex.advocateportal.util.FilePathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

public class UpdateCaseActivity extends BaseActivity implements View.OnClickListener, CaseUpdateView {

    /**
     * Taken from the case data in onCreate and passed as the last argument of ZipUploadTask when
     * documents are uploaded; it stays null if the activity starts without the "DATA" extra.
     */
    String caseId;
    /**
     * Today's year, zero-based month and day, captured once in setupListeners; every date picker
     * opens on these values rather than on the date already shown in its field.
     */
    private int pickerYear;
    private int pickerMonth, pickerDay;
    /**
     * reminderCalendar starts at the moment of onCreate; the next-hearing date picker overwrites
     * its year, month and day and the time picker its hour and minute, and createReminder reads
     * the combined instant. pickerCalendar is scratch space for "now", reused to compute the
     * next-hearing minimum date.
     */
    Calendar reminderCalendar, pickerCalendar;
    CaseDetail caseData;
    /**
     * Produces the dd/MM/yyyy text of the court-proceedings entry date, the same shape
     * showDatePicker builds by hand for picked dates.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Rebuilt on each sub-category selection from the stages whose parent is that sub-category,
     * then set on the stage spinner.
     */
    CaseOptionAdapter caseStageAdapter;
    List<MasterEntry> caseStages, categories;
    /**
     * Holds the document type and file name chosen in showDocumentDialog until a picked file
     * arrives; createImageFile and onActivityResult name the stored file after it, and addDocument
     * copies its type and then sets it to null, so one pass through the dialog serves one added
     * file.
     */
    CaseDocument pendingDocument;
    /**
     * Replaced by each showProgress call; hideProgress dismisses whichever dialog was created
     * last.
     */
    Dialog progressDialog;
    DocumentListAdapter documentAdapter;
    /**
     * Set by showDocumentChooser; onActivityResult dismisses it before looking at the result code.
     */
    MediaChooserDialog mediaChooser;
    /**
     * Folder path relative to FileStorage.getBasePath(), set in onActivityResult from the app
     * folder string, the rounded case id and "Images"; for case id 42.0 it is the app folder text
     * followed by "42", File.separator and "Images". createImageFile and the copy targets depend
     * on it being set first.
     */
    String imageFolder;

    @BindView(R.id.btnHome)
    ImageView btnHome;

    @BindView(R.id.tv_claim_no)
    AppCompatTextView tv_header;

    @BindView(R.id.offline_msg)
    TextView offline_msg;

    @BindView(R.id.update_case_details_PolicyNo)
    AppCompatTextView txt_update_case_details_PolicyNo;

    @BindView(R.id.update_case_details_caseNo)
    AppCompatTextView txt_update_case_details_caseNo;

    @BindView(R.id.update_case_details_caseNoAlpha)
    AppCompatTextView txt_update_case_details_caseNoAlpha;

    @BindView(R.id.update_case_details_caseTitle)
    AppCompatTextView txt_update_case_details_caseTitle;

    @BindView(R.id.update_case_details_caseYear)
    AppCompatTextView txt_update_case_details_caseYear;

    @BindView(R.id.update_case_details_claimNo)
    AppCompatTextView txt_update_case_details_claimNo;

    @BindView(R.id.update_case_details_courtName)
    AppCompatTextView txt_update_case_details_courtName;

    @BindView(R.id.update_case_details_vehicleRegNo)
    AppCompatTextView txt_update_case_details_vehicleRegNo;

    /**
     * The stage spinner gets its adapter from the sub-category selection listener in
     * setupListeners, not when the other spinners are filled.
     */
    @BindView(R.id.spinner_case_stage)
    AppCompatSpinner spi_courtProceedings_caseStage;

    @BindView(R.id.spinner_case_sub_category)
    AppCompatSpinner spi_courtProceedings_subCategory;
    /**
     * Registered for connectivity changes in onCreate and unregistered in onDestroy; the two calls
     * must stay paired, since unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private CompressionReceiver compressionReceiver;
    /**
     * Created and activation-checked in onCreate; its compressImage may return null, and each
     * caller in this class then adds nothing.
     */
    private ImageCompressor imageCompressor;

    List<MasterEntry> awardTypes;

    /**
     * Maps a CalendarEvent onto the local calendar table with the reminded flag set to 0 and
     * returns the row id from SqlDatabase.insert; createReminder treats a value above 0 as
     * success. The event-time column receives getEventDate(), which createReminder fills with the
     * minute-normalized reminder instant.
     */
    private long saveReminder(CalendarEvent event) {
        ContentValues values = new ContentValues();
        values.put(AdvocateDatabase.calendarEventTitleColumn, event.getEventTitle());
        values.put(AdvocateDatabase.calendarEventTimeColumn, event.getEventDate());
        values.put(AdvocateDatabase.calendarNotificationTimeColumn, event.getNotificationTime());
        values.put(AdvocateDatabase.calendarEventNoteColumn, event.getEventNote());
        values.put(AdvocateDatabase.calendarEventLocationColumn, event.getEventLocation());
        values.put(AdvocateDatabase.calendarEventIsRemindedColumn, 0);
        values.put(AdvocateDatabase.calendarEventCodeColumn, event.getEventCode());
        values.put(AdvocateDatabase.calendarLastUpdatedDateColumn, event.getLastUpdatedDate());
        values.put(AdvocateDatabase.calendarOfflineStatusColumn, event.getStatus());
        return SqlDatabase.getInstance().insert(values);
    }

    /**
     * Copies the image at imageUri into a temporary JPEG named after pendingDocument, compresses
     * it, then deletes the temporary file. Returns the compressed file's path, or null when
     * imageUri is null or the compressor refused.
     */
    private String compressImage(Uri imageUri) {

        // compressToFile stays null on every failure path below, so the caller's null check is the
        // one signal that nothing was stored.
        String compressToFile = null;
        File compressFile = null;

        if (imageUri != null) {

            // The temporary file is named after pendingDocument inside imageFolder, so both must
            // already be set; onActivityResult sets imageFolder just before calling this.
            File finalFile = createImageFile();

            if (finalFile != null) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap imgtopost = null;

                try {
                    // Decodes the full image through the content resolver; an IOException leaves
                    // imgtopost null, which skips writing and compressing and yields null.
                    imgtopost = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (imgtopost != null) {

                    try {
                        FileOutputStream out = new FileOutputStream(finalFile);
                        // Quality 100 keeps the intermediate JPEG as close to the source as
                        // possible; the size reduction is left to imageCompressor, which reads
                        // this file.
                        imgtopost.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();

                        compressFile = imageCompressor.compressImage(finalFile);

                        // The intermediate file is deleted whether the compressor returned a file
                        // or null, so only the compressor's output remains on disk.
                        if (finalFile != null && finalFile.exists()) {
                            finalFile.delete();
                        }

                        System.gc();

                    } catch (Exception e) {
                        // A failure while writing or compressing is printed and leaves
                        // compressFile null, so the method returns null.
                        e.printStackTrace();
                    }

                }

                System.gc();

                // The compressor gives no file while its licence is not active.
                if (compressFile != null) compressToFile = compressFile.getAbsolutePath();
            }

        }

        return compressToFile;
    }

    /**
     * Accordion rule: each section except the one whose header id is passed gets its arrow reset
     * and its body hidden, so after a header click no other section stays open. The clicked
     * section keeps whatever state its own handler just toggled it to. A new section needs both a
     * block here and a header handler that calls this.
     */
    private void updateSectionVisibility(int visibleSection) {
        if (visibleSection == R.id.ll_case_details) {
            //do nothing
        } else {

            ivCaseDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewCaseDetails.setVisibility(View.GONE);

        }

        if (visibleSection == R.id.ll_court_proceedings) {
            //do nothing
        } else {

            ivCourtProceedings.setImageResource(R.drawable.ic_collapse_arrow);
            llViewCourtProceedings.setVisibility(View.GONE);

        }

        if (visibleSection == R.id.ll_vakalat_details) {
            //do nothing
        } else {

            ivVakalatDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewVakalatDetails.setVisibility(View.GONE);

        }

        if (visibleSection == R.id.ll_joint_memo_details) {
            //do nothing
        } else {

            ivJointMemoDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewJointMemoDetails.setVisibility(View.GONE);

        }

        if (visibleSection == R.id.ll_award_details) {
            //do nothing
        } else {

            ivAwardDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewAwardDetails.setVisibility(View.GONE);

        }

        if (visibleSection == R.id.ll_deposit_details) {
            //do nothing
        } else {

            ivDepositReceiptsDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewDepositReceiptsDetails.setVisibility(View.GONE);

        }

        if (visibleSection == R.id.ll_appeal_details) {
            //do nothing
        } else {

            ivAppealDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewAppealDetails.setVisibility(View.GONE);

        }

        if (visibleSection == R.id.ll_remark_details) {
            //do nothing
        } else {

            ivRemarkDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewRemarkDetails.setVisibility(View.GONE);

        }

        if (visibleSection == R.id.ll_document_details) {
            //do nothing
        } else {

            ivDocumentDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewDocumentDetails.setVisibility(View.GONE);

        }

    }

    /**
     * Opens at reminderCalendar's current hour and minute in 12-hour mode and, on confirm, writes
     * the pick into reminderCalendar as well as into the field. The text holds unpadded 24-hour
     * values, so 9:05 in the evening shows as "21:5". Used only for the court-proceedings time
     * field, which feeds the reminder.
     */
    private void showTimePicker(final AppCompatEditText editText) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                reminderCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                reminderCalendar.set(Calendar.MINUTE, minute);
                editText.setText(hourOfDay + ":" + minute);
            }
        }, reminderCalendar.get(Calendar.HOUR_OF_DAY), reminderCalendar.get(Calendar.MINUTE), false);

        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * Turns a stored file into a CaseDocument for the next document save: type from
     * pendingDocument, file name as the last path segment of the "ImagePath" extra, modified time
     * as yyyy-MM-dd HH:mm:ss and modifier as the active user. The same extras go to the adapter,
     * keeping documents and the adapter rows at matching positions, which the removal callback in
     * onCreate relies on.
     */
    private void addDocument(DocumentListAdapter adapter, Bundle extras) {

        if (documents == null) {
            documents = new ArrayList<>();
        }

        CaseDocument document = new CaseDocument();
        // pendingDocument must be non-null here; it is cleared at once, so it serves exactly this
        // one file.
        document.setDocumentType(pendingDocument.getDocumentType());
        pendingDocument = null;

        // Splits on "/", so "/base/app/42/Images/deed.jpg" stores "deed.jpg"; the full path stays
        // only in the bundle given to the adapter.
        String[] splitFile = extras.getString("ImagePath").split("/");
        String toStore = splitFile[splitFile.length - 1];

        document.setFileName(toStore);

        String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        document.setModifiedOn(dateString);
        document.setModifiedBy(SqlDatabase.getInstance().getActiveUserId());

        documents.add(document);

        if (documents.size() == 0) {
            btnSaveDocument.setVisibility(View.GONE);
        } else {
            btnSaveDocument.setVisibility(View.VISIBLE);
        }

        if (adapter != null && extras != null) {

            adapter.addItem(extras);
            adapter.notifyDataSetChanged();
        }

    }

    @BindView(R.id.ll_view_case_details)
    LinearLayout llViewCaseDetails;

    @BindView(R.id.ll_view_court_proceedings)
    LinearLayout llViewCourtProceedings;

    @BindView(R.id.ll_view_vakalat_details)
    LinearLayout llViewVakalatDetails;

    @BindView(R.id.cv_update_Vakalthdetails)
    CardView cvVakalthDetails;

    @BindView(R.id.iv_vakalat_filed_on)
    ImageView iv_vakalath_FiledOn;


    @BindView(R.id.cv_update_JointMemo)
    CardView cvJointMemo;

    @BindView(R.id.iv_lok_adalt_date)
    ImageView iv_jointMemo_lokAdalathDate;

    @BindView(R.id.iv_lok_adalt_date_of_receipt_of_lokadalath_order_copy)
    ImageView iv_jointMemo_lok_adalt_date_of_receipt_of_lokadalath_order_copy;

    @BindView(R.id.update_joinMemoDetails_compromiseAmt)
    AppCompatEditText edtJointMemoCompromiseAmt;

    @BindView(R.id.update_joinMemoDetails_payeeName)
    AppCompatEditText edt_joinMemoDetails_payeeName;

    @BindView(R.id.update_joinMemoDetails_adalthOrderDate)
    AppCompatEditText edtJointMemoLokAdalathOrderDate;

    @BindView(R.id.update_joinMemoDetails_dateOfReceiptOfLokadalathOrderCopy)
    AppCompatEditText edtdateOfReceiptOfLokadalathOrderCopy;

    @BindView(R.id.cv_update_AwardDetails)
    CardView cvAward;

    @BindView(R.id.iv_award_date)
    ImageView iv_Award_AwardDate;

    @BindView(R.id.dt_last_date_of_award)
    ImageView iv_Award_LastDateForSatisfactionOfAward;

    @BindView(R.id.iv_award_pronounce_date)
    ImageView iv_Award_PronounceDate;

    @BindView(R.id.iv_award_opinion_sent_date)
    ImageView iv_award_opinion_sent_date;

    @BindView(R.id.iv_award_opinion_delivered_date)
    ImageView iv_award_opinion_delivered_date;

    @BindView(R.id.iv_award_appeal_last_date)
    ImageView iv_award_appeal_last_date;

    @BindView(R.id.update_awardDetails_awardDate)
    AppCompatEditText edtAwardDetails_AwardDate;

    @BindView(R.id.update_awardDetails_lastDateforSatisfaction)
    AppCompatEditText edtAwardDetails_LastDateForSatisFactionOfAward;

    @BindView(R.id.update_awardDetails_payeeName)
    EditText edtAwardDetails_PayeeName;

    @BindView(R.id.update_awardDetails_awardAmt)
    AppCompatEditText edtAwardDetails_AwardAmount;

    @BindView(R.id.update_awardDetails_awardPronounceDate)
    AppCompatEditText edtAwardDetails_AwardPronounceDate;

    @BindView(R.id.update_awardDetails_opinionBefore)
    AppCompatEditText edtAwardDetails_OpinionBefore;

    @BindView(R.id.update_awardDetails_opinionAfter)
    AppCompatEditText edtAwardDetails_OpinionAfter;

    @BindView(R.id.update_awardDetails_reasion_for_appeal)
    AppCompatEditText edtAwardDetails_reason_for_appeal_id;

    @BindView(R.id.update_awardDetails_opinionSentDate)
    AppCompatEditText edtAwardDetails_OpinionSentDate;

    @BindView(R.id.update_awardDetails_opiniondeliveredDate)
    AppCompatEditText edtAwardDetails_Opinion_delivered_date;

    @BindView(R.id.update_awardDetails_appeal_last_Date)
    AppCompatEditText edtAwardDetails_appeal_last_date;

    @BindView(R.id.spinner_award_exonerate)
    AppCompatSpinner spi_award_awarrdExonorate;

    @BindView(R.id.spinner_award_fitforappeal)
    AppCompatSpinner spi_award_fitforAppeal;

    @BindView(R.id.spinner_award_type)
    AppCompatSpinner spi_award_awardType;

    @BindView(R.id.update_awardDetails_nature_of_loss)
    EditText edt_update_awardDetails_nature_of_loss;

    @BindView(R.id.cv_update_courtProceedings)
    CardView cvCourtDetails;

    @BindView(R.id.update_appealDetails_reasion_for_appeal)
    AppCompatEditText edtupdate_appealDetails_reasion_for_appeal;

    @BindView(R.id.update_appealDetails_limitations_ends_Date)
    AppCompatEditText edtupdate_appealDetails_limitations_ends_Date;

    @BindView(R.id.iv_appeal_limitations_ends_date)
    ImageView iv_appeal_limitations_ends_date;

    List<MasterEntry> appealFitOptions;
    @BindView(R.id.spinner_fit_for_appeal)
    AppCompatSpinner spi_update_Appeal_FitForAppeal;

    @BindView(R.id.update_appealDetails_deposite_Date)
    AppCompatEditText edtupdate_appealDetails_deposite_Date;

    @BindView(R.id.iv_appeal_deposite_date)
    ImageView iv_appeal_deposite_date;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings a dashboard already in this task to the front and closes the
     * activities above it, this one included; the method does not call finish itself.
     */
    @OnClick(R.id.btnHome)
    public void onHomeClick() {

        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @BindView(R.id.cv_update_AppealDetails)
    CardView cvAppeal;

    /**
     * Hands the same CaseDetail on as "DATA" and finishes, so Back from the case view does not
     * return to this screen.
     */
    @OnClick(R.id.btn_updateCase_ViewCase)
    public void onClickViewCase() {
        Intent intent = new Intent(this, ViewCaseActivity.class);
        intent.putExtra("DATA", caseData);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.ll_view_joint_memo_details)
    LinearLayout llViewJointMemoDetails;

    @BindView(R.id.ll_view_award_details)
    LinearLayout llViewAwardDetails;

    @BindView(R.id.ll_view_deposit_receipts_details)
    LinearLayout llViewDepositReceiptsDetails;

    @BindView(R.id.ll_view_appeal_details)
    LinearLayout llViewAppealDetails;

    @BindView(R.id.ll_view_remark_details)
    LinearLayout llViewRemarkDetails;

    @BindView(R.id.ll_view_document_details)
    LinearLayout llViewDocumentDetails;

    @BindView(R.id.iv_case_details)
    ImageView ivCaseDetails;

    @BindView(R.id.iv_court_proceedings)
    ImageView ivCourtProceedings;

    @BindView(R.id.iv_vakalat_details)
    ImageView ivVakalatDetails;

    @BindView(R.id.iv_joint_memo)
    ImageView ivJointMemoDetails;

    @BindView(R.id.iv_award_details)
    ImageView ivAwardDetails;

    @BindView(R.id.iv_deposit_details)
    ImageView ivDepositReceiptsDetails;

    @BindView(R.id.iv_appeal_details)
    ImageView ivAppealDetails;

    @BindView(R.id.iv_remark_details)
    ImageView ivRemarkDetails;

    @BindView(R.id.iv_document_details)
    ImageView ivDocumentDetails;

    @BindView(R.id.btn_updateCase_CaseHistotry)
    AppCompatButton btnCasehistory;

    @BindView(R.id.btn_updateCase_ViewCase)
    AppCompatButton btnViewCase;

    @BindView(R.id.btn_courtProceedingsSave)
    AppCompatButton btnCourtProceedingsSave;

    @BindView(R.id.btnSaveAppealDetails)
    AppCompatButton btnSaveAppealDetails;

    @BindView(R.id.btnSaveRemarkDetails)
    AppCompatButton btnSaveRemarks;

    @BindView(R.id.btnSaveDocument)
    AppCompatButton btnSaveDocument;

    @BindView(R.id.btnSaveAwardDetails)
    AppCompatButton btnSaveAwardDetails;

    @BindView(R.id.btnSaveJointMemoDetails)
    AppCompatButton btnSaveJointMemoDetails;

    @BindView(R.id.btnSaveVakalathDetails)
    AppCompatButton btnSaveVakalathDetails;

    @BindView(R.id.btnSaveDepositeReceiptDetails)
    AppCompatButton btnSaveDepositeReceiptDetails;

    @BindView(R.id.listDocuments)
    RecyclerView listDocuments;

    @BindView(R.id.switch_courtProceedings_reminder)
    Switch switch_courtProceedings_reminder;

    /**
     * Toggles this section's body and arrow (expand icon while open), then collapses the other
     * sections through updateSectionVisibility; the header handlers below follow the same pattern
     * with their own views.
     */
    @OnClick(R.id.ll_case_details)
    public void onClickCaseDetails() {

        if (llViewCaseDetails.getVisibility() == View.GONE) {

            ivCaseDetails.setImageResource(R.drawable.ic_expand_arrow);
            llViewCaseDetails.setVisibility(View.VISIBLE);

        } else {

            ivCaseDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewCaseDetails.setVisibility(View.GONE);
        }

        updateSectionVisibility(R.id.ll_case_details);
    }

    /**
     * Like the view-case button: passes the case on as "DATA" and finishes this screen.
     */
    @OnClick(R.id.btn_updateCase_CaseHistotry)
    public void onClickCaseHistory() {
        Intent intent = new Intent(this, CaseHistoryActivity.class);
        intent.putExtra("DATA", caseData);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.ll_court_proceedings)
    public void onClickCourtProceedings() {

        if (llViewCourtProceedings.getVisibility() == View.GONE) {

            ivCourtProceedings.setImageResource(R.drawable.ic_expand_arrow);
            llViewCourtProceedings.setVisibility(View.VISIBLE);

        } else {

            ivCourtProceedings.setImageResource(R.drawable.ic_collapse_arrow);
            llViewCourtProceedings.setVisibility(View.GONE);
        }

        updateSectionVisibility(R.id.ll_court_proceedings);

    }

    @OnClick(R.id.ll_vakalat_details)
    public void onClickVakalatDetails() {

        if (llViewVakalatDetails.getVisibility() == View.GONE) {

            ivVakalatDetails.setImageResource(R.drawable.ic_expand_arrow);
            llViewVakalatDetails.setVisibility(View.VISIBLE);

        } else {

            ivVakalatDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewVakalatDetails.setVisibility(View.GONE);

        }

        updateSectionVisibility(R.id.ll_vakalat_details);
    }

    @OnClick(R.id.ll_joint_memo_details)
    public void onClickJointMemoDetails() {

        if (llViewJointMemoDetails.getVisibility() == View.GONE) {

            ivJointMemoDetails.setImageResource(R.drawable.ic_expand_arrow);
            llViewJointMemoDetails.setVisibility(View.VISIBLE);

        } else {

            ivJointMemoDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewJointMemoDetails.setVisibility(View.GONE);

        }


        updateSectionVisibility(R.id.ll_joint_memo_details);
    }

    @OnClick(R.id.ll_award_details)
    public void onClickAwardDetails() {

        if (llViewAwardDetails.getVisibility() == View.GONE) {

            ivAwardDetails.setImageResource(R.drawable.ic_expand_arrow);
            llViewAwardDetails.setVisibility(View.VISIBLE);

        } else {

            ivAwardDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewAwardDetails.setVisibility(View.GONE);

        }


        updateSectionVisibility(R.id.ll_award_details);
    }

    @OnClick(R.id.ll_deposit_details)
    public void onClickDepositDetails() {

        if (llViewDepositReceiptsDetails.getVisibility() == View.GONE) {

            ivDepositReceiptsDetails.setImageResource(R.drawable.ic_expand_arrow);
            llViewDepositReceiptsDetails.setVisibility(View.VISIBLE);

        } else {

            ivDepositReceiptsDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewDepositReceiptsDetails.setVisibility(View.GONE);

        }


        updateSectionVisibility(R.id.ll_deposit_details);
    }

    @OnClick(R.id.ll_appeal_details)
    public void onClickAppealDetails() {

        if (llViewAppealDetails.getVisibility() == View.GONE) {

            ivAppealDetails.setImageResource(R.drawable.ic_expand_arrow);
            llViewAppealDetails.setVisibility(View.VISIBLE);

        } else {

            ivAppealDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewAppealDetails.setVisibility(View.GONE);

        }


        updateSectionVisibility(R.id.ll_appeal_details);
    }

    @OnClick(R.id.ll_remark_details)
    public void onClickRemarkDetails() {

        if (llViewRemarkDetails.getVisibility() == View.GONE) {

            ivRemarkDetails.setImageResource(R.drawable.ic_expand_arrow);
            llViewRemarkDetails.setVisibility(View.VISIBLE);

        } else {

            ivRemarkDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewRemarkDetails.setVisibility(View.GONE);

        }


        updateSectionVisibility(R.id.ll_remark_details);
    }

    @OnClick(R.id.ll_document_details)
    public void onClickDocumentDetails() {

        if (llViewDocumentDetails.getVisibility() == View.GONE) {

            ivDocumentDetails.setImageResource(R.drawable.ic_expand_arrow);
            llViewDocumentDetails.setVisibility(View.VISIBLE);

        } else {

            ivDocumentDetails.setImageResource(R.drawable.ic_collapse_arrow);
            llViewDocumentDetails.setVisibility(View.GONE);

        }

        updateSectionVisibility(R.id.ll_document_details);
    }

    @BindView(R.id.edt_update_depositeRecipt_ChequeReceivedDate)
    AppCompatEditText edt_updateDepositeRecipt_ChequeReceivedDate;

    @BindView(R.id.iv_chk_received_date)
    ImageView iv_Deposite_ChequeReceivedDate;

    @BindView(R.id.edt_update_depositeRecipt_ChequeDepositingDate)
    AppCompatEditText edt_updateDeositeReceipt_DateOfDepositingOfCheque;

    @BindView(R.id.iv_date_of_deposit)
    ImageView iv_Deposite_ChequeDepositingDate;

    @BindView(R.id.edt_update_depositeRecipt_DateOfDepositeReceiptSentToCompany)
    AppCompatEditText edt_updateDeositeReceipt_DateOfDepositeeReceiptSentToTheCompany;

    @BindView(R.id.iv_date_of_chk_sent)
    ImageView iv_Deposite_DateOfChequeSentTOCompany;

    @BindView(R.id.spinner_checque_type)
    AppCompatSpinner spinner_checque_type;
    List<MasterEntry> chequeTypes;

    @BindView(R.id.edt_update_remarks)
    AppCompatEditText edt_update_Remarks;

    @BindView(R.id.txt_update_remarks_ModifiedBy)
    AppCompatTextView txt_update_remarks_ModifiedBy;

    @BindView(R.id.txt_update_remarks_ModifiedOn)
    AppCompatTextView txt_update_remarks_ModifiedOn;

    @BindView(R.id.edtupdate_courtProceedings_hearingDate)
    AppCompatEditText edtCourtProceedings_HearingDate;

    @BindView(R.id.update_vakalatDetails_receivedOn)
    AppCompatEditText edtVakalathDetails_vakalathReceivedOn;

    @BindView(R.id.iv_vakalat_received_on)
    ImageView iv_Vakalath_VakalathReceivedOn;


    @BindView(R.id.update_vakalatDetails_fieldOn)
    AppCompatEditText edtVakalathDetails_VaklathFieldOn;

    @BindView(R.id.edtupdate_courtProceedings_NexthearingDate)
    AppCompatEditText edtCourtProceedings_NextHearingDate;

    @BindView(R.id.edtupdate_courtProceedings_Remarks)
    AppCompatEditText edtCourtProceedings_Remarks;

    @BindView(R.id.edtupdate_courtProceedings_Date)
    AppCompatEditText edtCourtProceedings_Date;

    @BindView(R.id.edtupdate_courtProceedings_time)
    AppCompatEditText edtCourtProceedings_Time;

    @BindView(R.id.iv_hearing_date)
    ImageView iv_CourtProceedings_hearing_date;

    @BindView(R.id.iv_next_hearing_date)
    ImageView iv_CourtProceedings_next_hearing_date;

    @BindView(R.id.dt_picker_date)
    ImageView iv_CourtProceedings_date;

    @BindView(R.id.dt_picker_time)
    ImageView iv_CourtProceedings_time;


    /**
     * Shows the media chooser built for this case and the pending document; it is not cancelable,
     * so closing it is left to the chooser itself or to onActivityResult, which dismisses it.
     */
    private void showDocumentChooser(CaseDocument doc) {
        FragmentManager fm = getSupportFragmentManager();
        mediaChooser = MediaChooserDialog.newInstance(caseData, doc);

        mediaChooser.setCancelable(false);
        mediaChooser.show(fm, getClass().getSimpleName());
    }

    /**
     * Records the zip for this case's numeric id with the not-zipped status. It returns whether the
     * insert succeeded.
     */
    private boolean createZipRecord(String name) {
        return SqlDatabase.getInstance().saveRecord(
                String.valueOf(caseData.getId()),
                name,
                AdvocateDatabase.notZippedStatus);
    }

    /**
     * Returns outputPath, or null when the copy throws an IOException and the output file was
     * never written.
     */
    private String copyFile(String inputPath, String outputPath) {

        File inputFile = new File(inputPath);
        File outputFile = new File(outputPath);

        try {
            // Commons IO creates the destination's parent folders when missing and overwrites an
            // existing destination, so a second document with the same name and extension replaces
            // the first file.
            org.apache.commons.io.FileUtils.copyFile(inputFile, outputFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return outputPath;

    }

    /**
     * Fills the field with dd/MM/yyyy built by hand: the zero-based month is shifted up by one and
     * single-digit values get a leading zero, so dayOfMonth 5 and monthOfYear 2 give "05/03/"
     * followed by the year. The dialog opens on the day captured in setupListeners.
     */
    private void showDatePicker(final AppCompatEditText editText) {

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int monthActual = monthOfYear + 1;
                String month = String.valueOf(monthActual).length() != 2 ? "0" + monthActual : String.valueOf(monthActual);
                String day = String.valueOf(dayOfMonth).length() != 2 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);

                // Fields are compared by identity: only the next-hearing field feeds the reminder
                // date, and hour and minute in reminderCalendar are left as the time picker set
                // them.
                if (editText == edtCourtProceedings_NextHearingDate) {
                    reminderCalendar.set(Calendar.YEAR, year);
                    reminderCalendar.set(Calendar.MONTH, monthOfYear);
                    reminderCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                }
                editText.setText(day + "/" + month + "/" + year);
            }
        }, pickerYear, pickerMonth, pickerDay);

        // The next hearing must lie after today: the minimum is now plus one day, so today itself
        // cannot be picked. pickerCalendar is overwritten here.
        if (editText == edtCourtProceedings_NextHearingDate) {
            pickerCalendar = Calendar.getInstance();
            pickerCalendar.add(Calendar.DAY_OF_MONTH, 1);
            datePickerDialog.getDatePicker().setMinDate(pickerCalendar.getTimeInMillis());
        }

        datePickerDialog.show();
    }

    /**
     * Runs once a reply is handed over; the branch is chosen by which section payload the request
     * carries, and each onClick branch puts exactly one payload into its request, so one form is
     * reset and its save button re-enabled. The checks run in this order, so a request holding
     * several payloads would be handled as the first non-null one.
     */
    private void handleUpdateResult(UpdateCaseRequest request, UpdateCaseResponse response) {

        if (request.getCaseDetails().getCourtProceedings() != null) {

            // The switch is read when the reply arrives, not when save was pressed, and the
            // reminder uses reminderCalendar as last set by the pickers.
            if (switch_courtProceedings_reminder.isChecked()) {
                createReminder();
            }

            // clear form
            edtCourtProceedings_HearingDate.setText("");
            edtCourtProceedings_NextHearingDate.setText("");
            edtCourtProceedings_Remarks.setText("");

            btnCourtProceedingsSave.setEnabled(true);

        } else if (request.getCaseDetails().getVakalatDetails() != null) {

            // clear form
            edtVakalathDetails_vakalathReceivedOn.setText("");
            edtVakalathDetails_VaklathFieldOn.setText("");
            btnSaveVakalathDetails.setEnabled(true);

        } else if (request.getCaseDetails().getAwardDetails() != null) {

            // clear form
            edtAwardDetails_AwardDate.setText("");
            edtAwardDetails_LastDateForSatisFactionOfAward.setText("");
            edtAwardDetails_PayeeName.setText("");
            edtAwardDetails_AwardAmount.setText("");
            edtAwardDetails_AwardPronounceDate.setText("");
            edtAwardDetails_OpinionBefore.setText("");
            edtAwardDetails_OpinionAfter.setText("");
            edtAwardDetails_OpinionSentDate.setText("");
            edtAwardDetails_Opinion_delivered_date.setText("");
            edtAwardDetails_reason_for_appeal_id.setText("");
            edtAwardDetails_appeal_last_date.setText("");

            btnSaveAwardDetails.setEnabled(true);

        } else if (request.getCaseDetails().getJointMemoDetails() != null) {

            // clear form
            edtJointMemoCompromiseAmt.setText("");
            edt_joinMemoDetails_payeeName.setText("");
            edtJointMemoLokAdalathOrderDate.setText("");
            edtdateOfReceiptOfLokadalathOrderCopy.setText("");

            btnSaveJointMemoDetails.setEnabled(true);

        } else if (request.getCaseDetails().getDepositReceipts() != null) {

            // clear form
            edt_updateDeositeReceipt_DateOfDepositingOfCheque.setText("");
            edt_updateDeositeReceipt_DateOfDepositeeReceiptSentToTheCompany.setText("");
            edt_updateDepositeRecipt_ChequeReceivedDate.setText("");

            btnSaveDepositeReceiptDetails.setEnabled(true);

        } else if (request.getCaseDetails().getRemarksDetails() != null) {

            // clear form
            edt_update_Remarks.setText("");

            btnSaveRemarks.setEnabled(true);

        } else if (request.getCaseDetails().getDocumentsDetails() != null) {

            // The document list was emptied when the save was submitted, so the save button is
            // hidden until another file is added.
            btnSaveDocument.setEnabled(true);
            btnSaveDocument.setVisibility(View.GONE);

            // The zip name from the response is recorded locally as not zipped before the
            // upload starts. If that insert fails, no upload is started and only a toast is shown.
            if (createZipRecord(response.getZipDocName())) {

                // Both branches start the same upload with the rounded case id (42.0 gives "42"),
                // the zip name from the reply and caseId; the first branch only replaces a missing
                // or shut-down AdvocateApplication.primaryExecutor with a new single-thread pool
                // beforehand.
                if (AdvocateApplication.primaryExecutor == null || AdvocateApplication.primaryExecutor.isShutdown()) {
                    AdvocateApplication.primaryExecutor = Executors.newFixedThreadPool(1);
                    new ZipUploadTask().execute(
                            this,
                            String.valueOf(Math.round(caseData.getId())),
                            response.getZipDocName(),
                            caseId);

                } else {
                    new ZipUploadTask().execute(
                            this,
                            String.valueOf(Math.round(caseData.getId())),
                            response.getZipDocName(),
                            caseId);
                }

            } else {

                Toast.makeText(this, "Failed to create zip record in DB or upload", Toast.LENGTH_SHORT).show();
            }


        } else if (request.getCaseDetails().getAppealDetails() != null) {

            // clear form
            btnSaveAppealDetails.setEnabled(true);
            edtupdate_appealDetails_reasion_for_appeal.setText("");
            edtupdate_appealDetails_limitations_ends_Date.setText("");
            edtupdate_appealDetails_deposite_Date.setText("");
        }

    }

    /**
     * Must run after ButterKnife binding. It captures today for the date pickers, ties each
     * calendar icon to the date picker for its own field, fills the spinners from local lookup
     * tables, and prefills the remarks header and the entry date.
     */
    private void setupListeners() {

        // Picker start values are taken once here, so a screen left open past midnight still opens
        // pickers on the earlier day.
        pickerCalendar = Calendar.getInstance();
        pickerYear = pickerCalendar.get(Calendar.YEAR);
        pickerMonth = pickerCalendar.get(Calendar.MONTH);
        pickerDay = pickerCalendar.get(Calendar.DAY_OF_MONTH);

        iv_CourtProceedings_hearing_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(edtCourtProceedings_HearingDate);
            }
        });

        iv_CourtProceedings_next_hearing_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(edtCourtProceedings_NextHearingDate);
            }
        });

        iv_CourtProceedings_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(edtCourtProceedings_Date);
            }
        });

        iv_CourtProceedings_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(edtCourtProceedings_Time);
            }
        });

        iv_Vakalath_VakalathReceivedOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(edtVakalathDetails_vakalathReceivedOn);
            }
        });

        iv_vakalath_FiledOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(edtVakalathDetails_VaklathFieldOn);
            }
        });


        iv_jointMemo_lokAdalathDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(edtJointMemoLokAdalathOrderDate);
            }
        });

        iv_jointMemo_lok_adalt_date_of_receipt_of_lokadalath_order_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(edtdateOfReceiptOfLokadalathOrderCopy);
            }
        });


        iv_Award_AwardDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(edtAwardDetails_AwardDate);
            }
        });


        iv_Award_PronounceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePicker(edtAwardDetails_AwardPronounceDate);


            }
        });


        iv_Award_LastDateForSatisfactionOfAward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePicker(edtAwardDetails_LastDateForSatisFactionOfAward);
            }
        });


        iv_award_opinion_sent_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePicker(edtAwardDetails_OpinionSentDate);
            }
        });


        iv_award_opinion_delivered_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePicker(edtAwardDetails_Opinion_delivered_date);
            }
        });


        iv_award_appeal_last_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePicker(edtAwardDetails_appeal_last_date);
            }
        });

        iv_Deposite_ChequeReceivedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePicker(edt_updateDepositeRecipt_ChequeReceivedDate);
            }
        });


        iv_Deposite_ChequeDepositingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePicker(edt_updateDeositeReceipt_DateOfDepositingOfCheque);
            }
        });


        iv_Deposite_DateOfChequeSentTOCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePicker(edt_updateDeositeReceipt_DateOfDepositeeReceiptSentToTheCompany);
            }
        });


        iv_appeal_limitations_ends_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePicker(edtupdate_appealDetails_limitations_ends_Date);
            }
        });


        iv_appeal_deposite_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(edtupdate_appealDetails_deposite_Date);
            }
        });

        // The add-image button starts the document flow: type and name dialog, then media chooser,
        // then onActivityResult.
        btnDocumentAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDocumentDialog();
            }
        });

        // Shows the reminder time row only while the switch is on; handleUpdateResult checks the
        // same switch before creating a reminder.
        switch_courtProceedings_reminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    findViewById(R.id.lytReminderTime).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.lytReminderTime).setVisibility(View.GONE);
                }
            }
        });
        // SETUP FOR COURT SESSIONS
        categories = SqlDatabase.getInstance().getCaseCategories();
        CaseOptionAdapter categoryAdapter = new CaseOptionAdapter(this, categories);
        spi_courtProceedings_subCategory.setAdapter(categoryAdapter);

        // The stage list cascades from the sub-category. With no categories no listener is set,
        // the stage spinner never gets an adapter, and the stage lookup in
        // buildCourtProceedingsRequest fails inside its try, leaving the stage id unset.
        if (categories != null && categories.size() > 0) {
            caseStages = SqlDatabase.getInstance().findByParentId(categories.get(0).getId().intValue());
            caseStageAdapter = new CaseOptionAdapter(this, caseStages);
            spi_courtProceedings_subCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // position indexes categories directly because the sub-category spinner's
                    // adapter was built from that same list.
                    caseStages = SqlDatabase.getInstance().findByParentId(categories.get(position).getId().intValue());
                    caseStageAdapter = new CaseOptionAdapter(UpdateCaseActivity.this, caseStages);
                    caseStageAdapter.notifyDataSetChanged();
                    spi_courtProceedings_caseStage.setAdapter(caseStageAdapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        }

        awardTypes = SqlDatabase.getInstance().findAllFromTable(AdvocateDatabase.awardTypeTable);
        CaseOptionAdapter awardTypeAdapter = new CaseOptionAdapter(this, awardTypes);
        spi_award_awardType.setAdapter(awardTypeAdapter);

        awardExonerateOptions = SqlDatabase.getInstance().findAllFromTable(AdvocateDatabase.awardExonTable);
        CaseOptionAdapter awardExonerateAdapter = new CaseOptionAdapter(this, awardExonerateOptions);
        spi_award_awarrdExonorate.setAdapter(awardExonerateAdapter);

        // Both fit-for-appeal spinners read the same appeal table but get separate lists and
        // adapters, so each keeps its own selection.
        appealFitOptions = SqlDatabase.getInstance().findAllFromTable(AdvocateDatabase.appealTable);
        CaseOptionAdapter appealFitAdapter = new CaseOptionAdapter(this, appealFitOptions);
        spi_update_Appeal_FitForAppeal.setAdapter(appealFitAdapter);

        awardFitForAppealOptions = SqlDatabase.getInstance().findAllFromTable(AdvocateDatabase.appealTable);
        CaseOptionAdapter awardFitAdapter = new CaseOptionAdapter(this, awardFitForAppealOptions);
        spi_award_fitforAppeal.setAdapter(awardFitAdapter);


        chequeTypes = SqlDatabase.getInstance().findAllFromTable(AdvocateDatabase.chequeTypeTable);
        CaseOptionAdapter chequeTypeAdapter = new CaseOptionAdapter(this, chequeTypes);
        spinner_checque_type.setAdapter(chequeTypeAdapter);

        // buildRemarkRequest reads this label back as the remark's modifier; the modified-on label
        // uses the device's default date-time format, while the remark itself carries a separately
        // built dd/MM/yyyy date.
        txt_update_remarks_ModifiedBy.setText(SqlDatabase.getInstance().getActiveUserId());
        txt_update_remarks_ModifiedOn.setText(DateFormat.getDateTimeInstance().format(new Date()));

        // The entry date is today and the field is disabled, so the user cannot change it;
        // handleUpdateResult does not clear it.
        edtCourtProceedings_Date.setText(dateFormat.format(new Date()));
        edtCourtProceedings_Date.setEnabled(false);
    }


    /**
     * Lists behind the exonerate and award fit-for-appeal spinners, filled in setupListeners.
     */
    List<MasterEntry> awardExonerateOptions;
    List<MasterEntry> awardFitForAppealOptions;

    /**
     * Checks all three fields before deciding, so each empty one gets its error at once; returns
     * null when any is empty, which onClick takes as a signal to re-enable the button and send
     * nothing. The entry date comes from the disabled field filled in setupListeners.
     */
    private CourtProceedings buildCourtProceedingsRequest() {

        CourtProceedings courtProceedings = null;
        boolean canContinue = true;

        String hearingDate = edtCourtProceedings_HearingDate.getText().toString().trim();
        String nextHearingDate = edtCourtProceedings_NextHearingDate.getText().toString().trim();
        String remarks = edtCourtProceedings_Remarks.getText().toString().trim();

        if (hearingDate.isEmpty()) {
            edtCourtProceedings_HearingDate.setError("Enter hearing date");
            canContinue = false;
        }

        if (nextHearingDate.isEmpty()) {
            edtCourtProceedings_NextHearingDate.setError("Enter next hearing date");
            canContinue = false;
        }

        if (remarks.isEmpty()) {
            edtCourtProceedings_Remarks.setError("Enter remarks");
            canContinue = false;
        }


        if (canContinue) {

            courtProceedings = new CourtProceedings();
            courtProceedings.setHearingDate(edtCourtProceedings_HearingDate.getText().toString());
            courtProceedings.setNextHearingDate(edtCourtProceedings_NextHearingDate.getText().toString());

            try {
                // The stage id is looked up through the stage spinner's adapter; if the spinner
                // has no adapter or no usable selection, the exception is printed and the request
                // goes out without a stage id.
                courtProceedings.setCaseStageId(((CaseOptionAdapter) spi_courtProceedings_caseStage.getAdapter()).getStageItem(spi_courtProceedings_caseStage.getSelectedItemPosition()).getId().intValue());
            } catch (Exception x) {
                x.printStackTrace();
            }

            courtProceedings.setRemark(edtCourtProceedings_Remarks.getText().toString());
            courtProceedings.setEntryDate(edtCourtProceedings_Date.getText().toString());

        }

        return courtProceedings;
    }

    /**
     * Both vakalat dates are required; the trimmed texts are what is sent.
     */
    private VakalatDetails buildVakalathRequest() {

        VakalatDetails vakalatDetails = null;

        boolean canContinue = true;

        String vakalathReceivedDate = edtVakalathDetails_vakalathReceivedOn.getText().toString().trim();
        String vakalathFiledOn = edtVakalathDetails_VaklathFieldOn.getText().toString().trim();

        if (vakalathReceivedDate.isEmpty()) {
            edtVakalathDetails_vakalathReceivedOn.setError("Enter Vakalat received date");
            canContinue = false;
        }

        if (vakalathFiledOn.isEmpty()) {
            edtVakalathDetails_VaklathFieldOn.setError("Enter Vakalat filed date");
            canContinue = false;
        }

        if (canContinue) {

            vakalatDetails = new VakalatDetails();
            vakalatDetails.setVakalatFiledDate(vakalathFiledOn);
            vakalatDetails.setVakalatReceivedDate(vakalathReceivedDate);

        }

        return vakalatDetails;

    }

    /**
     * Lok adalat order date, date of receipt of the order copy, compromise amount and payee name
     * are all required; null means at least one was empty.
     */
    private JointMemoDetails buildJointMemoRequest() {

        JointMemoDetails jointMemoDetails = null;

        boolean canContinue = true;

        String lokAdalathOrderDate = edtJointMemoLokAdalathOrderDate.getText().toString().trim();
        String dateOfReceiptOfLokAdalathCopy = edtdateOfReceiptOfLokadalathOrderCopy.getText().toString().trim();
        String compromiseAmt = edtJointMemoCompromiseAmt.getText().toString().trim();
        String payeeName = edt_joinMemoDetails_payeeName.getText().toString().trim();

        if (lokAdalathOrderDate.isEmpty()) {
            edtJointMemoLokAdalathOrderDate.setError("Enter Lok adalth order date");
            canContinue = false;
        }

        if (dateOfReceiptOfLokAdalathCopy.isEmpty()) {
            edtdateOfReceiptOfLokadalathOrderCopy.setError("Enter date of receipt if lok adalath order copy");
            canContinue = false;
        }

        if (compromiseAmt.isEmpty()) {
            edtJointMemoCompromiseAmt.setError("Enter next hearing date");
            canContinue = false;
        }

        if (payeeName.isEmpty()) {
            edt_joinMemoDetails_payeeName.setError("Enter Payee Name");
            canContinue = false;
        }

        if (canContinue) {

            jointMemoDetails = new JointMemoDetails();
            try {
                // The amount is parsed as a whole number; text such as "1500.50" throws inside
                // this try, and the memo is sent without an amount.
                jointMemoDetails.setCompromiseAmt(Integer.valueOf(edtJointMemoCompromiseAmt.getText().toString().trim()));
            } catch (Exception x) {
                x.printStackTrace();
            }
            jointMemoDetails.setPayeeName(edt_joinMemoDetails_payeeName.getText().toString().trim());
            jointMemoDetails.setAwardReceiptDate(edtdateOfReceiptOfLokadalathOrderCopy.getText().toString());
            jointMemoDetails.setLokAdalatDate(edtJointMemoLokAdalathOrderDate.getText().toString().trim());
        }
        return jointMemoDetails;
    }

    /**
     * Nine fields are required; opinion before, opinion after and reason for appeal may stay
     * empty. Spinner values are read as ids of the selected MasterEntry through each spinner's
     * CaseOptionAdapter.
     */
    private AwardDetails buildAwardRequest() {

        AwardDetails awardDetails = null;

        boolean canContinue = true;

        String natrOfLoss = edt_update_awardDetails_nature_of_loss.getText().toString().trim();
        String awardDate = edtAwardDetails_AwardDate.getText().toString().trim();
        String awardPronounceDate = edtAwardDetails_AwardPronounceDate.getText().toString().trim();
        String OpinionSentDate = edtAwardDetails_OpinionSentDate.getText().toString().trim();
        String opinionDeliveredDate = edtAwardDetails_Opinion_delivered_date.getText().toString().trim();
        String appealLastDate = edtAwardDetails_appeal_last_date.getText().toString().trim();
        String awardAmt = edtAwardDetails_AwardAmount.getText().toString().trim();
        String awardSatisfactionLastDate = edtAwardDetails_LastDateForSatisFactionOfAward.getText().toString().trim();
        String payeeName = edtAwardDetails_PayeeName.getText().toString().trim();

        if (natrOfLoss.isEmpty()) {
            edt_update_awardDetails_nature_of_loss.setError("Enter nature of loss");
            canContinue = false;
        }

        if (awardAmt.isEmpty()) {
            edtAwardDetails_AwardAmount.setError("Enter Award amount");
            canContinue = false;
        }

        if (awardSatisfactionLastDate.isEmpty()) {
            edtAwardDetails_LastDateForSatisFactionOfAward.setError("Enter last date for satisfaction of Award");
            canContinue = false;
        }

        if (payeeName.isEmpty()) {
            edtAwardDetails_PayeeName.setError("Enter Payee name");
            canContinue = false;
        }

        if (awardDate.isEmpty()) {
            edtAwardDetails_AwardDate.setError("Select Award date");
            canContinue = false;
        }

        if (awardPronounceDate.isEmpty()) {
            edtAwardDetails_AwardPronounceDate.setError("Select Award  pronounce date");
            canContinue = false;
        }


        if (OpinionSentDate.isEmpty()) {
            edtAwardDetails_OpinionSentDate.setError("Select Opinion sent date");
            canContinue = false;
        }

        if (opinionDeliveredDate.isEmpty()) {
            edtAwardDetails_Opinion_delivered_date.setError("Select Delivered date");
            canContinue = false;
        }


        if (appealLastDate.isEmpty()) {
            edtAwardDetails_appeal_last_date.setError("Select Appeal last date");
            canContinue = false;
        }


        if (canContinue) {

            awardDetails = new AwardDetails();
            awardDetails.setNatureOfLoss(edt_update_awardDetails_nature_of_loss.getText().toString().trim());
            awardDetails.setAwardDate(edtAwardDetails_AwardDate.getText().toString().trim());
            awardDetails.setAwardPronounceDate(edtAwardDetails_AwardPronounceDate.getText().toString().trim());

            awardDetails.setOpinionBefore(edtAwardDetails_OpinionBefore.getText().toString().trim());
            awardDetails.setOpinionAfter(edtAwardDetails_OpinionAfter.getText().toString().trim());

            awardDetails.setOpinionSentDate(edtAwardDetails_OpinionSentDate.getText().toString().trim());
            awardDetails.setDeliveredDate(edtAwardDetails_Opinion_delivered_date.getText().toString().trim());

            awardDetails.setFitForAppealId(((CaseOptionAdapter) spi_award_fitforAppeal.getAdapter()).getStageItem(spi_award_fitforAppeal.getSelectedItemPosition()).getId().intValue());
            awardDetails.setReasonForAppeal(edtAwardDetails_reason_for_appeal_id.getText().toString().trim());
            awardDetails.setAppealLastDate(edtAwardDetails_appeal_last_date.getText().toString().trim());


            // The award type id is read as an int and boxed into a Double for the model.
            awardDetails.setAwardTypeId(Double.valueOf(((CaseOptionAdapter) spi_award_awardType.getAdapter()).getStageItem(spi_award_awardType.getSelectedItemPosition()).getId().intValue()));
            // Double.valueOf turns "1500.50" into 1500.5; text that is not a number throws
            // NumberFormatException, which nothing in this method catches.
            awardDetails.setAwardAmt(Double.valueOf(edtAwardDetails_AwardAmount.getText().toString().trim()));
            awardDetails.setAwardExonerate(((CaseOptionAdapter) spi_award_awarrdExonorate.getAdapter()).getStageItem(spi_award_awarrdExonorate.getSelectedItemPosition()).getId().intValue());

            awardDetails.setSatisfactionLastDate(edtAwardDetails_LastDateForSatisFactionOfAward.getText().toString().trim());
            awardDetails.setPayeeName(edtAwardDetails_PayeeName.getText().toString().trim());
        }
        return awardDetails;
    }

    /**
     * All three cheque dates are required; the cheque type id comes from the selected spinner
     * entry.
     */
    private DepositReceipts buildChequeRequest() {

        DepositReceipts depositReceipts = null;

        boolean canContinue = true;

        String receivedDate = edt_updateDepositeRecipt_ChequeReceivedDate.getText().toString().trim();
        String depositDate = edt_updateDeositeReceipt_DateOfDepositingOfCheque.getText().toString().trim();
        String depositReceiptSentDate = edt_updateDeositeReceipt_DateOfDepositeeReceiptSentToTheCompany.getText().toString().trim();

        if (receivedDate.isEmpty()) {
            edt_updateDepositeRecipt_ChequeReceivedDate.setError("Enter Cheque received date");
            canContinue = false;
        }

        if (depositDate.isEmpty()) {
            edt_updateDeositeReceipt_DateOfDepositingOfCheque.setError("Enter Cheque depositing date");
            canContinue = false;
        }

        if (depositReceiptSentDate.isEmpty()) {
            edt_updateDeositeReceipt_DateOfDepositeeReceiptSentToTheCompany.setError("Enter date of deposit receipt sent to the company");
            canContinue = false;
        }

        if (canContinue) {

            depositReceipts = new DepositReceipts();
            depositReceipts.setChequeTypeId(((CaseOptionAdapter) spinner_checque_type.getAdapter()).getStageItem(spinner_checque_type.getSelectedItemPosition()).getId().intValue());
            depositReceipts.setChequeReceivedDate(edt_updateDepositeRecipt_ChequeReceivedDate.getText().toString().trim());
            depositReceipts.setChequeDepositingDate(edt_updateDeositeReceipt_DateOfDepositingOfCheque.getText().toString().trim());
            depositReceipts.setReceiptSentDate(edt_updateDeositeReceipt_DateOfDepositeeReceiptSentToTheCompany.getText().toString().trim());

        }

        return depositReceipts;
    }

    private AppealDetails buildAppealRequest() {

        AppealDetails appealDetails = null;

        boolean canContinue = true;

        if (edtupdate_appealDetails_reasion_for_appeal.getText().toString().isEmpty()) {
            edtupdate_appealDetails_reasion_for_appeal.setError("Enter reasin for Appeal");
            canContinue = false;
        }

        if (edtupdate_appealDetails_limitations_ends_Date.getText().toString().isEmpty()) {
            edtupdate_appealDetails_limitations_ends_Date.setError("Enter Limitations ends date");
            canContinue = false;
        }

        if (edtupdate_appealDetails_deposite_Date.getText().toString().isEmpty()) {
            edtupdate_appealDetails_deposite_Date.setError("Enter Deposite date");
            canContinue = false;
        }


        if (canContinue) {

            appealDetails = new AppealDetails();
            // As with the award type, the fit-for-appeal id is read as an int and boxed into a
            // Double.
            appealDetails.setFitForAppealId(Double.valueOf(((CaseOptionAdapter) spi_update_Appeal_FitForAppeal.getAdapter()).getStageItem(spi_update_Appeal_FitForAppeal.getSelectedItemPosition()).getId().intValue()));

            appealDetails.setReasonForAppeal(edtupdate_appealDetails_reasion_for_appeal.getText().toString().trim());
            appealDetails.setAppealDepositDate(edtupdate_appealDetails_deposite_Date.getText().toString().trim());

            appealDetails.setLimitationsEndsDate(edtupdate_appealDetails_limitations_ends_Date.getText().toString().trim());
        }

        return appealDetails;
    }

    /**
     * Two checks: the raw text catches an empty field and the trimmed text catches one holding
     * only spaces, which passes the first check.
     */
    private RemarksDetails buildRemarkRequest() {

        RemarksDetails remarksDetails = null;

        boolean canContinue = true;

        if (edt_update_Remarks.getText().toString().isEmpty()) {
            edt_update_Remarks.setError("Enter Remarks");
            canContinue = false;
        }

        String remarks = edt_update_Remarks.getText().toString().trim();

        if (remarks.isEmpty()) {
            edt_update_Remarks.setError("Enter Remarks");
            canContinue = false;
        }

        if (canContinue) {
            remarksDetails = new RemarksDetails();
            remarksDetails.setRemarks(edt_update_Remarks.getText().toString().trim());
            remarksDetails.setModifiedBy(txt_update_remarks_ModifiedBy.getText().toString());

            // Builds today's date as dd/MM/yyyy with the same month shift and zero padding used in
            // showDatePicker.
            Calendar calendar = Calendar.getInstance();
            int newMonth = calendar.get(Calendar.MONTH) + 1;

            int date = calendar.get(Calendar.DATE);

            String month = String.valueOf(newMonth).length() != 2 ? "0" + newMonth : String.valueOf(newMonth);
            String day = String.valueOf(date).length() != 2 ? "0" + date : String.valueOf(date);

            remarksDetails.setModifiedOn(day + "/" + month + "/" + calendar.get(Calendar.YEAR));
        }


        return remarksDetails;
    }

    /**
     * Stores a local reminder for the next hearing and schedules it. Title and note read "Court
     * Proceedings of Case no - " plus the rounded case number, "/" and the case year, so case
     * number 125.0 gives "...125/" followed by the year.
     */
    private void createReminder() {
        try {
            CalendarEvent event = new CalendarEvent();
            event.setUserId(SqlDatabase.getInstance().getActiveUserId());
            event.setEventTitle("Court Proceedings of Case no - " + Math.round(caseData.getCaseNo().doubleValue()) + "/" + caseData.getCaseYear());
            // The event date is the reminder instant after DateTimeUtils.normalizeToMinute, while
            // the event time keeps the raw milliseconds.
            event.setEventDate(String.valueOf(DateTimeUtils.normalizeToMinute(reminderCalendar.getTimeInMillis())));
            event.setEventTime(String.valueOf(reminderCalendar.getTimeInMillis()));

            event.setNotificationTime("1 day before");

            // The event code is the first int of a Random seeded with the current time, so it can
            // be negative.
            event.setEventCode(String.valueOf(new Random(AppHelper.getInstance().getCurrentTimeMillis()).nextInt()));

            event.setEventNote("Court Proceedings of Case no - " + Math.round(caseData.getCaseNo().doubleValue()) + "/" + caseData.getCaseYear());
            event.setEventLocation("");

            event.setLastUpdatedDate(String.valueOf(System.currentTimeMillis()));

            // Only a positive row id counts as stored; it becomes the event id, cast to int,
            // before ReminderScheduler schedules it. An exception while building or saving is
            // printed without a message to the user.
            long eventId = saveReminder(event);
            if (eventId > 0) {
                event.setEventId((int) eventId);
                ReminderScheduler.getInstance(getApplicationContext()).scheduleReminder(event);
            } else {
                Toast.makeText(this, "Failled to create Reminder", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Created on first use by addDocument; the document save sends this list.
     */
    List<CaseDocument> documents;

    @BindView(R.id.btnDocumentAddImage)
    AppCompatButton btnDocumentAddImage;

    /**
     * Collects a document type and file name, then hands them to the media chooser. A
     * ProgressDialog serves as a plain container: it is shown before setContentView so the custom
     * layout replaces the one ProgressDialog installs when first shown, and clearing the
     * not-focusable flags lets the name field raise the keyboard.
     */
    private void showDocumentDialog() {

        final Dialog dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_file_selected_info);

        TextView txtTitle = dialog.findViewById(R.id.textView_Title);
        txtTitle.setText(getString(R.string.app_name));

        ImageView imgClose = dialog.findViewById(R.id.imageView_Close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final AppCompatSpinner spinner = dialog.findViewById(R.id.spi_document_type);
        final AppCompatEditText editText = dialog.findViewById(R.id.edtFileName);
        AppCompatButton btnSubmit = dialog.findViewById(R.id.btnConfirmAddImage);

        // Document types come from the local table; the chosen entry's id is stored as text in the
        // pending document's type.
        final CaseOptionAdapter adapter = new CaseOptionAdapter(this,
                SqlDatabase.getInstance().findAllFromTable(AdvocateDatabase.documentTypeTable));

        spinner.setAdapter(adapter);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new pendingDocument replaces any earlier one before the chooser opens; this
                // dialog is dismissed after the chooser is shown.
                pendingDocument = new CaseDocument();
                pendingDocument.setFileName(editText.getText().toString());
                pendingDocument.setDocumentType(String.valueOf(adapter.getStageItem(spinner.getSelectedItemPosition()).getId()));

                showDocumentChooser(pendingDocument);

                dialog.dismiss();
            }
        });
    }

    /**
     * With name "deed" the path is the base path, then imageFolder, then the separator and
     * "deed.jpg"; the folder is not created here.
     */
    private File createImageFile() {
        return new File(
                FileStorage.getBasePath() + imageFolder + File.separator + pendingDocument.getFileName() + ".jpg"
        );
    }

    /**
     * Builds the custom progress layout after show, the same way showDocumentDialog does, with the
     * app name as title and "Loading" as text.
     */
    @Override
    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.custom_progress_dialog);

        TextView txtTitle = progressDialog.findViewById(R.id.textView_Title);
        txtTitle.setText(getString(R.string.app_name));

        TextView txtText = progressDialog.findViewById(R.id.textView_Text);
        txtText.setText("Loading");
    }

    /**
     * Part of CaseUpdateView; the reply handling lives in handleUpdateResult.
     */
    @Override
    public void onUpdateResult(UpdateCaseRequest requestData, UpdateCaseResponse response) {
        handleUpdateResult(requestData, response);
    }

    /**
     * A simple alert whose one OK button only closes it.
     */
    @Override
    public void showMessage(String title, String message) {

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Dismisses the dialog last created by showProgress, if it is still showing.
     */
    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Re-enables all eight save buttons, whereas handleUpdateResult re-enables only the button of
     * the section it handled.
     */
    @Override
    public void enableSaveButtons() {

        btnSaveAppealDetails.setEnabled(true);
        btnCourtProceedingsSave.setEnabled(true);
        btnSaveDocument.setEnabled(true);
        btnSaveRemarks.setEnabled(true);
        btnSaveAwardDetails.setEnabled(true);
        btnSaveDepositeReceiptDetails.setEnabled(true);
        btnSaveJointMemoDetails.setEnabled(true);
        btnSaveVakalathDetails.setEnabled(true);

    }

    /**
     * Handles the file picked through the media chooser under three request codes: 200 and 300
     * copy or compress the picked file into imageFolder under the pending document's name, and
     * 1000 takes a ready path from the "ImagePath" extra. A result other than RESULT_OK adds
     * nothing and leaves pendingDocument in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dismissed first, for each request code and result.
        mediaChooser.dismiss();

        if (resultCode == RESULT_OK) {

            String filePath = null;

            switch (requestCode) {

                case 200: {

                    Uri uri = data.getData();
                    imageFolder = getString(R.string.appfolder) + Math.round(caseData.getId()) + File.separator + "Images";
                    String path = uri.getPath();
                    // The choice rests on the text of the URI path: a path without an image
                    // extension but with a dot, such as one ending in ".pdf", takes the first
                    // branch; an image path, or one with no dot at all, takes the image branch.
                    boolean hasImage = path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg");

                    if (!hasImage && path.contains(".")) {

                        Uri fileUri = data.getData();
                        File pdfFile = new File(fileUri.getPath());
                        imageFolder = getString(R.string.appfolder) + Math.round(caseData.getId()) + File.separator + "Images";
                        // That file is passed through the compressor, and the output, with the
                        // compressor's own extension, is copied under the pending document's name.
                        File compressFile = imageCompressor.compressImage(pdfFile);
                        if (compressFile == null) break; // refused: nothing is added

                        String absolutePath = compressFile.getAbsolutePath();
                        // The extension includes the dot, so "out.pdf" gives ".pdf" and the target
                        // becomes "deed.pdf" for a pending name of "deed".
                        String extension = absolutePath.substring(absolutePath.lastIndexOf("."));

                        File outputFile = new File(
                                FileStorage.getBasePath() + imageFolder + File.separator,
                                pendingDocument.getFileName() + extension);
                        filePath = copyFile(compressFile.getPath(), outputFile.getAbsolutePath());
                        if (filePath == null) break; // not copied: nothing is added

                        Bundle extras = new Bundle();
                        extras.putString("ImagePath", filePath);
                        addDocument(documentAdapter, extras);

                    } else {
                        // imageFolder.length() - 7 drops the separator plus "Images" (seven
                        // characters with a one-character separator), so the call receives the
                        // case folder and the name "Images"; a failure is printed and compression
                        // is still attempted.
                        try {
                            // parent folder of the "Images" folder
                            AdvocateApplication.storageManager.resolveFile("Images", imageFolder.substring(0, imageFolder.length() - 7));
                        } catch (Exception x) {
                            x.printStackTrace();
                        }

                        if (!imageFolder.isEmpty()) {

                            // compressImage decodes from the URI itself, writes a temporary JPEG
                            // and returns the compressor's output path, which becomes the
                            // document's file.
                            filePath = compressImage(data.getData());
                            if (filePath == null) break; // refused: nothing is added

                            Bundle extras = new Bundle();
                            extras.putString("ImagePath", filePath);
                            addDocument(documentAdapter, extras);
                        }
                    }

                    break;
                }

                // Resolves the picked URI to a file path first; if resolution throws, including a
                // null path rejected by new File, file stays null and nothing is added.
                case 300: {

                    File file = null;
                    String fileName = null;

                    try {
                        fileName = FilePathUtils.getPath(this, data.getData());
                        file = new File(fileName);
                    } catch (Exception x) {
                        Log.e("error", String.valueOf(x.getMessage()));
                    }
                    if (file == null) break; // no path for the picked document: nothing is added

                    imageFolder = getString(R.string.appfolder) + Math.round(caseData.getId()) + File.separator + "Images";

                    // Images, found by extension in the path, are compressed before the copy;
                    // other files are copied as they are.
                    if (file.getPath().contains(".jpg") || file.getPath().contains(".png") || file.getPath().contains(".jpeg")) {

                        File compressFile = imageCompressor.compressImage(file);
                        if (compressFile == null) break; // refused: nothing is added

                        String absolutePath = compressFile.getAbsolutePath();
                        String extension = absolutePath.substring(absolutePath.lastIndexOf("."));

                        File outputFile = new File(
                                FileStorage.getBasePath() + imageFolder + File.separator,
                                pendingDocument.getFileName() + extension);
                        filePath = copyFile(compressFile.getPath(), outputFile.getAbsolutePath());

                    } else {

                        String absolutePath = file.getAbsolutePath();
                        // The extension is taken only when the file name itself has a dot, so a
                        // dot in a folder name is not mistaken for one; a file named "notes" is
                        // stored under the bare pending name.
                        String extension = file.getName().contains(".") ? absolutePath.substring(absolutePath.lastIndexOf(".")) : "";

                        File outputFile = new File(
                                FileStorage.getBasePath() + imageFolder + File.separator,
                                pendingDocument.getFileName() + extension);
                        filePath = copyFile(file.getPath(), outputFile.getAbsolutePath());
                    }
                    if (filePath == null) break; // not copied: nothing is added

                    Bundle extras = new Bundle();
                    extras.putString("ImagePath", filePath);
                    addDocument(documentAdapter, extras);

                    break;
                }

                case 1000: {

                    // The "ImagePath" value is used as the final location with no copy;
                    // addDocument still needs pendingDocument for the type.
                    Bundle bundle = data.getExtras();

                    if (bundle != null) {
                        String compressedFilePath = bundle.getString("ImagePath");

                        Bundle extra = new Bundle();
                        extra.putString("ImagePath", compressedFilePath);
                        addDocument(documentAdapter, extra);
                    }

                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Serves the eight save buttons wired in onCreate. Each branch disables its button before
     * building and re-enables it when the build returns null; a sent request leaves the button
     * disabled until handleUpdateResult or enableSaveButtons turns it back on. Requests carry the
     * case id truncated to int, one section payload and the active user id as user name.
     */
    @Override
    public void onClick(View v) {

        // With no connection nothing is built and no button is disabled; only a toast is shown.
        if (AppHelper.getInstance().isNetworkConnected()) {

            if (v == btnCourtProceedingsSave) {

                btnCourtProceedingsSave.setEnabled(false);

                CourtProceedings data = buildCourtProceedingsRequest();

                if (data != null) {

                    UpdateCaseRequest requestData = new UpdateCaseRequest();
                    requestData.setCaseId((int) caseData.getId());
                    CaseUpdateDetails caseDetails = new CaseUpdateDetails();
                    caseDetails.setCourtProceedings(data);
                    requestData.setCaseDetails(caseDetails);
                    requestData.setUserName(SqlDatabase.getInstance().getActiveUserId());
                    submitUpdate(requestData);

                } else {
                    btnCourtProceedingsSave.setEnabled(true);
                }

            } else if (v == btnSaveVakalathDetails) {

                btnSaveVakalathDetails.setEnabled(false);

                VakalatDetails data = buildVakalathRequest();

                if (data != null) {

                    UpdateCaseRequest requestData = new UpdateCaseRequest();
                    requestData.setCaseId((int) caseData.getId());
                    CaseUpdateDetails caseDetails = new CaseUpdateDetails();
                    caseDetails.setVakalatDetails(data);
                    requestData.setCaseDetails(caseDetails);
                    requestData.setUserName(SqlDatabase.getInstance().getActiveUserId());
                    submitUpdate(requestData);

                } else {
                    btnSaveVakalathDetails.setEnabled(true);
                }

            } else if (v == btnSaveJointMemoDetails) {

                btnSaveJointMemoDetails.setEnabled(false);

                JointMemoDetails data = buildJointMemoRequest();

                if (data != null) {

                    UpdateCaseRequest requestData = new UpdateCaseRequest();
                    requestData.setCaseId((int) caseData.getId());
                    CaseUpdateDetails caseDetails = new CaseUpdateDetails();
                    caseDetails.setJointMemoDetails(data);
                    requestData.setCaseDetails(caseDetails);
                    requestData.setUserName(SqlDatabase.getInstance().getActiveUserId());
                    submitUpdate(requestData);

                } else {
                    btnSaveJointMemoDetails.setEnabled(true);
                }

            } else if (v == btnSaveAwardDetails) {

                btnSaveAwardDetails.setEnabled(false);

                AwardDetails data = buildAwardRequest();

                if (data != null) {

                    UpdateCaseRequest requestData = new UpdateCaseRequest();
                    requestData.setCaseId((int) caseData.getId());
                    CaseUpdateDetails caseDetails = new CaseUpdateDetails();
                    caseDetails.setAwardDetails(data);
                    requestData.setCaseDetails(caseDetails);
                    requestData.setUserName(SqlDatabase.getInstance().getActiveUserId());
                    submitUpdate(requestData);

                } else {
                    btnSaveAwardDetails.setEnabled(true);
                }

            } else if (v == btnSaveDepositeReceiptDetails) {

                btnSaveDepositeReceiptDetails.setEnabled(false);

                DepositReceipts data = buildChequeRequest();

                if (data != null) {

                    UpdateCaseRequest requestData = new UpdateCaseRequest();
                    requestData.setCaseId((int) caseData.getId());

                    CaseUpdateDetails caseDetails = new CaseUpdateDetails();
                    caseDetails.setDepositReceipts(data);
                    requestData.setCaseDetails(caseDetails);
                    requestData.setUserName(SqlDatabase.getInstance().getActiveUserId());
                    submitUpdate(requestData);

                } else {
                    btnSaveDepositeReceiptDetails.setEnabled(true);
                }

            } else if (v == btnSaveAppealDetails) {

                btnSaveAppealDetails.setEnabled(false);

                AppealDetails data = buildAppealRequest();

                if (data != null) {

                    UpdateCaseRequest requestData = new UpdateCaseRequest();
                    requestData.setCaseId((int) caseData.getId());
                    CaseUpdateDetails caseDetails = new CaseUpdateDetails();
                    caseDetails.setAppealDetails(data);
                    requestData.setCaseDetails(caseDetails);
                    requestData.setUserName(SqlDatabase.getInstance().getActiveUserId());
                    submitUpdate(requestData);

                } else {
                    btnSaveAppealDetails.setEnabled(true);
                }

            } else if (v == btnSaveRemarks) {

                btnSaveRemarks.setEnabled(false);

                RemarksDetails data = buildRemarkRequest();

                if (data != null) {

                    UpdateCaseRequest requestData = new UpdateCaseRequest();
                    requestData.setCaseId((int) caseData.getId());
                    CaseUpdateDetails caseDetails = new CaseUpdateDetails();
                    caseDetails.setRemarksDetails(data);
                    requestData.setCaseDetails(caseDetails);
                    requestData.setUserName(SqlDatabase.getInstance().getActiveUserId());
                    submitUpdate(requestData);

                } else {
                    btnSaveRemarks.setEnabled(true);
                }

            } else if (v == btnSaveDocument) {

                btnSaveDocument.setEnabled(false);

                // Sends the files collected by addDocument; once submitted, the local list and the
                // adapter rows are cleared together, keeping their positions matched.
                if (documents.size() > 0) {

                    UpdateCaseRequest requestData = new UpdateCaseRequest();
                    requestData.setCaseId((int) caseData.getId());
                    CaseUpdateDetails caseDetails = new CaseUpdateDetails();
                    caseDetails.setDocumentsDetails(documents);
                    requestData.setCaseDetails(caseDetails);
                    requestData.setUserName(SqlDatabase.getInstance().getActiveUserId());
                    submitUpdate(requestData);

                    documents.clear();
                    documentAdapter.items.clear();
                    documentAdapter.notifyDataSetChanged();

                } else {
                    btnSaveDocument.setEnabled(true);
                }

            }

        } else {

            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Checks connectivity again, then creates a fresh UpdateCaseHandler for this one request,
     * passing this activity.
     */
    private void submitUpdate(UpdateCaseRequest requestData) {

        //check network connection
        if (AppHelper.getInstance().isNetworkConnected()) {
            new UpdateCaseHandler(this).updateCase(requestData);
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Order matters: ButterKnife must bind before any view is touched, and reminderCalendar must
     * exist before any picker opens. Later steps such as the status check read caseData without a
     * null check, so the activity must be started with the "DATA" extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_case);
        ButterKnife.bind(this);

        // Hands the offline banner to the inherited offlineMessageView field.
        offlineMessageView = offline_msg;
        reminderCalendar = new GregorianCalendar();

        if (getIntent().hasExtra("DATA")) {
            caseData = (CaseDetail) getIntent().getSerializableExtra("DATA");

            // The header joins the rounded case number and year with "-", so case number 125.0
            // gives "125-" followed by the year.
            tv_header.setText(Math.round(caseData.getCaseNo().doubleValue()) + "-" + caseData.getCaseYear());
            txt_update_case_details_caseNo.setText("" + Math.round(caseData.getCaseNo().doubleValue()));
            txt_update_case_details_caseNoAlpha.setText("" + Math.round(caseData.getCaseNo().doubleValue()));
            txt_update_case_details_caseTitle.setText("" + caseData.getCaseTitle());
            txt_update_case_details_caseYear.setText("" + caseData.getCaseYear());
            txt_update_case_details_claimNo.setText("" + Math.round(caseData.getClaimNo().doubleValue()));
            txt_update_case_details_courtName.setText("");
            txt_update_case_details_PolicyNo.setText("" + caseData.getPolicyNo());
            txt_update_case_details_vehicleRegNo.setText("");

            caseId = String.valueOf(caseData.getCordysRefNo());
        }

        btnCourtProceedingsSave.setOnClickListener(this);
        btnSaveVakalathDetails.setOnClickListener(this);
        btnSaveJointMemoDetails.setOnClickListener(this);
        btnSaveAwardDetails.setOnClickListener(this);
        btnSaveDepositeReceiptDetails.setOnClickListener(this);
        btnSaveAppealDetails.setOnClickListener(this);
        btnSaveRemarks.setOnClickListener(this);
        btnSaveDocument.setOnClickListener(this);

        // The callback keeps documents in step with the adapter: a row removed at a position
        // removes the document at the same index, and the save button hides once none remain.
        documentAdapter = new DocumentListAdapter(this, "asdasd", new IntCallback() {
            @Override
            public void onItemRemoved(int position) {
                documents.remove(position);

                if (documents.size() == 0) {
                    btnSaveDocument.setVisibility(View.GONE);
                } else {
                    btnSaveDocument.setVisibility(View.VISIBLE);
                }
            }
        });

        listDocuments.setLayoutManager(new LinearLayoutManager(this));
        listDocuments.setAdapter(documentAdapter);

        // only case type 1 shows the court, vakalat, joint memo, award and appeal sections
        if (caseData.getStatusId() != 1) {
            // A case type other than 1 (the case's status: closed) hides the court, award, joint
            // memo, vakalat and appeal cards. Deposit receipts, remarks and documents stay visible.
            cvAward.setVisibility(View.GONE);
            cvCourtDetails.setVisibility(View.GONE);
            cvJointMemo.setVisibility(View.GONE);
            cvVakalthDetails.setVisibility(View.GONE);
            cvAppeal.setVisibility(View.GONE);
        }

        setupListeners();

        // The compressor and its receiver are set up last; checkActivation is called here, before
        // the user can pick any file.
        compressionReceiver = new CompressionReceiver();
        // The receiver sends the stored compression counts when connectivity changes.
        registerReceiver(compressionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        imageCompressor = new ImageCompressor(this);
        imageCompressor.checkActivation();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate before the activity is torn down.
        unregisterReceiver(compressionReceiver);
        super.onDestroy();
    }
}
