/*
 * Holds the day a week starts on, Monday, as a shared top-level value.
 */
package com.tortevex.fitify.planscheduler

import com.tortevex.fitify.planscheduler.entity.DayOfWeek

val firstDayOfWeek = DayOfWeek.MONDAY
