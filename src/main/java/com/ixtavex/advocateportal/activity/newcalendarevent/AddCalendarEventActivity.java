/*
 * Lets the user enter a calendar event's title, date, time, notification choice, note and
 * location, then saves it either as a new event or as changes to an event passed in the starting
 * intent. One Calendar field holds the chosen moment: the date and time pickers write into it, and
 * the two text views are redrawn from it. Saving goes from the menu item through the presenter's
 * title check and back into onUpdate, which refuses past times and then asks the presenter to
 * create or update. The presenter's callbacks schedule or reschedule the reminder, return the
 * result to the caller and close the screen.
 */
package com.ixtavex.advocateportal.activity.newcalendarevent;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TimePicker;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.calendar.dates.DateTimeUtils;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.newcalendarevent.interfaces.CalendarEventListener;
import com.ixtavex.advocateportal.activity.reminder.ReminderScheduler;
import com.ixtavex.advocateportal.database.SqlDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Screen for adding or editing a calendar event.
 */
public class AddCalendarEventActivity extends AppCompatActivity implements CalendarEventListener {

    private static final String logTag = AddCalendarEventActivity.class.getSimpleName();

    /**
     * The single moment being edited. Both pickers change it in place and onUpdate saves its
     * value, so onCreate must set it before any text view or picker reads it.
     */
    private Calendar calendar;
    /**
     * Parcelable read from the "CalendarEvent" extra. When it is non-null the screen is in edit
     * mode, and onUpdate changes and sends this same object instead of creating a new one.
     */
    private CalendarEvent existingEvent;
    private CalendarEventPresenter presenter;
    private CoordinatorLayout rootView;
    /**
     * Kept from onCreateOptionsMenu so that onUpdate and onFailure can hide or show the create
     * item. It is null until the menu has been created.
     */
    private Menu menu;

    private AppCompatEditText titleInput;
    private AppCompatTextView dateView;
    private AppCompatTextView timeView;
    private AppCompatTextView notificationTimeView;
    private TextInputEditText noteInput;
    private TextInputEditText locationInput;

    private List<String> notificationOptions;
    /**
     * Index into notificationOptions of the choice on screen. It starts at the first preset and is
     * replaced in edit mode by the stored event's choice.
     */
    private int selectedNotificationIndex = 0;

    /**
     * Builds the four preset labels. The label text itself is what gets saved as the notification
     * time, so edit mode matches stored events against these exact strings.
     */
    private void loadNotificationOptions() {
        notificationOptions = new ArrayList<>();
        notificationOptions.add("5 mins before");
        notificationOptions.add("30 mins before");
        notificationOptions.add("1 hour before");
        notificationOptions.add("1 day before");
    }

    /**
     * Fills the list of a dialog that is already shown. Tapping a row records its position,
     * refreshes the label and closes the dialog.
     */
    private void showNotificationDialog(final Dialog dialog) {
        ListView listView = dialog.findViewById(R.id.list_view_notification);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(AddCalendarEventActivity.this,
                R.layout.list_row_notification_type, notificationOptions);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedNotificationIndex = position;
                updateNotificationText();
                dialog.dismiss();
            }
        });
    }

    private void bindViews() {
        rootView = findViewById(R.id.root_view_calendar);
        titleInput = findViewById(R.id.edit_text_event_title);
        dateView = findViewById(R.id.text_view_event_date);
        timeView = findViewById(R.id.text_view_event_time);
        notificationTimeView = findViewById(R.id.text_view_event_notification_time);
        noteInput = findViewById(R.id.edit_text_event_note);
        locationInput = findViewById(R.id.edit_text_event_location);

        // Registering the toolbar first makes getSupportActionBar return it. The up arrow it
        // enables reaches onOptionsItemSelected as android.R.id.home.
        Toolbar myToolbar = findViewById(R.id.toolbar_event);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setTimeClickListener() {
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
    }

    private void setDateClickListener() {
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    private void setNotificationClickListener() {
        notificationTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. Its list is filled after show(), from the
                // content view set just before.
                Dialog notificationOptionsDialog = new Dialog(AddCalendarEventActivity.this);
                notificationOptionsDialog.setContentView(R.layout.dialog_notification_option);
                notificationOptionsDialog.setTitle("Select notification time");
                notificationOptionsDialog.show();
                showNotificationDialog(notificationOptionsDialog);
            }
        });
    }

    private void updateDateText() {
        // The pattern gives the abbreviated weekday, two-digit day, abbreviated month and
        // four-digit year. The US locale keeps English names whatever the device language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM, yyyy", Locale.US);
        dateView.setText(dateFormat.format(calendar.getTime()));
    }

    private void updateTimeText() {
        // Uses a 12-hour clock with AM/PM, so hour 14, minute 5 shows as "02:05 PM".
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        timeView.setText(timeFormat.format(calendar.getTime()));
    }

    /**
     * List.get throws if selectedNotificationIndex is outside the list, which is why edit mode
     * appends an unknown stored label before looking it up.
     */
    private void updateNotificationText() {
        notificationTimeView.setText(notificationOptions.get(selectedNotificationIndex));
    }

    private void showDatePicker() {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only year, month and day change, so picking a date keeps the hour and minute
                // already chosen. The month is zero-based in both DatePicker and Calendar.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateText();
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, date,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Days before today are disabled. A past moment can still come from picking an earlier
        // time today, and onUpdate refuses that case.
        datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
        datePickerDialog.show();
    }

    private void applyStatusBarColor() {
        TypedValue typedValue = new TypedValue();
        // Reads the theme's dark primary color. setStatusBarColor exists only from Lollipop on, so
        // older releases keep the default bar.
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        final int color = typedValue.data;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(color);
        }
    }

    private void showTimePicker() {
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // HOUR_OF_DAY takes the picker's 0-23 value even though the dial shows 12 hours.
                // Seconds and milliseconds keep their earlier values.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                updateTimeText();
            }
        };

        // false selects the 12-hour dial, which matches the format of the time label.
        TimePickerDialog timePickerDialog = new TimePickerDialog(AddCalendarEventActivity.this,
                timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);

        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    @Override
    public void onSuccess(CalendarEvent calendarEvent) {
        // Called by the presenter after a new event is inserted. The result returns the chosen
        // time under "EventDateInMillis", the same key onCreate reads.
        ReminderScheduler.getInstance(this).scheduleReminder(calendarEvent);

        Intent intent = new Intent();
        intent.putExtra("EventDateInMillis", calendar.getTimeInMillis());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailure(String message) {
        // Shows the create item again, since onUpdate hides it before saving, so the user can
        // retry after reading the message.
        menu.findItem(R.id.create_event).setVisible(true);
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onUpdate(String title, String note, String location) {
        // Compares against the moment of saving, so a time that was in the future when picked but
        // has since passed is also refused.
        if (calendar.getTimeInMillis() < Calendar.getInstance().getTimeInMillis())
            onFailure("Cannot set event for past time.");
        else {
            // Hiding the create item blocks a second submit while the save runs. onFailure shows
            // it again.
            menu.findItem(R.id.create_event).setVisible(false);
            Snackbar.make(rootView, "Event Inserting. Please wait!", Snackbar.LENGTH_LONG).show();

            // The label string itself is stored as the notification time.
            String notificationTime = notificationOptions.get(selectedNotificationIndex);

            // EDITING AN EVENT
            if (existingEvent != null) {
                existingEvent.setEventTitle(title);
                try {
                    // The stored date is the picked moment passed through normalizeToMinute, while
                    // eventTime below keeps the raw milliseconds. A ParseException ends the edit
                    // after logging, and no callback runs.
                    existingEvent.setEventDate(String.valueOf(DateTimeUtils.normalizeToMinute(calendar.getTimeInMillis())));
                } catch (ParseException e) {
                    Log.e(logTag, "AddCalendarEventActivity.ParseException : ", e);
                    return;
                }
                existingEvent.setEventCode(existingEvent.getEventCode());
                // Assigns the event to the user the database singleton reports as active.
                existingEvent.setUserId(String.valueOf(SqlDatabase.getInstance().getActiveUserId()));
                existingEvent.setEventTime(String.valueOf(calendar.getTimeInMillis()));
                existingEvent.setNotificationTime(notificationTime);
                existingEvent.setEventNote(note);
                existingEvent.setEventLocation(location);
                existingEvent.setLastUpdatedDate(String.valueOf(System.currentTimeMillis()));

                presenter.updateEvent(existingEvent);
            }
            // INSERTING AN EVENT
            else {
                // The empty last argument is the document path. The repository assigns the code,
                // id and timestamp.
                presenter.createEvent(title, calendar.getTimeInMillis(), notificationTime, note, location, "");
            }
        }
    }

    @Override
    public void onEventUpdated(CalendarEvent updatedEvent) {
        // An edited event has its reminder rescheduled and goes back whole under "CalendarEvent",
        // the same key onCreate reads to enter edit mode.
        ReminderScheduler.getInstance(this).rescheduleReminder(updatedEvent);
        Intent intent = new Intent();
        intent.putExtra("CalendarEvent", updatedEvent);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        setContentView(R.layout.activity_calendar_event);

        existingEvent = getIntent().getParcelableExtra("CalendarEvent");
        bindViews();

        calendar = Calendar.getInstance();
        // The default is now, so without the extra the screen opens at the current moment. A
        // future day keeps its date but takes the current clock time: opened at 10:15:30 for a day
        // three days ahead, calendar becomes that day at 10:15:30. A value at or before now is
        // ignored.
        long eventDateInMillis = getIntent().getLongExtra("EventDateInMillis", calendar.getTimeInMillis());
        if (eventDateInMillis > calendar.getTimeInMillis()) {
            Calendar currentTime = Calendar.getInstance();
            calendar.setTimeInMillis(eventDateInMillis);
            calendar.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, currentTime.get(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, currentTime.get(Calendar.MILLISECOND));
        }
        updateDateText();
        updateTimeText();
        setDateClickListener();
        setTimeClickListener();

        // The options must exist before updateNotificationText, which reads the selected entry.
        loadNotificationOptions();
        updateNotificationText();
        setNotificationClickListener();

        // PRESENTER
        presenter = new CalendarEventPresenter(this);

        // EDITING AN EVENT
        if (existingEvent != null) {
            // Edit mode replaces whatever the extra set with the stored event date, read as
            // milliseconds. A non-numeric value throws NumberFormatException here.
            calendar.setTimeInMillis(Long.valueOf(existingEvent.getEventDate()));
            updateDateText();
            updateTimeText();

            // A stored label outside the four presets is appended so that indexOf below finds it.
            // Without this step indexOf returns -1 and updateNotificationText throws.
            if (!notificationOptions.contains(existingEvent.getNotificationTime())) {
                notificationOptions.add(existingEvent.getNotificationTime());
            }
            selectedNotificationIndex = notificationOptions.indexOf(existingEvent.getNotificationTime());
            updateNotificationText();

            if (notificationOptions.contains(existingEvent.getNotificationTime()))
                titleInput.setText(existingEvent.getEventTitle());
            noteInput.setText(existingEvent.getEventNote());
            locationInput.setText(existingEvent.getEventLocation());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_event, menu);
        // Saved for the visibility changes in onUpdate and onFailure.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.create_event: {
                // The presenter checks the title and then calls back either onFailure or onUpdate,
                // and onUpdate does the actual save.
                presenter.submitEvent(
                        titleInput.getText().toString(),
                        noteInput.getText().toString(),
                        locationInput.getText().toString());
                break;
            }

            case android.R.id.home: {
                // The caller receives no event data.
                setResult(RESULT_CANCELED);
                finish();
                break;
            }
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }
}
