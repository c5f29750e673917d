package com.tortevex.core.analytics

internal class AnalyticsTrackerLogEventClosure(
    private val name: String,
    private val params: Map<String, Any>?
) : (AnalyticsSink) -> Unit {
    override fun invoke(sink: AnalyticsSink) {
        sink.logEvent(name, params)
    }
}
