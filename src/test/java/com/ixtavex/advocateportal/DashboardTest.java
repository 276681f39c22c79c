/*
 * Drives the Dashboard, its fragment form, the navigation pane, Contact Us and About through
 * Robolectric after a real login against the servers that StandIns starts. The dashboard helper
 * logs in, waits until the resume-time case sync dismisses its loading dialog, and lets the
 * progress arcs finish animating. The circle helper reads what those arcs draw, open and opened
 * turn a click into the class of the screen started, frames draws the window so the sliding pane
 * animates, and network switches the connectivity state. Tests share the app's database and
 * preferences, so a later login must count only its own user's cases.
 */
package com.ixtavex.advocateportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.database2.DatabaseHelper;
import com.ixtavex.advocateportal.fragment.AdvocateApprovedCaseFragment;
import com.ixtavex.advocateportal.fragment.AdvocateCaseFragment;
import com.ixtavex.advocateportal.fragment.AdvocateDashBoard;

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

/**
 * Native graphics gives real bitmaps and canvases, which frames and StandIns.shot draw the window
 * into.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {

    /** Logs in; the Dashboard's case sync runs on resume behind its loading dialog, which closes when the sync answers. */
    static Activity dashboard(String user, String password) throws Exception {
        // StandIns.login has already taken the Dashboard through resume, so the sync and its
        // dialog are running before the latest dialog is read here.
        Activity dashboard = StandIns.login(user, password);
        Dialog loading = ShadowDialog.getLatestDialog();
        // Checks by its text that the latest dialog is the loading one and not some other dialog.
        assertTrue(StandIns.texts(loading.getWindow().getDecorView()).contains(dashboard.getString(R.string.alert_loading)));
        // StandIns.await idles the main looper between checks and gives up after 20 seconds.
        StandIns.await(() -> shadowOf(loading).hasBeenDismissed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the arcs' animation
        return dashboard;
    }

    /** The text a progress circle shows. */
    static String circle(Activity dashboard, int id) throws Exception {
        // Reads the private text field of the view by reflection. Trimming removes surrounding
        // whitespace, so the asserts can compare against bare counts such as "2".
        Field text = CircleProgressView.class.getDeclaredField("text");
        text.setAccessible(true);
        return ((String) text.get(dashboard.findViewById(id))).trim();
    }

    /** Clicks a view and gives the screen it opens (ButterKnife takes one click a frame). */
    static Class<?> open(Activity from, int id) throws Exception {
        // Idling after the click runs the task ButterKnife posts to re-enable clicks. Without it,
        // the next open call in the same test would be swallowed.
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return opened(from);
    }

    static Class<?> opened(Activity from) throws Exception {
        // getNextStartedActivity removes the earliest intent not yet taken, so consecutive calls
        // report consecutive starts. If nothing was started, the null intent makes the test throw.
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Draws the window frame by frame for a second, as the display does, so the sliding pane's animation runs. */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out window, because a zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty steps of 16 ms advance the clock by 960 ms, about one second at sixty frames a
        // second.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Drawing after each clock step is what lets the pane's settle animation move on to
            // its next position.
            root.draw(canvas);
        }
    }

    static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network info at all. Online means a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** User name, case counts after the sync on resume (with its loading dialog), cards, search, back. */
    @Test
    public void dashboardShowsCountsAndOpensItsScreens() throws Exception {
        Activity dashboard = dashboard("advocate1", "pass@123");
        assertEquals("advocate1", ((TextView) dashboard.findViewById(R.id.tv_user_name)).getText().toString());
        // advocate1's server list holds two pending cases and one closed case, hence 2 and 1.
        assertEquals("2", circle(dashboard, R.id.pendingProgress));
        assertEquals("1", circle(dashboard, R.id.approvedProgress));
        // A stored case out of date with the server (closed here, pending there): the next sync, with as many cases, writes it.
        ContentValues stale = new ContentValues();
        stale.put(AdvocateDatabase.caseStatusColumn, 2);
        // Marks case 1201, one of the two pending cases, as closed in the local table only.
        DatabaseHelper.update(AdvocateDatabase.caseTable, AdvocateDatabase.caseNoColumn + "=1201", stale);
        // A fresh Dashboard syncs again on resume. The server still returns the same number of
        // cases, so this checks that the stale row is rewritten anyway. Without the rewrite, the
        // pending circle would read 1.
        Activity synced = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The latest dialog is now the new Dashboard's loading dialog, not the first one.
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIns.await(() -> shadowOf(loading).hasBeenDismissed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2", circle(synced, R.id.pendingProgress));

        // The same Dashboard serves every card, because open only reads the intent the click
        // started and does not leave the screen.
        assertEquals(PendingCaseActivity.class, open(dashboard, R.id.cv_pending_cases));
        assertEquals(ApprovedCaseActivity.class, open(dashboard, R.id.cv_approved_case));
        assertEquals(FeeHistoryActivity.class, open(dashboard, R.id.cv_fee_history));
        assertEquals(CalendarActivity.class, open(dashboard, R.id.lytCalender));
        // By now the app has copied its database to the backup path on external storage. Only that
        // the file is non-empty is checked.
        assertTrue(new File(Environment.getExternalStorageDirectory(), dashboard.getString(R.string.dbbackuppath) + "/advocateportal.db").length() > 0);

        EditText search = dashboard.findViewById(R.id.edtSearchCase);
        search.setText("876");
        // The IME search action starts Case select directly, with the typed text as the DATA
        // extra.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent select = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CaseSelect.class.getName(), select.getComponent().getClassName());
        assertEquals("876", select.getStringExtra("DATA"));

        dashboard.onBackPressed();
        // Back does not finish at once. It first shows this confirmation dialog.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StandIns.texts(exit.getWindow().getDecorView()).contains("Do you really want exit?"));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the button's click to its listener before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
    }

    /** A Dashboard destroyed (a rotation) while its sync runs closes its loading dialog. */
    @Test
    public void destroyedWhileSyncingClosesTheDialog() throws Exception {
        StandIns.login("advocate1", "pass@123");
        // The Dashboard goes through to destroy with no idling in between, so the sync cannot have
        // answered yet.
        Robolectric.buildActivity(DashboardActivity.class).create().start().resume().pause().stop().destroy();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The string is read through the dialog's context because no reference to that Dashboard
        // is kept.
        assertTrue(StandIns.texts(loading.getWindow().getDecorView()).contains(loading.getContext().getString(R.string.alert_loading)));
        // No await is used here, so the dismissal comes from the teardown itself.
        assertTrue(shadowOf(loading).hasBeenDismissed());
    }

    /** In fragment form: the dashboard fragment's case cards put the pending, then the approved list in its place. */
    @Test
    public void dashboardFragmentOpensTheCaseLists() throws Exception {
        Activity dashboard = dashboard("advocate1", "pass@123");
        FragmentManager fragments = dashboard.getFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, new AdvocateDashBoard()).commit();
        // Runs the commit at once, so the fragment's view exists and its own loading dialog has
        // been shown.
        fragments.executePendingTransactions();
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIns.await(() -> shadowOf(loading).hasBeenDismissed());
        fragments.findFragmentById(android.R.id.content).getView().findViewById(R.id.cv_pending_cases).performClick();
        fragments.executePendingTransactions();
        Fragment pending = fragments.findFragmentById(android.R.id.content);
        assertEquals(AdvocateCaseFragment.class, pending.getClass());
        // The fragment's list holds advocate1's two pending cases.
        assertEquals(2, ((RecyclerView) pending.getView().findViewById(R.id.rv_pending_cases)).getAdapter().getItemCount());

        // This only brings back the dashboard fragment because the card's transaction went on the
        // back stack. Otherwise, the approved card below would not be found.
        fragments.popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
        // Returning to the dashboard fragment syncs again behind a new dialog, so the test waits
        // until it closes.
        StandIns.await(() -> shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        fragments.findFragmentById(android.R.id.content).getView().findViewById(R.id.cv_approved_case).performClick();
        fragments.executePendingTransactions();
        assertEquals(AdvocateApprovedCaseFragment.class, fragments.findFragmentById(android.R.id.content).getClass());
    }

    /** Offline, the Dashboard shows its banner and no sync; the banner goes when the network returns. */
    @Test
    public void offlineBannerFollowsTheNetwork() throws Exception {
        // A first online login stores advocate1's session and cases for the offline screen to
        // read.
        dashboard("advocate1", "pass@123");
        network(false);
        Activity offline = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView banner = offline.findViewById(R.id.offline_msg);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // With no sync possible, the count comes from the cases stored earlier.
        assertEquals("2", circle(offline, R.id.pendingProgress));
        network(true);
        // The Dashboard's registered receiver hears this broadcast. Idling delivers it on the main
        // thread.
        offline.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** The menu icon opens the navigation pane; Contact Us opens its screen; Logout clears the session and goes back to Login;
     *  the next user's Dashboard counts that user's own cases. */
    @Test
    public void navigationPaneOpensContactUsAndLogsOut() throws Exception {
        Activity dashboard = dashboard("advocate1", "pass@123");
        ViewGroup toolbar = dashboard.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's only image button is the navigation icon, so clicking every
            // ImageButton child opens the pane.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the menu icon
        }
        frames(dashboard);
        assertTrue(((SlidingPaneLayout) dashboard.findViewById(R.id.slidingpane)).isOpen());
        RecyclerView menu = dashboard.findViewById(R.id.rv_left_navigation);
        // The rows come in this order, so adapter positions 2 and 3 are Contact Us and Logout.
        assertEquals("Dashboard\nCalendar\nContact Us\nLogout\n", StandIns.texts(menu));
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(ContactUS.class, opened(dashboard));

        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent login = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Clearing the task means Back from Login cannot return to this Dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(dashboard.isFinishing());
        // Logout resets the Login flag and removes every active session row.
        assertEquals(false, AdvocateApplication.preferences.getValueOrDefault("Login", 2));
        assertTrue(SqlDatabase.getInstance().findActive().isEmpty());

        Activity second = dashboard("advocate2", "pass@456");
        // advocate2's Dashboard shows 1 pending and 1 closed case, not advocate1's 2 and 1.
        assertEquals("1", circle(second, R.id.pendingProgress));
        assertEquals("1", circle(second, R.id.approvedProgress));
    }

    /** Contact Us lists the eight contacts of the strings. */
    @Test
    public void contactUsListsTheContacts() throws Exception {
        Activity contacts = Robolectric.buildActivity(ContactUS.class).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        // One row for each of the eight contacts in the strings.
        assertEquals(8, list.getAdapter().getItemCount());
        String shown = StandIns.texts(list);
        // A name string directly followed by its email string shows that both are in the same row.
        assertTrue(shown.contains(contacts.getString(R.string.contact_us_rajendra_rimjha) + "\n" + contacts.getString(R.string.contact_us_rimjha_email)));
    }

    /** About, from the pane's button, shows the app's version; its home button closes it. */
    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity dashboard = dashboard("advocate1", "pass@123");
        assertEquals(AboutActivity.class, open(dashboard, R.id.about));
        // open only reports the class, so a separate About screen is built to read its version.
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.btnHome).performClick();
        assertTrue(about.isFinishing());
    }
}
