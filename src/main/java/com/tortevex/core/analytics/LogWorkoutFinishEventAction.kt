/*
 * Stateless singleton that calls a sink's workout-finish hook when applied.
 */
package com.tortevex.core.analytics

internal object LogWorkoutFinishEventAction : (AnalyticsSink) -> Unit {
    override fun invoke(it: AnalyticsSink) = it.logWorkoutFinishEvent()
}
