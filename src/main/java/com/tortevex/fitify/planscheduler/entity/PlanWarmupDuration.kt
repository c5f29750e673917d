/*
 * Warm-up length options, each with a duration and a title key, stored as one-based codes.
 * deserialize reads 0 as BRIEF and throws for codes above 3.
 */
package com.tortevex.fitify.planscheduler.entity

enum class PlanWarmupDuration(val duration: Int, val titleResId: String) : WorkoutDuration {
    BRIEF(3, "plan_settings_duration_short"),
    MEDIUM(5, "plan_settings_duration_medium"),
    LENGTHY(10, "plan_settings_duration_long");

    fun serialize() = ordinal + 1

    companion object {
        fun deserialize(value: Int) = PlanWarmupDuration.values()[if (value == 0) 0 else value - 1]
    }
}
