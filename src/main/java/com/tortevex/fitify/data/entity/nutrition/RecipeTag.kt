/*
 * Marks types usable as recipe tags by name and fixes an ordered list of top categories that mixes
 * meal types and diets.
 */
package com.tortevex.fitify.data.entity.nutrition

interface RecipeTag {
    val name: String

    companion object {
        val topCategories: List<RecipeTag> = listOf(
            MealType.BREAKFAST,
            MealType.LUNCH,
            MealType.DINNER,
            Diet.SUGAR_FREE,
            Diet.LOW_CALORIE,
            Diet.VEGETARIAN,
            MealType.SNACK,
            MealType.SALAD,
            MealType.SOUP
        )
    }
}
