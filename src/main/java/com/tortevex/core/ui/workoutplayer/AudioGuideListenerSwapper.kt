package com.tortevex.core.ui.workoutplayer

/**
 * Swaps the listener in workout controller, removing the old one if there was one, and returns
 * the new one.
 */
internal class AudioGuideListenerSwapper(
    private val model: BaseWorkoutPlayerViewModel
) : suspend (
    WorkoutController.WorkoutControllerListener?,
    WorkoutController.WorkoutControllerListener?
) -> WorkoutController.WorkoutControllerListener? {
    /**
     * Accumulator for scan. The listener returned here comes back as oldValue on the next call, so
     * each new listener replaces the one before it.
     */
    override suspend fun invoke(
        oldValue: WorkoutController.WorkoutControllerListener?,
        newValue: WorkoutController.WorkoutControllerListener?
    ): WorkoutController.WorkoutControllerListener? {
        // oldValue is null only on the first call, where it comes from the scan seed.
        oldValue?.let {
            model.workoutController.removeListener(it)
        }
        newValue?.let {
            model.workoutController.addListener(it)
        }
        return newValue
    }
}
