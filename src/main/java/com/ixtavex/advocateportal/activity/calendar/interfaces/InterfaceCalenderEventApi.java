/*
 * Declares a Retrofit GET endpoint that sends the given code as the INVCode query parameter and
 * returns a Call yielding a list of CalendarEvent.
 */
package com.ixtavex.advocateportal.activity.calendar.interfaces;

import com.ixtavex.advocateportal.activity.model.CalendarEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InterfaceCalenderEventApi {

    @GET("api/EvidensAPI/GetEventDetails")
    Call<List<CalendarEvent>> getEventDetails(@Query("INVCode") String code);
}
