package com.tortevex.fitify.planscheduler.entity

data class PlanSettings(
    val workoutsPerWeek: Int = DEFAULT_WORKOUTS_PER_WEEK,
    val recoveryPerWeek: Int = DEFAULT_RECOVERY_PER_WEEK,
    val warmupDuration: PlanWarmupDuration,
    val workoutDuration: PlanWorkoutDuration,
    val recoveryDuration: PlanRecoveryDuration,
    val workoutDays: List<Int> = listOf()
) {

    fun toDocument(): Map<String, Any> {
        // Every value is widened to Long because fromDocument reads only Long entries. An Int
        // stored here would fail its safe cast and read back as missing.
        val map = mutableMapOf<String, Any>(
            KEY_WORKOUTS_PER_WEEK to workoutsPerWeek.toLong(),
            KEY_RECOVERY_PER_WEEK to recoveryPerWeek.toLong(),
            KEY_WARMUP_DURATION to warmupDuration.serialize().toLong(),
            KEY_WORKOUT_DURATION to workoutDuration.serialize().toLong(),
            KEY_RECOVERY_DURATION to recoveryDuration.serialize().toLong()
        )
        // An empty list is left out. fromDocument treats an absent key as an empty list, so the
        // round trip gives the same result.
        if (workoutDays.isNotEmpty()) {
            map[KEY_WORKOUT_DAYS] = workoutDays.map { d -> d.toLong() }
        }
        return map
    }

    companion object {
        private const val KEY_WORKOUTS_PER_WEEK = "workouts_per_week"
        private const val KEY_RECOVERY_PER_WEEK = "recovery_per_week"
        private const val KEY_WARMUP_DURATION = "warmup_duration"
        private const val KEY_WORKOUT_DURATION = "workout_duration"
        private const val KEY_RECOVERY_DURATION = "recovery_duration"
        private const val KEY_WORKOUT_DAYS = "workout_days"

        const val DEFAULT_WORKOUTS_PER_WEEK = 4
        const val DEFAULT_RECOVERY_PER_WEEK = 2

        fun fromDocument(
            doc: Map<*, *>,
            defaultWarmupDuration: PlanWarmupDuration,
            defaultWorkoutDuration: PlanWorkoutDuration,
            defaultRecoveryDuration: PlanRecoveryDuration
        ): PlanSettings {
            // Non-positive counts also fall back to the default: a stored 0 or -2 becomes 4.
            // recoveryPerWeek below has no such check and keeps whatever is stored.
            val workoutsPerWeek = ((doc[KEY_WORKOUTS_PER_WEEK] as? Long)?.toInt()
                ?: DEFAULT_WORKOUTS_PER_WEEK).let {
                if (it > 0) {
                    it
                } else {
                    DEFAULT_WORKOUTS_PER_WEEK
                }
            }
            val recoveryPerWeek = (doc[KEY_RECOVERY_PER_WEEK] as? Long)?.toInt() ?: DEFAULT_RECOVERY_PER_WEEK
            // A missing code is filled with the serialized default. Deserializing it below returns
            // that same default enum.
            val warmupDurationN = (doc[KEY_WARMUP_DURATION] as? Long)?.toInt()
                ?: defaultWarmupDuration.serialize()
            val workoutDurationN = (doc[KEY_WORKOUT_DURATION] as? Long)?.toInt()
                ?: defaultWorkoutDuration.serialize()
            val recoveryDurationN = (doc[KEY_RECOVERY_DURATION] as? Long)?.toInt()
                ?: defaultRecoveryDuration.serialize()
            // Each element is cast to Long. Any other element, including null, makes the cast
            // throw.
            val workoutDays = ((doc[KEY_WORKOUT_DAYS] as? List<*>) ?: listOf<Long>()).map {
                (it as Long).toInt()
            }
            return PlanSettings(
                workoutsPerWeek, recoveryPerWeek,
                PlanWarmupDuration.deserialize(warmupDurationN),
                PlanWorkoutDuration.deserialize(workoutDurationN),
                PlanRecoveryDuration.deserialize(recoveryDurationN),
                workoutDays
            )
        }
    }
}
