/*
 * Robolectric tests for the push-message service. A helper builds a RemoteMessage from alternating
 * key/value strings, hands it to onMessageReceived, and reads back every notification the shadow
 * NotificationManager has recorded. One test checks the title, text, channel and the immutable
 * PendingIntent that opens StartActivity with the message id, and also the app-name fallback. The
 * other test checks that a message without data posts nothing.
 */
package com.valtedor.news.data_layer.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.valtedor.news.view_layer.start.StartActivity;

import java.util.List;

import nl.sentongo.nigeria_news_more.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SAMessagingServiceTest {

    /**
     * Reads data as key, value, key, value, so an odd count makes data[i + 1] throw. The returned
     * list accumulates for the service's context, so a second call on the same service sees both
     * notifications, the newer at index 1.
     */
    private static List<Notification> deliver(SAMessagingService service, String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        service.onMessageReceived(message.build());
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aMessageShowsANotificationThatOpensTheApp() {
        SAMessagingService service = Robolectric.buildService(SAMessagingService.class).create().get();
        List<Notification> shown = deliver(service, "title", "Floods in Lagos", "body", "Roads closed", "id", "h01");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Floods in Lagos", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Roads closed", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(service.getString(R.string.firebase_channel), notification.getChannelId());
        // getSavedIntent gives the Intent the PendingIntent was created from, so its component and
        // extras can be checked without firing it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("h01", opens.getStringExtra("id"));

        // Without a title or body the app name stands in for both.
        Notification plain = deliver(service, "id", "h02").get(1);
        assertEquals(service.getString(R.string.app_name), plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(service.getString(R.string.app_name), plain.extras.getString(Notification.EXTRA_TEXT));
        // Each notification keeps its own immutable intent: the first still opens h01.
        assertEquals("h01", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("id"));
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
    }

    @Test
    public void aMessageWithoutDataShowsNothing() {
        SAMessagingService service = Robolectric.buildService(SAMessagingService.class).create().get();
        // With no arguments, the loop in deliver adds no pairs and the service must post nothing
        // at all.
        assertTrue(deliver(service).isEmpty());
    }
}
