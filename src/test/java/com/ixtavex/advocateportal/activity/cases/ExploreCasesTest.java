package com.ixtavex.advocateportal.activity.cases;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.StandIns;
import com.ixtavex.advocateportal.database.SqlDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreCasesTest {

    static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        System.out.println("NEXT: " + i + " extras=" + i.getExtras());
        return (Activity) Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { ListView l = findList(((ViewGroup) v).getChildAt(i)); if (l != null) return l; }
        return null;
    }

    static void popup(Activity a, RecyclerView list, int row, int itemId) throws Exception {
        StandIns.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.pop_up_menu).performClick();
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = findList(w.getContentView());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            android.view.MenuItem m = (android.view.MenuItem) lv.getAdapter().getItem(i);
            sb.append(m.getTitle()).append(",");
            if (m.getItemId() == itemId) lv.performItemClick(null, i, 0);
        }
        System.out.println("POPUP: " + sb);
    }

    static String t(Activity a) { return StandIns.texts(a.getWindow().getDecorView()); }


    static void type(Activity a, String no, String year, String claim) {
        ((EditText) a.findViewById(R.id.edt_caseNo)).setText(no);
        ((EditText) a.findViewById(R.id.edt_caseYear)).setText(year);
        ((EditText) a.findViewById(R.id.edt_calimNo)).setText(claim);
        try { StandIns.await(() -> true); } catch (InterruptedException e) { }
        a.findViewById(R.id.btnSearch).performClick();
    }

    static void row(Activity v, int listId) throws Exception {
        RecyclerView l = v.findViewById(listId);
        StandIns.await(() -> l.findViewHolderForAdapterPosition(0) != null);
        l.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIns.await(() -> true);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + listId + ":\n" + StandIns.texts(d.getWindow().getDecorView()));
        StandIns.shot(v, "x-dlg-" + listId);
        d.findViewById(R.id.imageView_Close).performClick();
        StandIns.await(() -> true);
        System.out.println("closed=" + !d.isShowing());
    }

    static void dshot(android.app.Dialog d, String name) throws Exception {
        View root = d.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("target/screens/" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }

    static void row2(Activity v, int listId, String name) throws Exception {
        RecyclerView l = v.findViewById(listId);
        ((View) l.getParent()).setVisibility(View.VISIBLE);
        StandIns.await(() -> l.findViewHolderForAdapterPosition(0) != null);
        l.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIns.await(() -> true);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + name + ":\n" + StandIns.texts(d.getWindow().getDecorView()));
        dshot(d, name);
        d.dismiss();
    }

    @Test
    public void explore5() throws Exception {
        Activity dash = StandIns.login("advocate1", "pass@123");
        StandIns.await(() -> SqlDatabase.getInstance().findAllByUser().size() >= 3);
        android.content.ContentValues cv = new android.content.ContentValues();
        cv.put("case_id", 999.0); cv.put("case_no", 4040.0); cv.put("claim_no", 1.0); cv.put("cordys_refnum", 9.0); cv.put("case_year", "2021");
        cv.put("case_title", "Gone vs Server"); cv.put("case_status", 1); cv.put("invCode", "ADV001");
        com.ixtavex.advocateportal.database2.DatabaseHelper.insert("table_case", cv);
        dash.findViewById(R.id.cv_approved_case).performClick();
        Activity a = next(dash);
        RecyclerView ra = a.findViewById(R.id.rv_pending_cases);
        popup(a, ra, 0, R.id.menu_view_case);
        Activity v3 = next(a);
        StandIns.await(() -> ((RecyclerView) v3.findViewById(R.id.listDocuments)).getAdapter() != null);
        row2(v3, R.id.listPayments, "x-dlg-payment");
        row2(v3, R.id.listFeeRequest, "x-dlg-fee103");
        dash.findViewById(R.id.cv_pending_cases).performClick();
        Activity p = next(dash);
        System.out.println("PENDING:\n" + t(p));
        RecyclerView rv = p.findViewById(R.id.rv_pending_cases);
        int gone = -1;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) { StandIns.await(() -> true); }
        shadowOf(p).clickMenuItem(R.id.sort_by_claim_num);
        StandIns.await(() -> true);
        System.out.println("SORTED by case no:\n" + t(p));
        popup(p, rv, 0, R.id.menu_case_history);
        Activity h = next(p);
        StandIns.await(() -> h.findViewById(R.id.lytNoData).getVisibility() == View.VISIBLE);
        System.out.println("HIST999:\n" + t(h));
        StandIns.shot(h, "x-hist-nodata");
        ShadowToast.reset();
        popup(p, rv, 0, R.id.menu_view_case);
        Activity v = next(p);
        StandIns.await(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("VIEW999 toast=" + ShadowToast.getTextOfLatestToast());
        StandIns.shot(v, "x-view-nodata");
        // download failure
        java.io.File f = new java.io.File(StandIns.ftpHome, "12345/Docs/FIR_copy.txt"), g = new java.io.File(StandIns.ftpHome, "12345/Docs/FIR_copy.txt.away");
        popup(p, rv, 2, R.id.menu_view_case);
        Activity v1 = next(p);
        RecyclerView docs = v1.findViewById(R.id.listDocuments);
        StandIns.await(() -> docs.getAdapter() != null);
        v1.findViewById(R.id.ll_documents).performClick();
        StandIns.await(() -> docs.findViewHolderForAdapterPosition(0) != null);
        f.renameTo(g);
        try {
            ShadowToast.reset();
            docs.findViewHolderForAdapterPosition(0).itemView.performClick();
            StandIns.await(() -> ShadowToast.getTextOfLatestToast() != null);
            System.out.println("FAIL toast=" + ShadowToast.getTextOfLatestToast());
        } finally { g.renameTo(f); }
        StandIns.shot(v1, "x-view101-docs");
    }

    @Test
    public void explore6() throws Exception {
        Activity dash = StandIns.login("advocate2", "pass@456");
        StandIns.await(() -> SqlDatabase.getInstance().findAllByUser().size() >= 2);
        dash.findViewById(R.id.cv_pending_cases).performClick();
        Activity p = next(dash);
        popup(p, p.findViewById(R.id.rv_pending_cases), 0, R.id.menu_view_case);
        Activity v = next(p);
        StandIns.await(() -> ((RecyclerView) v.findViewById(R.id.listDocuments)).getAdapter() != null);
        v.findViewById(R.id.ll_view_repudiation).setVisibility(View.VISIBLE);
        v.findViewById(R.id.ll_view_petitioner_details).setVisibility(View.VISIBLE);
        StandIns.await(() -> true);
        System.out.println("VIEW201:\n" + t(v));
    }

    @Test
    public void explore4() throws Exception {
        Activity dash = StandIns.login("advocate1", "pass@123");
        StandIns.await(() -> SqlDatabase.getInstance().findAllByUser().size() >= 3);
        dash.findViewById(R.id.cv_pending_cases).performClick();
        Activity p = next(dash);
        RecyclerView rv = p.findViewById(R.id.rv_pending_cases);
        popup(p, rv, 0, R.id.menu_view_case);
        Activity v = next(p);
        StandIns.await(() -> ((RecyclerView) v.findViewById(R.id.listDocuments)).getAdapter() != null);
        for (int id : new int[]{R.id.ll_view_case_details, R.id.ll_view_policy_details, R.id.ll_view_claim_loss_details, R.id.ll_view_connected_claim_loss_details,
                R.id.ll_view_deceased_details, R.id.ll_view_petitioner_details, R.id.ll_view_fir_details, R.id.ll_view_driver_details, R.id.ll_view_documents,
                R.id.ll_view_claim_payments, R.id.ll_view_advocate_fee, R.id.ll_view_repudiation}) v.findViewById(id).setVisibility(View.VISIBLE);
        StandIns.await(() -> true);
        System.out.println("ALL:\n" + t(v));
        row(v, R.id.listConnectedClaims);
        row(v, R.id.listFeeRequest);
        for (int b : new int[]{R.id.btn_updateCase_RaiseFeeRequest, R.id.btn_updateCase_UpdateCase, R.id.btn_updateCase_CaseHistotry, R.id.btnHome}) {
            StandIns.await(() -> true);
            v.findViewById(b).performClick();
            System.out.println("BTN -> " + shadowOf(v).getNextStartedActivity() + " finishing=" + v.isFinishing());
        }
        popup(p, rv, 1, R.id.menu_case_history);
        Activity h = next(p);
        popup(p, rv, 1, R.id.menu_update_case);
        System.out.println("UPD -> " + shadowOf(p).getNextStartedActivity());
        popup(p, rv, 1, R.id.menu_raise_fee_history);
        System.out.println("FEE -> " + shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void explore3() throws Exception {
        Activity dash = StandIns.login("advocate1", "pass@123");
        StandIns.await(() -> SqlDatabase.getInstance().findAllByUser().size() >= 3);
        com.ixtavex.advocateportal.database2.DatabaseHelper.delete("table_case", null);
        dash.findViewById(R.id.cv_pending_cases).performClick();
        Activity p = next(dash);
        shadowOf(p).clickMenuItem(R.id.action_search);
        type(p, "", "", "");
        System.out.println("TOAST0 " + ShadowToast.getTextOfLatestToast());
        type(p, "1201", "", "");
        StandIns.await(() -> ((RecyclerView) p.findViewById(R.id.rv_pending_cases)).getAdapter().getItemCount() > 0);
        System.out.println("P-SEARCH:\n" + t(p));
        StandIns.shot(p, "x-pending-search");
        type(p, "3301", "", "");
        StandIns.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("No cases"));
        System.out.println("TOAST1 " + ShadowToast.getTextOfLatestToast() + " local=" + SqlDatabase.getInstance().findAllByUser().size());
        dash.findViewById(R.id.cv_approved_case).performClick();
        Activity a = next(dash);
        shadowOf(a).clickMenuItem(R.id.action_search);
        ShadowToast.reset();
        type(a, "876", "", "");
        StandIns.await(() -> ShadowToast.getTextOfLatestToast() != null || ((RecyclerView) a.findViewById(R.id.rv_pending_cases)).getAdapter().getItemCount() > 0);
        System.out.println("TOAST2 " + ShadowToast.getTextOfLatestToast() + "\nA-SEARCH:\n" + t(a));
        StandIns.shot(a, "x-approved-search");
    }

    @Test
    public void explore2() throws Exception {
        Activity dash = StandIns.login("advocate1", "pass@123");
        StandIns.await(() -> SqlDatabase.getInstance().findAllByUser().size() >= 3);
        dash.findViewById(R.id.cv_approved_case).performClick();
        Activity appr = next(dash);
        System.out.println("APPROVED:\n" + t(appr));
        StandIns.shot(appr, "x-approved");
        RecyclerView rv = appr.findViewById(R.id.rv_pending_cases);
        popup(appr, rv, 0, R.id.menu_view_case);
        Activity view = next(appr);
        StandIns.await(() -> ((RecyclerView) view.findViewById(R.id.listDocuments)).getAdapter() != null);
        view.findViewById(R.id.ll_claim_payment).performClick();
        StandIns.await(() -> true);
        System.out.println("VIEW103-pay:\n" + t(view));
        StandIns.shot(view, "x-view103");
        view.findViewById(R.id.ll_documents).performClick();
        StandIns.await(() -> true);
        System.out.println("VIEW103:\n" + t(view));
        RecyclerView docs = view.findViewById(R.id.listDocuments);
        StandIns.await(() -> docs.findViewHolderForAdapterPosition(0) != null);
        docs.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIns.await(() -> "Download completed. Click on Document to Open".equals(ShadowToast.getTextOfLatestToast()) || "Download failled. Please try again".equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        StandIns.await(() -> true);
        docs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(view).getNextStartedActivity();
        System.out.println("OPEN " + open + " data=" + (open == null ? null : open.getData()));
        StandIns.await(() -> true);
        view.findViewById(R.id.btn_updateCase_CaseHistotry).performClick();
        Activity hist = next(view);
        StandIns.await(() -> ((RecyclerView) hist.findViewById(R.id.listCaseHistory)).getAdapter() != null);
        System.out.println("HIST:\n" + t(hist));
        StandIns.shot(hist, "x-hist");

        // CaseSelect from the dashboard search
        ((EditText) dash.findViewById(R.id.edtSearchCase)).setText("1202");
        dash.findViewById(R.id.imgSearchBtn).performClick();
        Activity sel = next(dash);
        System.out.println("SELECT:\n" + t(sel));
        StandIns.shot(sel, "x-select");
    }

    @Test
    public void explore() throws Exception {
        Activity dash = StandIns.login("advocate1", "pass@123");
        StandIns.await(() -> SqlDatabase.getInstance().findAllByUser().size() >= 3);
        dash.findViewById(R.id.cv_pending_cases).performClick();
        Activity pending = next(dash);
        System.out.println("PENDING:\n" + t(pending));
        StandIns.shot(pending, "x-pending");
        RecyclerView rv = pending.findViewById(R.id.rv_pending_cases);
        shadowOf(pending).clickMenuItem(R.id.sort_by_cordys);
        StandIns.await(() -> true);
        System.out.println("SORTED:\n" + t(pending));
        popup(pending, rv, 0, R.id.menu_view_case);
        Activity view = next(pending);
        StandIns.await(() -> ((RecyclerView) view.findViewById(R.id.listDocuments)).getAdapter() != null);
        System.out.println("VIEW:\n" + t(view));
        StandIns.shot(view, "x-view");
    }
}
