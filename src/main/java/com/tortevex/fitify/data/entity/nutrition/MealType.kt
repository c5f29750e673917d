/*
 * Meal categories a recipe can be tagged with as RecipeTag.
 */
package com.tortevex.fitify.data.entity.nutrition

enum class MealType : RecipeTag {
    BREAKFAST,
    LUNCH,
    DINNER,
    SNACK,
    SALAD,
    SOUP;
}
