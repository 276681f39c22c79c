/*
 * Marks selected days in a MaterialCalendarView with a small coloured dot. The calendar asks
 * shouldDecorate for each displayed day, and for each day that returns true it calls decorate,
 * which adds a DotSpan.
 */
package com.ixtavex.advocateportal.activity.calendar.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.List;

public class EventDotDecorator implements DayViewDecorator {

    private int dotColor;
    /**
     * Held by reference, so later changes to this list change which days match; a null list makes
     * shouldDecorate throw.
     */
    private List<CalendarDay> dates;

    public EventDotDecorator(int color,List<CalendarDay> dates) {
        this.dotColor = color;
        this.dates=dates;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Adds a dot of radius 6 in the colour given to the constructor.
        view.addSpan(new DotSpan(6, dotColor));
    }

    /**
     * Swaps the matched days, but already drawn days change only when the calendar checks its
     * decorators again.
     */
    public void setDates(List<CalendarDay> dates) {
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches on CalendarDay equality, so the time of day plays no part.
        return dates.contains(day);
    }
}
