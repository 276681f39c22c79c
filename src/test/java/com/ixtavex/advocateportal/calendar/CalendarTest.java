/*
 * Exercises the calendar feature. CalendarActivity shows the month with dots and a filtered list
 * for the selected day, AddCalendarEventActivity creates and edits events,
 * ViewCalendarEventActivity shows and deletes one, and ReminderScheduler and ReminderReceiver turn
 * events into alarms and notifications. Every event lives in the month after the current one, held
 * in next. at and day build times and CalendarDay values in that month, and store writes events
 * through CalendarEventRepository before any screen opens. Screens are chained by reading the
 * intent that each one starts for a result and building the target from it. back then delivers
 * that result while the calendar restarts, and settle advances the main looper 500 ms after each
 * action so posted work runs.
 */
package com.ixtavex.advocateportal.calendar;

import static com.ixtavex.advocateportal.StandIns.notifications;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.StandIns;
import com.ixtavex.advocateportal.activity.calendar.CalendarActivity;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.newcalendarevent.AddCalendarEventActivity;
import com.ixtavex.advocateportal.activity.newcalendarevent.CalendarEventRepository;
import com.ixtavex.advocateportal.activity.newcalendarevent.interfaces.CalendarEventCallbacks;
import com.ixtavex.advocateportal.activity.reminder.ReminderReceiver;
import com.ixtavex.advocateportal.activity.reminder.ReminderScheduler;
import com.ixtavex.advocateportal.activity.viewcalendarevent.ViewCalendarEventActivity;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

/** The calendar, its add/edit and view screens, and event reminders, from the Dashboard's Calendar card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CalendarTest {

    /**
     * Moved one month ahead in setUp. Days 10, 12 and 14 of that month exist in every month and
     * always lie after today.
     */
    private final Calendar next = Calendar.getInstance();
    /**
     * The controller is kept so that back can drive the calendar through pause, stop, restart and
     * resume.
     */
    private ActivityController<CalendarActivity> calendarScreen;
    private CalendarActivity calendar;
    /**
     * This is the last intent the calendar started for a result, and back returns the closed
     * screen's result against it.
     */
    private Intent request;

    @Before
    public void setUp() throws Exception {
        next.add(Calendar.MONTH, 1);
        // ReminderScheduler keeps the first context it is given; each test has a new application.
        Field instance = ReminderScheduler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null instance makes the next getInstance create a scheduler for the current test's
        // application.
        instance.set(null, null);
    }

    // Dots under the days that have events, the selected day's list, the filter, month change, a row opens the event.
    @Test
    public void calendarShowsDotsDayListAndFilter() throws Exception {
        // Only Hearing A has a note, "court 3", which the filter test below depends on.
        store("Hearing A", at(10, 10, 0), "court 3");
        store("Hearing B", at(10, 15, 30), "");
        store("Hearing C", at(12, 9, 0), "");
        openCalendar();
        assertTrue(StandIns.texts(calendar.getWindow().getDecorView()).contains(
                new java.text.SimpleDateFormat("MMMM yyyy").format(next.getTime())));
        assertTrue(dotted(10) && dotted(12) && !dotted(11));

        tapDay(10);
        // Each row lists its title, time and AM/PM as separate texts. 15:30 appears as 03:30 and
        // PM.
        assertEquals("Hearing A\n10:00\nAM\nHearing B\n03:30\nPM\n", rows());
        // "COURT" still matches the note "court 3", so the filter ignores case and looks at notes
        // as well as titles.
        type("COURT");
        assertEquals("Hearing A\n10:00\nAM\n", rows());
        type("");
        assertTrue(rows().contains("Hearing B"));
        tapDay(12);
        assertEquals("Hearing C\n09:00\nAM\n", rows());

        list().getChildAt(0).performClick();
        // Tapping a row starts the view screen for a result, with the event as a parcelable extra.
        CalendarEvent opened = shadowOf(calendar).getNextStartedActivityForResult().intent.getParcelableExtra("CalendarEvent");
        assertEquals("Hearing C", opened.getEventTitle());
        // eventDate holds the event's epoch milliseconds as a decimal string.
        assertEquals(String.valueOf(at(12, 9, 0)), opened.getEventDate());
        // The event is written and read back through a Parcel, and its date must survive the round
        // trip.
        Parcel parcel = Parcel.obtain(); // as Android hands the event to the next screen
        opened.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(opened.getEventDate(), CalendarEvent.CREATOR.createFromParcel(parcel).getEventDate());

        // The previous month is the current month, which has no stored events, so the list
        // empties.
        mcv().goToPrevious();
        settle();
        assertEquals("", rows());
    }

    // Add (title required, date and time picked, notification option) and edit; the reminder is scheduled.
    @Test
    public void addAndEditEvent() throws Exception {
        openCalendar();
        tapDay(10);
        AddCalendarEventActivity add = openAdd();
        // The add screen opens on the tapped day, shown as " 10 ".
        assertTrue(StandIns.texts(add.getWindow().getDecorView()).contains(" 10 "));
        save(add);
        // Saving without a title shows this message and keeps the screen open.
        assertTrue(StandIns.texts(add.getWindow().getDecorView()).contains("Please enter event title."));
        assertFalse(add.isFinishing());

        fill(add, "Hearing A", "court 3", "Hall 2");
        // The month is zero-based, taken as-is from next.
        pickDate(add, next.get(Calendar.YEAR), next.get(Calendar.MONTH), 14);
        pickTime(add, 10, 0);
        // Position 1 in the notification list is "30 mins before", as the edit screen and the
        // stored event show later.
        pickNotification(add, 1);
        save(add);
        assertTrue(add.isFinishing());
        back(add);
        // Returning from the add screen selects the new event's day, the 14th.
        assertEquals(day(14), mcv().getSelectedDate());
        assertEquals("Hearing A\n10:00\nAM\n", rows());
        // The reminder is 30 minutes before the 10:00 event, so the alarm is at 09:30 on the 14th.
        assertEquals(at(14, 9, 30), alarms().get(0).getTriggerAtMs());

        ViewCalendarEventActivity view = openRow();
        view.findViewById(R.id.fab).performClick();
        Intent editRequest = shadowOf(view).getNextStartedActivityForResult().intent;
        // The edit screen is built from the intent that the view screen's fab started for a
        // result.
        AddCalendarEventActivity edit = Robolectric.buildActivity(AddCalendarEventActivity.class, editRequest).setup().get();
        settle();
        String shown = StandIns.texts(edit.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Hearing A\n") && shown.contains(" 14 ")
                && shown.contains("10:00 AM") && shown.contains("30 mins before"));
        ((EditText) edit.findViewById(R.id.edit_text_event_title)).setText("Hearing A adjourned");
        save(edit);
        // The edit screen's result is delivered to the view screen, which must then show the new
        // title.
        shadowOf(view).receiveResult(editRequest, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(StandIns.texts(view.getWindow().getDecorView()).contains("Hearing A adjourned\n"));
        // findAll's first entry is the only stored event. The edit keeps its date and notification
        // choice while changing the title and the status value.
        CalendarEvent stored = SqlDatabase.getInstance().findAll().get(0);
        assertEquals("Hearing A adjourned", stored.getEventTitle());
        assertEquals("30 mins before", stored.getNotificationTime());
        assertEquals(String.valueOf(at(14, 10, 0)), stored.getEventDate());
        assertEquals(2, stored.getStatus());
    }

    // The view screen hides the empty note and location rows; delete asks first and cancels the reminder.
    @Test
    public void viewAndDeleteEvent() throws Exception {
        // The event is stored with the default "5 mins before" and scheduled directly, so the
        // delete below has an alarm to cancel.
        ReminderScheduler.getInstance(RuntimeEnvironment.getApplication()).scheduleReminder(store("Hearing C", at(12, 9, 0), ""));
        openCalendar();
        tapDay(12);
        ViewCalendarEventActivity view = openRow();
        String shown = StandIns.texts(view.getWindow().getDecorView());
        // Labels and values appear in order: title, Date, time, Notification, and the notification
        // choice.
        assertTrue(shown, shown.contains("Hearing C\nDate\n") && shown.contains("09:00 AM\nNotification\n5 mins before\n"));
        assertEquals(View.GONE, view.findViewById(R.id.linear_layout_event_note).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.linear_layout_event_location).getVisibility());

        shadowOf(view).clickMenuItem(R.id.delete_event);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(view.isFinishing());
        assertEquals(1, SqlDatabase.getInstance().findAll().size());
        shadowOf(view).clickMenuItem(R.id.delete_event);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StandIns.texts(confirm.getWindow().getDecorView()).contains("Are you sure want to delete this event?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(view.isFinishing());
        // findAll returns null, not an empty list, once nothing is stored.
        assertNull(SqlDatabase.getInstance().findAll());
        assertTrue(alarms().isEmpty());
        back(view);
        assertEquals("", rows());
        // After returning, the 12th loses both its list row and its dot.
        assertFalse(dotted(12));
    }

    // The alarm reaches the manifest's receiver, which shows "Reminder"; a tap opens the event.
    @Test
    public void reminderAlarmNotifiesAndOpensEvent() throws Exception {
        CalendarEvent event = store("Hearing B", at(10, 15, 30), "");
        // The object is changed before scheduling, so the alarm is 60 minutes before 15:30, which
        // is 14:30.
        event.setNotificationTime("1 hour before");
        Context app = RuntimeEnvironment.getApplication();
        ReminderScheduler.getInstance(app).scheduleReminder(event);
        ScheduledAlarm alarm = alarms().get(0);
        assertEquals(at(10, 14, 30), alarm.getTriggerAtMs());
        // explicit: Android 8+ hands no implicit broadcast to a manifest-declared receiver
        assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(notifications().isEmpty());

        // Firing the alarm sends its pending broadcast to ReminderReceiver. settle then lets the
        // notification be posted.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        settle();
        Notification shown = notifications().get(0);
        assertEquals("Reminder", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Hearing B will starts in 60 minutes", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's tap intent is enough to build the view screen for the same event.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Activity opened = Robolectric.buildActivity(ViewCalendarEventActivity.class, tap).setup().get();
        assertTrue(StandIns.texts(opened.getWindow().getDecorView()).contains("Hearing B\nDate\n"));
    }

    // A time in the past is refused; an event already inside its notification window notifies at once.
    @Test
    public void pastTimeRefusedAndWindowNotifiesAtOnce() throws Exception {
        openCalendar();
        // Going back a month shows the current month. The refusal then relies on the add screen's
        // default date with 00:00 being earlier than now.
        mcv().goToPrevious();
        settle();
        AddCalendarEventActivity add = openAdd();
        fill(add, "Too late", "", "");
        pickTime(add, 0, 0);
        save(add);
        assertTrue(StandIns.texts(add.getWindow().getDecorView()).contains("Cannot set event for past time."));
        assertFalse(add.isFinishing());
        assertNull(SqlDatabase.getInstance().findAll());

        Calendar soon = Calendar.getInstance();
        // Three minutes ahead is inside the five-minute window, so no alarm is kept and the
        // notification is posted at once.
        soon.add(Calendar.MINUTE, 3);
        pickDate(add, soon.get(Calendar.YEAR), soon.get(Calendar.MONTH), soon.get(Calendar.DAY_OF_MONTH));
        pickTime(add, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
        save(add);
        assertTrue(add.isFinishing());
        assertTrue(alarms().isEmpty());
        String text = notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The picked time drops seconds, so the remaining time is just under three minutes and may
        // round to 2 or 3. For example, now 10:00:40 gives soon 10:03:40, the picked time is
        // 10:03, and the gap is 2 min 20 s.
        assertTrue(text, text.matches("Too late will starts in [23] minutes"));
    }

    // ---- driving the screens

    private void openCalendar() throws Exception {
        Activity dashboard = StandIns.login("advocate1", "pass@123");
        dashboard.findViewById(R.id.lytCalender).performClick();
        calendarScreen = Robolectric.buildActivity(CalendarActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        calendar = calendarScreen.get();
        // Moving forward one month brings the view in line with next, so that day() and dotted()
        // find cells on the visible page.
        mcv().goToNext();
        settle();
    }

    private AddCalendarEventActivity openAdd() {
        calendar.findViewById(R.id.fab).performClick();
        // The start intent is kept in request so that back can answer it.
        request = shadowOf(calendar).getNextStartedActivityForResult().intent;
        AddCalendarEventActivity add = Robolectric.buildActivity(AddCalendarEventActivity.class, request).setup().get();
        settle();
        return add;
    }

    private ViewCalendarEventActivity openRow() {
        // The first row is opened, which on every screen used here is the only row or the earliest
        // one.
        list().getChildAt(0).performClick();
        request = shadowOf(calendar).getNextStartedActivityForResult().intent;
        ViewCalendarEventActivity view = Robolectric.buildActivity(ViewCalendarEventActivity.class, request).setup().get();
        settle();
        return view;
    }

    /** Back on the calendar as Android (targetSdk 30+) returns to it: onRestart, onStart, the result, onResume. */
    private void back(Activity from) {
        // The calendar passes through the lifecycle steps before the result is delivered, and is
        // resumed only afterwards.
        calendarScreen.pause().stop().restart();
        shadowOf(calendar).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        calendarScreen.resume();
        settle();
    }

    private static void fill(Activity add, String title, String note, String location) {
        ((EditText) add.findViewById(R.id.edit_text_event_title)).setText(title);
        ((EditText) add.findViewById(R.id.edit_text_event_note)).setText(note);
        ((EditText) add.findViewById(R.id.edit_text_event_location)).setText(location);
    }

    private static void pickDate(Activity add, int year, int month, int day) {
        add.findViewById(R.id.text_view_event_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, the same as Calendar.MONTH.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void pickTime(Activity add, int hour, int minute) {
        add.findViewById(R.id.text_view_event_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // No settle happens here; the save or pick that follows settles the looper.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pickNotification(Activity add, int option) {
        add.findViewById(R.id.text_view_event_notification_time).performClick();
        // The option is a list position in the notification dialog, not a minute count.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view_notification)).performItemClick(option);
    }

    private static void save(Activity add) {
        // Saving is the create_event menu item on both the add screen and the edit screen.
        shadowOf(add).clickMenuItem(R.id.create_event);
        settle();
    }

    private void tapDay(int dayOfMonth) throws Exception {
        dayView(mcv(), day(dayOfMonth)).performClick();
        settle();
    }

    private void type(String filter) {
        ((EditText) calendar.findViewById(R.id.edtSearchView)).setText(filter);
        settle();
    }

    // ---- reading the screens and the store

    private MaterialCalendarView mcv() {
        return calendar.findViewById(R.id.calendar_view);
    }

    private RecyclerView list() {
        return calendar.findViewById(R.id.recycler_view_calendar_event);
    }

    private String rows() {
        return StandIns.texts(list());
    }

    private boolean dotted(int dayOfMonth) throws Exception {
        CharSequence label = ((TextView) dayView(mcv(), day(dayOfMonth))).getText();
        // A day counts as dotted when its label carries at least one DotSpan.
        return label instanceof Spanned && ((Spanned) label).getSpans(0, label.length(), DotSpan.class).length > 0;
    }

    /** The month view's cell of a day (material-calendarview's DayView is package-private). */
    private static View dayView(View view, CalendarDay day) throws Exception {
        // Class names are compared because the type cannot be referenced here. isShown skips cells
        // that are not on screen, such as those on neighbouring month pages.
        if (view.getClass().getSimpleName().equals("DayView") && view.isShown()) {
            Method date = view.getClass().getMethod("getDate");
            // getDate is public, but it is declared on a package-private class, so reflection
            // needs access enabled to call it.
            date.setAccessible(true);
            if (day.equals(date.invoke(view))) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first, returns the first visible match, and returns null
                // when no cell has that date.
                View found = dayView(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    private CalendarDay day(int dayOfMonth) {
        // next's zero-based month is passed unchanged.
        return CalendarDay.from(next.get(Calendar.YEAR), next.get(Calendar.MONTH), dayOfMonth);
    }

    private long at(int dayOfMonth, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        // clear removes the current seconds and milliseconds, so for example at(14, 9, 30) is
        // exactly 09:30:00.000 on the 14th.
        time.clear();
        time.set(next.get(Calendar.YEAR), next.get(Calendar.MONTH), dayOfMonth, hour, minute);
        return time.getTimeInMillis();
    }

    /** An event stored by the app's repository, as the add screen stores it. */
    private static CalendarEvent store(String title, long time, String note) {
        // The anonymous callback writes the result into this array. It is read right after
        // createEvent returns, so the callback is expected to run synchronously.
        final CalendarEvent[] stored = new CalendarEvent[1];
        new CalendarEventRepository().createEvent(title, time, "5 mins before", note, "", new CalendarEventCallbacks.EventResultCallback() {
            public void onSuccess(CalendarEvent result) { stored[0] = result; }
            public void onFailure(String errorMessage) { throw new AssertionError(errorMessage); }
        });
        return stored[0];
    }

    private static List<ScheduledAlarm> alarms() {
        // This lists the alarms still scheduled on the test application's AlarmManager, so
        // cancelled ones are gone.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static void settle() {
        // Runs every main-looper task due within the next 500 ms of looper time, including delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
