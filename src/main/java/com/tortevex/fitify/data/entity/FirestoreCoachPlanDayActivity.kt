/*
 * Holds one activity of a coach plan day and turns it into an Android Parcel and back.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them in that same order, so adding or moving a field means changing both.
 * Nullable numbers go behind an int flag, 0 for null and 1 for a value, and the tools set goes
 * behind its size.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashSet

data class FirestoreCoachPlanDayActivity(
    val id: String,
    val type: String,
    val title: String,
    val image: String?,
    val isDraft: Boolean,
    val completed: Long?,
    val sessionId: String?,
    val duration: Int?,
    val description: String?,
    val position: Int,
    val tools: Set<String>
) : Parcelable {

    /**
     * True whenever completed holds any value, including 0.
     */
    val isCompleted get() = completed != null

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readInt(),
        LinkedHashSet<String?>().apply {
            // Reads the count that writeToParcel wrote first, then that many strings; the
            // LinkedHashSet keeps them in written order.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readString())
            }
        } as Set<String>
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(title)
        out.writeString(image)
        out.writeInt(if (isDraft) 1 else 0)
        if (completed == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(completed)
        }
        out.writeString(sessionId)
        if (duration == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(duration)
        }
        out.writeString(description)
        out.writeInt(position)

        out.writeInt(tools.size)
        tools.forEach {
            out.writeString(it)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FirestoreCoachPlanDayActivity> {
        override fun createFromParcel(parcel: Parcel) =
            FirestoreCoachPlanDayActivity(parcel)

        override fun newArray(size: Int) = arrayOfNulls<FirestoreCoachPlanDayActivity>(size)
    }

}
