package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x13 : (UserProfile.HcMotivation) -> Any {
    override fun invoke(it: UserProfile.HcMotivation): Any = it.code
}
