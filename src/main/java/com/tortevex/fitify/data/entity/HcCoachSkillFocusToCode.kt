package com.tortevex.fitify.data.entity

/**
 * Exposes the skill focus code, typed as Any.
 */
internal object HcCoachSkillFocusToCode : (UserProfile.HcCoachSkillFocus) -> Any {
    override fun invoke(hcCoachSkillFocus: UserProfile.HcCoachSkillFocus): Any = hcCoachSkillFocus.code
}
