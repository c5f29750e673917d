/*
 * Holds a planned workout as a main exercise list plus an optional warmup list, and derives from
 * them the full playback sequence, its length in seconds and minutes, and a calorie estimate. The
 * sequence is rebuilt on each read, so the derived values follow the current contents of both
 * mutable lists. Parceling writes each list as a count followed by its elements, and the creator
 * reads them back in that same order.
 */
package com.tortevex.fitify.scheduler.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.IWorkout
import com.tortevex.fitify.util.Constants.Time.SECONDS_IN_MINUTE_F
import com.tortevex.fitify.util.WorkoutUtils
import kotlin.math.roundToInt

class ScheduledWorkout(
    var exercises: List<WorkoutExercise>,
    var warmup: List<WorkoutExercise> = arrayListOf()
) : Parcelable, IWorkout {

    /**
     * A new list is built on every access, and the 30-second rest is added only when warmup is
     * non-empty, so a workout with no warmup is just the main exercises.
     */
    override val exercisesInclWarmup: List<WorkoutExercise>
        get() {
            val exercises = arrayListOf<WorkoutExercise>()
            if (warmup.isNotEmpty()) {
                exercises.addAll(warmup)
                // rest between the warmup and the main part
                exercises.add(
                    WorkoutExercise(
                        exercise = Exercise(code = "bo000_rest", title = "Rest", duration = 30, rest = true),
                        duration = 30,
                        getReadyDuration = 0,
                        reps = 0
                    )
                )
            }
            exercises.addAll(this.exercises)
            return exercises
        }

    override val duration: Int
        get() = exercisesInclWarmup.sumBy { it.durationInWorkout }

    fun getDurationInMins(): Int = (duration / SECONDS_IN_MINUTE_F).roundToInt()

    /**
     * Rests inside the warmup still count as warmup time, but rests are dropped from the main
     * part; the rest inserted between the two parts is in neither list, so it never counts.
     */
    fun getCalories(weight: Double, calorieCoefficient: Float): Int {
        val warmupDuration = warmup.sumBy { it.durationInWorkout }
        val exercisesDuration = exercises.filterNot { it.isRest }.sumBy { it.durationInWorkout }
        return WorkoutUtils.getWorkoutCalories(warmupDuration, exercisesDuration, weight, calorieCoefficient)
    }

    override fun describeContents() = 0

    /**
     * writeParcelable records each element's class, so subclasses such as WorkoutRest are read
     * back through their own creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(exercises.size)
        exercises.forEach { writeParcelable(it, flags) }
        writeInt(warmup.size)
        warmup.forEach { writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ScheduledWorkout> {
        override fun createFromParcel(source: Parcel): ScheduledWorkout {
            val exercises = arrayListOf<WorkoutExercise>()
            repeat(source.readInt()) {
                exercises.add(source.readParcelable(ScheduledWorkout::class.java.classLoader)!!)
            }
            val warmup = arrayListOf<WorkoutExercise>()
            repeat(source.readInt()) {
                warmup.add(source.readParcelable(ScheduledWorkout::class.java.classLoader)!!)
            }
            return ScheduledWorkout(exercises, warmup)
        }

        override fun newArray(size: Int): Array<ScheduledWorkout?> {
            return arrayOfNulls(size)
        }
    }
}
