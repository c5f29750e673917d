/*
 * Holds a calorie range used as a recipe tag and writes it to an Android Parcel. It converts to
 * and from float ranges, and 0 to MAX_KCAL is the default, full range.
 */
package com.tortevex.fitify.data.entity.nutrition

import android.os.Parcel
import android.os.Parcelable

data class KcalTag(val from: Int, val to: Int) : RecipeTag, Parcelable {

    override val name: String
        get() = "kcal"

    /**
     * Builds a label with a thin space after the sign: 0..500 gives "< 500" and 300..MAX_KCAL
     * gives "> 300". Any other range gives "from-to", including the default range, because both of
     * its bounds are at their limits.
     */
    val title =
        if (from == 0 && to != MAX_KCAL) "<${'\u2009'}$to"
        else if (from > 0 && to == MAX_KCAL) ">${'\u2009'}$from"
        else "${from}-${to}"

    fun asFloatRange(): ClosedFloatingPointRange<Float> = from.toFloat()..to.toFloat()

    companion object {
        fun fromFloatRange(range: ClosedFloatingPointRange<Float>): KcalTag {
            return KcalTag(range.start.toInt(), range.endInclusive.toInt())
        }

        val default: KcalTag
            get() = KcalTag(0, MAX_KCAL)

        @JvmField
        val CREATOR: Parcelable.Creator<KcalTag> = Creator()
    }

    val isDefault: Boolean get() = from == 0 && to == MAX_KCAL

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(from)
        out.writeInt(to)
    }

    class Creator : Parcelable.Creator<KcalTag> {

        /**
         * Reads from before to, matching the order in which writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): KcalTag =
            KcalTag(from = parcel.readInt(), to = parcel.readInt())

        override fun newArray(size: Int): Array<KcalTag?> = arrayOfNulls(size)
    }
}
