/*
 * Units for ingredient amounts, each matched by its lowercase code; fromCode scans the constants
 * in order and falls back to PIECE for any code it does not find.
 */
package com.tortevex.fitify.data.entity.nutrition

enum class IngredientUnit {
    GRAM,
    TEASPOON,
    TABLESPOON,
    DECILITER,
    MILLILITER,
    LITER,
    KILOGRAM,
    FLUID_OUNCE,
    SMALL_AMOUNT,
    SMALL_PIECE,
    AVERAGE_PIECE,
    LARGE_PIECE,
    CAN,
    SLICE,
    GLASS,
    LEAF,
    SPRINKLE,
    HANDFUL,
    CLOVE,
    NIP,
    SPLASH,
    STEM,
    BALL,
    PINCH,
    CUP,
    OUNCE,
    POUND,
    PIECE;

    val code = name.lowercase()

    companion object {
        private val DEFAULT_UNIT = PIECE
        // The match is exact and case-sensitive, so "Gram" yields PIECE rather than GRAM.
        fun fromCode(code: String): IngredientUnit {
            for (unit in values()) {
                if (unit.code == code) return unit
            }
            return DEFAULT_UNIT
        }
    }
}
