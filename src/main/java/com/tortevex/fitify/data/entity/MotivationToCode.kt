package com.tortevex.fitify.data.entity

/**
 * Exposes the motivation's code, typed as Any.
 */
internal object MotivationToCode : (UserProfile.Motivation) -> Any {
    override fun invoke(motivation: UserProfile.Motivation): Any = motivation.code
}
