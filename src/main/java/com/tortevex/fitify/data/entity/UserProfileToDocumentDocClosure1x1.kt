package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x1 : (UserProfile.ProblemArea) -> Any {
    override fun invoke(it: UserProfile.ProblemArea): Any = it.code
}
