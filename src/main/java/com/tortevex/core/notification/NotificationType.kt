package com.tortevex.core.notification

/**
 * Model of notification type: a name and an int request code used to distinguish
 * notifications in AlarmManager.
 */
interface NotificationType {
    /**
     * Used as the PendingIntent request code, so it must differ among alarms sent to the same
     * receiver.
     */
    val requestCode: Int
    val name: String
}
