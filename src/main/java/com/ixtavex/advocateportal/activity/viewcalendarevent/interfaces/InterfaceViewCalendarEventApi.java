/*
 * Retrofit declaration of one JSON POST that sends a calendar event as the body, with its code and
 * an insert/update/delete status as query parameters, and returns a CalendarEvent.
 */
package com.ixtavex.advocateportal.activity.viewcalendarevent.interfaces;

import com.ixtavex.advocateportal.activity.model.CalendarEvent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InterfaceViewCalendarEventApi {

    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/EvidensAPI/InsertEventDetails")
    Call<CalendarEvent> insertEventDetails(
            @Body CalendarEvent calendarEvent,
            @Query("INVCode") String eventId,
            @Query("isUpdateInsertDelete") Integer statusId);
}
