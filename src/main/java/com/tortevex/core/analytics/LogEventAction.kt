/*
 * Function object that logs its stored event name and optional params on whichever sink it is
 * applied to.
 */
package com.tortevex.core.analytics

internal class LogEventAction(
    private val name: String,
    private val params: Map<String, Any>?
) : (AnalyticsSink) -> Unit {
    override fun invoke(sink: AnalyticsSink) {
        sink.logEvent(name, params)
    }
}
