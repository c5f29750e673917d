package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x3 : (UserProfile.AiCoachCoachingStyle) -> Any {
    override fun invoke(it: UserProfile.AiCoachCoachingStyle): Any = it.code
}
