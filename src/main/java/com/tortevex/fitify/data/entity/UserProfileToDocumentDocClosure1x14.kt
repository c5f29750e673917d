package com.tortevex.fitify.data.entity

internal object UserProfileToDocumentDocClosure1x14 : (UserProfile.HcCoachSkillFocus) -> Any {
    override fun invoke(it: UserProfile.HcCoachSkillFocus): Any = it.code
}
