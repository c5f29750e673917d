/*
 * Base for workout types whose totals come from their exercise lists. Warmup and main exercises
 * are joined, with a 30-second rest between them when a warmup exists, and that joined list drives
 * duration and the positional rest checks. Tools, set intensity and set codes pick the activity
 * labels, calories are split between warmup and workout minutes, and toSession packs these values
 * into a Session.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcelable
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.FitnessActivities
import com.tortevex.fitify.data.entity.IWorkout
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.SamsungHealthExerciseType
import com.tortevex.fitify.data.entity.Session
import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.scheduler.data.entity.ExerciseRounds
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.tortevex.fitify.util.Constants.Time.SECONDS_IN_MINUTE_F
import java.util.Date
import kotlin.math.roundToInt

/**
 * Abstract class which contains data needed to instantiate specific workout
 */
abstract class Workout(
    open var exercises: List<WorkoutExercise>,
    open var warmup: List<WorkoutExercise> = arrayListOf(),
    open var reps: Boolean = false
) : Parcelable, IWorkout {

    override val isRepsBased: Boolean get() = reps

    abstract val title: String

    abstract val description: String?

    abstract val logTitle: String

    abstract val imageResource: String

    open fun getImageResource(gender: UserProfile.Gender): String? = null

    open val titleResource: String? get() = null

    open fun getImageUrl(
        gender: UserProfile.Gender,
        showPeople: Boolean
    ): String? = null

    // Throws NoSuchElementException when there are no exercises
    val rounds: Int
        get() = exercises.maxOf { it.rounds.roundOrSet.count }

    open val intensity: Float = 1F

    protected abstract val sessionType: Session.Type

    /**
     * If the workout's only non-bodyweight tool is a kettlebell, that wins over intensity.
     * Otherwise intensity 2 or above is interval training, exactly 0 is yoga, and anything else
     * (e.g. 1.5) is strength training. The open googleFitActivity property defaults to circuit
     * training without calling this.
     */
    protected fun getGoogleFitActivity(set: ExerciseSet): String {
        // tools
        if (tools.size == 1 && tools[0] == PredefinedFitnessTool.KETTLEBELL) {
            return FitnessActivities.KETTLEBELL_TRAINING
        }
        return when {
            set.intensity >= 2F -> {
                FitnessActivities.HIGH_INTENSITY_INTERVAL_TRAINING
            }
            set.intensity == 0F -> {
                FitnessActivities.YOGA
            }
            else -> {
                FitnessActivities.STRENGTH_TRAINING
            }
        }
    }

    open val googleFitActivity: String
        get() = FitnessActivities.CIRCUIT_TRAINING

    /**
     * A lone pull-up bar wins first, then any code containing "yoga". Next, the strength and
     * stretching categories map directly. For other categories only a code of exactly "cooldown"
     * or one starting with "massage" becomes yoga, and the rest becomes circuit training.
     */
    protected fun getSamsungHealthActivity(set: ExerciseSet): Int {
        // tools
        if (tools.size == 1 && tools[0] == PredefinedFitnessTool.PULLUPBAR) {
            return SamsungHealthExerciseType.PULL_UPS.value
        }

        val code = set.code
        if (code.contains("yoga")) {
            return SamsungHealthExerciseType.YOGA.value
        } else {
            return when (set.category) {
                ExerciseSetCategory.STRENGTH -> SamsungHealthExerciseType.CIRCUIT_TRAINING.value
                ExerciseSetCategory.STRETCHING -> SamsungHealthExerciseType.STRETCHING.value
                else -> {
                    when {
                        code == "cooldown" || code.startsWith("massage") -> SamsungHealthExerciseType.YOGA.value
                        else -> SamsungHealthExerciseType.CIRCUIT_TRAINING.value
                    }
                }
            }
        }
    }

    open val samsungHealthActivity: Int
        get() = SamsungHealthExerciseType.CIRCUIT_TRAINING.value

    open val calorieCoefficient: Float = 1F

    /**
     * Includes the inserted rest break, since it sums exercisesInclWarmup.
     */
    override val duration: Int
        get() = exercisesInclWarmup.map { it.durationInWorkout }.sum()

    val durationInMins: Int
        get() = (duration / SECONDS_IN_MINUTE_F).roundToInt()

    /**
     * Planned split: warmup entries count as warmup, and everything else in duration, including
     * the rest break, counts as workout.
     */
    fun getCalories(weight: Double): Int {
        val warmupDuration = warmup.map { it.durationInWorkout }.sum()
        return getCalories(weight, warmupDuration, duration - warmupDuration)
    }

    fun getCalories(weight: Double, realDurationWithWarmupInSec: Int): Int {
        val warmupDuration = warmup.map { it.durationInWorkout }.sum()

        // Real time fills the warmup first. With a 300-second warmup, 200 seconds gives 200 warmup
        // and 0 workout, while 500 gives 300 and 200.
        val warmupDurationReal = realDurationWithWarmupInSec.coerceAtMost(warmupDuration)
        val workoutDurationReal = (realDurationWithWarmupInSec - warmupDurationReal).coerceAtLeast(0)

        return getCalories(weight, warmupDurationReal, workoutDurationReal)
    }

    /**
     * E.g. weight 70, a 5-minute warmup and a 20-minute workout with calorieCoefficient 1: 5 * 0.6
     * + 20 = 23, then 70 * 0.14 * 23 = 225.4, rounded to 225.
     */
    private fun getCalories(weight: Double, warmupDurationReal: Int, workoutDurationReal: Int): Int {
        val warmupCalories = (warmupDurationReal / SECONDS_IN_MINUTE_F) * WARMUP_COEFFICIENT
        val workoutCalories = (workoutDurationReal / SECONDS_IN_MINUTE_F) * calorieCoefficient
        val calories = weight * 0.14 * (warmupCalories + workoutCalories)
        return calories.roundToInt()
    }

    /**
     * Warmup entries are counted unfiltered, while rests in the main list and the inserted rest
     * break are not counted.
     */
    val exerciseCount: Int get() = exercises.count { !it.isRest } + warmup.size

    fun isExerciseRest(position: Int): Boolean =
        exercisesInclWarmup[position].isRest

    /**
     * Builds a new list on each access. Without a warmup it holds exactly the main exercises, so
     * positions line up with exercises.
     */
    override val exercisesInclWarmup: List<WorkoutExercise> get() {
        val result = arrayListOf<WorkoutExercise>()
        if (warmup.isNotEmpty()) {
            result.addAll(warmup)
            // Rest break between the warmup and the workout itself
            val restExercise = Exercise("bo000_rest", "Rest", 30, rest = true)
            result.add(
                WorkoutExercise(
                    restExercise,
                    restExercise.duration,
                    0,
                    0,
                    ExerciseRounds.Unavailable
                )
            )
        }
        result.addAll(exercises)
        return result
    }

    /**
     * Distinct tools in first-seen order, taken from the main exercises only. The activity methods
     * test for exactly one entry, so bodyweight moves do not break that match.
     */
    val tools: List<PredefinedFitnessTool>
        get() = exercises.asSequence()
            .map { it.exercise.tool }
            .filterIsInstance<PredefinedFitnessTool>()
            .filter { it != PredefinedFitnessTool.BODYWEIGHT }
            .distinct()
            .toList()

    /**
     * Calories use the real elapsed seconds, not the planned duration.
     */
    open fun toSession(
        id: String,
        timestamp: Date,
        realDurationInSec: Int,
        weight: Double,
        title: String,
        appName: String
    ): Session =
        Session(
            id = id,
            timestamp = timestamp,
            title = title,
            titleResource = titleResource,
            duration = realDurationInSec,
            calories = getCalories(weight, realDurationInSec),
            type = sessionType,
            tools = tools,
            exerciseCount = exerciseCount,
            app = appName
        )

    companion object {
        private const val WARMUP_COEFFICIENT = 0.6f
    }

}
