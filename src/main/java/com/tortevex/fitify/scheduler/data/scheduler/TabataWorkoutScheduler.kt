/*
 * Builds a tabata workout by letting the base scheduler pick exercises, then expanding each pick
 * into four back-to-back sets of 20 seconds with 30-second rests between groups. The base pass
 * runs with zero duration, one round and no warmup. Its length checks, overridden here, compare
 * the exercise count against the stored rounds field. So rounds must be assigned before the base
 * call, which makes it act as a target number of distinct exercises.
 */
package com.tortevex.fitify.scheduler.data.scheduler

import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.ExerciseSetDefinition
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.SetExercise
import com.tortevex.fitify.data.entity.UserAbility
import com.tortevex.fitify.scheduler.data.entity.ExerciseRounds
import com.tortevex.fitify.scheduler.data.entity.ScheduledWorkout
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise

import kotlin.math.roundToInt

class TabataWorkoutScheduler : BaseWorkoutScheduler() {

    companion object {
        /**
         * Every tabata set lasts this many seconds, whatever base duration or coefficient is
         * passed in.
         */
        private const val EXERCISE_DURATION = 20
        /**
         * Length in seconds of the rest placed between exercise groups.
         */
        private const val REST_DURATION = 30
        /**
         * How many consecutive sets each chosen exercise gets.
         */
        private const val ROUND_EXERCISES = 4
    }

    /**
     * Holds the rounds of the call in progress so the overridden length checks can read it during
     * the base pass.
     */
    private var rounds: Int = 0

    override fun createWorkout(
        exercises: Map<PredefinedFitnessTool, List<SetExercise>>,
        workoutDuration: Int,
        rounds: Int,
        set: ExerciseSetDefinition,
        category: ExerciseSetCategory,
        ability: UserAbility,
        warmup: Boolean,
        maxImpact: Int,
        maxNoisy: Int,
        minLooksCool: Int
    ): ScheduledWorkout {
        // Must come before the super call, which reads it through isLtTargetDuration and
        // isGtTargetDuration.
        this.rounds = rounds
        // use a simple workout scheduler to do most of the work
        val workout = super.createWorkout(
            exercises, 0, 1, set, category, ability, false, maxImpact, maxNoisy, minLooksCool
        )
        // now repeat each exercise 4 times, with a rest between the exercise groups
        val tabataExercises = mutableListOf<WorkoutExercise>()
        workout.exercises.forEachIndexed { i, workoutExercise ->
            // for each exercise, add it 4 times
            for (j in 0 until ROUND_EXERCISES) {
                // The exercise index fills the round slot. With rounds 5, the second set of the
                // third exercise gets Sets(3, 5, 2, 4).
                val roundsInfo = if (rounds > 1) {
                    ExerciseRounds.Multiple.Sets(
                        1 + i, rounds, 1 + j, ROUND_EXERCISES
                    )
                } else {
                    ExerciseRounds.Unavailable
                }
                val tabataExercise = WorkoutExercise(
                    exercise = workoutExercise.exercise,
                    duration = workoutExercise.duration,
                    getReadyDuration = if (i + j > 0) workoutExercise.getReadyDuration else 5,
                    reps = workoutExercise.reps,
                    rounds = roundsInfo,
                    suitability = workoutExercise.suitability,
                    difficulty = workoutExercise.difficulty,
                    order = workoutExercise.order,
                    skillRequired = workoutExercise.skillRequired,
                    skillMax = workoutExercise.skillMax,
                    category = workoutExercise.category
                )
                tabataExercises.add(tabataExercise)
            }
            // add rest
            if (i < workout.exercises.size - 1) {
                val restExercise = Exercise(
                    code = "bo000_rest",
                    title = "Rest",
                    duration = REST_DURATION,
                    rest = true
                )
                tabataExercises += WorkoutExercise(
                    exercise = restExercise,
                    duration = restExercise.duration,
                    getReadyDuration = 0,
                    reps = 0
                )
            }
        }
        return ScheduledWorkout(
            exercises = tabataExercises,
            warmup = emptyList()
        )
    }

    override fun getGetReadyDuration(desiredDifficulty: Int, position: Int?): Int {
        // Harder targets get a shorter countdown. Difficulty 100 gives 5, 0 gives 20, and 50 gives
        // about 12.5, which rounds to 13.
        return (5 + (100 - desiredDifficulty) / 6.6666665f).roundToInt()
    }

    override fun getExerciseDuration(
        original: Int,
        coef: Float
    ): Int {
        return EXERCISE_DURATION
    }

    override fun isLtTargetDuration(
        groups: List<SetExerciseGroup>,
        restPeriod: Int,
        desiredDifficulty: Int,
        set: ExerciseSetDefinition,
        workoutDuration: Int
    ): Boolean {
        // fewer exercises than rounds
        return countExercises(groups) < rounds
    }

    override fun isGtTargetDuration(
        groups: List<SetExerciseGroup>,
        restPeriod: Int,
        desiredDifficulty: Int,
        set: ExerciseSetDefinition,
        workoutDuration: Int
    ): Boolean {
        // more exercises than rounds
        return countExercises(groups) > rounds
    }
}
