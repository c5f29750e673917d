/*
 * Stores Date values as epoch milliseconds and rebuilds them from the same Long.
 */
package com.tortevex.core.db

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {

    @TypeConverter
    fun serializeDate(date: Date): Long = date.time

    @TypeConverter
    fun deserializeDate(date: Long): Date = Date(date)
}
