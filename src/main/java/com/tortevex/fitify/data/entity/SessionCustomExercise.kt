/*
 * Holds a custom exercise's title, tool, reps, two flags, description and image URL for
 * kotlinx.serialization and for an Android Parcel. The parcel carries no field names, so
 * writeToParcel and Creator must agree on the order and encoding of every field.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionCustomExercise(
    val title: String,
    val tool: String?,
    val reps: Int?,
    @SerialName("reps_double")
    var hasDoubleReps: Boolean,
    @SerialName("change_sides")
    var hasChangeSides: Boolean,
    val description: String?,
    @SerialName("image")
    var imageUrl: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(tool)
        // Presence flag, followed by the value only when reps is set
        if (reps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reps)
        }
        // Booleans are stored as the ints 1 or 0, and Creator treats any nonzero int as true.
        parcel.writeInt(if (hasDoubleReps) 1 else 0)
        parcel.writeInt(if (hasChangeSides) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionCustomExercise> = Creator()
    }

    class Creator : Parcelable.Creator<SessionCustomExercise> {
        /**
         * Arguments are read in write order. A reps of 12 was written as 1 then 12, so the flag 1
         * leads to reading 12. A null reps wrote only 0, so the next int read is the double-reps
         * flag.
         */
        override fun createFromParcel(parcel: Parcel) = SessionCustomExercise(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SessionCustomExercise>(size)
    }
}
