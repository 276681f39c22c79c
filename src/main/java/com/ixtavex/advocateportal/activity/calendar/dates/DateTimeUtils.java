/*
 * Provides two static time helpers: one truncates an epoch-millisecond timestamp to the start of
 * its minute in the default time zone, and the other converts a short "count unit" text into a
 * millisecond duration. The two methods share no state and can be called in any order.
 */
package com.ixtavex.advocateportal.activity.calendar.dates;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {

    // Drops seconds and milliseconds by round-tripping through a minute-precision format.
    public static long normalizeToMinute(long timestamp) throws ParseException {
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mmaa");
        String formattedDate = dateFormat.format(new Date(timestamp));
        Date resultdate = new SimpleDateFormat("yyyy-MM-dd hh:mmaa").parse(formattedDate);
        return resultdate.getTime();
    }

    // Turns texts like "15 mins", "2 hour" or "1 day" into milliseconds; any other text gives 0.
    public static long parseDurationMillis(String timeText) {
        // Texts matching none of the units, such as "1 min", leave this at 0; a null text throws
        // on contains.
        long timeMills = 0;
        if (timeText.contains("mins")) {
            //minute
            String count = timeText.split(" ")[0];
            timeMills = TimeUnit.MINUTES.toMillis(Long.valueOf(count));
        } else if (timeText.contains("hour")) {
            //hour
            String count = timeText.split(" ")[0];
            // "2 hour" and "2 hours" both match here and give 7200000 ms.
            timeMills = TimeUnit.HOURS.toMillis(Long.valueOf(count));
        } else if (timeText.contains("day")) {
            //day
            String count = timeText.split(" ")[0];
            timeMills = TimeUnit.DAYS.toMillis(Long.valueOf(count));
        }
        return timeMills;
    }
}
