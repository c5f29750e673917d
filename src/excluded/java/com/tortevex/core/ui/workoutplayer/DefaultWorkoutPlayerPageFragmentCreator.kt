package com.tortevex.core.ui.workoutplayer

/**
 * Returns the same exercise page for every item, rest pages included.
 */
class DefaultWorkoutPlayerPageFragmentCreator : WorkoutPlayerPageFragmentCreator {

    /**
     * Creates a `WorkoutPlayerPageFragment` page.
     *
     * @param isRest A boolean value indicating whether the exercise is a rest period or not; not used here.
     * @return A new instance of `WorkoutPlayerPageFragment`.
     */
    override fun create(isRest: Boolean) = WorkoutPlayerPageFragment()
}
