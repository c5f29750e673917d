/*
 * Turns a custom workout into one flat, timed list of exercises. Each exercise's duration is
 * resolved first, and the single round is shuffled once if asked. That round is then copied for
 * every requested round and tagged with its position, and finally rest entries are inserted at a
 * fixed spacing. The order matters: shuffling before copying gives every round the same order, and
 * adding rests last makes their spacing count across all rounds rather than within one.
 */
package com.tortevex.fitify.scheduler.data.scheduler

import com.tortevex.fitify.data.entity.CustomWorkout
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.workout.CustomScheduledWorkout
import com.tortevex.fitify.scheduler.data.entity.ExerciseRounds
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise

/**
 * Workout scheduler for a custom workout
 */
class CustomWorkoutScheduler {

    /**
     * Creates a custom workout
     */
    fun createWorkout(
        customWorkout: CustomWorkout,
        rounds: Int,
        shuffle: Boolean
    ): CustomScheduledWorkout {
        // Create exercises that are included in one round
        val exercises = createSingleRoundExercises(customWorkout).toMutableList()
        // Shuffling happens once, on the single round, so every copied round repeats this same
        // order.
        if (shuffle) {
            exercises.shuffle()
        }

        // Add rounds
        val exercisesWithRounds = createRounds(exercises, rounds)

        // Add rest periods
        val exercisesWithRests = addRests(customWorkout, exercisesWithRounds)

        return CustomScheduledWorkout(
            exercises = exercisesWithRests,
            warmup = emptyList(),
            customWorkout = customWorkout
        )
    }

    /**
     * Creates the exercises for a single round of the workout.
     */
    private fun createSingleRoundExercises(customWorkout: CustomWorkout): List<WorkoutExercise> {
        return customWorkout.exercises.map { customExercise ->
            // if exercise duration is not set, use the workout's rest or exercise duration
            val duration = when {
                // A positive per-exercise duration wins. With zero or less it falls back to the
                // workout default for its kind, e.g. duration 0 on a rest item gives restDuration.
                customExercise.duration > 0 -> customExercise.duration
                customExercise.isRest -> customWorkout.restDuration
                else -> customWorkout.exerciseDuration
            }
            // Rest items get no get-ready countdown.
            val getReadyDuration = if (customExercise.isRest) 0 else customWorkout.getReadyDuration
            WorkoutExercise(
                exercise = customExercise.exercise,
                duration = duration,
                getReadyDuration = getReadyDuration,
                reps = customExercise.exercise.reps
            )
        }
    }

    /**
     * Multiply the exercises to have multiple rounds
     */
    private fun createRounds(singleRoundExercises: List<WorkoutExercise>, rounds: Int): List<WorkoutExercise> {
        val result = mutableListOf<WorkoutExercise>()
        // A rounds value of zero or less gives an empty range, so the result is an empty list.
        for (round in 1..rounds) {
            val exercises = singleRoundExercises.mapIndexed { i, workoutExercise ->
                val exerciseRounds = if (rounds > 1) {
                    // With 3 rounds of 4 exercises, the second exercise in round 2 gets Rounds(2,
                    // 3, 2, 4). A single round carries no round info.
                    ExerciseRounds.Multiple.Rounds(round, rounds, i + 1, singleRoundExercises.size)
                } else {
                    ExerciseRounds.Unavailable
                }
                WorkoutExercise(
                    exercise = workoutExercise.exercise,
                    duration = workoutExercise.duration,
                    getReadyDuration = workoutExercise.getReadyDuration,
                    reps = workoutExercise.reps,
                    rounds = exerciseRounds
                )
            }
            result.addAll(exercises.toMutableList())
        }
        return result
    }

    /**
     * Add rest periods to the workout
     */
    private fun addRests(
        customWorkout: CustomWorkout,
        exercises: List<WorkoutExercise>
    ): List<WorkoutExercise> {
        val result = mutableListOf<WorkoutExercise>()
        for ((i, workoutExercise) in exercises.withIndex()) {
            // A rest goes before each positive index that is a multiple of restPeriod, counted
            // across all rounds. With restPeriod 3 and 7 items, rests go before indices 3 and 6,
            // giving 9 entries. The restPeriod > 0 check also avoids a modulo by zero, and i > 0
            // prevents a leading rest. No rest is ever added after the last item.
            if (customWorkout.restPeriod > 0 && i % customWorkout.restPeriod == 0 && i > 0) {
                val exercise = Exercise(
                    code = "bo000_rest",
                    title = "Rest",
                    duration = customWorkout.restDuration,
                    rest = true
                )
                val restExercise = WorkoutExercise(
                    exercise = exercise,
                    duration = customWorkout.restDuration,
                    getReadyDuration = 0,
                    reps = 0
                )
                result.add(restExercise)
            }
            result.add(workoutExercise)
        }
        return result
    }
}
