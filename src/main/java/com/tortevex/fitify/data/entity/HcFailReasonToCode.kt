package com.tortevex.fitify.data.entity

/**
 * Exposes the fail reason's code, typed as Any.
 */
internal object HcFailReasonToCode : (UserProfile.HcFailReason) -> Any {
    override fun invoke(hcFailReason: UserProfile.HcFailReason): Any = hcFailReason.code
}
