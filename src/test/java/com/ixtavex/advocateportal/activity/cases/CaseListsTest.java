package com.ixtavex.advocateportal.activity.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixtavex.advocateportal.StandIns.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.StandIns;
import com.ixtavex.advocateportal.activity.case_history.CaseHistoryActivity;
import com.ixtavex.advocateportal.activity.raise_fee_history.RaiseFeeHistoryActivity;
import com.ixtavex.advocateportal.activity.updatecase.UpdateCaseActivity;
import com.ixtavex.advocateportal.activity.viewcase.ViewCaseActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.database2.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Case select, pending and closed cases, and the search rules they share, from the Dashboard after login. */
@RunWith(RobolectricTestRunner.class)
public class CaseListsTest {

    /** Logs in as advocate1 and waits for the Dashboard's case sync to store the three cases. */
    static Activity dashboard() throws Exception {
        Activity dash = StandIns.login("advocate1", "pass@123");
        StandIns.await(() -> SqlDatabase.getInstance().findAllByUser().size() == 3);
        return dash;
    }

    /** Taps a Dashboard card (after the binder's click debounce has passed) and returns the screen it opens. */
    static Activity card(Activity dash, int card) throws Exception {
        StandIns.await(() -> true);
        dash.findViewById(card).performClick();
        return next(dash);
    }

    static String texts(Activity a) {
        return StandIns.texts(a.getWindow().getDecorView());
    }

    /** Opens a row's popup menu and picks an item; returns the titles the menu offered. */
    static String popup(RecyclerView list, int row, int itemId) throws Exception {
        StandIns.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        return StandIns.popup(list.findViewHolderForAdapterPosition(row).itemView, itemId);
    }

    /** Fills the search panel and taps Search (after the binder's click debounce has passed). */
    static void search(Activity a, String caseNo, String year, String claimNo) throws Exception {
        ((EditText) a.findViewById(R.id.edt_caseNo)).setText(caseNo);
        ((EditText) a.findViewById(R.id.edt_caseYear)).setText(year);
        ((EditText) a.findViewById(R.id.edt_calimNo)).setText(claimNo);
        StandIns.await(() -> true);
        a.findViewById(R.id.btnSearch).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Stores a case of advocate1 here only, as an earlier search would have (the server's list does not hold it). */
    static void store(double caseNo, double claimNo, int status) {
        ContentValues c = new ContentValues();
        c.put(AdvocateDatabase.caseIdColumn, 1000 + caseNo);
        c.put(AdvocateDatabase.caseNoColumn, caseNo);
        c.put(AdvocateDatabase.claimNoColumn, claimNo);
        c.put(AdvocateDatabase.cordysRefNumColumn, caseNo);
        c.put(AdvocateDatabase.caseYearColumn, "2021");
        c.put(AdvocateDatabase.caseStatusColumn, status);
        c.put(AdvocateDatabase.invCodeColumn, "ADV001");
        DatabaseHelper.insert(AdvocateDatabase.caseTable, c);
    }

    /** The Dashboard's search box opens Case select, which searches the typed case number at once; cancel restores every case. */
    @Test
    public void dashboardSearchOpensCaseSelect() throws Exception {
        Activity dash = dashboard();
        ((EditText) dash.findViewById(R.id.edtSearchCase)).setText("1202");
        dash.findViewById(R.id.imgSearchBtn).performClick();
        Activity select = next(dash);
        String text = texts(select);
        assertTrue(text, text.contains("Sunita Kumar vs Suresh Patil & Anr.\nCase No\n1202\nCase Year\n2019\nClaim No\n550102\n"));
        assertFalse(text, text.contains("1201") || text.contains("876"));

        shadowOf(select).clickMenuItem(R.id.action_search);
        select.findViewById(R.id.btncancelSearch).performClick();
        assertEquals(3, ((RecyclerView) select.findViewById(R.id.select_recyclerview)).getAdapter().getItemCount());
        assertEquals(View.GONE, select.findViewById(R.id.lytDrag).getVisibility());
    }

    /** Pending cases only, connected ones shaded, sorted by Cordys ref and claim no; the row menu opens View, Update, History and Raise fee with the case. */
    @Test
    public void pendingListSortsAndRowMenuOpensEachScreen() throws Exception {
        Activity dash = dashboard();
        store(905, 990001, 1);
        Activity pending = card(dash, R.id.cv_pending_cases);
        String text = texts(pending);
        assertTrue(text, text.contains("Ramesh Kumar vs Suresh Patil & Anr.\nCase No\n1201\nCase Year\n2019\nClaim No\n550101\nCordys Ref No\n12345\n"
                + "Policy No\nMV-2301-0001\nMACT\nMACT Pune\nAdvocate\nAsha Rao\nAppointment Date\n02/04/2019\n"));
        assertFalse(text, text.contains("876"));
        assertEquals(View.GONE, pending.findViewById(R.id.lytNoData).getVisibility());

        shadowOf(pending).clickMenuItem(R.id.sort_by_cordys);
        StandIns.await(() -> true);
        RecyclerView list = pending.findViewById(R.id.rv_pending_cases);
        // Cases 1201 and 1202 are claims of one accident, so their rows are shaded as connected.
        assertEquals(pending.getColor(R.color.myPrimaryColorGrey), ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        int[] items = {R.id.menu_view_case, R.id.menu_update_case, R.id.menu_case_history, R.id.menu_raise_fee_history};
        Class<?>[] screens = {ViewCaseActivity.class, UpdateCaseActivity.class, CaseHistoryActivity.class, RaiseFeeHistoryActivity.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals("View Case;Update Case;Case History;Raise Fee;", popup(list, 0, items[i]));
            Intent started = shadowOf(pending).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(12346.0, ((CaseDetail) started.getSerializableExtra("DATA")).getCordysRefNo(), 0);
        }
        // By claim no, the unconnected case 905 comes first, in the row that showed connected 1202: it is not shaded.
        shadowOf(pending).clickMenuItem(R.id.sort_by_claim_num);
        StandIns.await(() -> true);
        assertTrue(StandIns.texts(list.getChildAt(0)).contains("Case No\n905\n"));
        assertEquals(null, list.getChildAt(0).getBackground());
    }

    /** The closed-cases screen lists status 2 only, under its own title, sorts by claim no, with a row menu without Raise fee. */
    @Test
    public void closedCasesListAndRowMenu() throws Exception {
        Activity dash = dashboard();
        store(900, 5, 2);
        Activity closed = card(dash, R.id.cv_approved_case);
        String text = texts(closed);
        assertTrue(text, text.contains("Closed Cases\n") && !text.contains(closed.getString(R.string.app_name)));
        assertTrue(text, text.contains("Prakash More vs Anil Deshmukh & Anr.\nCase No\n876\nCase Year\n2018\n"));
        assertFalse(text, text.contains("1201") || text.contains("1202"));

        RecyclerView list = closed.findViewById(R.id.rv_pending_cases);
        shadowOf(closed).clickMenuItem(R.id.sort_by_claim_num);
        assertEquals("View Case;Update Case;Case History;", popup(list, 0, R.id.menu_view_case));
        Intent view = shadowOf(closed).getNextStartedActivity();
        assertEquals(ViewCaseActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(2, ((CaseDetail) view.getSerializableExtra("DATA")).getStatusId());
        assertEquals(876.0, ((CaseDetail) view.getSerializableExtra("DATA")).getCaseNo(), 0);
    }

    /**
     * Search rules: at least one field; local cases first (a stored case is shown as stored); a case the
     * local table lacks comes from GetCaseSearch, is stored for the user and shows, on an empty list too;
     * another user's case is not found; closed cases are searched as closed.
     */
    @Test
    public void searchRules() throws Exception {
        Activity dash = dashboard();
        ContentValues local = new ContentValues();
        local.put(AdvocateDatabase.caseTitleColumn, "Stored title");
        DatabaseHelper.update(AdvocateDatabase.caseTable, AdvocateDatabase.caseNoColumn + "=1202", local);
        Activity pending = card(dash, R.id.cv_pending_cases);
        shadowOf(pending).clickMenuItem(R.id.action_search);
        search(pending, " ", "", "");
        assertEquals("Please enter atleast one parameter to search", toast());
        search(pending, "", "", "550102");
        StandIns.await(() -> true);
        assertTrue(texts(pending).contains("Stored title"));
        assertFalse(texts(pending).contains("Ramesh"));

        DatabaseHelper.delete(AdvocateDatabase.caseTable, null);
        pending = card(dash, R.id.cv_pending_cases);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.lytNoData).getVisibility());
        shadowOf(pending).clickMenuItem(R.id.sort_by_cordys);
        shadowOf(pending).clickMenuItem(R.id.action_search);
        search(pending, "1201", "2019", "");
        Activity found = pending;
        StandIns.await(() -> ((RecyclerView) found.findViewById(R.id.rv_pending_cases)).getAdapter().getItemCount() == 1);
        assertTrue(texts(pending).contains("Ramesh Kumar vs Suresh Patil & Anr."));
        assertEquals(View.GONE, pending.findViewById(R.id.lytNoData).getVisibility());
        assertEquals(1, SqlDatabase.getInstance().findAllByUser().size());

        ShadowToast.reset();
        search(pending, "3301", "", "");
        StandIns.await(() -> toast() != null);
        assertEquals("No cases found", toast());
        assertEquals(1, SqlDatabase.getInstance().findAllByUser().size());

        Activity closed = card(dash, R.id.cv_approved_case);
        shadowOf(closed).clickMenuItem(R.id.sort_by_claim_num);
        shadowOf(closed).clickMenuItem(R.id.action_search);
        search(closed, "876", "", "");
        StandIns.await(() -> ((RecyclerView) closed.findViewById(R.id.rv_pending_cases)).getAdapter().getItemCount() == 1);
        assertTrue(texts(closed).contains("Prakash More vs Anil Deshmukh & Anr."));
        assertEquals(2, SqlDatabase.getInstance().findAllByUser().size());
    }
}
