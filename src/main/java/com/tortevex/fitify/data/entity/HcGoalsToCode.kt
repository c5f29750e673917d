package com.tortevex.fitify.data.entity

/**
 * Exposes the goal's code, typed as Any.
 */
internal object HcGoalsToCode : (UserProfile.HcGoals) -> Any {
    override fun invoke(hcGoals: UserProfile.HcGoals): Any = hcGoals.code
}
