package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.util.DocumentParser
import java.util.Date

data class ProgressPic(
    val id: String,
    val filename: String,
    val created: Date,
    val weightInKg: Double
) : Parcelable {
    /**
     * The id is not put in the map, so callers must pass it back to fromDocument separately.
     */
    fun toDocument(): Map<String, Any> {
        return hashMapOf<String, Any>().apply {
            put(KEY_FILENAME, filename)
            put(KEY_WEIGHT, weightInKg)
            put(KEY_CREATED, created)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(filename)
        // Because the date is written as Serializable, Creator must read it back with
        // readSerializable at this same position.
        parcel.writeSerializable(created)
        parcel.writeDouble(weightInKg)
    }

    companion object {
        const val KEY_FILENAME = "filename"
        const val KEY_WEIGHT = "weight"
        const val KEY_CREATED = "created"

        @JvmField
        val CREATOR: Parcelable.Creator<ProgressPic> = Creator()

        fun fromDocument(
            id: String,
            data: Map<*, *>,
            convertTimestamp: (value: Any?) -> Date?
        ): ProgressPic? {
            val weight = with(DocumentParser) { asDouble(data[KEY_WEIGHT]) }
            // If the filename is missing or not a String, or the converter returns null for
            // created, the whole result is null.
            val filename = data[KEY_FILENAME] as? String ?: return null
            val created = convertTimestamp(data[KEY_CREATED]) ?: return null
            return ProgressPic(id, filename, created, weight)
        }
    }

    class Creator : Parcelable.Creator<ProgressPic> {
        override fun createFromParcel(parcel: Parcel) = ProgressPic(
            id = parcel.readString()!!,
            filename = parcel.readString()!!,
            created = parcel.readSerializable() as Date,
            weightInKg = parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProgressPic>(size)
    }
}
