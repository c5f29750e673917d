package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.util.DocumentParser
import java.util.Date

data class WeightRecord(
    val id: String,
    val created: Date,
    val weight: Double,
    val source: RecordSource = RecordSource.FITIFY
) : Parcelable {

    val isGFitRecord: Boolean
        get() = source == RecordSource.GOOGLE_FIT

    fun getWeightIn(unit: UnitSystem): Double {
        // Imperial gets pounds; every other unit returns the stored kilograms unchanged.
        return if (unit == UnitSystem.IMPERIAL) {
            UserProfile.convertKgToLbs(weight)
        } else {
            weight
        }
    }

    fun toDocument(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map[KEY_WEIGHT] = weight
        map[KEY_CREATED] = created

        // Records from Fitify itself are stored without a source value
        val sourceValue =
            when (source) {
                RecordSource.FITIFY -> null
                RecordSource.GOOGLE_FIT -> RecordSource.SOURCE_GOOGLE_FIT
                RecordSource.APPLE_HEALTH -> RecordSource.SOURCE_APPLE_HEALTH
                // UNKNOWN is written as an empty string rather than null, so it is not stored like
                // a Fitify record.
                RecordSource.UNKNOWN -> ""
            }
        map[KEY_SOURCE] = sourceValue
        return map
    }

    companion object {
        const val KEY_WEIGHT = "weight"
        private const val KEY_CREATED = "created"
        const val KEY_SOURCE = "source"

        fun fromDocument(
            id: String,
            data: Map<*, *>,
            convertTimestamp: (Any?) -> Date?
        ): WeightRecord? {
            val weight = with(DocumentParser) { asDouble(data[KEY_WEIGHT]) }
            val date = convertTimestamp(data[KEY_CREATED])
            val source = RecordSource.from(data[KEY_SOURCE])
            // When convertTimestamp yields null the whole record is dropped, whatever the weight.
            return if (date != null) WeightRecord(id, date, weight, source) else null
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WeightRecord> = object : Parcelable.Creator<WeightRecord> {
            override fun createFromParcel(parcel: Parcel): WeightRecord {
                // Fields are read in the order writeToParcel writes them, and source round-trips
                // through its enum name.
                return WeightRecord(
                    id = parcel.readString()!!, created = parcel.readSerializable() as Date,
                    weight = parcel.readDouble(), source = RecordSource.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<WeightRecord?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The date goes in as Serializable, matching the cast in createFromParcel.
        dest.writeSerializable(created)
        dest.writeDouble(weight)
        dest.writeString(source.name)
    }
}
