/*
 * Holds a weight in kilograms or pounds plus a decimal count; factories pick the variant from a
 * unit system, and either variant can report kilograms.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcelable
import com.tortevex.fitify.util.kgToLbs
import com.tortevex.fitify.util.lbsToKg
import kotlinx.parcelize.Parcelize

sealed class Weight(override val value: Double, open val decimals: Int) : Parcelable, Effort {
    /**
     * Lbs keeps pounds in value, so it converts back; Kg returns value unchanged.
     */
    val kg: Double
        get() = when(this) {
            is Kg -> value
            is Lbs -> value.lbsToKg()
        }

    @Parcelize
    class Kg(override val value: Double, override val decimals: Int) : Weight(value, decimals)

    @Parcelize
    class Lbs(val weightInKg: Double, override val decimals: Int) : Weight(weightInKg.kgToLbs(), decimals)

    companion object {
        fun createFromKg(weightInKg: Double, unit: UnitSystem, decimals: Int = 1): Weight = when (unit) {
            UnitSystem.METRIC -> Kg(weightInKg, decimals)
            UnitSystem.IMPERIAL -> Lbs(weightInKg, decimals)
        }

        /**
         * Imperial input is pounds, so it is turned into kilograms first because Lbs converts
         * back.
         */
        fun createInUnit(weightInUnit: Double, unit: UnitSystem, decimals: Int = 1): Weight = when (unit) {
            UnitSystem.METRIC -> Kg(weightInUnit, decimals)
            UnitSystem.IMPERIAL -> Lbs(weightInUnit.lbsToKg(), decimals)
        }
    }
}
