/*
 * Stateless singleton that calls a sink's awesome-or-schedule workout hook.
 */
package com.tortevex.core.analytics

internal object LogWorkoutAwesomeOrScheduleEventAction : (AnalyticsSink) -> Unit {
    override fun invoke(it: AnalyticsSink) = it.logWorkoutAwesomeOrScheduleEvent()
}
