/*
 * Wraps an Int position as an inline value that can be subtracted and sent through a Parcel as one
 * int.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class SequencePosition(val value: Int): Parcelable {

    /**
     * Returns a plain Int offset: position 5 minus 2 gives 3, and 2 minus 5 gives -3.
     */
    operator fun minus(other: SequencePosition): Int = value - other.value

    companion object CREATOR : Parcelable.Creator<SequencePosition> {
        override fun createFromParcel(parcel: Parcel) = SequencePosition(parcel.readInt())
        override fun newArray(size: Int): Array<SequencePosition?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }}
