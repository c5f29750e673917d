/*
 * Lists three plan duration ranges with title keys, stored as one-based ordinals.
 */
package com.tortevex.fitify.planscheduler.entity

enum class PlanWorkoutDuration(
    val from: Int,
    val to: Int,
    val titleResId: String
) : WorkoutDuration {
    BRIEF(10, 15, "plan_settings_duration_short"),
    MEDIUM(15, 25, "plan_settings_duration_medium"),
    LENGTHY(25, 40, "plan_settings_duration_long");

    fun serialize(): Int = ordinal + 1

    companion object {
        /**
         * Zero maps to BRIEF, 3 gives LENGTHY, and out-of-range values throw.
         */
        fun deserialize(value: Int) = values()[if (value == 0) 0 else value - 1]
    }
}
