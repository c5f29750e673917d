/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a system
 * notification. The optional click_url data field decides what a tap does: it opens that URL, or
 * else the app is launched. The notification is posted on the daily alert channel, which is
 * created here on Android O and later.
 */
package com.tortevex.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.tortevex.common.R;
import com.tortevex.common.data.AlertType;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String FCM_EXTRA_CLICK_URL = "click_url";
    public static final String TAG = "FCMService";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        String clickUrl = message.getData().get(FCM_EXTRA_CLICK_URL);
        // Data-only messages show nothing. Notification messages reach this method while the app
        // is in the foreground; otherwise FCM displays them itself.
        if (message.getNotification() != null) {
            sendNotification(message.getNotification().getTitle(), message.getNotification().getBody(), clickUrl);
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        super.onNewToken(refreshedToken);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(String title, String text, String clickUrl) {
        // without a link the notification opens the app
        Intent intent = clickUrl != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
                : getPackageManager().getLaunchIntentForPackage(getPackageName());
        // FLAG_IMMUTABLE gives the explicit mutability flag that newer Android versions require
        // for a PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);

        // Reuses the daily alert channel rather than a separate channel for push messages.
        String channelId = AlertType.DAILY.code;
        Uri defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_stat_notification)
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(title)
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change its importance, so if
            // NotificationHelper created this channel first, its low importance stays.
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(AlertType.DAILY.title),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new message replace the previous notification.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }
}
