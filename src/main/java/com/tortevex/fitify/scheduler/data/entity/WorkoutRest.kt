/*
 * Represents a rest step of a given length that also carries the InstanceId of what follows it,
 * built on a rest Exercise with no get-ready time and no reps. Its parcel layout holds only the
 * duration and that id, which its own creator reads back in the same order and passes to the
 * constructor.
 */
package com.tortevex.fitify.scheduler.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.workout.InstanceId

open class WorkoutRest(
    override val duration: Int,
    open val nextInstanceId: InstanceId
) : WorkoutExercise(
    exercise = Exercise(code = "bo000_rest", duration = duration, rest = true),
    duration = duration,
    getReadyDuration = 0,
    reps = 0
) {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(duration)
        writeParcelable(nextInstanceId, flags)
    }

    companion object CREATOR : Parcelable.Creator<WorkoutRest> {
        override fun createFromParcel(source: Parcel): WorkoutRest = with(source) {
            WorkoutRest(
                duration = readInt(),
                nextInstanceId = readParcelable<Parcelable>(WorkoutRest::class.java.classLoader) as InstanceId
            )
        }

        override fun newArray(size: Int): Array<WorkoutRest?> {
            return arrayOfNulls(size)
        }
    }
}
