package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x15 : (UserProfile.HcCoachingStyle) -> Any {
    override fun invoke(it: UserProfile.HcCoachingStyle): Any = it.code
}
