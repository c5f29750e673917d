/*
 * Holds one exercise of a coaching workout, with its instance id, rounds, note, optional effort
 * and volume. It passes a duration and a rep count, both derived from the volume, up to
 * WorkoutExercise. For Parcelable, writeToParcel writes the fields in a fixed order and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together.
 */
package com.tortevex.fitify.scheduler.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.Effort
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.Weight
import com.tortevex.fitify.data.entity.workout.InstanceId
import com.tortevex.fitify.data.entity.workout.Volume
import com.tortevex.fitify.util.orZero

/**
 * The superclass gets its duration from Volume.Duration seconds and its reps from Volume.Reps
 * value; the kind that does not match falls back through orZero, so a Duration volume of 45 passes
 * 45 as duration and the orZero result as reps.
 */
open class CoachingWorkoutExercise(
    open val instanceId: InstanceId,
    override val exercise: Exercise,
    override val getReadyDuration: Int,
    override val rounds: ExerciseRounds,
    open val note: String?,
    open val effort: Effort?,
    open val volume: Volume,
) : WorkoutExercise(
    exercise,
    ((volume as? Volume.Duration)?.seconds).orZero(),
    getReadyDuration,
    ((volume as? Volume.Reps)?.value).orZero(),
    rounds
), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; instanceId, rounds and volume
     * go through !! and throw NullPointerException if null, while effort may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CoachingWorkoutExercise::class.java.classLoader)!!,
        Exercise.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readParcelable(CoachingWorkoutExercise::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readParcelable(CoachingWorkoutExercise::class.java.classLoader),
        parcel.readParcelable(CoachingWorkoutExercise::class.java.classLoader)!!
    )

    val isDuration get() = volume is Volume.Duration
    /**
     * Null both when effort is absent and when it is an Effort other than Weight.
     */
    val weight get() = effort as? Weight

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(instanceId, flags)
        exercise.writeToParcel(parcel, flags)
        parcel.writeInt(getReadyDuration)
        parcel.writeParcelable(rounds, flags)
        parcel.writeString(note)
        parcel.writeParcelable(effort, flags)
        parcel.writeParcelable(volume, flags)
    }

    companion object CREATOR : Parcelable.Creator<CoachingWorkoutExercise> {
        override fun createFromParcel(parcel: Parcel) = CoachingWorkoutExercise(parcel)

        override fun newArray(size: Int): Array<CoachingWorkoutExercise?> =
            arrayOfNulls(size)
    }
}
