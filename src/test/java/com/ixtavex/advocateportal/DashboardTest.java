package com.ixtavex.advocateportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.ixtavex.advocateportal.activity.approvedCase.ApprovedCaseActivity;
import com.ixtavex.advocateportal.activity.calendar.CalendarActivity;
import com.ixtavex.advocateportal.activity.cases.CaseSelect;
import com.ixtavex.advocateportal.activity.contact_us.ContactUS;
import com.ixtavex.advocateportal.activity.dashboard.AboutActivity;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.fee_history.FeeHistoryActivity;
import com.ixtavex.advocateportal.activity.login.LoginActivity;
import com.ixtavex.advocateportal.activity.pendingcase.PendingCaseActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {

    /** Logs in and waits for the Dashboard's case sync (its loading dialog) to end. */
    static Activity dashboard(String user, String password) throws Exception {
        Activity dashboard = StandIns.login(user, password);
        Dialog loading = ShadowDialog.getLatestDialog();
        System.out.println("DBG2 " + loading + " " + loading.isShowing() + " " + ShadowDialog.getShownDialogs());
        StandIns.await(() -> !loading.isShowing());
        System.out.println("DBG3 " + com.ixtavex.advocateportal.database.SqlDatabase.getInstance().findAllByUser().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the arcs' animation
        System.out.println("DBG4 " + com.ixtavex.advocateportal.database.SqlDatabase.getInstance().findAllByUser().size());
        return dashboard;
    }

    /** The text a progress circle shows. */
    static String circle(Activity dashboard, int id) throws Exception {
        Field text = CircleProgressView.class.getDeclaredField("text");
        text.setAccessible(true);
        return ((String) text.get(dashboard.findViewById(id))).trim();
    }

    static Class<?> opened(Activity from) throws Exception {
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** J4: user name, case counts after the sync on resume (with its loading dialog), cards, search, back. */
    @Test
    public void dashboardShowsCountsAndOpensItsScreens() throws Exception {
        Activity dashboard = StandIns.login("advocate1", "pass@123");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(StandIns.texts(loading.getWindow().getDecorView()).contains(dashboard.getString(R.string.alert_loading)));
        StandIns.await(() -> !loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIns.shot(dashboard, "j4-dashboard");
        assertEquals("advocate1", ((TextView) dashboard.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("2", circle(dashboard, R.id.pendingProgress));
        assertEquals("1", circle(dashboard, R.id.approvedProgress));
        assertEquals(View.GONE, dashboard.findViewById(R.id.offline_msg).getVisibility());

        dashboard.findViewById(R.id.cv_pending_cases).performClick();
        assertEquals(PendingCaseActivity.class, opened(dashboard));
        dashboard.findViewById(R.id.cv_approved_case).performClick();
        assertEquals(ApprovedCaseActivity.class, opened(dashboard));
        dashboard.findViewById(R.id.cv_fee_history).performClick();
        assertEquals(FeeHistoryActivity.class, opened(dashboard));
        dashboard.findViewById(R.id.lytCalender).performClick();
        assertEquals(CalendarActivity.class, opened(dashboard));
        assertTrue(new File(Environment.getExternalStorageDirectory(), dashboard.getString(R.string.dbbackuppath) + "/advocateportal.db").length() > 0);

        EditText search = dashboard.findViewById(R.id.edtSearchCase);
        search.setText("1201");
        dashboard.findViewById(R.id.imgSearchBtn).performClick();
        Intent select = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CaseSelect.class.getName(), select.getComponent().getClassName());
        assertEquals("1201", select.getStringExtra("DATA"));
        search.setText("876");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("876", shadowOf(dashboard).getNextStartedActivity().getStringExtra("DATA"));

        dashboard.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StandIns.texts(exit.getWindow().getDecorView()).contains("Do you really want exit?"));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dashboard.isFinishing());
    }

    /** J4: the counts are the active user's cases by status (1 pending, 2 approved), after logout and another login too. */
    @Test
    public void countsAreTheActiveUsersCasesByStatus() throws Exception {
        Activity first = dashboard("advocate1", "pass@123");
        assertEquals("2", circle(first, R.id.pendingProgress));
        ((RecyclerView) first.findViewById(R.id.rv_left_navigation)).findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity second = dashboard("advocate2", "pass@456");
        System.out.println("DBG active=" + com.ixtavex.advocateportal.database.SqlDatabase.getInstance().getActiveUserId() + " all=" + com.ixtavex.advocateportal.database.SqlDatabase.getInstance().findAllByUser().size() + " p=" + com.ixtavex.advocateportal.database.SqlDatabase.getInstance().countByStatus(1)+ " " + circle(second, R.id.pendingProgress) + " dialogs=" + ShadowDialog.getShownDialogs());
        assertEquals("1", circle(second, R.id.pendingProgress));
        assertEquals("1", circle(second, R.id.approvedProgress));
        assertEquals("advocate2", ((TextView) second.findViewById(R.id.tv_user_name)).getText().toString());
    }

    /** J4: offline, the Dashboard shows its banner and no sync; the banner goes when the network returns. */
    @Test
    public void offlineBannerFollowsTheNetwork() throws Exception {
        dashboard("advocate1", "pass@123");
        network(false);
        Activity offline = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView banner = offline.findViewById(R.id.offline_msg);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("2", circle(offline, R.id.pendingProgress));
        StandIns.shot(offline, "j4-offline");
        network(true);
        offline.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** J5, J30, J31: the navigation pane opens Contact Us (the contacts list) and About (the version); Logout goes back to Login. */
    @Test
    public void navigationPaneContactAboutAndLogout() throws Exception {
        Activity dashboard = dashboard("advocate1", "pass@123");
        SlidingPaneLayout pane = dashboard.findViewById(R.id.slidingpane);
        android.support.v7.widget.Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        toolbar.getChildAt(0).performClick();
        assertTrue(pane.isOpen());
        RecyclerView menu = dashboard.findViewById(R.id.rv_left_navigation);
        assertEquals("Dashboard\nCalendar\nContact Us\nLogout\n", StandIns.texts(menu));
        StandIns.shot(dashboard, "j5-pane");

        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent contact = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ContactUS.class.getName(), contact.getComponent().getClassName());
        Activity contacts = Robolectric.buildActivity(ContactUS.class, contact).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(StandIns.texts(list).contains(contacts.getString(R.string.contact_us_rajendra_rimjha)));
        StandIns.shot(contacts, "j30-contact");

        dashboard.findViewById(R.id.about).performClick();
        Activity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        StandIns.shot(about, "j31-about");
        about.findViewById(R.id.btnHome).performClick();
        assertTrue(about.isFinishing());

        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent login = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(dashboard.isFinishing());
        assertEquals(false, AdvocateApplication.preferences.getValueOrDefault("Login", 2));
        assertTrue(com.ixtavex.advocateportal.database.SqlDatabase.getInstance().findActive().isEmpty());
    }
}
