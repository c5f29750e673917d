package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x8 : (UserProfile.FavoriteIngredient) -> Any {
    override fun invoke(it: UserProfile.FavoriteIngredient): Any = it.code
}
