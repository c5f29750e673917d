/*
 * Pairs an exercise with a duration and makes the pair Parcelable, so it can be passed in a Parcel
 * between Android components. writeToParcel writes the exercise first and then the duration, and
 * createFromParcel reads them back in that same order.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A single exercise in a custom workout.
 *
 * @param exercise The exercise data
 * @param duration The duration
 */
data class CustomWorkoutExercise(
    val exercise: Exercise,
    var duration: Int
) : Parcelable {

    val isRest = exercise.rest

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        exercise.writeToParcel(dest, flags)
        dest.writeInt(duration)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomWorkoutExercise) return false
        if (exercise != other.exercise) return false
        if (duration != other.duration) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * exercise.hashCode() + duration
    }

    companion object CREATOR : Parcelable.Creator<CustomWorkoutExercise> {
        /**
         * Reading must follow the order used by writeToParcel: the exercise fields first, then the
         * Int. Otherwise the duration is read from the wrong position.
         */
        override fun createFromParcel(source: Parcel) =
            CustomWorkoutExercise(
                Exercise.CREATOR.createFromParcel(source),
                source.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<CustomWorkoutExercise>(size)
    }
}
