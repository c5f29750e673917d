/*
 * An exercise position held as an inline Int, which travels in a Parcel as a single int.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmInline

@JvmInline
value class ExercisePosition(val value: Int) : Parcelable {
    /**
     * Gives the distance between two positions as a plain Int, so position 5 minus position 2 is
     * 3.
     */
    operator fun minus(other: ExercisePosition): Int = value - other.value

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<ExercisePosition> {
        override fun createFromParcel(parcel: Parcel) = ExercisePosition(parcel.readInt())

        override fun newArray(size: Int): Array<ExercisePosition?> = arrayOfNulls(size)
    }
}
