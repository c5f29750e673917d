package com.tortevex.core.ui.workoutplayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the `true` values of the given flow.
 */
class TrueValuesFlow(private val flow: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // False values are dropped without ending the flow. The source keeps being
                // collected after them.
                if (value) collector.emit(value)
            }
        })
    }
}
