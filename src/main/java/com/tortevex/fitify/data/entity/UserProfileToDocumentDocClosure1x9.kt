package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x9 : (UserProfile.CookingPreference) -> Any {
    override fun invoke(it: UserProfile.CookingPreference): Any = it.code
}
