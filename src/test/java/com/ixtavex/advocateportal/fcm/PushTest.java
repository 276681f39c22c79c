/*
 * Drives the app's Firebase messaging and instance-ID services under Robolectric by calling their
 * callbacks directly on built service instances. It then checks the result through what
 * notifications() returns and through the application's preferences. The messages differ only in
 * tag and body, and the order in which they are sent matters to the emptiness and size checks.
 */
package com.ixtavex.advocateportal.fcm;

import static com.ixtavex.advocateportal.StandIns.notifications;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.activity.splashscreen.SplashScreenActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages and token refresh, delivered to the manifest's Firebase services. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    // Tags 1 and 2 notify with their titles and open the Splash; tag 3, no tag or a data-only message shows nothing.
    @Test
    public void pushMessageNotifiesByTag() {
        // buildService(...).create() runs the service's onCreate under Robolectric before any
        // message is handed to it, so the service has an Android context when it posts
        // notifications.
        AdvocateFireBasemessagingService service = Robolectric.buildService(AdvocateFireBasemessagingService.class).create().get();
        // The three silent cases are sent first so that one isEmpty check covers all of them; a
        // notification from any one of them would fail it.
        service.onMessageReceived(new RemoteMessage("portal", Collections.singletonMap("CaseNo", "1201"), null));
        service.onMessageReceived(message(null, "Case 1201/2019 assigned to you"));
        service.onMessageReceived(message("3", "Masters changed"));
        assertTrue(notifications().isEmpty());

        // assertShown demands a list of exactly one both here and after tag 2, so the tag 2
        // notification must not sit alongside the tag 1 one in what notifications() returns.
        service.onMessageReceived(message("1", "Case 1201/2019 assigned to you"));
        assertShown("Case Assigned", "Case 1201/2019 assigned to you");
        service.onMessageReceived(message("2", "Hearing of 1201/2019 tomorrow"));
        assertShown("Hearing Notification", "Hearing of 1201/2019 tomorrow");
    }

    // The refreshed token is stored under the device_id key that the login sends.
    @Test
    public void tokenRefreshStoresToken() throws Exception {
        Robolectric.buildService(AdvocateInstanceIDService.class).create().get().onTokenRefresh();
        // The value is read back with default 3, an Integer; the token from getToken is a String,
        // so equality holds only when the key was really written.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), AdvocateApplication.preferences.getValueOrDefault("device_id", 3));
    }

    /**
     * Every built message carries the same CaseNo data entry and sender, so the tests vary only
     * body and tag.
     */
    private static RemoteMessage message(String tag, String body) {
        return new RemoteMessage("portal", Collections.singletonMap("CaseNo", "1201"), new RemoteMessage.Notification(body, tag));
    }

    /**
     * Checks the single notification's title and text extras, then reads the Intent saved in its
     * content PendingIntent through Robolectric's shadow and requires it to target
     * SplashScreenActivity.
     */
    private static void assertShown(String title, String body) {
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals(title, shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(body, shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
    }
}
