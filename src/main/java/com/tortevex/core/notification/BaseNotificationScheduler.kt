package com.tortevex.core.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import timber.log.Timber

/**
 * Base notification scheduler
 */
open class BaseNotificationScheduler(
    open val context: Context,
    private val alarmReceiverClass: Class<*>,
    private val bootReceiverClass: Class<*>
) {

    companion object {
        const val TAG = "NotificationScheduler"
        const val EXTRA_BUNDLE = "bundle"
        const val EXTRA_NOTIFICATION_TYPE = "notification_type"
        const val EXTRA_PROMO_CODE = "promo_code"
        const val EXTRA_NOTIFICATION_DATA = "promo_notification_data"
    }

    /**
     * Expects "HH:mm". Input without a colon or with non-numeric parts throws. At 21:00, "20:30"
     * is scheduled for tomorrow at 20:30.
     */
    fun scheduleWorkoutDayNotification(workoutNotificationTime: String) {
        val parts = workoutNotificationTime.split(":")
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = parts[0].toInt()
        calendar[Calendar.MINUTE] = parts[1].toInt()
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        // An equal time counts as past, because setNotificationAlarm would reject it a moment
        // later.
        if (calendar.timeInMillis <= Date().time) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        setNotificationAlarm(ScheduledNotificationType.WORKOUT_DAY, calendar)
    }

    /**
     * The receiver class and request code must match the ones used when scheduling, or no matching
     * PendingIntent is found. Extras are not part of that match.
     */
    fun cancelWorkoutDayNotifications() {
        val alarmIntent = Intent(context, alarmReceiverClass)
        PendingIntent.getBroadcast(
            context,
            ScheduledNotificationType.WORKOUT_DAY.requestCode,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE
        ).cancel()
    }

    /**
     * Set alarm for notification that should be shown at specific time. When triggered, the alarm
     * will send a broadcast intent that has to be handled by the alarm receiver.
     *
     * @param type type of the notification
     * @param calendar time to show notification
     * @param data data of the generated notification,needed when handling intent and showing the notification
     * @param order optional offset combined with the type's request code
     */
    protected fun setNotificationAlarm(
        type: ScheduledNotificationType,
        calendar: Calendar,
        data: Parcelable? = null,
        order: Int? = null
    ) {
        Timber.d("setNotificationAlarm $type ${calendar.time}")
        // Returns without scheduling. Callers must roll the time forward themselves.
        if (calendar.before(Calendar.getInstance())) {
            Timber.w("Cannot schedule into the past")
            return
        }

        // Enable a receiver
        val receiver = ComponentName(context, bootReceiverClass)
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        context.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        val bundle = Bundle()

        if (data != null) {
            bundle.putParcelable(EXTRA_NOTIFICATION_DATA, data)
        }
        bundle.putString(EXTRA_NOTIFICATION_TYPE, type.name)
        val alarmIntent =
            Intent(context, alarmReceiverClass).apply {
                putExtra(EXTRA_BUNDLE, bundle)
            }
        // Lets one type hold several alarms. For example, WORKOUT_DAY (3) with order 2 gives 32,
        // and no order gives 3.
        val requestCode = order?.let { type.requestCode * 10 + it } ?: type.requestCode


        // With the same code, FLAG_UPDATE_CURRENT replaces the extras, and the new alarm replaces
        // the old one instead of adding to it.
        val pending = PendingIntent.getBroadcast(
            context,
            requestCode,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Fires even in Doze, but the system may delay delivery.
        am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pending)
    }
}
