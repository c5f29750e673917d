/*
 * Holds a start index, a size and an optional count tagged as either rounds or sets. The outer
 * class is parceled by hand, while both tagged counts use @Parcelize.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class WorkoutSequence(
    val startIndex: Int,
    val size: Int,
    val roundsOrSets: RoundsOrSets?
) : Parcelable {
    sealed class RoundsOrSets(open val count: Int) : Parcelable {
        @Parcelize
        data class Rounds(override val count: Int) : RoundsOrSets(count)

        @Parcelize
        data class Sets(override val count: Int) : RoundsOrSets(count)
    }

    /**
     * Must read in the same order writeToParcel writes: startIndex, size, then the possibly null
     * roundsOrSets.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(WorkoutSequence::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startIndex)
        parcel.writeInt(size)
        parcel.writeParcelable(roundsOrSets, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkoutSequence> {
        override fun createFromParcel(parcel: Parcel): WorkoutSequence = WorkoutSequence(parcel)
        override fun newArray(size: Int): Array<WorkoutSequence?> = arrayOfNulls(size)
    }
}
