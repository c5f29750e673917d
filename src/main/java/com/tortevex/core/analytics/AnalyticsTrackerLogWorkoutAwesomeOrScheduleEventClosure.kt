package com.tortevex.core.analytics

internal object AnalyticsTrackerLogWorkoutAwesomeOrScheduleEventClosure : (AnalyticsSink) -> Unit {
    override fun invoke(it: AnalyticsSink) = it.logWorkoutAwesomeOrScheduleEvent()
}
