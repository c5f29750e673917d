/*
 * Builds a recipe ingredient from a document's field map, converting the stored values through
 * DocumentParser helpers.
 */
package com.tortevex.fitify.data.entity.nutrition

import com.tortevex.fitify.util.DocumentParser

data class RecipeIngredient(
    val id: String = "",
    val amount: Double = 0.0,
    val canBeExcluded: Boolean = false,
    val foodId: Int = 0,
    val position: Int = 0,
    val title: Map<String, String> = emptyMap(),
    val unit: IngredientUnit = IngredientUnit.PIECE
) {
    companion object {
        private const val KEY_AMOUNT = "amount"
        private const val KEY_CAN_BE_EXCLUDED = "can_be_excluded"
        private const val KEY_FOOD_ID = "food_id"
        private const val KEY_POSITION = "position"
        private const val KEY_TITLE = "title"
        private const val KEY_UNIT = "unit"

        /**
         * The id comes from the caller, not the map; with brings the DocumentParser converters
         * into scope for amount, flag, food id and position.
         */
        fun fromDocument(id: String, data: Map<String, Any?>): RecipeIngredient = with(DocumentParser) {
            // A title that is not a map becomes an empty map, though its entries are not
            // type-checked; a missing or non-string unit entry throws.
            RecipeIngredient(
                id = id,
                amount = asDouble(data[KEY_AMOUNT]),
                canBeExcluded = asBoolean(data[KEY_CAN_BE_EXCLUDED]),
                foodId = asInt(data[KEY_FOOD_ID]),
                position = asInt(data[KEY_POSITION]),
                title = data[KEY_TITLE] as? Map<String, String> ?: emptyMap(),
                unit = IngredientUnit.fromCode(data[KEY_UNIT] as String)
            )
        }
    }
}
