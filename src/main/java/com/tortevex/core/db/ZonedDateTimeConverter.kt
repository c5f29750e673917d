/*
 * Stores ZonedDateTime as its ISO text with offset and zone, and parsing throws on malformed text.
 */
package com.tortevex.core.db

import androidx.room.TypeConverter
import java.time.ZonedDateTime

class ZonedDateTimeConverter {

    @TypeConverter
    fun serialize(date: ZonedDateTime): String {
        return date.toString()
    }

    @TypeConverter
    fun deserialize(date: String): ZonedDateTime {
        return ZonedDateTime.parse(date)
    }
}
