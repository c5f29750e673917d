/*
 * Describes one timed step of a workout, either an exercise or a rest, with scoring fields and the
 * derived timings that ScheduledWorkout sums. Its time in the workout adds the get-ready period
 * and, for exercises done on both sides, five extra seconds. Parceling writes the exercise inline,
 * then every field in a fixed order that createFromParcel must read back identically.
 */
package com.tortevex.fitify.scheduler.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.SetExercise

/**
 * Open properties can be overridden by subclasses; isRest defaults to the exercise's own rest flag
 * but is stored and parceled on its own.
 */
open class WorkoutExercise(
    open val exercise: Exercise,
    open val duration: Int,
    open val getReadyDuration: Int,
    open val reps: Int,
    open val rounds: ExerciseRounds = ExerciseRounds.Unavailable,
    val suitability: Int = 0,
    val difficulty: Int = 0,
    val order: Int = 0,
    val skillRequired: Int = 0,
    val skillMax: Int = 10,
    val warmup: Boolean = false,
    val category: SetExercise.Category? = null,
    val isRest: Boolean = exercise.rest
) : Parcelable {

    val hasRounds: Boolean
        get() = rounds is ExerciseRounds.Multiple

    val hasGetReady: Boolean
        get() = getReadyDuration > 0

    /**
     * Example: duration 30, getReadyDuration 5 and changeSides true give 5 + 30 + 5 = 40 seconds.
     */
    val durationInWorkout: Int
        get() = getReadyDuration + durationInWorkoutExclGetReady

    // exercises done on both sides get extra time to switch sides
    val durationInWorkoutExclGetReady: Int
        get() = duration + (if (exercise.changeSides) 5 else 0)

    val durationInWorkoutExclGetReadyAndChangeSides: Int get() = duration

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        exercise.writeToParcel(this, flags)
        writeInt(duration)
        writeInt(getReadyDuration)
        writeInt(reps)
        writeParcelable(rounds, flags)
        writeInt(suitability)
        writeInt(difficulty)
        writeInt(order)
        writeInt(skillRequired)
        writeInt(skillMax)
        writeInt(if (warmup) 1 else 0)
        // Category is written as a presence flag and then its enum name; the reader uses valueOf,
        // which throws if the name is not a constant of the enum.
        if (category != null) {
            writeInt(1)
            writeString(category.name)
        } else {
            writeInt(0)
        }
        writeInt(if (isRest) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WorkoutExercise> {
        /**
         * The exercise is read inline through its creator, while rounds went through
         * writeParcelable and is cast back to ExerciseRounds.
         */
        override fun createFromParcel(source: Parcel): WorkoutExercise = source.run {
            WorkoutExercise(
                exercise = Exercise.CREATOR.createFromParcel(source),
                duration = readInt(),
                getReadyDuration = readInt(),
                reps = readInt(),
                rounds = readParcelable<Parcelable>(WorkoutExercise::class.java.classLoader) as ExerciseRounds,
                suitability = readInt(),
                difficulty = readInt(),
                order = readInt(),
                skillRequired = readInt(),
                skillMax = readInt(),
                warmup = readInt() != 0,
                category = if (readInt() != 0) SetExercise.Category.valueOf(readString()!!) else null,
                isRest = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkoutExercise?> {
            return arrayOfNulls(size)
        }
    }
}
