/*
 * Shows a month calendar with a dot under each day that has a stored event and, below it, a
 * searchable list of the selected day's events. The shared calendar field holds the selected day.
 * The date and month listeners, activity results and onStart all update or reuse it and then call
 * refreshEvents, which reloads every event from SqlDatabase, redraws the dots and rebuilds the
 * EventAdapter for that day. Tapping a row opens the event viewer with request 101, and the
 * floating button opens the add screen with request 100; onActivityResult handles both results.
 */
package com.ixtavex.advocateportal.activity.calendar;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.calendar.decorators.EventDotDecorator;
import com.ixtavex.advocateportal.activity.calendar.decorators.SelectedDayDecorator;
import com.ixtavex.advocateportal.activity.dashboard.DashboardActivity;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.newcalendarevent.AddCalendarEventActivity;
import com.ixtavex.advocateportal.activity.viewcalendarevent.ViewCalendarEventActivity;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarActivity extends AppCompatActivity implements  EventAdapter.OnEventClickListener{

    @BindView(R.id.btnHome)
    ImageView btnHome;

    /**
     * The selected day. Its time of day is kept but ignored when events are matched, and its
     * millis are passed to the add screen.
     */
    private Calendar calendar = Calendar.getInstance();

    private MaterialCalendarView calendarView;
    /**
     * Created once in onCreate with an empty date list; refreshEvents fills it and re-adds it on
     * each call.
     */
    private EventDotDecorator eventDecorator;
    private RecyclerView recyclerView;

    private EventAdapter adapter;

    private CoordinatorLayout coordinatorLayout;

    private EditText searchView;

    /**
     * Static, so the list outlives this activity instance and is shared by every instance; new
     * events returned by the add screen are appended here.
     */
    public static List<CalendarEvent> events = new ArrayList<>();

    private FloatingActionButton addButton;

    /**
     * Reads colorPrimaryDark from the current theme; setStatusBarColor exists only from API 21, so
     * older devices keep their default bar colour.
     */
    private void applyStatusBarColor() {
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        int color = typedValue.data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    private ProgressDialog progressDialog = null;

    /**
     * Used by the toolbar up arrow: opens the dashboard and then finishes this screen.
     */
    private void navigateToDashboard() {
        Intent homeIntent = new Intent(CalendarActivity.this, DashboardActivity.class);
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void onEventClick(CalendarEvent event) {
        Intent intent = new Intent(this, ViewCalendarEventActivity.class);
        intent.putExtra("CalendarEvent", event);
        startActivityForResult(intent,101);
    }

    /**
     * Works in a fixed order: drop the dot decorator, reselect the calendar day, collect each
     * stored event's day for the dots while keeping those on the selected day, then swap in a new
     * adapter and redraw. Both the selected day and each event time are cut to midnight so only
     * the date is compared. For example, an event at 14:30 and a selection at 09:00 on the same
     * day both become 00:00:00.000 of that day and match.
     */
    public void refreshEvents(List<CalendarEvent> eventList) {

        List<CalendarEvent> events = SqlDatabase.getInstance().findAll();
        // Removed first so that, when the database holds no events, the old dots do not stay on
        // the calendar.
        calendarView.removeDecorator(eventDecorator);
        calendarView.setSelectedDate(calendar);

        List<CalendarEvent> dayEvents = new ArrayList<>();
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(calendar.getTimeInMillis());
        selected.set(Calendar.HOUR_OF_DAY, 0);
        selected.set(Calendar.MINUTE, 0);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);

        if (events != null && !events.isEmpty()) {

            List<CalendarDay> dateList = new ArrayList<>();
            for (CalendarEvent event : events) {
                Calendar temp = Calendar.getInstance();
                // getEventDate holds epoch milliseconds as text; a non-numeric value throws
                // NumberFormatException out of this method.
                temp.setTimeInMillis(Long.parseLong(event.getEventDate()));

                dateList.add(CalendarDay.from(temp));
                temp.set(Calendar.HOUR_OF_DAY, 0);
                temp.set(Calendar.MINUTE, 0);
                temp.set(Calendar.SECOND, 0);
                temp.set(Calendar.MILLISECOND, 0);
                if (temp.getTimeInMillis() == selected.getTimeInMillis()) {
                    dayEvents.add(event);
                }
            }
            eventDecorator.setDates(dateList);
            calendarView.addDecorator(eventDecorator);
        }
        // A fresh adapter on each call, so its unfiltered copy always matches the current day.
        adapter = new EventAdapter(this, dayEvents);
        recyclerView.setAdapter(adapter);
        // The new day's list keeps the text already in the search box.
        adapter.filter(searchView.getText().toString().toLowerCase());

        calendarView.invalidateDecorators();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; for the rest, data is dereferenced, so it must
        // not be null.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 100: {
                    if (data.hasExtra("CalendarEvent")) {
                        CalendarEvent event = data.getParcelableExtra("CalendarEvent");
                        if (event != null) {
                            // Appended to the shared static list, while refreshEvents itself reads
                            // the database.
                            events.add(event);
                            refreshEvents(events);
                        }
                    }
                }
                // falls through: a new event also moves the calendar to its date
                case 101: {
                    // Falls back to the current selection when the extra is absent, so the date
                    // then stays where it was.
                    long timeInMillis = data.getLongExtra("EventDateInMillis", calendar.getTimeInMillis());
                    calendar.setTimeInMillis(timeInMillis);
                    // The result arrives after onStart, so the list is refreshed here for the new date.
                    refreshEvents(events);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar_event);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_activity_calendar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        coordinatorLayout = findViewById(R.id.calendar_coordinate_layout);
        calendarView = findViewById(R.id.calendar_view);
        // The selected-day decorator stays for the activity's life; refreshEvents only swaps the
        // event-dot decorator.
        SelectedDayDecorator selectedDecorator = new SelectedDayDecorator(ContextCompat.getDrawable(this, R.drawable.selector_calendar_day));
        calendarView.addDecorators(new DayViewDecorator[]{selectedDecorator});
        // Must exist before the first refreshEvents call, which removes and re-adds it.
        eventDecorator = new EventDotDecorator(ContextCompat.getColor(this, R.color.myAccentColorGreen), new ArrayList<CalendarDay>());

        recyclerView = findViewById(R.id.recycler_view_calendar_event);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchView = findViewById(R.id.edtSearchView);

        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When user changed the Text
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // adapter is null until refreshEvents first runs at the end of onCreate.
                if (adapter != null) {
                    adapter.filter(s.toString().toLowerCase());
                }
            }
        });


        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Copies the tapped year, month and day into calendar before the list is rebuilt
                // for it.
                date.copyTo(calendar);
                refreshEvents(events);
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Clears the old selection; refreshEvents then selects the day copied from date.
                widget.setDateSelected(widget.getSelectedDate(), false);
                date.copyTo(calendar);
                refreshEvents(events);
            }
        });

        addButton = findViewById(R.id.fab);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalendarActivity.this, AddCalendarEventActivity.class);
                // Passes the selected day so the add screen can start from it; the result comes
                // back under request 100.
                intent.putExtra("EventDateInMillis", calendar.getTimeInMillis());
                startActivityForResult(intent,100);
            }
        });

        // calendar starts as the current time, so the first display shows today's events.
        refreshEvents(events);
    }


    @OnClick(R.id.btnHome)
    public void onHomeClick() {
        // Unlike the toolbar up arrow, this only closes the screen and does not start the
        // dashboard.
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateToDashboard();
                break;
        }
        // Returns true for every item, so this activity consumes all option selections.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from the database each time the screen becomes visible again, such as after
        // returning from the add or view screens.
        refreshEvents(events);
    }
}
