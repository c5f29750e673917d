package com.tortevex.core.ui.workoutplayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * Feeds every workout controller listener, together with the previous one, to the audio guide.
 */
internal class AudioGuideInitializer(
    private val listener: Flow<WorkoutController.WorkoutControllerListener>,
    private val model: BaseWorkoutPlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * scan emits its null seed first, so the flag is set as soon as collection starts, before any
     * listener is added. The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        listener
            .scan(null, AudioGuideListenerSwapper(model))
            .collect(AudioGuideInitialisedMarker(model))
    }
}
