/*
 * Converts weekdays between three forms: a zero-based id taken from the enum order, which starts
 * at SUNDAY; a one-based calendar index; and java.time days. The code is the enum name passed
 * through toLowerCase.
 */
package com.tortevex.fitify.planscheduler.entity

import com.tortevex.fitify.util.toLowerCase

enum class DayOfWeek {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;

    val id = ordinal
    val calendarIndex = ordinal + 1
    val code = name.toLowerCase()

    companion object {
        fun fromId(id: Int) = values()[id]

        // Reverses calendarIndex: 1 gives SUNDAY and 7 gives SATURDAY, while 0 or 8 is out of
        // range for values() and throws.
        fun fromCalendarIndex(day: Int) = values()[day - 1]

        fun fromKotlinDayOfWeek(dayOfWeek: java.time.DayOfWeek) = when (dayOfWeek) {
            java.time.DayOfWeek.MONDAY -> MONDAY
            java.time.DayOfWeek.TUESDAY -> TUESDAY
            java.time.DayOfWeek.WEDNESDAY -> WEDNESDAY
            java.time.DayOfWeek.THURSDAY -> THURSDAY
            java.time.DayOfWeek.FRIDAY -> FRIDAY
            java.time.DayOfWeek.SATURDAY -> SATURDAY
            java.time.DayOfWeek.SUNDAY -> SUNDAY
        }

    }
}
