/*
 * Builds the options a plan day offers (bodyweight, customized and tool workouts, a warmup and
 * recovery sessions) as PlanWorkoutDefinition values, and turns a chosen definition or custom
 * setup into a ScheduledWorkout through the injected WorkoutScheduler. Workout variants take their
 * rounds and per-round minutes from getWorkoutDuration and a 0–100 difficulty from the user's
 * ability scaled by the day's difficulty coefficient. Random picks are seeded from plan id and
 * plan day, so repeated calls for the same day give the same durations, tools and exercises. The
 * scheduler's random field is overwritten just before each createWorkout call, so exercise choice
 * also depends only on the day.
 */
package com.tortevex.fitify.planscheduler

import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.ExerciseSetDefinition
import com.tortevex.fitify.data.entity.FitnessPlanDay
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.BARBELL
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.BODYWEIGHT
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.BOSU
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.DUMBBELL
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.FOAMROLLER
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.KETTLEBELL
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.MEDICINEBALL
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.PULLUPBAR
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.RESISTANCEBAND
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.SWISSBALL
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.TRX
import com.tortevex.fitify.data.entity.PredefinedFitnessTool.YOGA
import com.tortevex.fitify.data.entity.SetExercise
import com.tortevex.fitify.data.entity.UserAbility
import com.tortevex.fitify.planscheduler.entity.PlanRecoveryDuration
import com.tortevex.fitify.planscheduler.entity.PlanWarmupDuration
import com.tortevex.fitify.planscheduler.entity.PlanWorkoutDefinition
import com.tortevex.fitify.planscheduler.entity.PlanWorkoutDuration
import com.tortevex.fitify.planscheduler.entity.PlanWorkoutDuration.BRIEF
import com.tortevex.fitify.planscheduler.entity.PlanWorkoutDuration.LENGTHY
import com.tortevex.fitify.planscheduler.entity.PlanWorkoutDuration.MEDIUM
import com.tortevex.fitify.scheduler.data.entity.ScheduledWorkout
import com.tortevex.fitify.scheduler.data.scheduler.WorkoutScheduler
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * Keeps no state of its own; the only mutable state it touches is the scheduler's random
 * generator.
 */
class PlanWorkoutGenerator(
    private val workoutScheduler: WorkoutScheduler
) {

    /**
     * Recommended Variants
     */

    fun getBodyweightWorkoutVariant(fitnessPlanDay: FitnessPlanDay, ability: UserAbility, workoutDuration: PlanWorkoutDuration): PlanWorkoutDefinition {
        // Both the bodyweight and customized variants share the duration and difficulty logic and
        // differ only in variant and tools.
        val (rounds, duration) = getWorkoutDuration(fitnessPlanDay, workoutDuration)
        val difficulty = getWorkoutDifficulty(fitnessPlanDay, ability)
        return PlanWorkoutDefinition(
            PlanWorkoutDefinition.Category.WORKOUT,
            difficulty,
            fitnessPlanDay.planId,
            fitnessPlanDay.workoutType,
            PlanWorkoutDefinition.Variant.BODYWEIGHT,
            listOf(BODYWEIGHT),
            duration,
            rounds,
            fitnessPlanDay.planDay
        )
    }

    fun getCustomWorkoutVariant(
        fitnessPlanDay: FitnessPlanDay,
        ability: UserAbility,
        tools: List<PredefinedFitnessTool>,
        workoutDuration: PlanWorkoutDuration
    ): PlanWorkoutDefinition {
        val (rounds, duration) = getWorkoutDuration(fitnessPlanDay, workoutDuration)
        val difficulty = getWorkoutDifficulty(fitnessPlanDay, ability)
        return PlanWorkoutDefinition(
            PlanWorkoutDefinition.Category.WORKOUT,
            difficulty,
            fitnessPlanDay.planId,
            fitnessPlanDay.workoutType,
            PlanWorkoutDefinition.Variant.CUSTOMIZED,
            tools,
            duration,
            rounds,
            fitnessPlanDay.planDay
        )
    }

    fun getToolWorkoutVariant(
        fitnessPlanDay: FitnessPlanDay,
        set: ExerciseSetDefinition,
        ability: UserAbility,
        tools: List<PredefinedFitnessTool>,
        workoutDuration: PlanWorkoutDuration
    ): PlanWorkoutDefinition? {
        // Same seed as getWorkoutDuration, so the tool shuffle for a given plan and day is
        // repeatable.
        val random = Random(fitnessPlanDay.planId + fitnessPlanDay.planDay * 100 + 1L)

        val (rounds, duration) = getWorkoutDuration(fitnessPlanDay, workoutDuration)
        val difficulty = getWorkoutDifficulty(fitnessPlanDay, ability)

        val supportedTools = SUPPORTED_TOOLS.getValue(PlanWorkoutDefinition.Category.WORKOUT)

        // A tool must be supported for workouts, supported by this exercise set, and able to count
        // reps whenever the workout type is rep-based.
        val workoutTools = tools
            .filter { it in supportedTools && it in set.supportedTools && (it.supportsReps || !fitnessPlanDay.workoutType.reps) }
            .shuffled(random)
        // Two or fewer eligible tools are all used; with more, a random two or three are taken
        // from the shuffled list, since the range 2..3 is inclusive.
        val mainTool = if (workoutTools.size <= 2) {
            workoutTools
        } else {
            workoutTools.subList(0, random.nextInt(2..3))
        }
        // With no eligible tool, for instance when the user only owns tools outside these lists,
        // there is no tool variant and null is returned.
        if (mainTool.isNotEmpty()) {
            return PlanWorkoutDefinition(
                PlanWorkoutDefinition.Category.WORKOUT,
                difficulty,
                fitnessPlanDay.planId,
                fitnessPlanDay.workoutType,
                PlanWorkoutDefinition.Variant.TOOL,
                mainTool,
                duration,
                rounds,
                fitnessPlanDay.planDay
            )
        }
        return null
    }

    internal fun getWorkoutDuration(
        fitnessPlanDay: FitnessPlanDay,
        planWorkoutDuration: PlanWorkoutDuration,
        shortened: Boolean = false
    ): Pair<Int, Int> {
        // The seed depends only on plan id and plan day, so the same day always draws the same
        // base minutes.
        val random = Random(fitnessPlanDay.planId + fitnessPlanDay.planDay * 100 + 1L)

        val coef = fitnessPlanDay.workoutDurationCoefficient
        // Base minutes are drawn inclusively from the duration's range and then scaled by the
        // day's workout duration coefficient.
        val minutes = random.nextInt(planWorkoutDuration.from..planWorkoutDuration.to) * coef
        val durationCoeff = when (planWorkoutDuration) {
            BRIEF -> 0.7f
            MEDIUM -> 1.0f
            LENGTHY -> 1.3f
        }
        val defaultRounds = fitnessPlanDay.workoutType.rounds
        // A type with 3 default rounds gives 2 rounds when brief (2.1), 3 when medium and 4 when
        // lengthy (3.9).
        val rounds = (defaultRounds * durationCoeff).roundToInt()
        return if (shortened) {
            // Multi-round types keep 60% of the rounds, so 3 rounds become 2; single-round types
            // stay at one round.
            val shortenedRounds = if (defaultRounds > 1) {
                (rounds * SHORTENED_COEFFICIENT).roundToInt()
            } else 1
            // Total minutes are cut to 60% before being split across rounds, so 30 minutes over 2
            // shortened rounds gives 18 / 2 = 9 per round.
            val duration = (minutes * SHORTENED_COEFFICIENT).roundToInt() / shortenedRounds
            shortenedRounds to duration
        } else {
            // The second value is minutes per round, truncated: 30 minutes over 3 rounds gives 10.
            rounds to (minutes / rounds).toInt()
        }
    }

    /**
     * Customized Variant
     */

    fun getCustomizedWorkout(
        planDay: FitnessPlanDay,
        workoutDuration: PlanWorkoutDuration,
        userAbility: UserAbility,
        set: ExerciseSetDefinition,
        exercises: Map<PredefinedFitnessTool, List<SetExercise>>,
        shortened: Boolean,
        neighborFriendly: Boolean,
        maxImpact: Int
    ): ScheduledWorkout {
        val (rounds, duration) = getWorkoutDuration(planDay, workoutDuration, shortened)
        val difficulty = getWorkoutDifficulty(planDay, userAbility, shortened)
        // Multi-round workouts drop the set's rest periods.
        val adjustedSet = if (rounds > 1) set.copy(restPeriod = ExerciseSetDefinition.NO_RESTS) else set
        // The single computed difficulty stands in for all three ability values passed to the
        // scheduler.
        val ability = UserAbility(difficulty, difficulty, difficulty)
        val neighborReduction = if (neighborFriendly) 0 else 2
        // Reseeding with the plan day right before createWorkout makes the exercise selection
        // repeatable for that day.
        workoutScheduler.random = Random(planDay.planDay.toLong())
        return workoutScheduler.createWorkout(
            adjustedSet,
            ExerciseSetCategory.STRENGTH,
            exercises,
            false,
            emptyList(),
            duration,
            rounds,
            ability,
            maxImpact,
            neighborReduction
        )
    }

    /**
     * Warmups
     */

    fun getWarmup(fitnessPlanDay: FitnessPlanDay, ability: UserAbility, warmupDuration: PlanWarmupDuration): PlanWorkoutDefinition {
        // Warmup difficulty comes straight from the user's ability, with no plan coefficient or
        // offset, and always runs as one round.
        val category = PlanWorkoutDefinition.Category.WARMUP
        return PlanWorkoutDefinition(
            category,
            getDifficulty(category, ability),
            fitnessPlanDay.planId,
            null,
            PlanWorkoutDefinition.Variant.RECOMMENDED,
            listOf(BODYWEIGHT),
            warmupDuration.duration,
            1,
            fitnessPlanDay.planDay
        )
    }

    /**
     * Recovery Variants
     */

    fun getRecoveryVariants(
        fitnessPlanDay: FitnessPlanDay,
        ability: UserAbility,
        tools: List<PredefinedFitnessTool>,
        recoveryDuration: PlanRecoveryDuration
    ): List<PlanWorkoutDefinition> {
        val category = PlanWorkoutDefinition.Category.RECOVERY
        val planId = fitnessPlanDay.planId
        val day = fitnessPlanDay.planDay
        val result = mutableListOf<PlanWorkoutDefinition>()
        // Adding category.ordinal * 1000 keeps this seed apart from the workout seed of the same
        // plan and day.
        val toolDuration =
            Random(day * 100 + planId + category.ordinal * 1000 + 1L).nextInt((recoveryDuration.from..recoveryDuration.to))
        // The bodyweight and foam-roller sessions scale the drawn duration by the recovery
        // coefficient and truncate it; the yoga session keeps it unscaled.
        val bodyweightDuration = (toolDuration * fitnessPlanDay.recoveryDurationCoefficient).toInt()
        // Flexibility 50 with coefficient 1.2 gives 60, then 52 after the offset, clipped to
        // 0..100.
        val difficulty = clipDifficulty((getDifficulty(category, ability) * fitnessPlanDay.difficultyCoefficient).toInt() + DIFFICULTY_OFFSET)
        result.add(
            PlanWorkoutDefinition(
                category,
                difficulty,
                planId,
                null,
                PlanWorkoutDefinition.Variant.BODYWEIGHT,
                listOf(BODYWEIGHT),
                bodyweightDuration,
                1,
                day
            )
        )
        // The bodyweight and yoga sessions are always offered, so the list never has fewer than
        // two entries.
        result.add(
            PlanWorkoutDefinition(
                category,
                difficulty,
                planId,
                null,
                PlanWorkoutDefinition.Variant.TOOL,
                listOf(YOGA),
                toolDuration,
                1,
                day
            )
        )
        // Each owned tool listed for recovery (only the foam roller) adds a session that pairs it
        // with bodyweight; a tool given twice is added twice.
        for (customTool in tools) {
            if (customTool in SUPPORTED_TOOLS.getValue(category)) {
                result.add(
                    PlanWorkoutDefinition(
                        category,
                        difficulty,
                        planId,
                        null,
                        PlanWorkoutDefinition.Variant.TOOL,
                        listOf(customTool, BODYWEIGHT),
                        bodyweightDuration,
                        1,
                        day
                    )
                )
            }
        }
        return result
    }

    private fun getAdjustedExerciseSet(
        workout: PlanWorkoutDefinition,
        set: ExerciseSetDefinition
    ): ExerciseSetDefinition {
        val type = workout.type
        // Rests are dropped only for workout-category definitions whose type defaults to more than
        // one round; warmups and recovery keep the set unchanged.
        return if (workout.category == PlanWorkoutDefinition.Category.WORKOUT && type != null && type.rounds > 1) set.copy(restPeriod = ExerciseSetDefinition.NO_RESTS) else set
    }

    fun getWorkout(
        workout: PlanWorkoutDefinition,
        set: ExerciseSetDefinition,
        exercises: Map<PredefinedFitnessTool, List<SetExercise>>,
        maxImpact: Int
    ): ScheduledWorkout {
        val adjustedSet = getAdjustedExerciseSet(workout, set)
        val userAbility = UserAbility(workout.difficulty, workout.difficulty, workout.difficulty)
        val toolExercises = mutableMapOf<PredefinedFitnessTool, List<SetExercise>>()
        for (tool in workout.tools) {
            // getValue throws if a tool in the definition has no entry, so the map must cover
            // every tool the definition lists.
            toolExercises[tool] = exercises.getValue(tool)
        }
        // Bodyweight exercises are added whenever the map has them, even if the definition does
        // not list that tool.
        exercises[BODYWEIGHT]?.also { toolExercises[BODYWEIGHT] = it }

        // Seeded by the definition's plan day, so rebuilding the same definition yields the same
        // exercises.
        workoutScheduler.random = Random(workout.day.toLong())
        return workoutScheduler.createWorkout(
            adjustedSet,
            ExerciseSetCategory.STRENGTH,
            toolExercises,
            false,
            emptyList(),
            workout.duration,
            workout.rounds,
            userAbility,
            maxImpact
        )
    }

    private fun getDifficulty(category: PlanWorkoutDefinition.Category, userAbility: UserAbility): Int {
        return when (category) {
            PlanWorkoutDefinition.Category.WARMUP,
            PlanWorkoutDefinition.Category.WORKOUT -> ((userAbility.strength + userAbility.cardio) / 2f).roundToInt()
            PlanWorkoutDefinition.Category.RECOVERY -> userAbility.flexibility
        }
    }

    private fun getWorkoutDifficulty(planDay: FitnessPlanDay, userAbility: UserAbility, shortened: Boolean = false): Int {
        // Base difficulty is the ability score times the day's coefficient, truncated: 65 × 1.1 =
        // 71.5 becomes 71.
        val difficulty =
            (getDifficulty(PlanWorkoutDefinition.Category.WORKOUT, userAbility) * planDay.difficultyCoefficient).toInt()
        val workoutDifficulty =
            clipDifficulty(difficulty + DIFFICULTY_OFFSET)
        val shortenedDifficulty =
            clipDifficulty(difficulty + SHORTENED_DIFFICULTY_OFFSET)
        // With the offsets above, a base of 71 gives 63 for a normal workout and 71 for a
        // shortened one, both clipped to 0..100.
        return if (shortened) shortenedDifficulty else workoutDifficulty
    }

    /**
     * All difficulties are kept within 0..100, so large coefficients or offsets cannot push them
     * out of range.
     */
    private fun clipDifficulty(difficulty: Int) = difficulty.coerceIn(0, 100)

    companion object {
        private const val DIFFICULTY_OFFSET = -8
        // Used for both rounds and total minutes when a workout is shortened.
        private const val SHORTENED_COEFFICIENT = 0.6
        private const val SHORTENED_DIFFICULTY_OFFSET = 0

        // Categories missing here, such as warmup, would make getValue throw; only workout and
        // recovery are looked up.
        private val SUPPORTED_TOOLS = mapOf(
            PlanWorkoutDefinition.Category.RECOVERY to arrayOf(FOAMROLLER),
            PlanWorkoutDefinition.Category.WORKOUT to arrayOf(
                DUMBBELL,
                BARBELL,
                KETTLEBELL,
                TRX,
                MEDICINEBALL,
                BOSU,
                SWISSBALL,
                PULLUPBAR,
                RESISTANCEBAND
            )
        )
    }

}
