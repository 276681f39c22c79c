/*
 * Drives the View case and Case history screens under Robolectric, starting from row 0 of the
 * pending-cases list reached after login. fromPending opens a screen from a row menu item, and
 * viewCase builds on it by waiting until the documents list has an adapter before it checks the
 * header. section and rowDialog then expand parts of the screen or open a row's dialog, and
 * compare the collected texts with expected label-and-value fragments joined by newlines. Because
 * every test uses row 0, the list's current sort order decides which case each test opens.
 */
package com.ixtavex.advocateportal.activity.cases;

import static com.ixtavex.advocateportal.activity.cases.CaseListsTest.card;
import static com.ixtavex.advocateportal.StandIns.next;
import static com.ixtavex.advocateportal.activity.cases.CaseListsTest.dashboard;
import static com.ixtavex.advocateportal.activity.cases.CaseListsTest.popup;
import static com.ixtavex.advocateportal.activity.cases.CaseListsTest.texts;
import static com.ixtavex.advocateportal.activity.cases.CaseListsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.StandIns;
import com.ixtavex.advocateportal.activity.case_history.CaseHistoryActivity;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.raise_fee_history.RaiseFeeHistoryActivity;
import com.ixtavex.advocateportal.activity.updatecase.UpdateCaseActivity;
import com.ixtavex.advocateportal.activity.upload.FileDownloader;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database2.DatabaseHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** View case, opening a case document and case history, from the pending list's row menu after login. */
@RunWith(RobolectricTestRunner.class)
public class ViewCaseTest {

    /** Opens the given row menu item on the first pending case (1201/2019, case 101). */
    private static Activity fromPending(Activity dash, int item) throws Exception {
        Activity pending = card(dash, R.id.cv_pending_cases);
        // Position 0 is the first row in the list's current order, so the later sort by claim
        // number changes which case this helper reaches.
        popup(pending.findViewById(R.id.rv_pending_cases), 0, item);
        return next(pending);
    }

    private static Activity viewCase() throws Exception {
        Activity view = fromPending(dashboard(), R.id.menu_view_case);
        // Reading texts before the documents list has an adapter could catch the screen before the
        // case details are applied.
        StandIns.await(() -> ((RecyclerView) view.findViewById(R.id.listDocuments)).getAdapter() != null);
        // The header joins case number and year with a dash, so case 1201 of 2019 reads 1201-2019.
        // The trailing newline stops a longer number such as 12010 from matching.
        assertTrue(texts(view).startsWith("1201-2019\n"));
        return view;
    }

    /** Taps a section header; the section under it opens and shows the expected text. */
    private static void section(Activity view, int header, String expected) throws Exception {
        StandIns.await(() -> true);
        view.findViewById(header).performClick();
        StandIns.await(() -> true);
        // On failure the message is the whole screen text, which shows what the section did
        // render.
        assertTrue(texts(view), texts(view).contains(expected));
    }

    /** Taps the first row of a list and returns the texts of the dialog it shows. */
    private static String rowDialog(Activity view, int list) throws Exception {
        RecyclerView rows = view.findViewById(list);
        // Position 0 has a view holder only once layout has bound it; without this wait the next
        // line could dereference null.
        StandIns.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog's window text is read before the close tap, since the close leaves the screen
        // with nothing of the dialog to read.
        String text = StandIns.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Closing the dialog keeps it from staying over the screen for the next section tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_Close).performClick();
        return text;
    }

    /** Every section and list is filled from GetViewCasedetails; row dialogs; the bottom bar. */
    @Test
    public void viewCaseFillsSectionsListsAndDialogs() throws Exception {
        Activity view = viewCase();
        // These header fields show without tapping any section header.
        assertTrue(texts(view).contains("Court Name\nMACT Court No. 2\nCase Title\nRamesh Kumar vs Suresh Patil & Anr.\nSummon Date\n20/03/2019\n"));
        section(view, R.id.ll_policy_details, "Insured Name\nSuresh Patil\nManual Policy No\nMV-2301-0001\nRisk Start Date\n01/06/2018\n");
        section(view, R.id.ll_claim_loss_details, "OD Claim No\nOD-88121\nOD Claim Status\nSettled\n");
        // The connected-claims row shows the claim ref 12346 and its title, and its dialog below
        // adds the connected claim number and loss date.
        section(view, R.id.ll_connected_claim_loss_details, "12346\nSunita Kumar vs Suresh Patil & Anr.\n");
        assertTrue(rowDialog(view, R.id.listConnectedClaims).contains("Connected Claim No\n550102\nCourt Name\nMACT Court No. 2\nLoss Date\n12/01/2019\n"));
        section(view, R.id.ll_deceased_details, "Name of Deceased\nRamesh Kumar\nAge of Deceased\n46\nSex\nMale\n");
        section(view, R.id.ll_fir_details, "FIR No\n112/2019\nFIR Date\n12/01/2019\nAccused Driver Name\nMahesh Jadhav\n");
        section(view, R.id.ll_driver_details, "License No\nMH12 2010 0012345\nLicense Type\nHMV\n");
        section(view, R.id.ll_documents, "FIR_copy.txt\nFIR copy\nBack office\n03/04/2019\n");
        // Amounts show as doubles, so 250 reads 250.0, and the professional fee below reads
        // 5000.0.
        section(view, R.id.ll_claim_payment, "MACT Pune\nCourt\n250.0\n10/04/2019\n");
        // Instrument No is followed at once by Payment Date, so this cash payment has an empty
        // instrument value.
        assertTrue(rowDialog(view, R.id.listPayments).contains("Payment Mode\nCash\nInstrument No\nPayment Date\n10/04/2019\n"));
        section(view, R.id.ll_advocate_fee, "Asha Rao\n");
        assertTrue(rowDialog(view, R.id.listFeeRequest).contains("Professional Fee\n5000.0\n"));

        // buttons and screens are parallel arrays in which button i must start screen i, so the
        // two must change together.
        int[] buttons = {R.id.btn_updateCase_RaiseFeeRequest, R.id.btn_updateCase_UpdateCase, R.id.btn_updateCase_CaseHistotry, R.id.btnHome};
        Class<?>[] screens = {RaiseFeeHistoryActivity.class, UpdateCaseActivity.class, CaseHistoryActivity.class, DashboardActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            StandIns.await(() -> true);
            view.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A document row downloads the file over FTPS, a second tap opens it; without the file on the server, the failure toast. */
    @Test
    public void documentRowDownloadsThenOpens() throws Exception {
        Activity view = viewCase();
        view.findViewById(R.id.ll_documents).performClick();
        RecyclerView docs = view.findViewById(R.id.listDocuments);
        StandIns.await(() -> docs.findViewHolderForAdapterPosition(0) != null);
        // The remote file sits under the claim ref folder 12345, while the local copy below goes
        // under case id 101.
        File remote = new File(StandIns.ftpHome, "12345/Docs/FIR_copy.txt");
        File away = new File(remote.getPath() + ".away");
        // Renaming instead of deleting keeps the file for the later successful download, and the
        // finally block restores it even when the assertion fails.
        assertTrue(remote.renameTo(away));
        try {
            docs.findViewHolderForAdapterPosition(0).itemView.performClick();
            StandIns.await(() -> toast() != null);
            assertEquals("Download failled. Please try again", toast());
        } finally {
            away.renameTo(remote);
        }
        // A path the FTP folder lacks: the retrieve fails before any transfer starts.
        ShadowToast.reset();
        // The path has a leading slash and the same 12345/Docs folder as the row, and the screen
        // itself is passed as the listener.
        new FileDownloader().download(view, "101", "Gone.txt", "/12345/Docs/Gone.txt", new Handler(), (ViewCaseActivity) view);
        StandIns.await(() -> toast() != null);
        assertEquals("Download failled. Please try again", toast());
        // Without the reset, the await below would pass at once on the earlier failure toast.
        ShadowToast.reset();
        docs.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIns.await(() -> toast() != null);
        assertEquals("Download completed. Click on Document to Open", toast());
        File local = new File(view.getFilesDir(), "AdvocatePortal/Documents/101/Files/FIR_copy.txt");
        // The downloaded bytes must equal the server file's bytes.
        assertEquals(new String(Files.readAllBytes(remote.toPath())), new String(Files.readAllBytes(local.toPath())));

        // With the file now on disk, the same row starts a viewer instead of downloading again.
        docs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(local.getPath(), open.getData().getPath());
        // The type matches the .txt extension of FIR_copy.txt.
        assertEquals("text/plain", open.getType());
    }

    /** The case's hearings from GetCaseHistoryID and the bottom bar; a case the server lacks gets the no-data panel and message. */
    @Test
    public void historyListsHearingsAndNoDataPanels() throws Exception {
        Activity dash = dashboard();
        // The same dashboard is reused, so the later card tap opens a fresh pending list.
        Activity history = fromPending(dash, R.id.menu_case_history);
        StandIns.await(() -> ((RecyclerView) history.findViewById(R.id.listCaseHistory)).getAdapter() != null);
        String text = texts(history);
        assertTrue(text, text.startsWith("1201-2019\n"));
        assertTrue(text, text.contains("Hearing Date\n10/05/2019\nClaim SP No\nSP-12345\nRemarks\nSummons served, written statement filed\n"));
        history.findViewById(R.id.btn_updateCase_ViewCase).performClick();
        assertEquals(ViewCaseActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        ContentValues gone = new ContentValues();
        // Ids and numbers are stored as doubles, and case number 4040.0 with year 2021 later shows
        // as 4040-2021.
        gone.put(AdvocateDatabase.caseIdColumn, 999.0);
        gone.put(AdvocateDatabase.caseNoColumn, 4040.0);
        gone.put(AdvocateDatabase.cordysRefNumColumn, 40400.0);
        gone.put(AdvocateDatabase.claimNoColumn, 990001.0);
        gone.put(AdvocateDatabase.caseYearColumn, "2021");
        gone.put(AdvocateDatabase.caseStatusColumn, 1);
        gone.put(AdvocateDatabase.invCodeColumn, "ADV001");
        // The case exists only in the local table, so the server has no history or details for it.
        DatabaseHelper.insert(AdvocateDatabase.caseTable, gone);
        Activity pending = card(dash, R.id.cv_pending_cases);
        RecyclerView list = pending.findViewById(R.id.rv_pending_cases);
        // After this sort, row 0 must be the inserted case, which the header check below confirms.
        shadowOf(pending).clickMenuItem(R.id.sort_by_claim_num);
        popup(list, 0, R.id.menu_case_history);
        Activity empty = next(pending);
        // The no-data panel becomes visible only after the history request answers.
        StandIns.await(() -> empty.findViewById(R.id.lytNoData).getVisibility() == View.VISIBLE);
        assertTrue(texts(empty).startsWith("4040-2021\nNo data found\n"));

        ShadowToast.reset();
        popup(list, 0, R.id.menu_view_case);
        // No screen content is checked here, because this case gives only the toast.
        next(pending);
        StandIns.await(() -> toast() != null);
        assertEquals("No data found", toast());
    }
}
