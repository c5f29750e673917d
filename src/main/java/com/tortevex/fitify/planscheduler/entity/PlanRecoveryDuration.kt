/*
 * Recovery length options, each with a from-to range and a title key, stored as one-based codes.
 */
package com.tortevex.fitify.planscheduler.entity

enum class PlanRecoveryDuration(val from: Int, val to: Int, val titleResId: String) :
    WorkoutDuration {
    BRIEF(5, 10, "plan_settings_duration_short"),
    MEDIUM(10, 15, "plan_settings_duration_medium"),
    LENGTHY(15, 25, "plan_settings_duration_long");

    fun serialize() = ordinal + 1

    companion object {
        /**
         * Code 0 maps to BRIEF just as 1 does, so an unset value reads as the first option. Codes
         * above 3 throw.
         */
        fun deserialize(value: Int) = PlanRecoveryDuration.values()[if (value == 0) 0 else value - 1]
    }
}
