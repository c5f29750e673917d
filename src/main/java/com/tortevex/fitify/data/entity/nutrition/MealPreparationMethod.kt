/*
 * Recipe tags about preparation: quick, few ingredients, or easy.
 */
package com.tortevex.fitify.data.entity.nutrition

enum class MealPreparationMethod : RecipeTag {
    QUICK,
    FEW_INGREDIENTS,
    EASY;
}
