/*
 * Describes how much of an exercise to do: a distance, a duration in seconds, or a repetition
 * count, each an inline class around one Int that parcels as that single int. Distances always
 * hold whole metres, and the Km or Mi subtype only decides the unit that value reports.
 * createInUnit turns a user-entered amount into metres, and value converts back.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.UnitSystem
import com.tortevex.fitify.util.roundTo
import kotlin.math.roundToInt

/**
 * A volume for exercise
 */
sealed interface Volume : Parcelable {
    /**
     * A Distance answers false to both checks.
     */
    fun isDuration(): Boolean = this is Duration
    fun isReps(): Boolean = this is Reps

    sealed interface Distance : Volume {
        val metres: Int

        val value: Float

        @JvmInline
        value class Km(override val metres: Int) : Distance {
            /**
             * 1234 metres becomes 1.234 km before roundTo(1).
             */
            override val value get() = (metres / METRES_IN_KM).roundTo(1)

            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(metres)
            }

            companion object CREATOR: Parcelable.Creator<Km> {
                override fun createFromParcel(parcel: Parcel) = Km(parcel.readInt())
                override fun newArray(size: Int): Array<Km?> = arrayOfNulls(size)
            }
        }

        @JvmInline
        value class Mi(override val metres: Int) : Distance {
            /**
             * 5000 metres is 5.0 km, or 3.10685 miles before roundTo(1).
             */
            override val value get() = kmToMi(metres / METRES_IN_KM).roundTo(1)

            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(metres)
            }

            companion object CREATOR: Parcelable.Creator<Mi> {
                override fun createFromParcel(parcel: Parcel) = Mi(parcel.readInt())
                override fun newArray(size: Int): Array<Mi?> = arrayOfNulls(size)
            }
        }

        companion object {

            /**
             * A Float, so Int metres divide without integer truncation.
             */
            private const val METRES_IN_KM = 1000f

            /**
             * METRIC 1.5 gives Km(1500), and IMPERIAL 1.0 becomes 1.609344 km, stored as Mi(1609)
             * after rounding to whole metres. A NaN distance makes roundToInt throw.
             */
            fun createInUnit(distance: Float, unit: UnitSystem): Distance {
                return when (unit) {
                    UnitSystem.METRIC -> Km((distance * METRES_IN_KM).roundToInt())
                    UnitSystem.IMPERIAL -> Mi((miToKm(distance) * METRES_IN_KM).roundToInt())
                }
            }

            /**
             * The two factors are not exact inverses and metres are rounded, so 1 mile stored and
             * read back gives about 0.99978 before rounding.
             */
            private fun miToKm(miles: Float) = miles * 1.609344f
            fun kmToMi(km: Float) = km * 0.62137f
        }
    }

    @JvmInline
    value class Duration(val seconds: Int) : Volume {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(seconds)
        }
        companion object CREATOR: Parcelable.Creator<Duration> {
            override fun createFromParcel(parcel: Parcel) = Duration(parcel.readInt())
            override fun newArray(size: Int): Array<Duration?> = arrayOfNulls(size)
        }
    }

    @JvmInline
    value class Reps(val value: Int) : Volume {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(value)
        }
        companion object CREATOR: Parcelable.Creator<Reps> {
            override fun createFromParcel(parcel: Parcel) = Reps(parcel.readInt())
            override fun newArray(size: Int): Array<Reps?> = arrayOfNulls(size)
        }
    }
}
