package com.ixtavex.advocateportal.activity.fee_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Fee history and fee search, from the Dashboard's fee card after login. */
@RunWith(RobolectricTestRunner.class)
public class FeeHistoryTest {

    /** Logs in and taps the Dashboard's fee-history card; returns the Fee history screen once it has loaded. */
    static Activity openFeeHistory(String user, String password) throws Exception {
        Activity dashboard = StandIns.login(user, password);
        dashboard.findViewById(R.id.cv_fee_history).performClick();
        Activity fees = Robolectric.buildActivity(FeeHistoryActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        StandIns.await(() -> rows(fees) > 0 || fees.findViewById(R.id.lytNoData).getVisibility() == View.VISIBLE);
        return fees;
    }

    public static int rows(Activity fees) {
        RecyclerView list = fees.findViewById(R.id.listFeeHistory);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of every row of the list, scrolling each into view as a user does. */
    public static String rowTexts(Activity fees) throws Exception {
        RecyclerView list = fees.findViewById(R.id.listFeeHistory);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows(fees); i++) {
            final int row = i;
            list.scrollToPosition(row);
            StandIns.await(() -> list.findViewHolderForAdapterPosition(row) != null);
            out.append(StandIns.texts(list.findViewHolderForAdapterPosition(row).itemView));
        }
        return out.toString();
    }

    private static void search(Activity fees, String caseNo, String year, String claimNo) throws Exception {
        ((EditText) fees.findViewById(R.id.edt_caseNo)).setText(caseNo);
        ((EditText) fees.findViewById(R.id.edt_caseYear)).setText(year);
        ((EditText) fees.findViewById(R.id.edt_calimNo)).setText(claimNo);
        fees.findViewById(R.id.btnSearch).performClick();
        StandIns.await(() -> !((FeeHistoryActivity) fees).progressDialog.isShowing());
    }

    /** Each row shows its own record (claim ref, case, year, payment mode, amount, date). */
    @Test
    public void historyListsTheUsersFees() throws Exception {
        Activity fees = openFeeHistory("advocate1", "pass@123");
        assertTrue(rows(fees) >= 2);
        String text = rowTexts(fees);
        assertTrue(text, text.contains("Claim Ref No : 12345\nCase No\n1201\nCase Year\n2019\n"));
        assertTrue(text, text.contains("Claim Ref No : 11877\nCase No\n876\nCase Year\n2018\n"));
        assertTrue(text, text.contains("Payment Mode\nNEFT\nRaised On\n20/02/2019\nAmount\n6500.0\n"));
        assertFalse(text, text.contains("876.0"));
        assertEquals(View.GONE, fees.findViewById(R.id.lytNoData).getVisibility());
    }

    /** A user with no fee records gets the no-data panel; offline, only a toast and no list. */
    @Test
    public void noDataPanelAndOfflineToast() throws Exception {
        Activity fees = openFeeHistory("advocate3", "pass@789");
        assertEquals(View.VISIBLE, fees.findViewById(R.id.lytNoData).getVisibility());
        assertEquals(0, rows(fees));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Activity offline = Robolectric.buildActivity(FeeHistoryActivity.class).setup().get();
        StandIns.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(offline));
    }

    /** The menu opens the search panel; a case number search replaces the list, one without a match shows the
     *  no-data panel and no rows, none filled asks for one; cancel clears and closes the panel. */
    @Test
    public void searchReplacesListAndCancelClosesPanel() throws Exception {
        Activity fees = openFeeHistory("advocate1", "pass@123");
        Toolbar toolbar = fees.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(View.VISIBLE, fees.findViewById(R.id.lytDrag).getVisibility());
        assertFalse(toolbar.getMenu().findItem(R.id.action_search).isVisible());

        search(fees, "876", "", "");
        assertEquals(1, rows(fees));
        assertTrue(rowTexts(fees).contains("Claim Ref No : 11877"));
        search(fees, "9999", "", "");
        assertEquals(0, rows(fees));
        assertEquals(View.VISIBLE, fees.findViewById(R.id.lytNoData).getVisibility());
        search(fees, "", "", "");
        assertEquals("Please enter atleast one parameter to search", ShadowToast.getTextOfLatestToast());

        fees.findViewById(R.id.btncancelSearch).performClick();
        assertEquals(View.GONE, fees.findViewById(R.id.lytDrag).getVisibility());
        assertEquals("", ((EditText) fees.findViewById(R.id.edt_caseNo)).getText().toString());
        assertTrue(toolbar.getMenu().findItem(R.id.action_search).isVisible());
    }
}
