/*
 * Ingredient tags for recipes; toExcludedIngredient maps some of them to the user profile's
 * excluded-ingredient categories and returns null for all the rest.
 */
package com.tortevex.fitify.data.entity.nutrition

import com.tortevex.fitify.data.entity.UserProfile

enum class Ingredient : RecipeTag {
    FISH,
    SEAFOOD,
    NUTS,
    EGGS,
    DAIRY,
    PORK,
    BEEF,
    POULTRY,
    BREAD,
    PASTA,
    RICE,
    POTATOES,
    AVOCADO,
    SALMON,
    BACON,
    SPINACH;

    companion object {
        fun Ingredient.toExcludedIngredient(): UserProfile.ExcludedIngredient? {
            return when (this) {
                DAIRY -> UserProfile.ExcludedIngredient.DAIRY
                // Bread and pasta both map to the GLUTEN exclusion, so the mapping is many-to-one.
                BREAD, PASTA -> UserProfile.ExcludedIngredient.GLUTEN
                EGGS -> UserProfile.ExcludedIngredient.EGGS
                FISH -> UserProfile.ExcludedIngredient.FISH
                NUTS -> UserProfile.ExcludedIngredient.NUTS
                else -> null
            }
        }
    }
}
