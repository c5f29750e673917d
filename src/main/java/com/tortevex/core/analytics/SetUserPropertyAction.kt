/*
 * Function object that sets one named user property, which may be null, on any sink it receives.
 */
package com.tortevex.core.analytics

internal class SetUserPropertyAction(
    private val name: String,
    private val value: String?
) : (AnalyticsSink) -> Unit {
    override fun invoke(sink: AnalyticsSink) {
        sink.setUserProperty(name, value)
    }
}
