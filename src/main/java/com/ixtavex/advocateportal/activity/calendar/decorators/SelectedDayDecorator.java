/*
 * Highlights the selected day of a MaterialCalendarView. shouldDecorate accepts each day, and the
 * library shows a selection drawable only while that day is selected, so the stored drawable
 * appears on whichever day the user picks.
 */
package com.ixtavex.advocateportal.activity.calendar.decorators;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Gives every day the given selection drawable, which marks the selected day.
 */
public class SelectedDayDecorator implements DayViewDecorator {

    private Drawable drawable;

    /**
     * The drawable is kept as given and reused for every decorated day.
     */
    public SelectedDayDecorator(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
