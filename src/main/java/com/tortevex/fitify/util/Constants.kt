/*
 * Groups shared constants into nested objects: preview alpha levels, time and length conversion
 * factors, an action string and two argument keys. Time factors come as Int, Long or Float
 * variants of the same value, and MILLIS_IN_DAY is 86,400,000, which fits in an Int.
 */
package com.tortevex.fitify.util

object Constants {

    object Alpha {
        const val PREVIEW_NORMAL_ALPHA = 1f
        const val PREVIEW_DONE_ALPHA = .5f
    }

    object Time {
        const val MILLIS_IN_DAY = 24 * 60 * 60 * 1000
        const val MILLIS_IN_SECOND = 1000
        const val MILLIS_IN_SECOND_L = 1000L
        const val MILLIS_IN_SECOND_F = 1000f
        const val MILLIS_IN_MINUTE = 60 * 1000
        const val SECONDS_IN_MINUTE = 60
        const val SECONDS_IN_MINUTE_F = 60f
        const val MINUTES_IN_HOUR = 60
        const val SECONDS_IN_HOUR = SECONDS_IN_MINUTE * MINUTES_IN_HOUR
    }

    object Length {
        const val CENTIMETERS_IN_METER = 100
    }

    object Action {
        const val CHAT_ACTIVITY = "com.tortevex.fitify.CHAT"
    }

    object Arg {
        const val CLICK_URL = "click_url"
        const val CLICK_ACTION = "click_action"
    }

}
