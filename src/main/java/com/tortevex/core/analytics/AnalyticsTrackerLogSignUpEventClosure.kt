package com.tortevex.core.analytics

internal object AnalyticsTrackerLogSignUpEventClosure : (AnalyticsSink) -> Unit {
    override fun invoke(sink: AnalyticsSink) {
        sink.logSignUpEvent()
    }
}
