/*
 * Enumerates built-in FitnessTool values as a Parcelable enum; each constant has isTool and
 * supportsReps true unless overridden, and fromString maps text back to a constant.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.util.toLowerCase
import com.tortevex.fitify.util.toUpperCase
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PredefinedFitnessTool(
	val isTool: Boolean = true,
	val supportsReps: Boolean = true
) : FitnessTool {
	KETTLEBELL,
	TRX,
	SWISSBALL(supportsReps = false),
	BOSU,
	RESISTANCEBAND,
	FOAMROLLER(supportsReps = false),
	MEDICINEBALL,
	PULLUPBAR(supportsReps = false),
	DUMBBELL,
	BARBELL,
	SANDBAG,
	YOGA(isTool = false),
	BODYWEIGHT(isTool = false),
    OTHER;

    override val code: String
        get() = name.toLowerCase()

	companion object {
        private const val NO_EQUIPMENT_KEY = "no_equipment"

		// "no_equipment" maps to BODYWEIGHT, whose own code is "bodyweight"; other text matches a
		// name after upper-casing, else null.
		fun fromString(value: String): PredefinedFitnessTool? {
            if (value == NO_EQUIPMENT_KEY) return BODYWEIGHT
			return entries.find { it.name == value.toUpperCase() }
		}
	}
}
