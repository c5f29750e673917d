package com.tortevex.fitify.scheduler.data.scheduler

import com.tortevex.fitify.data.entity.Ability
import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.ExerciseSetDefinition
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.SetExercise
import com.tortevex.fitify.data.entity.UserAbility
import com.tortevex.fitify.data.entity.workout.StandaloneScheduledWorkout
import com.tortevex.fitify.scheduler.data.Logger
import com.tortevex.fitify.scheduler.data.entity.ScheduledWorkout
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.tortevex.fitify.util.Constants.Time.SECONDS_IN_MINUTE

import kotlin.math.ceil
import kotlin.random.Random

import kotlinx.datetime.Clock

/**
 * The main workout scheduler
 *
 */
class WorkoutScheduler() {

    companion object {
        /**
         * In minutes, used when no duration is given. It is converted to seconds before
         * scheduling.
         */
        private const val DEFAULT_DURATION = 10
        /**
         * Warmup length in minutes.
         */
        private const val WARMUP_DURATION = 3
        private const val SET_CODE_TABATA = "tabata"
        private const val SET_CODE_MALE_TABATA = "male_tabata"
        private const val SET_CODE_FEM_TABATA = "fem_tabata"
        private const val SET_CODE_SPRINT_CARDIO = "sprint_cardio"
        private const val SET_CODE_WARMUP = "warmup"
    }

    /**
     * These instances are shared by all calls. Each call overwrites their random, randomize,
     * shuffle and log settings.
     */
    private val baseWorkoutScheduler = BaseWorkoutScheduler()
    private val tabataWorkoutScheduler = TabataWorkoutScheduler()
    private val cardioSprintWorkoutScheduler = CardioSprintWorkoutScheduler()

    /**
     * Whether the exercises should be randomized
     */
    var randomize = true

    /**
     * Whether the exercises should be shuffled
     */
    var shuffle = true

    var log = Logger(false)

    /**
     * Seeded from the current time, so unseeded workouts differ between runs.
     */
    internal var random: Random = Random(Clock.System.now().toEpochMilliseconds())

    /**
     * Creates a workout
     *
     * @param set The exercise set definition
     * @param category The exercise set's category
     * @param exercises The exercises that should be used in the workout
     * @param warmup Whether the workout should contain a warmup routine
     * @param warmupExercises The exercises that should be used in the warmup routine
     * @param duration The target duration of the workout, in minutes
     * @param rounds The number of rounds for the workout, null for a single round
     * @param ability The user's fitness ability
     */
    fun createWorkout(
        set: ExerciseSetDefinition,
        category: ExerciseSetCategory,
        exercises: Map<PredefinedFitnessTool, List<SetExercise>>,
        warmup: Boolean,
        warmupExercises: List<SetExercise>,
        duration: Int?,
        rounds: Int?,
        ability: UserAbility,
        maxImpact: Int = 2,
        maxNoisy: Int = 2,
        minLooksCool: Int = 0,
        randomSeed: Int? = null
    ): ScheduledWorkout {
        // Tabata-family and sprint cardio set codes get their own schedulers. Every other code
        // uses the base one.
        val scheduler = when (set.code) {
            SET_CODE_TABATA, SET_CODE_MALE_TABATA, SET_CODE_FEM_TABATA -> tabataWorkoutScheduler
            SET_CODE_SPRINT_CARDIO -> cardioSprintWorkoutScheduler
            else -> baseWorkoutScheduler
        }
        // A seed gives a fresh Random, so the same seed and inputs rebuild the same workout.
        // Otherwise the shared generator keeps advancing.
        scheduler.random = randomSeed?.let {
            Random(it)
        } ?: random
        scheduler.randomize = randomize
        scheduler.shuffle = shuffle
        scheduler.log = log
        // create a workout
        var workout = scheduler.createWorkout(
            exercises,
            (duration ?: DEFAULT_DURATION) * SECONDS_IN_MINUTE,
            rounds ?: 1,
            set,
            category,
            ability,
            false,
            maxImpact,
            maxNoisy,
            minLooksCool
        )
        // if we've got a shorter workout, then let's recalculate with different number of rounds
        if (duration != null && workout.duration > 0 && workout.duration < duration * SECONDS_IN_MINUTE - 120 && scheduler === baseWorkoutScheduler) {
            // Only base-scheduler workouts more than 120 s short of the target are rebuilt, and
            // the zero check above keeps this division safe. For 20 minutes (1200 s) and a 500 s
            // first result, targetRounds = ceil(1200 / 500) = 3, and the rebuild aims at 400 s per
            // round.
            val targetRounds = ceil(duration * 60.0 / workout.duration).toInt()
            workout = scheduler.createWorkout(
                exercises,
                duration * SECONDS_IN_MINUTE / targetRounds,
                targetRounds,
                set,
                category,
                ability,
                false,
                maxImpact,
                maxNoisy,
                minLooksCool
            )
        }

        // and create a warmup for the workout, if needed
        if (warmup) {
            // The warmup uses the same generator as the workout, so a seeded call also gets a
            // reproducible warmup.
            workout.warmup = createWarmup(warmupExercises, ability, scheduler.random)
        }
        return workout
    }

    fun createWorkout(
        set: ExerciseSet,
        category: ExerciseSetCategory,
        exercises: Map<PredefinedFitnessTool, List<SetExercise>>,
        warmup: Boolean,
        warmupExercises: List<SetExercise>,
        duration: Int?,
        rounds: Int?,
        ability: UserAbility,
        randomSeed: Int? = null
    ): StandaloneScheduledWorkout {
        // maxImpact, maxNoisy and minLooksCool take their defaults of 2, 2 and 0.
        val workout = createWorkout(
            set.definition,
            category,
            exercises,
            warmup,
            warmupExercises,
            duration,
            rounds,
            ability,
            randomSeed = randomSeed
        )
        return StandaloneScheduledWorkout(
            workout.exercises, workout.warmup, false, set
        )
    }

    fun createWarmup(
        exercises: List<SetExercise>,
        ability: UserAbility,
        random: Random = this.random
    ): List<WorkoutExercise> {
        // The warmup has no rest periods, a 5-second get-ready, and an even lower-body and
        // abs/core split.
        val set = ExerciseSetDefinition(
            code = SET_CODE_WARMUP,
            mainAbility = Ability.CARDIO,
            fullBody = true,
            lowerbodyRatio = 0.5f,
            abscoreRatio = 0.5f,
            restPeriod = ExerciseSetDefinition.NO_RESTS,
            getReadyDuration = 5
        )
        // All warmup exercises are treated as bodyweight, regardless of the tools they use.
        val map = mapOf(PredefinedFitnessTool.BODYWEIGHT to exercises)
        // The base scheduler is always used here, even for tabata sets, and its settings are
        // overwritten by this call.
        baseWorkoutScheduler.randomize = randomize
        baseWorkoutScheduler.shuffle = shuffle
        baseWorkoutScheduler.log = log
        baseWorkoutScheduler.random = random
        // This is the only call that passes warmup = true.
        return baseWorkoutScheduler.createWorkout(
            exercises = map,
            workoutDuration = WARMUP_DURATION * SECONDS_IN_MINUTE,
            rounds = 1,
            set = set,
            category = ExerciseSetCategory.SPECIAL,
            ability = ability,
            warmup = true,
            maxImpact = 2,
            maxNoisy = 2
        ).exercises
    }

}
