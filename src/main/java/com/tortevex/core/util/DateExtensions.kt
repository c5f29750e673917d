/*
 * Converts between java.util.Date and threetenbp dates in the system default zone. The day
 * comparisons and day arithmetic work on those local dates, so the time of day is ignored or
 * dropped.
 */
package com.tortevex.core.util

import android.content.Context
import android.text.format.DateFormat
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.WeekFields

fun Date.toLocalDate(): LocalDate = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()

fun Date.toLocalDateTime(): LocalDateTime = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDateTime()

/**
 * ISO weeks start on Monday, and week 1 is the week that contains the year's first Thursday.
 */
fun LocalDate.getWeekOfWeekBasedYear() = get(WeekFields.ISO.weekOfWeekBasedYear())

fun Date.isSameDate(another: Date): Boolean = toLocalDate() == another.toLocalDate()

fun Date.isToday(): Boolean = toLocalDate() == Date().toLocalDate()

fun Date.isTomorrow(): Boolean = toLocalDate() == Date().toLocalDate().plusDays(1)

/**
 * Raw millisecond difference, with no time zone applied: values 36 hours apart give 1.5, and the
 * result is negative when this date is earlier.
 */
fun Date.daysDifference(other: Date): Float = (time.toFloat() - other.time) / 1000 / 60 / 60 / 24

/**
 * Goes through the yyyy-MM-dd string, so the result is midnight of that day in the default zone.
 */
fun LocalDate.toDate(): Date = java.sql.Date.valueOf(toString())

fun Date.getMinusDay(): Date {
    return minusDays(1)
}

/**
 * Because the shift runs through LocalDate, the result is midnight of the shifted day and the
 * original time of day is lost.
 */
fun Date.plusDays(days: Int): Date {
    return toLocalDate().plusDays(days.toLong()).toDate()
}

fun Date.minusDays(days: Int): Date {
    return toLocalDate().minusDays(days.toLong()).toDate()
}

fun Date.formatAsSystemDefault(context: Context): String =
    DateFormat.getDateFormat(context).format(this)

/**
 * Formats both ends with the system's short date format and joins them with an em dash.
 */
fun Pair<Date, Date>.formatAsSystemDefault(context: Context): String =
    first.formatAsSystemDefault(context) + " — " + second.formatAsSystemDefault(context)
