package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x5 : (UserProfile.BadHabit) -> Any {
    override fun invoke(it: UserProfile.BadHabit): Any = it.code
}
