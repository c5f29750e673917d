/*
 * Stateless singleton that calls a sink's sign-up hook when applied.
 */
package com.tortevex.core.analytics

internal object LogSignUpEventAction : (AnalyticsSink) -> Unit {
    override fun invoke(sink: AnalyticsSink) {
        sink.logSignUpEvent()
    }
}
