/*
 * Manages the app's notification channels and the notification permission.
 * initNotificationChannels creates one channel per AlertType, using the type's code as the channel
 * id. The other methods look channels up by that id to check whether they are enabled or to open
 * their system settings.
 */
package com.tortevex.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tortevex.common.data.AlertType;

public class NotificationHelper {

    private Context mContext;
    private NotificationManager mNotificationManager;

    public NotificationHelper(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void initNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (AlertType type : AlertType.values()) {
                createNotificationChannel(type);
            }
        }
    }

    private void createNotificationChannel(AlertType type) {
        // Low importance and no badge; the title resource gives the name shown in system settings.
        NotificationChannel channel = new NotificationChannel(type.code,
                mContext.getResources().getString(type.title), NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        mNotificationManager.createNotificationChannel(channel);
    }

    public boolean isChannelEnabled(String channelName) {
        int importance;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must already exist, as created by initNotificationChannels; an unknown
            // id returns null here.
            NotificationChannel channel = mNotificationManager.getNotificationChannel(channelName);
            importance = channel.getImportance();
        } else {
            // Before Oreo there are no channels, so the app-wide notification importance is used
            // instead.
            importance = NotificationManagerCompat.from(mContext).getImportance();
        }
        return importance > NotificationManager.IMPORTANCE_NONE;
    }

    public void openChannelSettings(String channelName) {
        // On older versions nothing opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelName);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
            mContext.startActivity(intent);
        }
    }

    public boolean isNotificationPermissionGranted() {
        // Before Android 13 notifications need no runtime permission, so the permission counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestNotificationPermission(Activity activity, int requestCode) {
        // The result arrives in the activity's onRequestPermissionsResult with the same
        // requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
    }
}
