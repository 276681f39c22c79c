package com.ixtavex.advocateportal.activity.raise_fee_history;

import static com.ixtavex.advocateportal.StandIns.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.StandIns;
import com.ixtavex.advocateportal.activity.case_history.CaseHistoryActivity;
import com.ixtavex.advocateportal.activity.fee_history.FeeHistoryActivity;
import com.ixtavex.advocateportal.activity.fee_history.FeeHistoryTest;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Raise fee: from a pending case's row menu or View case's bottom bar, after login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RaiseFeeTest {

    /** Logs in, opens Pending cases and picks the row menu item of the case with this case number; returns the screen it opens. */
    static Activity fromPendingRow(String caseNo, int menuItem) throws Exception {
        Activity dashboard = StandIns.login("advocate1", "pass@123");
        StandIns.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        dashboard.findViewById(R.id.cv_pending_cases).performClick();
        Activity pending = next(dashboard);
        RecyclerView rows = pending.findViewById(R.id.rv_pending_cases);
        StandIns.await(() -> rows.getChildCount() >= 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.txtCaseNo)).getText().toString().equals(caseNo)) {
                StandIns.popup(rows.getChildAt(i), menuItem);
            }
        }
        return next(pending);
    }

    static Activity loaded(Activity raise) throws Exception {
        EditText standard = raise.findViewById(R.id.edt_feeRequest_StdPrenlFee);
        StandIns.await(() -> standard.getText().length() > 0);
        return raise;
    }

    static String submit(Activity raise) throws Exception {
        raise.findViewById(R.id.btn_RaiseFeeRequest).performClick();
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** The row menu's "Raise Fee" on case 1202 shows its header and standard fee; a fee that is not a number is refused;
     *  the request is stored and fee history shows it. */
    @Test
    public void raiseFromPendingRowShowsInFeeHistory() throws Exception {
        Activity raise = loaded(fromPendingRow("1202", R.id.menu_raise_fee_history));
        assertEquals("1202-2019", ((TextView) raise.findViewById(R.id.tv_claim_no)).getText().toString());
        assertEquals("5000", ((EditText) raise.findViewById(R.id.edt_feeRequest_StdPrenlFee)).getText().toString());
        ((EditText) raise.findViewById(R.id.edt_feeRequest_addtionalPrenlFee)).setText(".");
        raise.findViewById(R.id.btn_RaiseFeeRequest).performClick();
        assertEquals("Please enter a valid fee", ShadowToast.getTextOfLatestToast());
        StandIns.await(() -> true); // the button takes the next tap
        ((EditText) raise.findViewById(R.id.edt_feeRequest_addtionalPrenlFee)).setText("750");
        assertEquals("Request for fee raised", submit(raise));

        Activity fees = Robolectric.buildActivity(FeeHistoryActivity.class).setup().get();
        StandIns.await(() -> FeeHistoryTest.rows(fees) > 0);
        String text = FeeHistoryTest.rowTexts(fees);
        assertTrue(text, text.contains("Claim Ref No : 12346\nCase No\n1202\n"));
        assertTrue(text, text.contains("Amount\n5750.0\n"));
    }

    /** From View case's bottom bar, case 1201 (a fee already pending) gets the server's refusal; the bar goes on to History. */
    @Test
    public void refusalShowsServerMessage() throws Exception {
        Activity view = fromPendingRow("1201", R.id.menu_view_case);
        view.findViewById(R.id.btn_updateCase_RaiseFeeRequest).performClick();
        Activity raise = loaded(next(view));
        assertEquals("1201-2019", ((TextView) raise.findViewById(R.id.tv_claim_no)).getText().toString());
        assertEquals("A fee request is already pending for this case", submit(raise));

        raise.findViewById(R.id.btn_updateCase_CaseHistotry).performClick();
        Intent history = shadowOf(raise).getNextStartedActivity();
        assertEquals(CaseHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1201.0, ((CaseDetail) history.getSerializableExtra("DATA")).getCaseNo(), 0);
        assertTrue(raise.isFinishing());
    }
}
