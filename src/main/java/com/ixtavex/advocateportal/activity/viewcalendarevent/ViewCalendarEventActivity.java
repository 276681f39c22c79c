/*
 * Shows one calendar event read from the intent's "CalendarEvent" parcelable: its date, time,
 * notification text and title, plus note and location rows that are hidden when empty. The
 * floating button opens the add-event screen with the event for editing, and an OK result from
 * that screen replaces the event and refills the fields. The delete menu item asks for
 * confirmation, then removes the event from the local database and cancels its reminder alarm.
 * Leaving by back or the home arrow returns the event date to a caller that started this screen
 * for a result.
 */
package com.ixtavex.advocateportal.activity.viewcalendarevent;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.newcalendarevent.AddCalendarEventActivity;
import com.ixtavex.advocateportal.activity.reminder.ReminderScheduler;
import com.ixtavex.advocateportal.database.SqlDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ViewCalendarEventActivity extends AppCompatActivity {

    private AppCompatTextView dateText;
    private AppCompatTextView timeText;
    private AppCompatTextView notificationText;
    private AppCompatTextView titleText;
    private CoordinatorLayout coordinatorLayout;
    /**
     * The event currently shown. It is set in onCreate, onNewIntent and on an edit result, and it
     * is read by the edit button, delete and closeScreen.
     */
    private CalendarEvent event;

    /**
     * Does nothing when no event was passed. The event date is a string of epoch milliseconds, and
     * Long.valueOf throws NumberFormatException if it is not numeric.
     */
    private void populateFields() {

        if (null != this.event) {

            Long timeInMillis = Long.valueOf(event.getEventDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            // Date
            SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM, yyyy", Locale.getDefault());
            dateText.setText(sdf.format(calendar.getTime()));
            // Time
            sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            timeText.setText(sdf.format(calendar.getTime()));
            // Notification Type
            String notificationType = event.getNotificationTime();
            notificationText.setText(notificationType);
            // Event Title
            titleText.setText(event.getEventTitle());
            // Event Note
            String eventNote = event.getEventNote();
            // Note and location rows are hidden with GONE when the value is null or empty, so they
            // take no space. The other branch sets them back to VISIBLE because an earlier event
            // may have hidden them when onNewIntent or an edit result refills the screen.
            if (null != eventNote && !eventNote.isEmpty()) {
                findViewById(R.id.linear_layout_event_note).setVisibility(View.VISIBLE);
                AppCompatTextView eventNoteText = findViewById(R.id.text_view_event_note);
                eventNoteText.setText(eventNote);
            } else {
                findViewById(R.id.linear_layout_event_note).setVisibility(View.GONE);
            }
            // Event Location
            String eventLocation = event.getEventLocation();
            if (null != eventLocation && !eventLocation.isEmpty()) {
                findViewById(R.id.linear_layout_event_location).setVisibility(View.VISIBLE);
                AppCompatTextView eventLocationText = findViewById(R.id.text_view_event_location);
                eventLocationText.setText(eventLocation);
            } else {
                findViewById(R.id.linear_layout_event_location).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run after setContentView, since every lookup here searches the inflated layout.
     */
    private void setupViews() {

        Toolbar toolbar = findViewById(R.id.toolbar_event);
        setSupportActionBar(toolbar);

        // The action bar is checked for null before use. When it is set, taps on the home arrow
        // arrive in onOptionsItemSelected as android.R.id.home.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        coordinatorLayout = findViewById(R.id.root_view_calendar);

        dateText = findViewById(R.id.text_view_event_date);
        timeText = findViewById(R.id.text_view_event_time);
        notificationText = findViewById(R.id.text_view_event_notification_time);
        titleText = findViewById(R.id.text_view_event_title);

        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the current event to the edit screen under the same key this screen reads.
                // Request code 100 is matched in onActivityResult. The event is read at click
                // time, so an event replaced after an edit is the one sent.
                Intent intent = new Intent(ViewCalendarEventActivity.this, AddCalendarEventActivity.class);
                intent.putExtra("CalendarEvent", event);
                startActivityForResult(intent, 100);
            }
        });

    }

    /**
     * Reads colorPrimaryDark from the theme and, on Lollipop and later, applies it to the status
     * bar. Earlier versions have no setStatusBarColor, so they keep their default color.
     */
    private void applyStatusBarColor() {

        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);

        // With resolveRefs true, data holds the final color value rather than a reference.
        int color = typedValue.data;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Shows a Yes/No dialog whose two buttons share one listener, which tells them apart by the
     * which argument.
     */
    private void confirmDelete() {

        final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        // The event is stamped with the deletion time before it is deleted, its
                        // alarm is cancelled, and then the screen closes.
                        long timeInMillis = System.currentTimeMillis();
                        event.setLastUpdatedDate(String.valueOf(timeInMillis));
                        SqlDatabase.getInstance().deleteEntry(event);
                        // The event code must be numeric, because it is parsed into the int id of
                        // the alarm being cancelled.
                        ReminderScheduler.getInstance(ViewCalendarEventActivity.this).cancelAlarm(Integer.parseInt(event.getEventCode()));
                        finish();
                    }
                    break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialogInterface.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(ViewCalendarEventActivity.this);
        builder.setMessage("Are you sure want to delete this event?");
        builder.setPositiveButton("Yes", onClickListener);
        builder.setNegativeButton("No", onClickListener);
        builder.show();
    }

    /**
     * With no calling activity, meaning the screen was not started for a result, it just finishes.
     * Otherwise it returns RESULT_OK with the event date in milliseconds under
     * "EventDateInMillis"; that branch reads the event, so an event must have been passed.
     */
    private void closeScreen() {

        if (null == this.getCallingActivity()) {
            finish();
        } else {
            Intent intent = new Intent();
            Long eventDateMillis = Long.valueOf(event.getEventDate());
            intent.putExtra("EventDateInMillis", eventDateMillis);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only the edit screen's request 100 with an OK result is handled, so a cancelled edit
        // leaves the shown event unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            this.event = intent.getParcelableExtra("CalendarEvent");
            this.populateFields();
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The status bar color is applied before the layout is inflated. setupViews needs the
        // content view in place, and populateFields needs the views found by setupViews, so these
        // calls must run in this order.
        applyStatusBarColor();

        setContentView(R.layout.activity_view_calendar_event);

        setupViews();

        this.event = getIntent().getParcelableExtra("CalendarEvent");
        populateFields();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delete_calendar_event, menu);

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the shown event when an intent reaches this existing instance. If the new
        // intent lacks the extra, the event becomes null and populateFields leaves the old values
        // on screen.
        this.event = null;
        this.event = intent.getParcelableExtra("CalendarEvent");
        this.populateFields();
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every path returns true, including unknown items, so each menu click is reported as
        // handled.
        switch (item.getItemId()) {

            case android.R.id.home: {
                closeScreen();
            }
            break;

            case R.id.delete_event: {
                confirmDelete();
            }
            break;

            default:
                break;
        }

        return true;
    }
}
