/*
 * Calendar-based date shifting and a one-letter weekday label in the default locale.
 */
package com.tortevex.fitify.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Mutates this Date in place and returns it; years, then months, then days are added, so Jan 31
 * plus one month lands on February's last day.
 */
fun Date.add(years: Int = 0, months: Int = 0, days: Int = 0): Date {
    val calendar = GregorianCalendar.getInstance()
    calendar.timeInMillis = this.time
    calendar.add(Calendar.YEAR, years)
    calendar.add(Calendar.MONTH, months)
    calendar.add(Calendar.DATE, days)
    this.time = calendar.timeInMillis
    return this
}

fun Date.firstLetterOfDay(): String = SimpleDateFormat("EEE", Locale.getDefault()).format(this)[0].toString()
