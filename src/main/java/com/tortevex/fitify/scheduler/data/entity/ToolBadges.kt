/*
 * Bundles tool names with their weight texts and a weight-unit resource id into one parcelable
 * value. Items are written inline without class names, after a count, so reading calls
 * ToolWithWeight.createFromParcel directly.
 */
package com.tortevex.fitify.scheduler.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ToolBadges(
    val items: List<ToolWithWeight>,
    val weightUnitRes: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(items.size)
        items.forEach { it.writeToParcel(this, flags) }
        writeInt(weightUnitRes)
    }

    companion object CREATOR : Parcelable.Creator<ToolBadges> {
        /**
         * Named arguments are evaluated in order, so the count and items are read before
         * weightUnitRes, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ToolBadges(
                items = mutableListOf<ToolWithWeight>().apply {
                    repeat(readInt()) { add(ToolWithWeight.createFromParcel(parcel)) }
                },
                weightUnitRes = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ToolBadges?>(size)
    }
}
