/*
 * Contract for workouts: total duration, exercises including warmup, and a reps-based flag that
 * defaults to false.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise

interface IWorkout {

    val duration: Int

    val exercisesInclWarmup: List<WorkoutExercise>

    val isRepsBased: Boolean get() = false

}
