/*
 * Drives the case update screen under Robolectric, always reaching it the way a user does:
 * openCase logs in, opens the Pending Cases list and starts the update activity from the row menu
 * of the wanted case. The helpers type, pickDate, text and save act on that activity's fields and
 * buttons. save waits for the answering alert dialog, reads its message and dismisses it, so one
 * section save finishes before the next one starts. The tests cover the case card and its lookups,
 * the seven section saves followed by the history screen, the stored reminder event with its
 * alarm, and required-field errors together with a server refusal. Expected values are read from
 * the SqlDatabase singleton that the screens also use.
 */
package com.ixtavex.advocateportal.activity.updatecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.StandIns;
import com.ixtavex.advocateportal.activity.case_history.CaseHistoryActivity;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.pendingcase.PendingCaseActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.api.RestInterface.model.MasterEntry;
import com.ixtavex.advocateportal.database.SqlDatabase;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The update screen of case 102 (1202/2019), its seven section saves and the hearing reminder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateCaseTest {

    /** Logs in as advocate1 and opens the case's update screen from the Pending list's row menu. */
    static UpdateCaseActivity openCase(String caseNo) throws Exception {
        // login returns the dashboard. Robolectric records the intent started by the card click
        // instead of launching it, so the next line builds the Pending activity from that recorded
        // intent.
        Activity dashboard = StandIns.login("advocate1", "pass@123");
        dashboard.findViewById(R.id.cv_pending_cases).performClick();
        Activity pending = Robolectric.buildActivity(PendingCaseActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = pending.findViewById(R.id.rv_pending_cases);
        // The rows load asynchronously. Without this wait the loop below could find no children,
        // or none with the case number yet.
        StandIns.await(() -> StandIns.texts(list).contains(caseNo));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by text containment, so the first child whose texts include caseNo
            // is taken.
            if (!StandIns.texts(list.getChildAt(i)).contains(caseNo)) continue;
            // Picking the row menu's update item records the start intent that the next line turns
            // into the update activity.
            StandIns.popup(list.getChildAt(i), R.id.menu_update_case);
            return Robolectric.buildActivity(UpdateCaseActivity.class, shadowOf(pending).getNextStartedActivity()).setup().visible().get();
        }
        // Reached when no child's text contains caseNo, which includes an empty list.
        throw new AssertionError("no row for case " + caseNo);
    }

    /**
     * The text is set directly and skips the pickers, so the date strings below reach the activity
     * only through its save handlers.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Presses a save button; returns the answering dialog's message (and closes it). */
    static String save(Activity a, int button) throws Exception {
        a.findViewById(button).performClick();
        // Checked straight after the click, before any looper idle, so the button must be disabled
        // synchronously when the request starts.
        assertFalse(a.findViewById(button).isEnabled()); // while the request is in flight
        StandIns.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog is itself an AlertDialog, so without the instanceof test the
            // in-flight progress dialog could be taken for the answer.
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // Closing the answer matters: the next save's wait also needs isShowing, so an earlier
        // answer that is still the latest dialog is not read twice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    /**
     * updateDate takes Calendar's zero-based month, so March arrives as 2. Idling the main looper
     * after confirming lets the picker's callback write the field before the caller reads it.
     */
    static void pickDate(Activity a, int icon, Calendar day) {
        a.findViewById(icon).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        EditText field = a.findViewById(id);
        // An error takes precedence over the content, so one helper reads both validation messages
        // and typed values. For example, an empty remarks field whose error is "Enter remarks"
        // yields "Enter remarks".
        return field.getError() != null ? field.getError().toString() : field.getText().toString();
    }

    @Test
    public void opensCaseCardSectionsLookupsAndPickers() throws Exception {
        UpdateCaseActivity update = openCase("1202");
        String screen = StandIns.texts(update.getWindow().getDecorView());
        // screen is passed as the failure message, so every text on the window is printed if one
        // of the three strings is missing.
        assertTrue(screen, screen.contains("1202-2019") && screen.contains("550102") && screen.contains("Sunita Kumar vs Suresh Patil & Anr."));

        // Tapping the header expands Court Proceedings and collapses Case Details, which the two
        // visibility checks confirm.
        update.findViewById(R.id.ll_court_proceedings).performClick();
        assertEquals(View.VISIBLE, update.findViewById(R.id.ll_view_court_proceedings).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.ll_view_case_details).getVisibility());
        Spinner category = update.findViewById(R.id.spinner_case_sub_category);
        Spinner stage = update.findViewById(R.id.spinner_case_stage);
        List<MasterEntry> categories = SqlDatabase.getInstance().getCaseCategories();
        // The sub-category spinner has one entry per stored case category.
        assertEquals(categories.size(), category.getAdapter().getCount());
        category.setSelection(1);
        // The expected stages are the children of the selected category. Selecting position 1
        // looks them up by categories.get(1)'s id.
        List<MasterEntry> stages = SqlDatabase.getInstance().findByParentId(categories.get(1).getId().intValue());
        // The stage adapter is filled after the selection event. The wait ends only once its first
        // item matches the expected first stage, not just when an adapter exists.
        StandIns.await(() -> stage.getAdapter() != null
                && ((MasterEntry) stage.getAdapter().getItem(0)).getDescription().equals(stages.get(0).getDescription()));
        assertEquals(stages.size(), stage.getAdapter().getCount());
        // These lookup spinners are only required to have at least one entry.
        for (int spinner : new int[]{R.id.spinner_award_type, R.id.spinner_award_exonerate, R.id.spinner_fit_for_appeal, R.id.spinner_checque_type}) {
            assertTrue(((Spinner) update.findViewById(spinner)).getAdapter().getCount() > 0);
        }
        Calendar day = Calendar.getInstance();
        // Only the date is set, and the time of day stays as it was. The picker then shows 5 March
        // 2019, which the field renders as 05/03/2019.
        day.set(2019, Calendar.MARCH, 5);
        pickDate(update, R.id.iv_hearing_date, day);
        assertEquals("05/03/2019", text(update, R.id.edtupdate_courtProceedings_hearingDate));

        // A closed case (status 2, case 103) keeps only deposit receipts, remarks and documents.
        CaseDetail closed = null;
        // The closed case is chosen by its rounded numeric case number; the last stored case that
        // matches wins.
        for (CaseDetail c : SqlDatabase.getInstance().findAllByUser()) if (Math.round(c.getCaseNo()) == 876) closed = c;
        // This screen is built straight from a DATA extra, without the Pending list, and is set up
        // but not made visible.
        Activity other = Robolectric.buildActivity(UpdateCaseActivity.class,
                new Intent(update, UpdateCaseActivity.class).putExtra("DATA", closed)).setup().get();
        // Each card is checked on both screens, so the hidden state follows from the case and not
        // from the layout.
        for (int card : new int[]{R.id.cv_update_courtProceedings, R.id.cv_update_Vakalthdetails, R.id.cv_update_JointMemo,
                R.id.cv_update_AwardDetails, R.id.cv_update_AppealDetails}) {
            assertEquals(View.GONE, other.findViewById(card).getVisibility());
            assertEquals(View.VISIBLE, update.findViewById(card).getVisibility());
        }
        // The deposit receipt section stays open for the closed case.
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_deposit_details).getVisibility());
    }

    @Test
    public void savesEachSectionAndTheHistoryShowsTheHearing() throws Exception {
        UpdateCaseActivity a = openCase("1202");
        // A handler on OkHttpClient's java.util.logging logger captures whatever is logged under
        // that name during the first save.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler http = new StreamHandler(log, new SimpleFormatter());
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(http);
        a.findViewById(R.id.ll_court_proceedings).performClick();
        type(a, R.id.edtupdate_courtProceedings_hearingDate, "11/03/2019");
        type(a, R.id.edtupdate_courtProceedings_NexthearingDate, "20/04/2019");
        type(a, R.id.edtupdate_courtProceedings_Remarks, "Written statement filed");
        assertEquals("Case updated successfully", save(a, R.id.btn_courtProceedingsSave));
        // After a successful save the remarks field is empty again.
        assertEquals("", text(a, R.id.edtupdate_courtProceedings_Remarks));
        // StreamHandler buffers its output, so it is flushed before the byte stream is read.
        http.flush();
        // The handler is removed at this point, so only the court proceedings save is checked for
        // logging.
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(http);
        // The captured log is the failure message, and it must not contain the typed remark.
        assertFalse(log.toString(), log.toString().contains("Written statement filed")); // no case data in the log

        // Each remaining section is expanded by its header, filled with dd/MM/yyyy strings and
        // saved, and every save must be answered with the success message.
        a.findViewById(R.id.ll_vakalat_details).performClick();
        type(a, R.id.update_vakalatDetails_receivedOn, "01/04/2019");
        type(a, R.id.update_vakalatDetails_fieldOn, "03/04/2019");
        assertEquals("Case updated successfully", save(a, R.id.btnSaveVakalathDetails));

        a.findViewById(R.id.ll_joint_memo_details).performClick();
        type(a, R.id.update_joinMemoDetails_adalthOrderDate, "10/05/2019");
        type(a, R.id.update_joinMemoDetails_dateOfReceiptOfLokadalathOrderCopy, "15/05/2019");
        type(a, R.id.update_joinMemoDetails_compromiseAmt, "250000");
        type(a, R.id.update_joinMemoDetails_payeeName, "Sunita Kumar");
        assertEquals("Case updated successfully", save(a, R.id.btnSaveJointMemoDetails));

        a.findViewById(R.id.ll_award_details).performClick();
        int[] award = {R.id.update_awardDetails_awardDate, R.id.update_awardDetails_awardPronounceDate, R.id.update_awardDetails_opinionSentDate,
                R.id.update_awardDetails_opiniondeliveredDate, R.id.update_awardDetails_appeal_last_Date, R.id.update_awardDetails_lastDateforSatisfaction};
        // All six award dates get the same day.
        for (int field : award) type(a, field, "20/06/2019");
        type(a, R.id.update_awardDetails_nature_of_loss, "Injury");
        type(a, R.id.update_awardDetails_awardAmt, "300000");
        type(a, R.id.update_awardDetails_payeeName, "Sunita Kumar");
        assertEquals("Case updated successfully", save(a, R.id.btnSaveAwardDetails));

        a.findViewById(R.id.ll_deposit_details).performClick();
        type(a, R.id.edt_update_depositeRecipt_ChequeReceivedDate, "01/07/2019");
        type(a, R.id.edt_update_depositeRecipt_ChequeDepositingDate, "02/07/2019");
        type(a, R.id.edt_update_depositeRecipt_DateOfDepositeReceiptSentToCompany, "05/07/2019");
        assertEquals("Case updated successfully", save(a, R.id.btnSaveDepositeReceiptDetails));

        a.findViewById(R.id.ll_appeal_details).performClick();
        type(a, R.id.update_appealDetails_reasion_for_appeal, "Award too high");
        type(a, R.id.update_appealDetails_limitations_ends_Date, "20/09/2019");
        type(a, R.id.update_appealDetails_deposite_Date, "01/08/2019");
        assertEquals("Case updated successfully", save(a, R.id.btnSaveAppealDetails));

        a.findViewById(R.id.ll_remark_details).performClick();
        type(a, R.id.edt_update_remarks, "Appeal recommended");
        assertEquals("Case updated successfully", save(a, R.id.btnSaveRemarkDetails));

        a.findViewById(R.id.btn_updateCase_CaseHistotry).performClick();
        Intent toHistory = shadowOf(a).getNextStartedActivity();
        // The history button must start CaseHistoryActivity, and the recorded intent is then used
        // to build it.
        assertEquals(CaseHistoryActivity.class.getName(), toHistory.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(CaseHistoryActivity.class, toHistory).setup().get();
        // The first save's remark must show up in the history, which loads asynchronously.
        StandIns.await(() -> StandIns.texts(history.getWindow().getDecorView()).contains("Written statement filed"));
    }

    @Test
    public void reminderSwitchStoresTheEventAndSetsItsAlarm() throws Exception {
        UpdateCaseActivity a = openCase("1202");
        a.findViewById(R.id.ll_court_proceedings).performClick();
        ((Switch) a.findViewById(R.id.switch_courtProceedings_reminder)).setChecked(true);
        // Turning on the reminder switch reveals the reminder time row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lytReminderTime).getVisibility());
        type(a, R.id.edtupdate_courtProceedings_hearingDate, "12/03/2019");
        Calendar next = Calendar.getInstance();
        // The next hearing is ten days ahead, so an alarm one day before it is still nine days
        // ahead.
        next.add(Calendar.DAY_OF_MONTH, 10);
        pickDate(a, R.id.iv_next_hearing_date, next);
        a.findViewById(R.id.dt_picker_time).performClick();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 10:30 is picked through the time dialog. Idling afterwards lets its callback store the
        // time before the remarks are typed.
        clock.updateTime(10, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.edtupdate_courtProceedings_Remarks, "Evidence of petitioner");
        assertEquals("Case updated successfully", save(a, R.id.btn_courtProceedingsSave));

        CalendarEvent event = null;
        // The stored event is found by its title, which combines the case number and year; the
        // last match wins.
        for (CalendarEvent e : SqlDatabase.getInstance().findAll()) {
            if (e.getEventTitle().equals("Court Proceedings of Case no - 1202/2019")) event = e;
        }
        Calendar at = Calendar.getInstance();
        // The event date is stored as epoch milliseconds in a string.
        at.setTimeInMillis(Long.parseLong(event.getEventDate()));
        // Only the day of the year is compared, not the year.
        assertEquals(next.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm fires a day early. An event at 10:30 on day D triggers at 10:30 on day D-1,
        // that is 86,400,000 ms earlier.
        assertEquals(at.getTimeInMillis() - AlarmManager.INTERVAL_DAY, alarm.getTriggerAtMs());
        // The alarm's pending intent carries the notification display action.
        assertEquals("android.media.action.DISPLAY_NOTIFICATION", shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void requiredFieldsStopTheSaveAndARefusalSaysFailed() throws Exception {
        UpdateCaseActivity a = openCase("1202");
        // If no new dialog appears, none of the three clicks below sent a request.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.btn_courtProceedingsSave).performClick();
        a.findViewById(R.id.btnSaveAwardDetails).performClick();
        a.findViewById(R.id.btnSaveRemarkDetails).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("Enter hearing date", text(a, R.id.edtupdate_courtProceedings_hearingDate));
        assertEquals("Enter next hearing date", text(a, R.id.edtupdate_courtProceedings_NexthearingDate));
        assertEquals("Enter remarks", text(a, R.id.edtupdate_courtProceedings_Remarks));
        assertEquals("Enter Award amount", text(a, R.id.update_awardDetails_awardAmt));
        assertEquals("Enter Remarks", text(a, R.id.edt_update_remarks));
        // A failed validation leaves the save button enabled.
        assertTrue(a.findViewById(R.id.btn_courtProceedingsSave).isEnabled());

        // The server refuses an update of a case that is not the user's.
        CaseDetail unknown = a.caseData;
        unknown.setId(999.0);
        Activity b = Robolectric.buildActivity(UpdateCaseActivity.class, new Intent(a, UpdateCaseActivity.class).putExtra("DATA", unknown)).setup().get();
        type(b, R.id.edt_update_remarks, "Not mine");
        // The refusal is reported in the same dialog as a success, with the failure message.
        assertEquals("Case updated failled", save(b, R.id.btnSaveRemarkDetails));
        // The button is enabled again after the refused request.
        assertTrue(b.findViewById(R.id.btnSaveRemarkDetails).isEnabled());
    }
}
