package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x2 : (UserProfile.AiCoachSkillsFocus) -> Any {
    override fun invoke(it: UserProfile.AiCoachSkillsFocus): Any = it.code
}
