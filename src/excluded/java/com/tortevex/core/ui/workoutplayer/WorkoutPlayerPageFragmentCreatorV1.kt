package com.tortevex.core.ui.workoutplayer

class WorkoutPlayerPageFragmentCreatorV1 : WorkoutPlayerPageFragmentCreator {

    /**
     * Creates a `WorkoutPlayerPageFragment1` page.
     *
     * @param isRest A boolean value indicating whether the exercise is a rest period or not; not used here.
     * @return A new instance of `WorkoutPlayerPageFragment1`.
     */
    override fun create(isRest: Boolean) = WorkoutPlayerPageFragment1()
}
