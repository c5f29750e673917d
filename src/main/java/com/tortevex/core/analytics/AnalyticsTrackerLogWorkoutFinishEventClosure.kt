package com.tortevex.core.analytics

internal object AnalyticsTrackerLogWorkoutFinishEventClosure : (AnalyticsSink) -> Unit {
    override fun invoke(it: AnalyticsSink) = it.logWorkoutFinishEvent()
}
