/*
 * Converts between Date and ZonedDateTime in the system default zone, and formats a count of
 * seconds with DisplayTimeFormatter, concise by default.
 */
package com.tortevex.core.util

import androidx.annotation.RequiresApi
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

@RequiresApi(26)
fun Date.toZonedDateTime(): ZonedDateTime = ZonedDateTime.ofInstant(this.toInstant(), ZoneId.systemDefault())

@RequiresApi(26)
fun ZonedDateTime.toDate(): Date = Date.from(this.toInstant())

fun formatTime(seconds: Int, type: DisplayTimeType = DisplayTimeType.CONCISE): String {
    return DisplayTimeFormatter.from(seconds, type)
}
