package com.tortevex.fitify.data.entity

import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise

interface IWorkout {

    fun getDuration(): Int

    fun getExercisesInclWarmup(): List<WorkoutExercise>

    fun isRepsBased() = false

}
