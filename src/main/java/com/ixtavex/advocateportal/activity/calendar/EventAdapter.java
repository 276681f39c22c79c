/*
 * Displays a list of calendar events, one row each with title, 12-hour time and AM/PM marker, and
 * lets the caller narrow the rows with filter. Rows are drawn from events, the list the
 * constructor receives. allEvents is a copy made at construction, and filter always rebuilds
 * events from it. Row clicks go back through OnEventClickListener with the event at the clicked
 * position.
 */
package com.ixtavex.advocateportal.activity.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    private List<CalendarEvent> events;
    private List<CalendarEvent> allEvents;
    private OnEventClickListener listener;

    public EventAdapter(OnEventClickListener listener, List<CalendarEvent> events) {
        // Kept by reference, so filter clears and refills the caller's own list.
        this.events = events;
        this.allEvents = new ArrayList<>();
        // Snapshot of the starting events; later filters search this, never the narrowed list.
        this.allEvents.addAll(events);
        this.listener = listener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_list_row_calendar_event, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        CalendarEvent event = events.get(position);
        if (event != null) {
            holder.titleView.setText(event.getEventTitle());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.valueOf(event.getEventDate()));
            // hh is the 12-hour hour, so 14:05 shows as 02:05, while the marker field below shows
            // the locale's PM text.
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
            holder.timeView.setText(timeFormat.format(calendar.getTime()));

            SimpleDateFormat timeZone = new SimpleDateFormat("a", Locale.getDefault());
            holder.timeZoneView.setText(timeZone.format(calendar.getTime()));
        }
    }

    public void filter(String search) {
        // search must already be lowercase, since only titles and notes are lowercased here; an
        // empty string restores every event.
        events.clear();
        if (!search.isEmpty()) {
            for (CalendarEvent event : allEvents) {
                if (event.getEventNote().toLowerCase().contains(search) ||
                        event.getEventTitle().toLowerCase().contains(search)) {
                    events.add(event);
                }
            }
        } else {
            events.addAll(allEvents);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView timeView;
        TextView timeZoneView;

        public EventViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view_event_title);
            timeView = itemView.findViewById(R.id.text_view_event_time);
            timeZoneView = itemView.findViewById(R.id.text_view_event_time_zone);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the event at the row's current position in the filtered list.
                    listener.onEventClick(events.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnEventClickListener {
        void onEventClick(CalendarEvent event);
    }
}
