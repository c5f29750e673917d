/*
 * Builds a recipe record from a loosely typed key-value map and decides whether that recipe fits a
 * user's diet and excluded ingredients. fromDocument reads each field from the map under the key
 * names held in the companion object and converts it through DocumentParser. When a Recipe is
 * constructed, its boolean and numeric fields are turned into four tag lists, and these are joined
 * into allTags. isAppropriate then checks those tags against a UserProfile diet and exclusion
 * list, so every check reads flags that were fixed when the object was built.
 */
package com.tortevex.fitify.data.entity.nutrition

import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.util.DocumentParser
import kotlin.random.Random

/**
 * Each constructor parameter has a default, so Recipe() builds an all-empty instance. The one
 * exception is random, whose default draws a new Int on every construction, so two default
 * instances usually differ in random and are not equal. fromDocument always passes random in,
 * which replaces that default with the stored value.
 */
data class Recipe(
    val id: String = "",
    val title: Map<String, String> = mapOf(),
    val imageUrl: String = "",
    val servings: Int = 0,
    val prepTimeMinutes: Int = 0,
    val totalTimeMinutes: Int = 0,
    val overnightPreparation: Boolean = false,
    val difficulty: Int = 0, // 1 - easy
    val kcal: Double = 0.0,
    val proteinPercentage: Double = 0.0,
    val carbohydratePercentage: Double = 0.0,
    val fatPercentage: Double = 0.0,
    val weightPerServing: Int = 0,
    val suitableAsBreakfast: Boolean = false,
    val suitableAsLunch: Boolean = false,
    val suitableAsDinner: Boolean = false,
    val suitableAsFirstSnack: Boolean = false,
    val suitableAsSecondSnack: Boolean = false,
    val suitableAsThirdSnack: Boolean = false,
    val suitableAsSnack: Boolean = false,
    val containsLactose: Boolean = false,
    val containsGluten: Boolean = false,
    val containsFish: Boolean = false,
    val containsSeafood: Boolean = false,
    val containsNuts: Boolean = false,
    val containsEggs: Boolean = false,
    val containsDairy: Boolean = false,
    val containsLamb: Boolean = false,
    val containsPork: Boolean = false,
    val containsBeef: Boolean = false,
    val containsPoultry: Boolean = false,
    val containsBread: Boolean = false,
    val containsPasta: Boolean = false,
    val containsRice: Boolean = false,
    val containsPotatoes: Boolean = false,
    val containsAvocado: Boolean = false,
    val containsSalmon: Boolean = false,
    val containsBacon: Boolean = false,
    val containsSpinach: Boolean = false,
    val containsSugar: Boolean = false,
    val isSalad: Boolean = false,
    val isSoup: Boolean = false,
    val isVegetarian: Boolean = false,
    val isVegan: Boolean = false,
    val isPescetarian: Boolean = false,
    val isQuick: Boolean = false,
    val ingredients: List<RecipeIngredient> = listOf(),
    val ingredientsCount: Int = 0,
    val hasFewIngredients: Boolean = false,
    val instructions: List<RecipeInstruction> = listOf(),
    val random: Long = Random.nextInt().toLong()
) {
    // Key names used to look up fields in the document map. Public keys can be read outside this
    // class; private ones are read only by fromDocument.
    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_IMAGE = "image"
        private const val KEY_SERVINGS = "servings"
        private const val KEY_PREP_TIME = "prep_time"
        private const val KEY_TOTAL_TIME = "total_time"
        private const val KEY_OVERNIGHT_PREPARATION = "overnight_preparation"
        const val KEY_DIFFICULTY = "difficulty"
        const val KEY_KCAL = "kcal"
        const val KEY_PROTEIN_PERCENTAGE = "protein_percentage"
        const val KEY_CARBOHYDRATE_PERCENTAGE = "carbohydrate_percentage"
        private const val KEY_FAT_PERCENTAGE = "fat_percentage"
        private const val KEY_WEIGHT_PER_SERVING = "weight_per_serving"

        /**
         * The first, second and third snack keys are parsed into fields, but only
         * suitable_as_snack feeds mealTags.
         */
        const val KEY_SUITABLE_AS_BREAKFAST = "suitable_as_breakfast"
        const val KEY_SUITABLE_AS_LUNCH = "suitable_as_lunch"
        const val KEY_SUITABLE_AS_DINNER = "suitable_as_dinner"
        private const val KEY_SUITABLE_AS_FIRST_SNACK = "suitable_as_first_snack"
        private const val KEY_SUITABLE_AS_SECOND_SNACK = "suitable_as_second_snack"
        private const val KEY_SUITABLE_AS_THIRD_SNACK = "suitable_as_third_snack"
        const val KEY_SUITABLE_AS_SNACK = "suitable_as_snack"

        const val KEY_CONTAINS_LACTOSE = "contains_lactose"
        const val KEY_CONTAINS_GLUTEN = "contains_gluten"
        const val KEY_CONTAINS_FISH = "contains_fish"
        const val KEY_CONTAINS_SEAFOOD = "contains_seafood"
        const val KEY_CONTAINS_NUTS = "contains_nuts"
        const val KEY_CONTAINS_EGGS = "contains_eggs"
        const val KEY_CONTAINS_DAIRY = "contains_dairy"
        private const val KEY_CONTAINS_LAMB = "contains_lamb"
        const val KEY_CONTAINS_PORK = "contains_pork"
        const val KEY_CONTAINS_BEEF = "contains_beef"
        const val KEY_CONTAINS_POULTRY = "contains_poultry"
        const val KEY_CONTAINS_BREAD = "contains_bread"
        const val KEY_CONTAINS_PASTA = "contains_pasta"
        const val KEY_CONTAINS_RICE = "contains_rice"
        const val KEY_CONTAINS_POTATOES = "contains_potatoes"
        const val KEY_CONTAINS_AVOCADO = "contains_avocado"
        const val KEY_CONTAINS_SALMON = "contains_salmon"
        const val KEY_CONTAINS_BACON = "contains_bacon"
        const val KEY_CONTAINS_SPINACH = "contains_spinach"
        const val KEY_CONTAINS_SUGAR = "contains_sugar"

        const val KEY_IS_SALAD = "is_salad"
        const val KEY_IS_SOUP = "is_soup"
        const val KEY_IS_VEGETARIAN = "is_vegetarian"
        const val KEY_IS_VEGAN = "is_vegan"
        const val KEY_IS_PESCETARIAN = "is_pescetarian"
        const val KEY_IS_QUICK = "is_quick"

        /**
         * ingredients_count is read from the map on its own and is never derived from the
         * ingredients list, so it can differ from ingredients.size.
         */
        private const val KEY_INGREDIENTS_COUNT = "ingredients_count"
        const val KEY_HAS_FEW_INGREDIENTS = "has_few_ingredients"

        const val KEY_RANDOM = "random"

        /**
         * The caller supplies ingredients and instructions, which are not read from data; they
         * default to empty lists. The title argument is used only as a fallback. Every other field
         * comes from data by key through DocumentParser. Any error in those conversions comes from
         * DocumentParser and is not caught here.
         */
        fun fromDocument(
            id: String,
            data: Map<String, Any?>,
            ingredients: List<RecipeIngredient> = emptyList(),
            instructions: List<RecipeInstruction> = emptyList(),
            title: Map<String, String>? = null
        ): Recipe {
            // Title precedence: a Map stored under "title" wins, then the title argument, then an
            // empty map. Because of type erasure, the as? cast only checks that the value is a
            // Map, not that its keys and values are Strings. imageUrl uses a hard cast, so a
            // missing or non-String "image" value makes this call throw. The prep and total times
            // are read as Double and truncated by toInt, so 12.7 becomes 12.
            return Recipe(
                id = id,
                title = (data[KEY_TITLE] as? Map<String, String>) ?: title ?: emptyMap(),
                imageUrl = data[KEY_IMAGE] as String,
                servings = DocumentParser.asInt(data[KEY_SERVINGS]),
                prepTimeMinutes = DocumentParser.asDouble(data[KEY_PREP_TIME]).toInt(),
                totalTimeMinutes = DocumentParser.asDouble(data[KEY_TOTAL_TIME]).toInt(),
                overnightPreparation = DocumentParser.asBoolean(data[KEY_OVERNIGHT_PREPARATION]),
                difficulty = DocumentParser.asInt(data[KEY_DIFFICULTY]),
                kcal = DocumentParser.asDouble(data[KEY_KCAL]),
                proteinPercentage = DocumentParser.asDouble(data[KEY_PROTEIN_PERCENTAGE]),
                carbohydratePercentage = DocumentParser.asDouble(data[KEY_CARBOHYDRATE_PERCENTAGE]),
                fatPercentage = DocumentParser.asDouble(data[KEY_FAT_PERCENTAGE]),
                weightPerServing = DocumentParser.asInt(data[KEY_WEIGHT_PER_SERVING]),
                suitableAsBreakfast = DocumentParser.asBoolean(data[KEY_SUITABLE_AS_BREAKFAST]),
                suitableAsLunch = DocumentParser.asBoolean(data[KEY_SUITABLE_AS_LUNCH]),
                suitableAsDinner = DocumentParser.asBoolean(data[KEY_SUITABLE_AS_DINNER]),
                suitableAsFirstSnack = DocumentParser.asBoolean(data[KEY_SUITABLE_AS_FIRST_SNACK]),
                suitableAsSecondSnack = DocumentParser.asBoolean(data[KEY_SUITABLE_AS_SECOND_SNACK]),
                suitableAsThirdSnack = DocumentParser.asBoolean(data[KEY_SUITABLE_AS_THIRD_SNACK]),
                suitableAsSnack = DocumentParser.asBoolean(data[KEY_SUITABLE_AS_SNACK]),
                containsLactose = DocumentParser.asBoolean(data[KEY_CONTAINS_LACTOSE]),
                containsGluten = DocumentParser.asBoolean(data[KEY_CONTAINS_GLUTEN]),
                containsFish = DocumentParser.asBoolean(data[KEY_CONTAINS_FISH]),
                containsSeafood = DocumentParser.asBoolean(data[KEY_CONTAINS_SEAFOOD]),
                containsNuts = DocumentParser.asBoolean(data[KEY_CONTAINS_NUTS]),
                containsEggs = DocumentParser.asBoolean(data[KEY_CONTAINS_EGGS]),
                containsDairy = DocumentParser.asBoolean(data[KEY_CONTAINS_DAIRY]),
                containsLamb = DocumentParser.asBoolean(data[KEY_CONTAINS_LAMB]),
                containsPork = DocumentParser.asBoolean(data[KEY_CONTAINS_PORK]),
                containsBeef = DocumentParser.asBoolean(data[KEY_CONTAINS_BEEF]),
                containsPoultry = DocumentParser.asBoolean(data[KEY_CONTAINS_POULTRY]),
                containsBread = DocumentParser.asBoolean(data[KEY_CONTAINS_BREAD]),
                containsPasta = DocumentParser.asBoolean(data[KEY_CONTAINS_PASTA]),
                containsRice = DocumentParser.asBoolean(data[KEY_CONTAINS_RICE]),
                containsPotatoes = DocumentParser.asBoolean(data[KEY_CONTAINS_POTATOES]),
                containsAvocado = DocumentParser.asBoolean(data[KEY_CONTAINS_AVOCADO]),
                containsSalmon = DocumentParser.asBoolean(data[KEY_CONTAINS_SALMON]),
                containsBacon = DocumentParser.asBoolean(data[KEY_CONTAINS_BACON]),
                containsSpinach = DocumentParser.asBoolean(data[KEY_CONTAINS_SPINACH]),
                containsSugar = DocumentParser.asBoolean(data[KEY_CONTAINS_SUGAR]),
                isSalad = DocumentParser.asBoolean(data[KEY_IS_SALAD]),
                isSoup = DocumentParser.asBoolean(data[KEY_IS_SOUP]),
                isVegetarian = DocumentParser.asBoolean(data[KEY_IS_VEGETARIAN]),
                isVegan = DocumentParser.asBoolean(data[KEY_IS_VEGAN]),
                isPescetarian = DocumentParser.asBoolean(data[KEY_IS_PESCETARIAN]),
                isQuick = DocumentParser.asBoolean(data[KEY_IS_QUICK]),
                ingredients = ingredients,
                ingredientsCount = DocumentParser.asInt(data[KEY_INGREDIENTS_COUNT]),
                hasFewIngredients = DocumentParser.asBoolean(data[KEY_HAS_FEW_INGREDIENTS]),
                instructions = instructions,
                random = DocumentParser.asLong(data[KEY_RANDOM])
            )
        }
    }

    // Tag lists declared in the class body are computed once during construction and are not part
    // of the data-class equals, hashCode, toString or copy parameters. A copy with changed flags
    // rebuilds them from the new values. The order of the adds fixes the order of the tags in each
    // list.
    val mealTags = mutableListOf<MealType>()
        .apply {
            if (suitableAsBreakfast) add(MealType.BREAKFAST)
            if (suitableAsLunch) add(MealType.LUNCH)
            if (suitableAsDinner) add(MealType.DINNER)
            if (suitableAsSnack) add(MealType.SNACK)
            if (isSalad) add(MealType.SALAD)
            if (isSoup) add(MealType.SOUP)
        }

    // Only 16 flags map to Ingredient tags. Lactose, gluten, lamb and sugar have no tag here;
    // lactose, gluten and sugar act only through the negated checks in dietTags.
    val ingredientTags = mutableListOf<Ingredient>()
        .apply {
            if (containsFish) add(Ingredient.FISH)
            if (containsSeafood) add(Ingredient.SEAFOOD)
            if (containsNuts) add(Ingredient.NUTS)
            if (containsEggs) add(Ingredient.EGGS)
            if (containsDairy) add(Ingredient.DAIRY)
            if (containsPork) add(Ingredient.PORK)
            if (containsBeef) add(Ingredient.BEEF)
            if (containsPoultry) add(Ingredient.POULTRY)
            if (containsBread) add(Ingredient.BREAD)
            if (containsPasta) add(Ingredient.PASTA)
            if (containsRice) add(Ingredient.RICE)
            if (containsPotatoes) add(Ingredient.POTATOES)
            if (containsAvocado) add(Ingredient.AVOCADO)
            if (containsSalmon) add(Ingredient.SALMON)
            if (containsBacon) add(Ingredient.BACON)
            if (containsSpinach) add(Ingredient.SPINACH)
        }

    // The thresholds are strict comparisons. For example, proteinPercentage 25 adds PROTEIN_RICH
    // while exactly 20 does not, and carbohydratePercentage 30 or kcal 300 add nothing. An
    // all-default recipe (zeros and false) still gets LOW_CARB, GLUTEN_FREE, LOW_CALORIE,
    // LACTOSE_FREE and SUGAR_FREE, because the absence flags default to false and the numbers to
    // 0.
    val dietTags = mutableListOf<Diet>()
        .apply {
            if (isVegetarian) add(Diet.VEGETARIAN)
            if (proteinPercentage > 20) add(Diet.PROTEIN_RICH)
            if (carbohydratePercentage < 30) add(Diet.LOW_CARB)
            if (!containsGluten) add(Diet.GLUTEN_FREE)
            if (isVegan) add(Diet.VEGAN)
            if (isPescetarian) add(Diet.PESCETARIAN)
            if (kcal < 300) add(Diet.LOW_CALORIE)
            if (!containsLactose) add(Diet.LACTOSE_FREE)
            if (!containsSugar) add(Diet.SUGAR_FREE)
        }

    // EASY requires difficulty to equal 1 exactly; 0, the default, and any other value add
    // nothing.
    val methodTags = mutableListOf<MealPreparationMethod>().apply {
        if (isQuick) add(MealPreparationMethod.QUICK)
        if (hasFewIngredients) add(MealPreparationMethod.FEW_INGREDIENTS)
        if (difficulty == 1) add(MealPreparationMethod.EASY)
    }

    // Concatenates the four lists in the order meal, ingredient, diet, method. The elements are of
    // mixed enum types, so the list is typed by their common supertype.
    val allTags = listOf(mealTags, ingredientTags, dietTags, methodTags).flatten()

    // Diets are matched by enum name, not by identity. NONE always passes. Any other profile diet
    // passes only if a Diet tag with the same name is present. For instance, a profile diet named
    // LOW_CARB would pass only when carbohydratePercentage is below 30. A profile diet whose name
    // has no Diet counterpart never passes.
    private fun isAppropriateForDiet(diet: UserProfile.Diet) =
        diet == UserProfile.Diet.NONE || diet.name in dietTags.map { it.name }

    // A null list and an empty list both pass. For each excluded entry, every ingredient tag is
    // converted with toExcludedIngredient and the entry is looked for among the results. The
    // method returns false at the first match, so a single hit rejects the recipe.
    private fun isAppropriateForExcludedIngredients(ingredients: List<UserProfile.ExcludedIngredient>?): Boolean {
        if (ingredients != null) {
            for (ingredient in ingredients) {
                // with(Ingredient) brings Ingredient's companion into scope, so the
                // toExcludedIngredient extension declared there can be called on each tag. The
                // mapped list is rebuilt on every pass through the loop.
                if (ingredientTags.map { with(Ingredient) { it.toExcludedIngredient() } } .contains(ingredient)) {
                    // we have an excluded ingredient, so recipe is not appropriate
                    return false
                }
            }
        }
        // Reached when the list is null or no excluded entry matched any ingredient tag.
        return true
    }

    // Both checks must hold. Because && short-circuits, the exclusion scan runs only when the diet
    // check has already passed.
    fun isAppropriate(diet: UserProfile.Diet, excludedIngredients: List<UserProfile.ExcludedIngredient>?) =
        isAppropriateForDiet(diet) && isAppropriateForExcludedIngredients(excludedIngredients)
}

/**
 * Declared at file level, so code in the package uses it without a Recipe qualifier. The
 * LOW_CALORIE tag above uses its own threshold of 300, not this value.
 */
const val MAX_KCAL = 600
