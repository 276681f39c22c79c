/*
 * Retrofit declaration of one POST call that sends a calendar event as a JSON body, with the user
 * code and an integer isUpdateInsertDelete flag as query parameters, and returns the server's
 * event.
 */
package com.ixtavex.advocateportal.activity.newcalendarevent.interfaces;

import com.ixtavex.advocateportal.activity.model.CalendarEvent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InterfaceAddCalendarEventApi {
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/EvidensAPI/InsertEventDetails")
    Call<CalendarEvent> insertEventDetails(@Body CalendarEvent event,
                                           @Query("INVCode") String userCode,
                                           @Query("isUpdateInsertDelete") Integer isUpdateInsertDelete);
}
