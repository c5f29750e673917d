/*
 * Builds a workout that alternates strength exercises with short cardio bursts. createWorkout
 * first picks cardio moves from the bodyweight exercises, filtered by difficulty band, noise and
 * impact. It then removes those moves from the pool and asks the base scheduler for one round of
 * strength exercises, sized to leave time for the cardio. Each returned strength exercise is
 * rebuilt with fixed durations and a get-ready pause, then followed directly by a cardio exercise
 * taken in turn from the shuffled cardio list. The get-ready and exercise-duration overrides
 * replace the base versions for any call made on this scheduler.
 */
package com.tortevex.fitify.scheduler.data.scheduler

import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.ExerciseSetDefinition
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.SetExercise
import com.tortevex.fitify.data.entity.UserAbility
import com.tortevex.fitify.scheduler.data.entity.ExerciseRounds
import com.tortevex.fitify.scheduler.data.entity.ScheduledWorkout
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import kotlin.math.roundToInt

class CardioSprintWorkoutScheduler : BaseWorkoutScheduler() {

    companion object {
        private const val EXERCISE_JOGGING = "bo013_jogging"
        private const val EXERCISE_RUNNING_IN_PLACE = "bo014_running_in_place"
        private const val EXERCISE_RUNNING_SPRINTER = "bo015_running_sprinter"
        private const val EXERCISE_BUTT_KICKERS = "bo029_butt_kickers"
        private const val EXERCISE_HIGH_KNEES = "bo027_high_knees"
        private const val EXERCISE_MOUNTAIN_CLIMBERS = "bo002_mountain_climbers"
        private const val EXERCISE_MOUNTAIN_WALKERS = "bo333_mountain_walkers"
        private const val EXERCISE_MOUNTAIN_RUNNER = "bo350_mountain_runner"
        private const val EXERCISE_WINDMILL = "bo125_windmill"
        private const val EXERCISE_FROG_JUMPS = "bo004_frog_jumps"
        private const val EXERCISE_STEP_TOUCH = "bo079_step_touch"
        private const val EXERCISE_TOE_TOUCH_WALK = "bo080_toe_touch_walk"
        private const val EXERCISE_BURPEES = "bo075_burpees"
        private const val EXERCISE_PUSH_UP_BURPEES = "bo076_push_up_burpees"
        private const val EXERCISE_JUMPING_JACKS = "bo217_jumping_jacks"

        /**
         * Target number of distinct cardio exercises; getExercises keeps lowering the difficulty
         * until it reaches this count or the difficulty drops below zero.
         */
        private const val MINIMUM_EXERCISE_COUNT = 3

        /**
         * Base lengths passed to the base getExerciseDuration together with the difficulty
         * coefficient; the override below always scales the cardio one.
         */
        private const val STRENGTH_DURATION = 30
        private const val CARDIO_DURATION = 30
    }

    override fun createWorkout(
        exercises: Map<PredefinedFitnessTool, List<SetExercise>>,
        workoutDuration: Int,
        rounds: Int,
        set: ExerciseSetDefinition,
        category: ExerciseSetCategory,
        ability: UserAbility,
        warmup: Boolean,
        maxImpact: Int,
        maxNoisy: Int,
        minLooksCool: Int
    ): ScheduledWorkout {
        // Cardio moves are drawn only from bodyweight exercises, so a map without that key fails
        // here before any scheduling starts.
        val bodyweightExercises = exercises[PredefinedFitnessTool.BODYWEIGHT]
            ?: throw IllegalArgumentException("Missing bodyweight exercises")

        val mainAbility = getMainAbility(set, ability)
        val marginalAbility = getMarginalAbility(set, ability)
        val desiredDifficulty = getDesiredDifficulty(mainAbility, marginalAbility, set.difficultyOffset)

        // A null position takes the formula branch: difficulty 50 gives 5 + 50 / 6.67 = 12.5,
        // which rounds to 13.
        val getReadyDuration = getGetReadyDuration(desiredDifficulty, null)
        val exerciseDurationCoef = getExerciseDurationCoef(desiredDifficulty)
        // Calls super directly because this class's override would swap STRENGTH_DURATION for
        // CARDIO_DURATION.
        val strengthDuration = super.getExerciseDuration(STRENGTH_DURATION, exerciseDurationCoef)
        val cardioExercises = getExercises(maxImpact, maxNoisy, desiredDifficulty, bodyweightExercises)
        val cardioDuration = super.getExerciseDuration(CARDIO_DURATION, exerciseDurationCoef)

        // Integer division counts how many strength-plus-cardio pairs fit: with 600, 30, 13 and 30
        // this is 600 / 73 = 8, and the remainder is dropped.
        val strengthRounds = workoutDuration / (strengthDuration + getReadyDuration + cardioDuration)

        // create strength workout
        val strengthExercises = exercises.mapValues { entry ->
            entry.value.filter { !cardioExercises.contains(it.exercise) }
        }
        // Cardio picks were removed from every tool's list above, so they are not repeated as
        // strength exercises; only strength time plus pauses is requested, as one round without
        // warmup.
        val strengthWorkout = super.createWorkout(
            strengthExercises,
            strengthRounds * (strengthDuration + getReadyDuration),
            1,
            set,
            category,
            ability,
            false,
            maxImpact,
            maxNoisy,
            minLooksCool
        )

        // Rebuilds each strength exercise with the fixed strength duration and a get-ready of 5
        // for the first one and the computed pause for the rest, numbered as round i + 1 of the
        // total.
        val workoutExercises = strengthWorkout.exercises
            .flatMapIndexed { i, strengthExercise ->
                val workoutExercise = WorkoutExercise(
                    exercise = strengthExercise.exercise,
                    duration = strengthDuration,
                    getReadyDuration = if (i == 0) 5 else getReadyDuration,
                    reps = strengthExercise.reps,
                    rounds = ExerciseRounds.SingleRound(i + 1, strengthWorkout.exercises.size),
                    suitability = strengthExercise.suitability,
                    difficulty = strengthExercise.difficulty,
                    order = strengthExercise.order,
                    skillRequired = strengthExercise.skillRequired,
                    skillMax = strengthExercise.skillMax,
                    warmup = warmup,
                    category = strengthExercise.category
                )
                // without a cardio exercise that fits the limits, the strength exercises stand alone
                if (cardioExercises.isEmpty()) return@flatMapIndexed listOf(workoutExercise)
                // Cycles through the cardio list: with 3 cardio exercises, the fifth strength
                // exercise (i = 4) gets index 1, and a get-ready of 0 makes the cardio start right
                // after it.
                val cardioExercise = cardioExercises[i % cardioExercises.size]
                listOf(
                    workoutExercise,
                    WorkoutExercise(cardioExercise, cardioDuration, 0, cardioExercise.reps)
                )
            }

        return ScheduledWorkout(workoutExercises, emptyList())
    }

    /**
     * Only position 0 gets the fixed 5; every other position, including null, scales from 5 at
     * difficulty 100 up to 20 at difficulty 0.
     */
    override fun getGetReadyDuration(desiredDifficulty: Int, position: Int?): Int {
        return if (position == 0) {
            5
        } else {
            (5 + (100 - desiredDifficulty) / 6.6666665f).roundToInt()
        }
    }

    /**
     * Ignores original, so any caller that reaches this override gets CARDIO_DURATION scaled by
     * coef.
     */
    override fun getExerciseDuration(original: Int, coef: Float): Int {
        return super.getExerciseDuration(CARDIO_DURATION, coef)
    }

    /**
     * Returns the first exercise whose code matches, or null when the code is not in the list.
     */
    private fun findExerciseByCode(exercises: List<SetExercise>, code: String): Exercise? =
        exercises.find { it.exercise.code == code }?.exercise

    /**
     * Collects cardio exercises band by band. Each pass adds the current band's codes that exist
     * in the bodyweight list and fit the noise and impact limits, then drops the difficulty by 10.
     * Starting from 75 with only two fits in band 71..80, the next pass uses 65 and band 61..70.
     */
    private fun getExercises(
        maxImpact: Int,
        maxNoisy: Int,
        desiredDifficulty: Int,
        bodyweightExercises: List<SetExercise>
    ): List<Exercise> {
        var desiredDifficulty = desiredDifficulty
        var exercises = emptyList<Exercise>()
        while (exercises.size < MINIMUM_EXERCISE_COUNT) {
            val codes = getCardioExerciseCodes(desiredDifficulty)
            // distinct removes moves listed in several bands, such as jogging, so they are not
            // counted twice toward the minimum.
            exercises = (exercises + codes.mapNotNull { findExerciseByCode(bodyweightExercises, it) }
                .filter { it.noisy <= maxNoisy && it.impact <= maxImpact })
                .distinct()

            desiredDifficulty -= 10
            // Breaking here means the result may hold fewer than three exercises, or none at all.
            if (desiredDifficulty < 0) {
                log.e("Insufficient number of exercises")
                break
            }
        }

        // The fallback is added without the noise and impact checks, and only if it exists among
        // the bodyweight exercises; otherwise the list stays empty.
        if (exercises.isEmpty()) {
            bodyweightExercises.find { it.exercise.code == getFallbackExerciseCode() }?.let {
                exercises = exercises + it.exercise
            }
        }

        // Shuffling changes which cardio exercise follows each strength exercise from one call to
        // the next.
        return exercises.shuffled()
    }

    /**
     * Maps difficulty to a list of codes in bands of ten; any value outside 0..90, including
     * negatives, takes the last list.
     */
    private fun getCardioExerciseCodes(difficulty: Int): List<String> {
        return when {
            difficulty in 0..10 -> listOf(
                EXERCISE_JOGGING,
                EXERCISE_STEP_TOUCH,
                EXERCISE_TOE_TOUCH_WALK,
                EXERCISE_WINDMILL
            )
            difficulty in 11..20 -> listOf(
                EXERCISE_JOGGING,
                EXERCISE_JUMPING_JACKS,
                EXERCISE_MOUNTAIN_WALKERS,
                EXERCISE_TOE_TOUCH_WALK
            )
            difficulty in 21..30 -> listOf(
                EXERCISE_JOGGING,
                EXERCISE_RUNNING_IN_PLACE,
                EXERCISE_JUMPING_JACKS,
                EXERCISE_MOUNTAIN_WALKERS
            )
            difficulty in 31..40 -> listOf(
                EXERCISE_JOGGING,
                EXERCISE_RUNNING_IN_PLACE,
                EXERCISE_JUMPING_JACKS,
                EXERCISE_MOUNTAIN_WALKERS,
                EXERCISE_BUTT_KICKERS
            )
            difficulty in 41..50 -> listOf(
                EXERCISE_JOGGING,
                EXERCISE_RUNNING_IN_PLACE,
                EXERCISE_JUMPING_JACKS,
                EXERCISE_MOUNTAIN_CLIMBERS,
                EXERCISE_BUTT_KICKERS
            )
            difficulty in 51..60 -> listOf(
                EXERCISE_JOGGING,
                EXERCISE_RUNNING_IN_PLACE,
                EXERCISE_JUMPING_JACKS,
                EXERCISE_MOUNTAIN_CLIMBERS,
                EXERCISE_BUTT_KICKERS
            )
            difficulty in 61..70 -> listOf(
                EXERCISE_RUNNING_IN_PLACE,
                EXERCISE_JUMPING_JACKS,
                EXERCISE_MOUNTAIN_CLIMBERS,
                EXERCISE_BUTT_KICKERS,
                EXERCISE_BURPEES
            )
            difficulty in 71..80 -> listOf(
                EXERCISE_RUNNING_IN_PLACE,
                EXERCISE_JUMPING_JACKS,
                EXERCISE_MOUNTAIN_CLIMBERS,
                EXERCISE_RUNNING_SPRINTER,
                EXERCISE_BURPEES
            )
            difficulty in 81..90 -> listOf(
                EXERCISE_HIGH_KNEES,
                EXERCISE_JUMPING_JACKS,
                EXERCISE_MOUNTAIN_CLIMBERS,
                EXERCISE_MOUNTAIN_RUNNER,
                EXERCISE_BURPEES
            )
            else -> listOf(
                EXERCISE_HIGH_KNEES,
                EXERCISE_FROG_JUMPS,
                EXERCISE_RUNNING_SPRINTER,
                EXERCISE_MOUNTAIN_RUNNER,
                EXERCISE_PUSH_UP_BURPEES
            )
        }
    }

    /**
     * Used only when getExercises found no cardio exercise at all.
     */
    private fun getFallbackExerciseCode(): String {
        return EXERCISE_MOUNTAIN_WALKERS
    }
}
