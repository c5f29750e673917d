package com.tortevex.fitify.data.entity

/**
 * Exposes the motivation's code, typed as Any.
 */
internal object HcMotivationToCode : (UserProfile.HcMotivation) -> Any {
    override fun invoke(hcMotivation: UserProfile.HcMotivation): Any = hcMotivation.code
}
