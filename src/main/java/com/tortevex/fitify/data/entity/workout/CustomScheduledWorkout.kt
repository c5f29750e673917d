/*
 * Wraps a CustomWorkout as a Workout that keeps its own exercise and warmup lists. The title comes
 * from the wrapped workout, while the description, image, session type and log title are fixed. It
 * is a Parcelable: writeToParcel writes the exercises, then the warmup, then the custom workout,
 * and CREATOR reads them back in that same order to rebuild the object.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.CustomWorkout
import com.tortevex.fitify.data.entity.Session
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import kotlinx.parcelize.parcelableCreator

class CustomScheduledWorkout(
    exercises: List<WorkoutExercise>,
    warmup: List<WorkoutExercise> = mutableListOf(),
    val customWorkout: CustomWorkout
) : Workout(exercises, warmup), Parcelable {
    /**
     * Held as a var, so the list can be reassigned after construction; the constructor argument
     * only sets its first value.
     */
    override var exercises: List<WorkoutExercise> = exercises

    override var warmup: List<WorkoutExercise> = warmup

    override val title get() = customWorkout.title

    override val description: String?
        get() = null

    override val imageResource get() = "wsetimg_custom"

    // Average of the exercise coefficients, 1 when there are no exercises
    override val calorieCoefficient
        get() = exercisesInclWarmup
            .takeIf { it.isNotEmpty() }
            ?.map { it.exercise.calorieCoefficient.toDouble() }
            ?.average()
            ?.toFloat()
            ?: 1f

    override val sessionType
        get() = Session.Type.CUSTOM

    override val logTitle: String
        get() = "Custom Workout"

    /**
     * Each list is written after its size so that createFromParcel knows how many items to read;
     * reordering any write here breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exercises.size)
        exercises.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeInt(warmup.size)
        warmup.forEach { parcel.writeParcelable(it, flags) }

        customWorkout.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomScheduledWorkout> {
        override fun createFromParcel(parcel: Parcel): CustomScheduledWorkout {
            val exercises = List(parcel.readInt()) {
                // The !! throws if a stored item reads back as null.
                parcel.readParcelable<WorkoutExercise>(CustomScheduledWorkout::class.java.classLoader)!!
            }
            val warmup = List(parcel.readInt()) {
                parcel.readParcelable<WorkoutExercise>(CustomScheduledWorkout::class.java.classLoader)!!
            }
            // The wrapped workout is read last, which matches where writeToParcel puts it.
            val customWorkout = parcelableCreator<CustomWorkout>().createFromParcel(parcel)

            return CustomScheduledWorkout(exercises, warmup, customWorkout)
        }

        override fun newArray(size: Int): Array<CustomScheduledWorkout?> {
            return arrayOfNulls(size)
        }
    }
}
