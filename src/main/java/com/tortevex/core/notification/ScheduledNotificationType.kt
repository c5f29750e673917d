/*
 * Request codes keep each type's pending alarm apart; with an order, setNotificationAlarm uses
 * code*10+order, so WORKOUT_DAY with order 2 becomes 32.
 */
package com.tortevex.core.notification

/**
 * Available notification types.
 */
enum class ScheduledNotificationType(override val requestCode: Int) : NotificationType {
    NEXT_WORKOUT(0),
    WELCOME(1),
    DISCOUNT(2),
    WORKOUT_DAY(3),
    RETENTION(8),
    TRIAL_REMINDER(9)
}
