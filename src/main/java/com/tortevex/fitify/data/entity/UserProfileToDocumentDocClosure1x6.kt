package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x6 : (UserProfile.Motivation) -> Any {
    override fun invoke(it: UserProfile.Motivation): Any = it.code
}
