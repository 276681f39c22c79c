package com.ixtavex.advocateportal.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.StandIns;
import com.ixtavex.advocateportal.activity.calendar.CalendarActivity;
import com.ixtavex.advocateportal.activity.newcalendarevent.AddCalendarEventActivity;
import com.ixtavex.advocateportal.activity.viewcalendarevent.ViewCalendarEventActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "h800dp")
public class CalendarTourTest {

    static View day(View v, CalendarDay d) throws Exception {
        if (v.getClass().getSimpleName().equals("DayView") && v.isShown()) {
            java.lang.reflect.Method m = v.getClass().getMethod("getDate"); m.setAccessible(true);
            if (d.equals(m.invoke(v))) return v;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = day(((ViewGroup) v).getChildAt(i), d);
            if (r != null) return r;
        }
        return null;
    }

    static Intent add(Activity cal, String title, int h, int m, int option, String note) throws Exception {
        cal.findViewById(R.id.fab).performClick();
        Intent i = shadowOf(cal).getNextStartedActivityForResult().intent;
        ActivityController<AddCalendarEventActivity> c = Robolectric.buildActivity(AddCalendarEventActivity.class, i).setup();
        AddCalendarEventActivity a = c.get();
        StandIns.await(() -> true);
        ((EditText) a.findViewById(R.id.edit_text_event_title)).setText(title);
        ((EditText) a.findViewById(R.id.edit_text_event_note)).setText(note);
        a.findViewById(R.id.text_view_event_time).performClick();
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        t.updateTime(h, m);
        t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        a.findViewById(R.id.text_view_event_notification_time).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        shadowOf((ListView) d.findViewById(R.id.list_view_notification)).performItemClick(option);
        StandIns.shot(a, "cal-add-" + title.length());
        System.out.println("ADD SCREEN:\n" + StandIns.texts(a.getWindow().getDecorView()));
        shadowOf(a).clickMenuItem(R.id.create_event);
        StandIns.await(() -> true);
        System.out.println("finishing=" + a.isFinishing() + " result=" + shadowOf(a).getResultCode());
        if (!a.isFinishing()) { StandIns.shot(a, "cal-add-fail"); return null; }
        return shadowOf(a).getResultIntent();
    }

    static void settle() { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); }

    @Test
    public void tour() throws Exception {
        Activity dash = StandIns.login("advocate1", "pass@123");
        dash.findViewById(R.id.lytCalender).performClick();
        Intent ci = shadowOf(dash).getNextStartedActivity();
        ActivityController<CalendarActivity> cc = Robolectric.buildActivity(CalendarActivity.class, ci).setup();
        CalendarActivity cal = cc.get();
        StandIns.shot(cal, "cal-1");
        MaterialCalendarView mcv = cal.findViewById(R.id.calendar_view);
        mcv.goToNext();
        StandIns.await(() -> true);
        Calendar next = Calendar.getInstance(); next.add(Calendar.MONTH, 1);
        CalendarDay d10 = CalendarDay.from(next.get(Calendar.YEAR), next.get(Calendar.MONTH), 10);
        CalendarDay d12 = CalendarDay.from(next.get(Calendar.YEAR), next.get(Calendar.MONTH), 12);
        day(mcv, d10).performClick();
        StandIns.await(() -> true);
        Intent r = add(cal, "Hearing A", 10, 0, 1, "court 3");
        System.out.println("result " + r.getExtras());
        cc.pause().stop();
        cc.restart();
        shadowOf(cal).receiveResult(new Intent(cal, AddCalendarEventActivity.class), Activity.RESULT_OK, r);
        cc.resume();
        StandIns.await(() -> true);
        add(cal, "", 11, 0, 0, "x");
        Intent r2 = add(cal, "Hearing B", 15, 30, 2, "");
        cc.pause().stop(); cc.restart().resume();
        StandIns.await(() -> true);
        System.out.println("CAL:\n" + StandIns.texts(cal.getWindow().getDecorView()));
        StandIns.shot(cal, "cal-2");
        day(mcv, d12).performClick();
        Intent r3 = add(cal, "Hearing C", 9, 0, 3, "");
        cc.pause().stop(); cc.restart().resume();
        day(mcv, d10).performClick();
        StandIns.await(() -> true);
        ((EditText) cal.findViewById(R.id.edtSearchView)).setText("court");
        StandIns.await(() -> true);
        System.out.println("FILTER:\n" + StandIns.texts(cal.getWindow().getDecorView()));
        ((EditText) cal.findViewById(R.id.edtSearchView)).setText("");
        StandIns.await(() -> true);
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        System.out.println("alarms " + shadowOf(am).getScheduledAlarms().size());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("notifs " + shadowOf(nm).getAllNotifications().size());
        settle();
        System.out.println("CAL10:\n" + StandIns.texts(cal.getWindow().getDecorView()));
        StandIns.shot(cal, "cal-3");
        android.support.v7.widget.RecyclerView rv = cal.findViewById(R.id.recycler_view_calendar_event);
        System.out.println("rows " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        rv.getChildAt(0).performClick();
        Intent vi = shadowOf(cal).getNextStartedActivityForResult().intent;
        ActivityController<ViewCalendarEventActivity> vc = Robolectric.buildActivity(ViewCalendarEventActivity.class, vi).setup();
        ViewCalendarEventActivity v = vc.get();
        settle();
        StandIns.shot(v, "cal-view");
        System.out.println("VIEW:\n" + StandIns.texts(v.getWindow().getDecorView()));
        v.findViewById(R.id.fab).performClick();
        Intent ei = shadowOf(v).getNextStartedActivityForResult().intent;
        AddCalendarEventActivity e = Robolectric.buildActivity(AddCalendarEventActivity.class, ei).setup().get();
        settle();
        System.out.println("EDIT:\n" + StandIns.texts(e.getWindow().getDecorView()));
        ((EditText) e.findViewById(R.id.edit_text_event_location)).setText("Room 4");
        shadowOf(e).clickMenuItem(R.id.create_event);
        settle();
        System.out.println("edit finishing=" + e.isFinishing());
        shadowOf(v).receiveResult(ei, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        settle();
        StandIns.shot(v, "cal-view2");
        System.out.println("VIEW2:\n" + StandIns.texts(v.getWindow().getDecorView()));
        shadowOf(v).clickMenuItem(R.id.delete_event);
        android.support.v7.app.AlertDialog ad = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        StandIns.shot(v, "cal-delete");
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        System.out.println("deleted finishing=" + v.isFinishing() + " db=" + com.ixtavex.advocateportal.database.SqlDatabase.getInstance().findAll().size());
        cc.pause().stop(); cc.restart().resume(); settle();
        System.out.println("CAL after delete:\n" + StandIns.texts(rv));
        // reminders
        java.util.List<org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm> al = shadowOf(am).getScheduledAlarms();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm x : al) System.out.println("alarm at " + new java.util.Date(x.getTriggerAtMs()));
        shadowOf(am).fireAlarm(al.get(al.size() - 1));
        settle();
        System.out.println("notifs " + shadowOf(nm).getAllNotifications().size());
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("N: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + " ch=" + n.getChannelId());
            Intent ti = shadowOf(n.contentIntent).getSavedIntent();
            ViewCalendarEventActivity tv = Robolectric.buildActivity(ViewCalendarEventActivity.class, ti).setup().get();
            System.out.println("TAP:\n" + StandIns.texts(tv.getWindow().getDecorView()));
        }
    }
}
