package com.tortevex.fitify.util

import com.tortevex.fitify.data.entity.UnitSystem
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit.DECILITER
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit.FLUID_OUNCE
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit.GRAM
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit.KILOGRAM
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit.LITER
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit.MILLILITER
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit.OUNCE
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit.POUND

/**
 * Converts ingredient amounts between metric and imperial units according to the requested unit
 * system. The public entry picks a direction, each direction helper picks a target unit (grams,
 * milliliters, ounces or fluid ounces), and convertToUnit rescales through a shared factor table.
 * Units already in the requested system, or not matched by that direction's cases, come back
 * unchanged with the same amount.
 */
object UnitsConverter {
    /**
     * Factors to a common base, kilograms for mass and liters for volume; a conversion multiplies
     * by the source factor and divides by the target one.
     */
    private val unitsConversionMap =
        mapOf(
            OUNCE to 0.02834950,
            POUND to 0.45359200,
            FLUID_OUNCE to 0.02957350,
            GRAM to 0.001,
            KILOGRAM to 1.0,
            MILLILITER to 0.001,
            DECILITER to 0.1,
            LITER to 1.0,
        )

    fun convertUnitsWithPreference(amount: Double, sourceUnit: IngredientUnit, unit: UnitSystem): Pair<IngredientUnit, Double> {
        return when (unit) {
            UnitSystem.METRIC -> convertToMetric(amount, sourceUnit)
            UnitSystem.IMPERIAL -> convertToImperial(amount, sourceUnit)
        }
    }

    private fun convertToMetric(amount: Double, sourceUnit: IngredientUnit): Pair<IngredientUnit, Double> {
        return when (sourceUnit) {
            OUNCE, POUND -> convertToUnit(amount, sourceUnit, GRAM)
            FLUID_OUNCE -> convertToUnit(amount, sourceUnit, MILLILITER)
            else -> sourceUnit to amount
        }
    }

    private fun convertToImperial(amount: Double, sourceUnit: IngredientUnit): Pair<IngredientUnit, Double> {
        return when (sourceUnit) {
            // Kilograms also go to ounces, not pounds: 500 g becomes 500 × 0.001 / 0.0283495,
            // about 17.64 oz.
            GRAM, KILOGRAM -> convertToUnit(amount, sourceUnit, OUNCE)
            MILLILITER, DECILITER, LITER -> convertToUnit(amount, sourceUnit, FLUID_OUNCE)
            else -> sourceUnit to amount
        }
    }

    private fun convertToUnit(
        amount: Double,
        sourceUnit: IngredientUnit,
        targetUnit: IngredientUnit
    ): Pair<IngredientUnit, Double> {
        // Units missing from the table count as factor 1.0.
        val from = unitsConversionMap[sourceUnit] ?: 1.0
        val to = unitsConversionMap[targetUnit] ?: 1.0
        return targetUnit to (amount * from) / to
    }
}
