/*
 * Pairs a string resource id for a tool name with its weights text, parceled as an int followed by
 * a string.
 */
package com.tortevex.fitify.scheduler.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class ToolWithWeight(
    @StringRes val nameRes: Int,
    val weights: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(nameRes)
        writeString(weights)
    }

    companion object CREATOR : Parcelable.Creator<ToolWithWeight> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads must follow the write order; the non-null assertion throws if the string slot
            // holds null.
            ToolWithWeight(readInt(), readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<ToolWithWeight?>(size)
    }
}
