package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x12 : (UserProfile.HcFailReason) -> Any {
    override fun invoke(it: UserProfile.HcFailReason): Any = it.code
}
