/*
 * A function object that returns the code of a UserProfile.AiCoachCoachingStyle, typed as Any.
 */
package com.tortevex.fitify.data.entity

internal object AiCoachCoachingStyleToCode : (UserProfile.AiCoachCoachingStyle) -> Any {
    override fun invoke(aiCoachCoachingStyle: UserProfile.AiCoachCoachingStyle): Any = aiCoachCoachingStyle.code
}
