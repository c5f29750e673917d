/*
 * Extends the coaching exercise with an optional image URL and description, and hands every other
 * field unchanged to CoachingWorkoutExercise. Its own writeToParcel replaces the parent's and puts
 * imgUrl and description between effort and volume. That makes its parcel layout differ from the
 * parent's, so the data must be read back through this class's own CREATOR and Parcel constructor.
 */
package com.tortevex.fitify.scheduler.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.Effort
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.workout.InstanceId
import com.tortevex.fitify.data.entity.workout.Volume

class CustomCoachingWorkoutExercise(
    override val instanceId: InstanceId,
    override val exercise: Exercise,
    override val getReadyDuration: Int,
    override val rounds: ExerciseRounds,
    override val note: String?,
    override val effort: Effort?,
    val imgUrl: String?,
    val description: String?,
    override val volume: Volume
) : CoachingWorkoutExercise(
    instanceId, exercise, getReadyDuration,
    rounds, note, effort, volume
), Parcelable {

    /**
     * Mirrors writeToParcel below: the two readString calls after effort fill imgUrl and
     * description in that order, and instanceId, rounds and volume use !! and throw when null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CustomCoachingWorkoutExercise::class.java.classLoader)!!,
        Exercise.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readParcelable(CustomCoachingWorkoutExercise::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readParcelable(CustomCoachingWorkoutExercise::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CustomCoachingWorkoutExercise::class.java.classLoader)!!
    )

    /**
     * Any field added or moved here must be read at the same position in the Parcel constructor,
     * or every later value is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(instanceId, flags)
        exercise.writeToParcel(parcel, flags)
        parcel.writeInt(getReadyDuration)
        parcel.writeParcelable(rounds, flags)
        parcel.writeString(note)
        parcel.writeParcelable(effort, flags)
        parcel.writeString(imgUrl)
        parcel.writeString(description)
        parcel.writeParcelable(volume, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the class's CREATOR field, so this companion is
     * what rebuilds the subclass with its two extra strings.
     */
    companion object CREATOR : Parcelable.Creator<CustomCoachingWorkoutExercise> {
        override fun createFromParcel(parcel: Parcel): CustomCoachingWorkoutExercise {
            return CustomCoachingWorkoutExercise(parcel)
        }

        override fun newArray(size: Int): Array<CustomCoachingWorkoutExercise?> {
            return arrayOfNulls(size)
        }
    }
}
