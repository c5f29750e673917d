package com.tortevex.fitify.data.entity

import com.tortevex.fitify.data.entity.UserProfile.Gender
import kotlin.math.roundToInt

data class FitnessPlan(
    /**
     * plan code
     */
    val code: String,
    val titleMale: String,
    val titleFemale: String,
    val imageMale: String,
    val imageFemale: String,
    /**
     * male/female
     */
    val gender: Gender,
    /**
     * how much exercises focus on strength
     */
    val focusStrength: Int,
    /**
     * how much exercises focus on cardio
     */
    val focusCardio: Int,

    /**
     * list of strings (expectations, male)
     */
    val expectationsMale: List<String>?,

    /**
     * list of strings (expectations, female)
     */
    val expectationsFemale: List<String>?,
    /**
     * list of strings (results, male)
     */
    val resultsMale: List<String>?,

    /**
     * list of strings (results, female)
     */
    val resultsFemale: List<String>?,
    /**
     * list of workout types of this plan
     */
    val workoutTypes: List<WorkoutType>,
    /**
     * workout duration coefficient
     */
    val workoutDurationCoefficient: Double,
    /**
     * recovery duration coefficient
     */
    val recoveryDurationCoefficient: Double,
    /**
     * plan segments
     */
    val segments: List<PlanSegment>
) {
    /**
     * Total plan weeks count
     */
    val weeks = segments.map { it.weeks }.sum()

    /**
     * Retrieve plan segment by absolute week number
     */
    fun getSegmentByWeek(week: Int): PlanSegment? {
        // Weeks are zero-based and segments run back to back. With segments of 4 and 6 weeks,
        // weeks 0–3 give the first segment, 4–9 the second, and any other week gives null.
        var segmentStart = 0
        for (segment in segments) {
            if (week in segmentStart until (segmentStart + segment.weeks))
                return segment
            segmentStart += segment.weeks
        }
        return null
    }

    /**
     * Return current progress in percent, based on passed workouts from start
     */
    fun getProgress(week: Int, weekDay: Int, workoutsPerWeek: Int): Int {
        // Both checks keep totalWorkouts non-zero, so the division below never divides by zero.
        if (weeks == 0)
            throw IllegalStateException("Plan does not have segments")
        if (workoutsPerWeek == 0)
            throw IllegalArgumentException("workoutsPerWeek cannot be 0")
        // For example, week 2, weekDay 1 and 3 workouts a week over 10 weeks give 7 of 30, about
        // 23.3, which rounds to 23. The result is not capped at 100.
        val passedWorkouts = week * workoutsPerWeek + weekDay
        val totalWorkouts = weeks * workoutsPerWeek
        return (passedWorkouts.toFloat() / totalWorkouts * 100).roundToInt()
    }

    /**
     * Get image for specified user gender
     */
    fun getImage(gender: Gender) =
        if (gender == Gender.MALE) imageMale else imageFemale


    /**
     * Get title for specified user gender
     */
    fun getTitle(gender: Gender) =
        if (gender == Gender.MALE) titleMale else titleFemale

}
