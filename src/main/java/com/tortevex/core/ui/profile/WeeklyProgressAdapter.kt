/*
 * Summarises one Monday-to-Sunday week of sessions for a chart: totals, a per-day series, an axis
 * maximum and a date-range label. createWeeklyProgressAdapters starts at the week of the earliest
 * session and runs through the current week. It moves sessions from the front of a sorted list
 * into each week in turn, so every week in that span gets an entry, even an empty one.
 */
package com.tortevex.core.ui.profile

import android.content.Context
import android.text.format.DateUtils
import com.tortevex.core.R
import com.tortevex.core.util.toLocalDate
import com.tortevex.core.util.getWeekOfWeekBasedYear
import com.tortevex.fitify.data.entity.Session
import kotlin.math.ceil
import kotlin.math.max
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields

class WeeklyProgressAdapter(
    ctx: Context,
    val dateFrom: LocalDate,
    val dateTo: LocalDate,
    val sessions: List<Session>,
    val items: List<Pair<LocalDate, Int>>
) {
    val sessionCount: Int = sessions.size
    /**
     * Each session's duration is divided by 60 before summing, so every session drops its
     * remainder: 90 and 90 give 1 + 1 = 2, not 3.
     */
    val duration: Int = sessions.sumOf { it.duration / 60 }
    val calories: Int = sessions.sumOf { it.calories }
    val maxVal: Float by lazy {
        val max = items.map { it.second }.maxOrNull() ?: 0
        // Rounds the largest daily value up to a multiple of 10, with 10 as the floor: 0 gives 10,
        // 23 gives 30 and 40 stays 40.
        ceil((max(max, 10) / 10f)) * 10
    }

    val formattedDateRange: String by lazy {
        val now = LocalDate.now()
        // Both the week-based year and the week number must match, because week numbers repeat
        // every year.
        if (now.get(WeekFields.ISO.weekBasedYear()) == dateFrom.get(WeekFields.ISO.weekBasedYear()) && now.getWeekOfWeekBasedYear() == dateFrom.getWeekOfWeekBasedYear()) {
            ctx.getString(R.string.profile_this_week)
        } else {
            val milliFrom =
                dateFrom.atTime(0, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val milliTo =
                dateTo.atTime(23, 59).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            DateUtils.formatDateRange(ctx, milliFrom, milliTo, 0)
        }
    }

    var rowCount: Int = 5
    var hideOddAxisValues: Boolean = true

    companion object {
        fun createWeeklyProgressAdapters(
            context: Context,
            allSessions: List<Session>
        ): List<WeeklyProgressAdapter> {
            val sessions = allSessions.sortedBy { it.timestamp.time }.toMutableList()
            val now = LocalDate.now()
            val start = sessions.firstOrNull()?.timestamp?.toLocalDate() ?: now
            var currentDate = start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            val items = mutableListOf<WeeklyProgressAdapter>()
            // Includes the week containing today, so with no sessions exactly one entry, the
            // current week, is produced.
            while (!currentDate.isAfter(now)) {
                val endDate = currentDate.plusDays(6)
                // take the sorted sessions that fall into the current week
                val currentSessions = mutableListOf<Session>()
                // Because the list is sorted and earlier weeks already removed their sessions,
                // taking from the front until a session falls after Sunday collects exactly this
                // week's sessions.
                while (sessions.firstOrNull()?.timestamp?.toLocalDate()
                        ?.isAfter(endDate) == false
                ) {
                    currentSessions += sessions.removeAt(0)
                }
                // Builds seven date-to-total pairs, Monday first, summed the same truncating way
                // as duration.
                val currentItems = (0..6).map {
                    val date = currentDate.plusDays(it.toLong())
                    date to currentSessions.filter { it.timestamp.toLocalDate() == date }
                        .sumOf { it.duration / 60 }
                }
                items += WeeklyProgressAdapter(
                    context,
                    currentDate,
                    endDate,
                    currentSessions,
                    currentItems
                )
                currentDate = currentDate.plusWeeks(1)
            }
            return items
        }
    }
}
