package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x11 : (UserProfile.HcWorkoutEnvironment) -> Any {
    override fun invoke(it: UserProfile.HcWorkoutEnvironment): Any = it.code
}
