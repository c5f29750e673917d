package com.tortevex.fitify.data.entity

/**
 * Exposes the favourite ingredient code, typed as Any.
 */
internal object FavoriteIngredientToCode : (UserProfile.FavoriteIngredient) -> Any {
    override fun invoke(favoriteIngredient: UserProfile.FavoriteIngredient): Any = favoriteIngredient.code
}
