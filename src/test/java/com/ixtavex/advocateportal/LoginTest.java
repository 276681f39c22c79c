/*
 * Drives the Login screen through Robolectric against the servers StandIns starts, and checks what
 * a login leaves behind. It looks at the Dashboard it starts, the active user row, the Login
 * preference, and the seven lookup tables the master sync fills. submit clicks the login button
 * without waiting, so each test chooses what to await. lookupRows counts each table's rows in a
 * fixed order.
 */
package com.ixtavex.advocateportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.login.LoginActivity;
import com.ixtavex.advocateportal.api.RestInterface.model.UserSession;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The seven lookup tables the master sync fills, with the number of rows of the stand-in's lists. */
    static Map<String, Integer> lookupRows() {
        // Insertion order keeps the map's toString stable for the comparison in
        // masterListsAreStoredOnceAcrossLogins.
        Map<String, Integer> rows = new LinkedHashMap<>();
        for (String table : new String[]{AdvocateDatabase.awardTypeTable, AdvocateDatabase.paymentModeTypeTable,
                AdvocateDatabase.appealTable, AdvocateDatabase.caseStageTable, AdvocateDatabase.awardExonTable,
                AdvocateDatabase.chequeTypeTable, AdvocateDatabase.documentTypeTable}) {
            rows.put(table, SqlDatabase.getInstance().findAllFromTable(table).size());
        }
        return rows;
    }

    static Activity submit(String user, String password) throws Exception {
        // start runs before each new screen, because it also re-enables ButterKnife clicks left
        // off by an earlier test.
        StandIns.start();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        // Returns at once, because the request answers on other threads.
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Good credentials save the user as active, set the Login flag and open the Dashboard. */
    @Test
    public void goodCredentialsOpenTheDashboard() throws Exception {
        // Presetting false shows that the later true comes from this login.
        AdvocateApplication.preferences.setValue("Login", false, 2);
        Activity login = submit("advocate1", "pass@123");
        // Peeking leaves the intent queued for the next line to take.
        StandIns.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        List<UserSession> active = SqlDatabase.getInstance().findActive();
        // Joined into one string, so a failure shows the user id, the name and the row count
        // together, with exactly one active row expected.
        assertEquals("ADV001 advocate1 1", active.get(0).getUserId() + " " + active.get(0).getUserName() + " " + active.size());
        assertEquals(true, AdvocateApplication.preferences.getValueOrDefault("Login", 2));
    }

    /** A Login screen destroyed (rotation, back) while its request runs: the late answer logs in and touches no screen. */
    @Test
    public void answerAfterTheScreenClosedTouchesNoScreen() throws Exception {
        StandIns.start();
        // The controller is kept so the lifecycle can be driven after the click.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.login_user_name)).setText("advocate1");
        ((EditText) login.findViewById(R.id.login_password)).setText("pass@123");
        login.findViewById(R.id.login_button).performClick();
        // The screen is destroyed before any idling, so the server's answer can only arrive
        // afterwards.
        screen.pause().stop().destroy();
        // Five rows is this table's full count, as asserted in
        // masterListsAreStoredOnceAcrossLogins.
        StandIns.await(() -> lookupRows().get(AdvocateDatabase.documentTypeTable) == 5); // the last step before the answer
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals("advocate1", SqlDatabase.getInstance().findActive().get(0).getUserName());
    }

    /** An empty user name, then an empty password, show their messages; wrong credentials the server's. */
    @Test
    public void emptyFieldsAndWrongCredentialsAreRefused() throws Exception {
        // A user name of only spaces counts as empty.
        Activity login = submit("  ", "pass@123");
        StandIns.await(() -> StandIns.texts(login.getWindow().getDecorView()).contains(login.getString(R.string.login_username_error)));
        // After a refusal the fields are enabled again and the button is shown, so the user can
        // retry.
        assertTrue(login.findViewById(R.id.login_user_name).isEnabled());
        assertTrue(login.findViewById(R.id.login_button).isShown());

        Activity noPassword = submit("advocate1", "");
        StandIns.await(() -> StandIns.texts(noPassword.getWindow().getDecorView()).contains(noPassword.getString(R.string.login_password_error)));

        Activity wrong = submit("advocate1", "wrong");
        // The server's refusal reaches the user as a toast with its message.
        StandIns.await(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(wrong.findViewById(R.id.login_password).isEnabled());
        assertEquals(null, shadowOf(wrong).getNextStartedActivity());
        // A refused login stores no active user.
        assertEquals(null, SqlDatabase.getInstance().getActiveUserId());
    }

    /** Login stores the seven master lists; a second login neither fails nor stores them twice. */
    @Test
    public void masterListsAreStoredOnceAcrossLogins() throws Exception {
        StandIns.login("advocate1", "pass@123");
        Map<String, Integer> first = lookupRows();
        assertEquals("{table_award_type=3, table_paymentmode_type=3, table_appeal=2, table_case_stage=6, "
                + "table_award_exon=3, table_cheque_type=2, table_document_type=5}", first.toString());

        // The second login syncs the same lists again. Equal maps mean no duplicate rows and no
        // failure.
        StandIns.login("advocate1", "pass@123");
        assertEquals(first, lookupRows());
    }
}
