/*
 * Drives the messaging service with hand-built notification payloads and reads back what the
 * shadow NotificationManager recorded. Each test fills a Bundle, wraps it in a RemoteMessage and
 * calls onMessageReceived directly on a service created by Robolectric. The first test checks the
 * channel, the title and a content intent that views the click URL. The second leaves out the URL
 * and expects the notification to open MainActivity.
 */
package com.tortevex.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.tortevex.AppTestCase;
import com.tortevex.common.ui.sets.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushMessageTest extends AppTestCase {

    @Test
    public void pushWithClickUrlShowsADailyNotificationThatOpensTheUrl() {
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Time to train");
        push.putString("gcm.n.body", "Your kettlebell is waiting");
        // The presence or absence of this key is the only payload difference the two tests turn
        // on.
        push.putString("click_url", "https://apps.example/news");

        // Called directly rather than through a messaging pipeline, so the notification is
        // expected to be posted before this call returns.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Each test runs in a fresh Robolectric application, so index 0 is the notification this
        // push posted.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("notification_daily", notification.getChannelId());
        assertEquals("Time to train", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent reads the intent wrapped by the PendingIntent without sending it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://apps.example/news", opened.getDataString());
    }

    @Test
    public void pushWithoutClickUrlShowsANotificationThatOpensTheApp() {
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Time to train");

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // With no click_url, the content intent targets the home activity by component instead of
        // a viewable URL.
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
