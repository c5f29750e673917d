/*
 * A function object that returns the code of a UserProfile.AiCoachSkillsFocus, typed as Any.
 */
package com.tortevex.fitify.data.entity

internal object AiCoachSkillsFocusToCode : (UserProfile.AiCoachSkillsFocus) -> Any {
    override fun invoke(aiCoachSkillsFocus: UserProfile.AiCoachSkillsFocus): Any = aiCoachSkillsFocus.code
}
