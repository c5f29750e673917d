/*
 * Each emitted Boolean, true or false, makes the model's workout controller set the model's
 * workout.
 */
package com.tortevex.core.ui.workoutplayer

import kotlinx.coroutines.flow.FlowCollector

internal class SetWorkoutCollector(private val model: BaseWorkoutPlayerViewModel): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.workoutController.setWorkout(model.workout)
    }
}
