package com.tortevex.core.ui.workoutplayer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks the audio guide of [BaseWorkoutPlayerViewModel] as initialised whenever a listener is
 * emitted.
 */
internal class AudioGuideInitialisedMarker(
    private val model: BaseWorkoutPlayerViewModel
) : FlowCollector<WorkoutController.WorkoutControllerListener?> {

    /**
     * The listener itself is ignored. Any emission, including a null one, sets the flag to true.
     */
    override suspend fun emit(value: WorkoutController.WorkoutControllerListener?) {
        model.isAudioGuideInitialised.value = true
    }
}
