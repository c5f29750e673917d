/*
 * Chat notification type with request code 100, outside the 0–9 enum codes.
 */
package com.tortevex.core.notification

object ChatNotification : NotificationType {
    override val requestCode: Int
        get() = 100
    override val name: String
        get() = "CHAT"
}
