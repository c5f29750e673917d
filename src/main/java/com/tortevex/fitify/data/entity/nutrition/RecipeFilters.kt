/*
 * Holds the recipe search state: a text query, an optional calorie tag and five lists of recipe
 * tags. It passes between Android components as a Parcelable. The query methods merge every tag
 * list into one set to tell whether any filter, or exactly one top or favorite category, is set.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.tortevex.fitify.data.entity.nutrition

import android.os.Parcel
import android.os.Parcelable

data class RecipeFilters(
    val query: String = "",
    val kcalRange: KcalTag? = null,
    val mealTypes: List<MealType> = emptyList(),
    val ingredients: List<Ingredient> = emptyList(),
    val diet: List<Diet> = emptyList(),
    val mealPreparationMethod: List<MealPreparationMethod> = emptyList(),
    val others: List<OtherTag> = emptyList()
) : Parcelable {

    /**
     * True when any field differs from its default: a non-empty query, a calorie tag, or any
     * non-empty tag list.
     */
    fun getAreFiltersActive() = query.isNotEmpty() ||
            kcalRange != null ||
            mealTypes.isNotEmpty() ||
            ingredients.isNotEmpty() ||
            diet.isNotEmpty() ||
            mealPreparationMethod.isNotEmpty() ||
            others.isNotEmpty()

    /**
     * Wraps the optional calorie tag as a list so it flattens with the others; the final set drops
     * repeats, so a tag given twice, or in two lists, counts once.
     */
    fun getAllRecipeTagFilters(): Set<RecipeTag> =
        setOf(mealTypes, ingredients, diet, mealPreparationMethod, others, listOfNotNull(kcalRange)).flatten().toSet()

    /**
     * True only when the merged tag set has exactly one entry, that tag is in
     * RecipeTag.topCategories and no query text is set; the same single tag combined with any
     * query fails.
     */
    fun isOnlyTopCategoryActive(): Boolean {
        val recipeTagsInFilters = getAllRecipeTagFilters()
        return recipeTagsInFilters.size == 1 &&
                recipeTagsInFilters.first() in RecipeTag.topCategories &&
                query.isEmpty()
    }

    /**
     * Uses the same single-tag test as isOnlyTopCategoryActive, but the one tag must be
     * OtherTag.FAVORITE.
     */
    val isOnlyFavoriteCategoryActive: Boolean
        get() {
            val recipeTagsInFilters = getAllRecipeTagFilters()
            return recipeTagsInFilters.size == 1 &&
                    recipeTagsInFilters.first() == OtherTag.FAVORITE &&
                    query.isEmpty()
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        // A presence flag, 0 for null and 1 otherwise, tells createFromParcel whether calorie tag
        // data follows.
        if (kcalRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kcalRange.writeToParcel(parcel, flags)
        }
        // Each list is written as its size followed by each constant's name; the reader takes the
        // size first to know how many names follow.
        parcel.writeInt(mealTypes.size)
        for (mealType in mealTypes) {
            parcel.writeString(mealType.name)
        }
        parcel.writeInt(ingredients.size)
        for (ingredient in ingredients) {
            parcel.writeString(ingredient.name)
        }
        parcel.writeInt(diet.size)
        for (dietTag in diet) {
            parcel.writeString(dietTag.name)
        }
        parcel.writeInt(mealPreparationMethod.size)
        for (method in mealPreparationMethod) {
            parcel.writeString(method.name)
        }
        parcel.writeInt(others.size)
        for (otherTag in others) {
            parcel.writeString(otherTag.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeFilters> = object : Parcelable.Creator<RecipeFilters> {
            override fun createFromParcel(parcel: Parcel): RecipeFilters {
                // Reads the fields in exactly the order writeToParcel wrote them; valueOf throws
                // on a name that matches no constant, and the non-null assertions throw if a
                // string is absent.
                return RecipeFilters(
                    query = parcel.readString()!!,
                    kcalRange = if (parcel.readInt() == 0) null else KcalTag.CREATOR.createFromParcel(parcel),
                    mealTypes = List(parcel.readInt()) { MealType.valueOf(parcel.readString()!!) },
                    ingredients = List(parcel.readInt()) { Ingredient.valueOf(parcel.readString()!!) },
                    diet = List(parcel.readInt()) { Diet.valueOf(parcel.readString()!!) },
                    mealPreparationMethod = List(parcel.readInt()) {
                        MealPreparationMethod.valueOf(parcel.readString()!!)
                    },
                    others = List(parcel.readInt()) { OtherTag.valueOf(parcel.readString()!!) })
            }

            override fun newArray(size: Int): Array<RecipeFilters?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Puts the tag into the one field matching its subtype; any other RecipeTag subtype yields
         * filters with every field at its default.
         */
        fun createFromTag(recipeTag: RecipeTag) = when (recipeTag) {
            is Diet -> RecipeFilters(diet = listOf(recipeTag))
            is Ingredient -> RecipeFilters(ingredients = listOf(recipeTag))
            is MealPreparationMethod -> RecipeFilters(mealPreparationMethod = listOf(recipeTag))
            is MealType -> RecipeFilters(mealTypes = listOf(recipeTag))
            is OtherTag -> RecipeFilters(others = listOf(recipeTag))
            is KcalTag -> RecipeFilters(kcalRange = recipeTag)
            else -> RecipeFilters()
        }
    }
}
