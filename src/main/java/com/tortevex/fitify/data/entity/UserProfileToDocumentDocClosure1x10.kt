package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x10 : (UserProfile.HcGoals) -> Any {
    override fun invoke(it: UserProfile.HcGoals): Any = it.code
}
