package com.tortevex.fitify.data.entity

/**
 * Exposes the coaching style's code, typed as Any.
 */
internal object HcCoachingStyleToCode : (UserProfile.HcCoachingStyle) -> Any {
    override fun invoke(hcCoachingStyle: UserProfile.HcCoachingStyle): Any = hcCoachingStyle.code
}
