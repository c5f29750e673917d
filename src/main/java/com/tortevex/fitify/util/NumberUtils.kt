/*
 * Numeric helpers for rounding, millisecond, second and minute conversion, kilogram-pound
 * conversion and null-to-zero defaults.
 */
package com.tortevex.fitify.util

import com.tortevex.fitify.data.entity.UnitSystem
import com.tortevex.fitify.util.Constants.Time.MILLIS_IN_SECOND_F
import com.tortevex.fitify.util.Constants.Time.SECONDS_IN_MINUTE
import com.tortevex.fitify.util.Constants.Time.SECONDS_IN_MINUTE_F
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.roundToInt

fun Int.isOdd(): Boolean = this % 2 != 0

/**
 * 3.14159.roundTo(2) scales by 100, rounds 314.159 to 314 and divides back to 3.14.
 */
fun Double.roundTo(decimals: Int = 0): Double {
    val mask = 10.0.pow(decimals)
    return (this * mask).roundToInt() / mask
}

fun Float.roundTo(decimals: Int = 0): Float {
    val mask = 10.0.pow(decimals).toFloat()
    return (this * mask).roundToInt() / mask
}

/**
 * Partial seconds round up, so 1500 ms gives 2 and 1 ms gives 1.
 */
val Long.sec: Int
    get() = ceil(this / MILLIS_IN_SECOND_F).toInt()

val Long.minutes: Int
    get() = ceil(this / MILLIS_IN_SECOND_F / SECONDS_IN_MINUTE).toInt()

val Int.millis: Long
    get() = ceil(this * MILLIS_IN_SECOND_F).toLong()

val Int.secToMin: Int
    get() = (this / SECONDS_IN_MINUTE_F).roundToInt()

/**
 * Divides by kilograms per pound, so 1.0 kg gives about 2.2046 lbs.
 */
fun Double.kgToLbs() = this / .45359237

fun Double.lbsToKg() = this * .45359237

fun Double.convertWeightIfNeeded(unit: UnitSystem) = if (unit.isMetric()) this else this.kgToLbs()

/**
 * Doubles, rounds and halves: 2.3 becomes 4.6, then 5, then 2.5.
 */
fun Double.roundToHalf() = round(this * 2) / 2

fun Double.decimalPart(decimals: Int) = (this - toInt()).roundTo(decimals)

fun Int?.orZero() = this ?: 0

fun Long?.orZero() = this ?: 0L

fun Double?.orZero() = this ?: 0.0

fun Float?.orZero() = this ?: 0f
