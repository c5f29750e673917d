package com.tortevex.fitify.data.entity

/**
 * Exposes the workout environment's code, typed as Any.
 */
internal object HcWorkoutEnvironmentToCode : (UserProfile.HcWorkoutEnvironment) -> Any {
    override fun invoke(hcWorkoutEnvironment: UserProfile.HcWorkoutEnvironment): Any = hcWorkoutEnvironment.code
}
