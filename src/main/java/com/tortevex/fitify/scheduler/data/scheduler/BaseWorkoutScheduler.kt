/*
 * Builds a ScheduledWorkout from per-tool exercise pools and a user's abilities. createWorkout
 * first derives one desired difficulty (0–100) from the abilities. That value drives filtering,
 * exercise lengths, reps, get-ready times, and how often and how long rests are. Tool exercises
 * are grouped by tool and positive constraint. Bodyweight exercises are then added, or
 * lowest-ranked exercises removed, until an estimated duration lands within REST_DURATION seconds
 * of the target. The chosen exercises are shuffled, bucketed by order value and tool, spaced so
 * equal negative constraints don't touch, and repeated per round before rests are inserted, with
 * many steps mutating shared lists and SetExercise objects in place.
 */
package com.tortevex.fitify.scheduler.data.scheduler

import com.tortevex.fitify.data.entity.Ability
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.ExerciseSetDefinition
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.SetExercise
import com.tortevex.fitify.data.entity.UserAbility
import com.tortevex.fitify.scheduler.data.Logger
import com.tortevex.fitify.scheduler.data.entity.ExerciseRounds
import com.tortevex.fitify.scheduler.data.entity.ScheduledWorkout
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.tortevex.fitify.util.isOdd
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.datetime.Clock

/**
 * Subclasses can override createWorkout, getGetReadyDuration, getExerciseDuration,
 * isLtTargetDuration and isGtTargetDuration, the five open members.
 */
open class BaseWorkoutScheduler {

    companion object {
        /**
         * Inclusive upper bound of the random factor each add or remove rank is multiplied by; a
         * draw of 0 zeroes that exercise's rank.
         */
        private const val RANDOMNESS = 50
        /**
         * Difficulties below this get a rest period of 0, so addRests inserts no rests and the
         * duration estimate counts none.
         */
        private const val RESTS_ENABLED_DIFFICULTY_THRESHOLD = 20
        /**
         * Exercises between rests when the set's restPeriod is neither positive nor NO_RESTS,
         * before the difficulty adjustment in getRestPeriod.
         */
        private const val DEFAULT_REST_PERIOD = 4
        /**
         * Floor for the adjusted rest period, so periodic rests never come more often than every
         * second exercise.
         */
        private const val MIN_REST_PERIOD = 2
        /**
         * A rest is placed only if at least this many exercises follow it; getExercisesDuration
         * subtracts the same number so its rest count matches addRests.
         */
        private const val MIN_EXERCISES_AFTER_LAST_REST = 2
        /**
         * Largest group size splitLargeGroups leaves in any group.
         */
        private const val MAX_GROUP_SIZE = 6
        /**
         * Minimum suitability × sexyness an exercise needs in checkSuitability; in full-body sets
         * any one of the four body-area suitabilities may reach it.
         */
        private const val FITNESS_THRESHOLD = 7
        /**
         * Tolerance in seconds on either side of the target duration, used by isLtTargetDuration
         * and isGtTargetDuration; actual rest length comes from getRestDuration.
         */
        const val REST_DURATION = 30
    }

    /**
     * A candidate for adding or removal. group is set only in removeExcessExercises so the
     * exercise can be taken out of the list holding it, and rank is filled in after construction
     * there.
     */
    internal data class RankedExercise(
        val setExercise: SetExercise,
        val group: SetExerciseGroup? = null,
        var rank: Float = 0f
    )

    /**
     * Share of each of the four categories among the counted exercises; exercises of any other
     * category count only in the denominator, and all four are 0 for an empty list.
     */
    private data class ExerciseDistributionRatios(
        val lowerbodyRatio: Float,
        val abscoreRatio: Float,
        val backRatio: Float,
        val upperbodyRatio: Float
    )

    /**
     * When false, the random rank factor is fixed at 1, so add and remove picks follow base rank
     * alone.
     */
    var randomize = true
    /**
     * Governs every shuffle: exercises inside groups, groups inside an order bucket, and the
     * coin-flip reversal of order buckets below 100.
     */
    var shuffle = true
    var log = Logger(false)

    /**
     * Every random choice here draws from this; it is seeded with the current time, so a
     * fixed-seed Random makes runs repeatable even with randomize or shuffle on.
     */
    internal var random = Random(Clock.System.now().toEpochMilliseconds())

    /**
     * Runs the whole pipeline and writes the computed duration into the SetExercise objects taken
     * from exercises, so the caller's objects change. The step order matters. Durations must be
     * set before any duration estimate. Bodyweight must be split off before grouping. Ordering
     * follows selection, so only chosen exercises are shuffled and spaced.
     */
    open fun createWorkout(
        exercises: Map<PredefinedFitnessTool, List<SetExercise>>, workoutDuration: Int,
        rounds: Int, set: ExerciseSetDefinition, @Suppress("UNUSED_PARAMETER") category: ExerciseSetCategory,
        ability: UserAbility, warmup: Boolean, maxImpact: Int, maxNoisy: Int, minLooksCool: Int = 0
    ): ScheduledWorkout {
        // calculate desired difficulty according to user's abilities
        val desiredDifficulty = getDesiredDifficulty(
            getMainAbility(set, ability),
            getMarginalAbility(set, ability),
            set.difficultyOffset
        )
        // Truncated average of per-tool offsets over the offered tools, used only for rest period
        // and rest length; offsets 10 and −5 give 2.5, then 2. An empty map averages to NaN, which
        // toInt turns into 0.
        val currentDifficultyOffsetTools = exercises.map { (key, _) ->
            set.difficultyOffsetTools[key] ?: 0
        }.average().toInt()

        // calculate rest period for this workout
        val restPeriod = when {
            // Example: a set period of 4 at effective difficulty 70 gives 4 + 2 = 6 exercises
            // between rests.
            set.restPeriod > 0 -> getRestPeriod(set.restPeriod, desiredDifficulty + currentDifficultyOffsetTools)
            // With Int.MAX_VALUE, i % restPeriod is 0 only at i = 0 in addRests and (n − 2) /
            // restPeriod is 0 in the estimate, so no periodic rests occur; between-round rests are
            // added separately below.
            set.restPeriod == ExerciseSetDefinition.NO_RESTS -> Int.MAX_VALUE
            else -> getRestPeriod(DEFAULT_REST_PERIOD, desiredDifficulty + currentDifficultyOffsetTools)
        }

        // filter out exercises that are beyond limits
        var workoutExercises: MutableMap<PredefinedFitnessTool, List<SetExercise>> =
            filterSuitableExercises(
                exercises, desiredDifficulty, maxImpact, maxNoisy, minLooksCool, set
            ).mapValues { e -> e.value.sortedWith(SetExerciseByCodeComparator()) }.toMutableMap()

        // Must run before any duration estimate, because getExercisesDuration reads the duration
        // written here.
        updateExercisesDuration(workoutExercises, desiredDifficulty, set)

        // bodyweight exercises are kept in a separate list
        val bwExercises = workoutExercises[PredefinedFitnessTool.BODYWEIGHT] ?: run {
            // A missing BODYWEIGHT entry only logs, and the workout is then built from tool
            // exercises alone.
            log.e("Missing BODYWEIGHT exercises!")
            ArrayList<SetExercise>()
        }
        log.d("filtered bw exercises: " + bwExercises.size)
        for (exercise in bwExercises) {
            log.d("${exercise.exercise.code} ${exercise.suitabilityLowerBody} ${exercise.suitabilityAbsCore} ${exercise.suitabilityBack} ${exercise.suitabilityUpperBody}")
        }
        // This block and the next only log category counts before and after filtering; they change
        // nothing.
        if (set.fullBody) {
            val bwLowerbodyCnt = exercises[PredefinedFitnessTool.BODYWEIGHT]?.count { e -> e.category == SetExercise.Category.LOWERBODY }
            val bwAbscoreCnt = exercises[PredefinedFitnessTool.BODYWEIGHT]?.count { e -> e.category == SetExercise.Category.ABSCORE }
            val bwBackCnt = exercises[PredefinedFitnessTool.BODYWEIGHT]?.count { e -> e.category == SetExercise.Category.BACK }
            val bwUpperbodyCnt = exercises[PredefinedFitnessTool.BODYWEIGHT]?.count { e -> e.category == SetExercise.Category.UPPERBODY }
            log.d("fullbody unfiltered bw count: lowerbody=$bwLowerbodyCnt abscore=$bwAbscoreCnt back=$bwBackCnt upperbody=$bwUpperbodyCnt")
        }
        if (set.fullBody) {
            val bwLowerbodyCnt = bwExercises.count { e -> e.category == SetExercise.Category.LOWERBODY }
            val bwAbscoreCnt = bwExercises.count { e -> e.category == SetExercise.Category.ABSCORE }
            val bwBackCnt = bwExercises.count { e -> e.category == SetExercise.Category.BACK }
            val bwUpperbodyCnt = bwExercises.count { e -> e.category == SetExercise.Category.UPPERBODY }
            log.d("fullbody bw count: lowerbody=$bwLowerbodyCnt abscore=$bwAbscoreCnt back=$bwBackCnt upperbody=$bwUpperbodyCnt")
        }
        // From here groups hold only tool exercises; bodyweight exercises come back only if
        // addBwExercises needs them to reach the target length.
        workoutExercises.remove(PredefinedFitnessTool.BODYWEIGHT)

        // group the non-bodyweight exercises by tool and positive constraint
        val groups: ArrayList<SetExerciseGroup> = createExerciseGroups(workoutExercises)

        // add bw exercises if needed or remove excess exercises
        addBwExercisesAndRemoveExcessExercises(
            groups, bwExercises, workoutDuration, desiredDifficulty,
            restPeriod, set
        )

        // Shuffles inside each group only; group order is settled by createOrderGroups.
        if (shuffle) {
            shuffleExercises(groups)
        }

        // createOrderGroups builds new lists, so removals in distributeNegativeConstraint affect
        // orderedExercises but not groups.
        val orderGroups = createOrderGroups(groups)
        for (orderGroup in orderGroups) {
            distributeNegativeConstraint(orderGroup.setExerciseGroups)
        }
        // Flattened in final sequence: order buckets, then groups within each bucket, then
        // exercises within each group.
        var orderedExercises = orderGroups.flatMap { g -> g.setExerciseGroups.flatMap { eg -> eg.exercises } }.toMutableList()

        if (set.fullBody) {
            log.d("fullbody ratio target: lowerbody=" + set.lowerbodyRatio + " abscore=" + set.abscoreRatio + " back=" + set.backRatio + " upperbody=" + set.upperbodyRatio)
            val lowerbodyCnt = orderedExercises.count { e -> e.category == SetExercise.Category.LOWERBODY }
            val abscoreCnt = orderedExercises.count { e -> e.category == SetExercise.Category.ABSCORE }
            val backCnt = orderedExercises.count { e -> e.category == SetExercise.Category.BACK }
            val upperbodyCnt = orderedExercises.count { e -> e.category == SetExercise.Category.UPPERBODY }
            val lowerbodyRatio = lowerbodyCnt.toFloat() / orderedExercises.size
            val abscoreRatio = abscoreCnt.toFloat() / orderedExercises.size
            val backRatio = backCnt.toFloat() / orderedExercises.size
            val upperbodyRatio = upperbodyCnt.toFloat() / orderedExercises.size
            log.d("fullbody count: lowerbody=" + lowerbodyCnt + " abscore=" + abscoreCnt + " back=" + backCnt + " upperbody=" + upperbodyCnt)
            log.d("fullbody ratio: lowerbody=" + lowerbodyRatio + " abscore=" + abscoreRatio + " back=" + backRatio + " upperbody=" + upperbodyRatio)
        }

        // The fitness and difficulty figures below feed only the log.
        val avgFitness = getAvgFitness(orderedExercises)
        val minFitnessExercise = orderedExercises.minByOrNull { ex: SetExercise ->
            getExerciseFitness(ex)
        }
        val maxFitnessExercise = orderedExercises.maxByOrNull { ex: SetExercise ->
            getExerciseFitness(ex)
        }
        val minFitness = minFitnessExercise?.let { getExerciseFitness(it) } ?: 0
        val maxFitness = maxFitnessExercise?.let { getExerciseFitness(it) } ?: 0

        log.d("fitness: avg=$avgFitness min=$minFitness max=$maxFitness")

        val avgDifficulty = getAvgDifficulty(groups)
        log.d("difficulty: avg=$avgDifficulty desired=$desiredDifficulty")
        log.d("restPeriod=$restPeriod")
        val userSkill = round(desiredDifficulty / 10f)
        log.d("userSkill=$userSkill")

        val scheduledExercises = ArrayList<WorkoutExercise>()

        // Rests are plain Exercise values flagged rest; their length comes from getRestDuration on
        // the same offset-adjusted difficulty as the rest period.
        fun getRest(yoga: Boolean): Exercise {
            return Exercise(
                code = if (yoga) "yo000_rest" else "bo000_rest",
                title = "Rest",
                duration = getRestDuration(desiredDifficulty + currentDifficultyOffsetTools),
                rest = true
            )
        }

        // The yoga rest code is used only when requiredTools holds exactly one element, YOGA,
        // since contentEquals also compares length and order.
        val rest = getRest(arrayOf(PredefinedFitnessTool.YOGA).contentEquals(set.requiredTools))

        for (round in 0 until rounds) {
            // Warm-up rounds are numbered 0, otherwise rounds count from 1; getWorkoutExercises
            // uses this number for ExerciseRounds and for get-ready positions.
            val roundNum = if (warmup) 0 else round + 1
            // With NO_RESTS the periodic rests are off, so a single rest separates consecutive
            // rounds instead.
            if (round > 0 && set.restPeriod == ExerciseSetDefinition.NO_RESTS) {
                scheduledExercises.add(
                    WorkoutExercise(
                        rest,
                        rest.duration,
                        0,
                        0
                    )
                )
            }
            // Every round repeats the same orderedExercises; only the round number differs.
            scheduledExercises.addAll(getWorkoutExercises(orderedExercises, desiredDifficulty, set, warmup, roundNum, rounds))
        }

        // add rest exercise
        val withRests = addRests(
            scheduledExercises,
            rest,
            restPeriod
        )


        // The estimate covers one pass over groups as chosen before negative-constraint removal,
        // while the second sum covers every round and rest actually scheduled.
        log.d("approximate duration: " + getExercisesDuration(groups, restPeriod, desiredDifficulty, set))
        log.d("exercises + rests duration: " + withRests.sumOf { exercise -> exercise.durationInWorkout })
        for ((i, exercise) in withRests.withIndex()) {
            log.d((i + 1).toString() + ". " + exercise.exercise.code + " (" + exercise.duration + " s) " + exercise.skillRequired + ".." + exercise.skillMax)
        }

        return ScheduledWorkout(withRests,emptyList())
    }

    /**
     * Moves everything past the sixth exercise of each group into new groups of at most
     * MAX_GROUP_SIZE, placed right after their source and keeping exercise order. For example, 14
     * exercises leave 6 in place, then form groups of 6 and 2. Source groups are changed in place,
     * and new groups take the default BODYWEIGHT tool rather than the source group's tool.
     */
    internal fun splitLargeGroups(groups: ArrayList<SetExerciseGroup>): ArrayList<SetExerciseGroup> {
        log.d("splitLargeGroups count: " + groups.size)
        val newGroups = ArrayList<SetExerciseGroup>()
        for (group in groups) {
            newGroups.add(group)
            var newGroup: SetExerciseGroup? = null

            while (group.exercises.size > MAX_GROUP_SIZE) {

                if (newGroup == null || newGroup.exercises.size == MAX_GROUP_SIZE) {
                    if (newGroup == null) {
                        log.d("splitting a group of size ${group.exercises.size}")
                    }
                    newGroup = SetExerciseGroup(mutableListOf())
                    newGroups.add(newGroup)
                }
                // Always taking index MAX_GROUP_SIZE moves items in their original order, because
                // each removal shifts the next one into that slot.
                newGroup.exercises.add(group.exercises[MAX_GROUP_SIZE])
                group.exercises.removeAt(MAX_GROUP_SIZE)
            }
        }
        log.d("groups count after split: " + newGroups.size)
        return newGroups
    }

    /**
     * Shuffles each group's list in place; the order of the groups themselves is untouched.
     */
    private fun shuffleExercises(groups: List<SetExerciseGroup>) {
        for (group in groups) {
            shuffle(group.exercises)
        }
    }

    /**
     * Weights the main ability at 90% and the marginal at 10%, truncates, adds the set offset and
     * clamps to 0..100. Example: main 60, marginal 40, offset 5 gives 54 + 4 = 58, then 63.
     */
    internal fun getDesiredDifficulty(
        mainAbility: Int,
        marginalAbility: Int,
        offset: Int
    ): Int {
        return max(0, min((mainAbility * 0.9 + marginalAbility * 0.1).toInt() + offset, 100))
    }

    /**
     * Returns exercises between rests, or 0 (no rests) below difficulty 20. Each full 10 points
     * above 50 adds one, and each full 10 below removes one, with integer division truncating
     * toward zero and a floor of 2. With base 4: difficulty 35 gives 3, 80 gives 7, and 20 gives
     * 1, which is raised to 2.
     */
    internal fun getRestPeriod(
        defaultRestPeriod: Int,
        desiredDifficulty: Int
    ): Int {
        return if (desiredDifficulty < RESTS_ENABLED_DIFFICULTY_THRESHOLD) {
            0
        } else max(defaultRestPeriod + ((desiredDifficulty - 50) / 10), MIN_REST_PERIOD)
    }

    /**
     * Position 0 always gets 5 s, and null counts as non-zero. Otherwise the ranges share
     * endpoints and the first match wins: 20 gives 20 s, 50 gives 15 s, 75 gives 10 s, while
     * anything above 75 or negative gets 5 s.
     */
    internal open fun getGetReadyDuration(desiredDifficulty: Int, position: Int?): Int {
        return if (position != null && position == 0) {
            5
        } else if (desiredDifficulty in 0..20) {
            20
        } else if (desiredDifficulty in 20..50) {
            15
        } else if (desiredDifficulty in 50..75) {
            10
        } else {
            5
        }
    }

    /**
     * Scales the base duration and rounds to the nearest multiple of 5; kotlin.math.round sends
     * exact halves to the even neighbour. Example: 40 s × 7/6 ≈ 46.7, divided by 5 ≈ 9.33, rounds
     * to 9, giving 45 s.
     */
    internal open fun getExerciseDuration(original: Int, coef: Float): Int {
        return round(original * coef / 5f).toInt() * 5
    }

    /**
     * Filters each tool's list against the difficulty plus that tool's offset, clamped to 0..100,
     * so skill windows are checked per tool. Keys without an offset use the plain difficulty, and
     * every input key appears in the result, possibly with an empty list.
     */
    private fun filterSuitableExercises(
        exercises: Map<PredefinedFitnessTool, List<SetExercise>>, desiredDifficulty: Int, maxImpact: Int, maxNoisy: Int, minLooksCool: Int, set: ExerciseSetDefinition
    ): Map<PredefinedFitnessTool, List<SetExercise>> {
        val result: HashMap<PredefinedFitnessTool, List<SetExercise>> = HashMap<PredefinedFitnessTool, List<SetExercise>>()
        for ((key, value) in exercises) {
            val offsetDifficulty = max(0,min(desiredDifficulty + (set.difficultyOffsetTools[key] ?: 0),100))
            result[key] =
                filterSuitableExercises(value, offsetDifficulty, maxImpact, maxNoisy, minLooksCool, set.fullBody)
            log.d("filtered $key exercises: ${value.size} => ${result[key]?.size}")
        }
        return result
    }

    /**
     * Keeps an exercise only if it passes all five checks, preserving input order: skill window,
     * suitability, impact and noisy at most their limits, and looksCool at least the minimum.
     */
    internal fun filterSuitableExercises(
        exercises: List<SetExercise>, desiredDifficulty: Int, maxImpact: Int, maxNoisy: Int, minLooksCool: Int, fullBody: Boolean
    ): List<SetExercise> {
        val result = ArrayList<SetExercise>()
        for (exercise in exercises) {
            if (checkSkillRequired(exercise, desiredDifficulty) && checkSuitability(exercise, fullBody)
                && (exercise.exercise.impact <= maxImpact)
                && (exercise.exercise.noisy <= maxNoisy)
                && (exercise.exercise.looksCool >= minLooksCool)
            ) {
                result.add(exercise)
            }
        }
        return result
    }

    /**
     * Writes a duration into every SetExercise in place. With NO_RESTS the coefficient is 1, so
     * only rounding to 5 applies; otherwise the duration is scaled by the unclamped tool-adjusted
     * difficulty.
     */
    private fun updateExercisesDuration(exercises: Map<PredefinedFitnessTool, List<SetExercise>>, desiredDifficulty: Int, set: ExerciseSetDefinition) {
        for ((key, value) in exercises) {
            val currentDifficultyOffsetTools = set.difficultyOffsetTools[key] ?: 0
            for (exercise in value) {
                val coef = if (set.restPeriod != ExerciseSetDefinition.NO_RESTS) getExerciseDurationCoef(desiredDifficulty + currentDifficultyOffsetTools) else 1.0f
                var duration = getExerciseDuration(exercise.exercise.duration, coef)
                // exercises that change sides get an even duration
                if (exercise.exercise.changeSides && duration.isOdd()) {
                    duration += 5
                }
                exercise.duration = duration
            }
        }
    }

    /**
     * Turns difficulty into a 0–10 skill and checks that it lies in the exercise's inclusive
     * window; round sends halves to even, so 45 gives 4 and 55 gives 6.
     */
    private fun checkSkillRequired(
        exercise: SetExercise,
        desiredDifficulty: Int
    ): Boolean {
        val skill = round(desiredDifficulty / 10f)
        return (skill >= exercise.getSkillRequired() && skill <= exercise.getSkillMax())
    }

    /**
     * In full-body sets one strong body area is enough; otherwise the single getSuitability value
     * is used. Example: suitability 2 with sexyness 4 gives 8 and passes, while 2 with 3 gives 6
     * and fails.
     */
    private fun checkSuitability(setExercise: SetExercise, fullBody: Boolean): Boolean {
        val sexyness = setExercise.exercise.sexyness
        return if (fullBody) {
            (setExercise.suitabilityLowerBody * sexyness >= FITNESS_THRESHOLD
                    || setExercise.suitabilityAbsCore * sexyness >= FITNESS_THRESHOLD
                    || setExercise.suitabilityBack * sexyness >= FITNESS_THRESHOLD
                    || setExercise.suitabilityUpperBody * sexyness >= FITNESS_THRESHOLD)
        } else {
            (setExercise.getSuitability() * sexyness >= FITNESS_THRESHOLD)
        }
    }

    /**
     * One group per tool and constraintPositive pair, keyed by tool name, underscore and
     * constraint. A HashMap holds the groups, so result order follows hashing rather than input
     * order. With shuffle off, the order in which tools appear inside an order bucket can depend
     * on it.
     */
    internal fun createExerciseGroups(exercises: Map<PredefinedFitnessTool, List<SetExercise>>): ArrayList<SetExerciseGroup> {
        val groupsMap: MutableMap<String, SetExerciseGroup> = HashMap()
        for (entry in exercises) {
            val tool = entry.key
            for (exercise in entry.value) {
                val key = tool.name + "_" + exercise.exercise.constraintPositive
                if (!groupsMap.containsKey(key)) {
                    groupsMap[key] = SetExerciseGroup(ArrayList(), tool)
                }
                val group = groupsMap.getValue(key)
                group.exercises.add(exercise)
            }
        }
        val result = ArrayList<SetExerciseGroup>()
        log.d("createExerciseGroups")
        for (entry in groupsMap) {
            result.add(entry.value)
            for (exercise in entry.value.exercises) {
                log.d((entry.key + ": ") + exercise.exercise.code + " (" + exercise.duration + " s, -" + exercise.exercise.constraintNegative + ")")
            }
        }
        return result
    }

    /**
     * The exercise list is mutated in place by shuffling, adding, removing, splitting and
     * constraint spacing; groups built without a tool default to BODYWEIGHT.
     */
    data class SetExerciseGroup(val exercises: MutableList<SetExercise>, val tool: PredefinedFitnessTool = PredefinedFitnessTool.BODYWEIGHT)

    /**
     * Same grouping for a single tool, but keys keep insertion order and are then sorted with
     * PairByFirstComparator, so the result does not depend on hashing.
     */
    private fun createExerciseGroups(tool: PredefinedFitnessTool, exercises: List<SetExercise>): List<SetExerciseGroup> {
        val groupsMap = LinkedHashMap<String, SetExerciseGroup>()
        for (exercise in exercises) {
            val key = tool.name + "_" + exercise.exercise.constraintPositive
            if (!groupsMap.containsKey(key)) {
                groupsMap[key] = SetExerciseGroup(ArrayList(), tool)
            }
            val group = groupsMap.getValue(key)
            group.exercises.add(exercise)
        }
        val result = ArrayList<SetExerciseGroup>()
        log.d("createExerciseGroups")
        for (entry in groupsMap.toList().sortedWith(PairByFirstComparator())) {
            result.add(entry.second)
            for (exercise in entry.second.exercises) {
                log.d((entry.first + ": ") + exercise.exercise.code + " (" + exercise.duration + " s, -" + exercise.exercise.constraintNegative + ")")
            }
        }
        return result
    }

    /**
     * All groups whose exercises share one order value, in the sequence they will be performed.
     */
    data class OrderGroup(
        val setExerciseGroups: List<SetExerciseGroup>,
        val order: Int
    )

    /**
     * Buckets exercises by order value, then by their group's tool rather than the exercise's own
     * tool. In each bucket, tool exercises are regrouped by constraintPositive and optionally
     * shuffled as whole groups, and bodyweight exercises form one final group. Buckets are sorted
     * with OrderGroupByOrderComparator.
     */
    private fun createOrderGroups(exerciseGroups: List<SetExerciseGroup>): List<OrderGroup> {
        val orderGroups = LinkedHashMap<Int, MutableMap<PredefinedFitnessTool, MutableList<SetExercise>>>()
        for (group in exerciseGroups) {
            for (exercise in group.exercises) {
                if (!orderGroups.containsKey(exercise.order)) {
                    orderGroups[exercise.order] = LinkedHashMap()
                }
                if (!orderGroups.getValue(exercise.order).containsKey(group.tool)) {
                    orderGroups.getValue(exercise.order)[group.tool] = ArrayList()
                }
                val setExercises = orderGroups.getValue(exercise.order)[group.tool]!!
                setExercises.add(exercise)
            }
        }
        return orderGroups.map { (order: Int, map: MutableMap<PredefinedFitnessTool, MutableList<SetExercise>>) ->
            val mapCopy = map.filter { it.key != PredefinedFitnessTool.BODYWEIGHT }
            val setExerciseGroups = mapCopy.flatMap { (tool, setExercises) ->
                createExerciseGroups(tool, setExercises)
            }.toMutableList()
            if (shuffle) {
                shuffle(setExerciseGroups)
            }
            // bodyweight exercises always come last within an order group
            if (map.containsKey(PredefinedFitnessTool.BODYWEIGHT)) {
                setExerciseGroups.add(SetExerciseGroup(map.getValue(PredefinedFitnessTool.BODYWEIGHT), PredefinedFitnessTool.BODYWEIGHT))
            }
            OrderGroup(
                setExerciseGroups,
                order
            )
        }.sortedWith(OrderGroupByOrderComparator()).let {
            // Buckets with order 100 or above are appended after the rest in both branches, so the
            // coin-flip reversal never moves them from the end.
            val first = it.filter { e -> e.order < 100 }
            val last = it.filter { e -> e.order >= 100 }
            if (shuffle && random.nextBoolean()) {
                first.reversed() + last
            } else {
                first + last
            }
        }
    }

    internal fun countExercises(groups: List<SetExerciseGroup>): Int {
        return groups.sumOf { it.exercises.size }
    }

    /**
     * Estimates one pass in seconds: per exercise, get-ready time plus duration plus 5 for
     * side-changing exercises, then rests. A getReadyDuration of −1 means compute per exercise,
     * using the running count as position, so only the first counted exercise gets the 5 s start.
     * Rests number (n − 2) / restPeriod, matching addRests exactly; n = 10 with period 4 gives 2.
     */
    private fun getExercisesDuration(
        groups: List<SetExerciseGroup>,
        restPeriod: Int,
        desiredDifficulty: Int,
        set: ExerciseSetDefinition
    ): Int {
        val getReadyDurationPlaceholder = set.getReadyDuration == -1
        var result = 0
        var exercisesCnt = 0
        for (group in groups) {
            for (exercise in group.exercises) {
                val currentDifficultyOffsetTools = set.difficultyOffsetTools[exercise.exercise.tool] ?: 0
                result +=
                    (if (getReadyDurationPlaceholder) getGetReadyDuration(desiredDifficulty + currentDifficultyOffsetTools, exercisesCnt) else set.getReadyDuration) +
                    exercise.duration + if (exercise.exercise.changeSides) 5 else 0
                exercisesCnt++
            }
        }

        // Rest length uses the truncated mean offset of the tools present; with no exercises the
        // mean is NaN, toInt gives 0, and no rests are counted anyway.
        val currentDifficultyOffsetTools = groups.flatMap { it.exercises }.map { it.exercise.tool }.toSet().map { set.difficultyOffsetTools[it] ?: 0 }.average().toInt()

        return if (exercisesCnt > MIN_EXERCISES_AFTER_LAST_REST && restPeriod > 0) {
            result + (exercisesCnt - MIN_EXERCISES_AFTER_LAST_REST) / restPeriod * getRestDuration(desiredDifficulty + currentDifficultyOffsetTools)
        } else {
            result
        }
    }

    /**
     * Acts only when the estimate lies outside ±REST_DURATION of the target, and otherwise changes
     * nothing. Example: a 600 s target adds bodyweight exercises while the estimate is below 570
     * and removes exercises while it is above 630. The two branches never both run.
     */
    private fun addBwExercisesAndRemoveExcessExercises(
        groups: ArrayList<SetExerciseGroup>,
        bwExercises: List<SetExercise>,
        workoutDuration: Int,
        desiredDifficulty: Int,
        restPeriod: Int,
        set: ExerciseSetDefinition
    ) {
        if (isLtTargetDuration(
                groups, restPeriod, desiredDifficulty, set,
                workoutDuration
            )
        ) {
            addBwExercises(
                groups, bwExercises, workoutDuration, desiredDifficulty,
                restPeriod, set
            )
        } else if (isGtTargetDuration(
                groups, restPeriod, desiredDifficulty, set,
                workoutDuration
            )
        ) {
            removeExcessExercises(
                groups, workoutDuration, desiredDifficulty,
                restPeriod, set
            )
        }
    }

    /**
     * Integer mean of suitability × sexyness, or 0 for an empty list.
     */
    private fun getAvgFitness(exercises: List<SetExercise>): Int {
        var result = 0
        if (exercises.isNotEmpty()) {
            for (exercise in exercises) {
                result += getExerciseFitness(exercise)
            }
            result /= exercises.size
        }
        return result
    }

    /**
     * Mean of per-group means, each group weighted equally regardless of size; empty groups add 0
     * but still count in the divisor.
     */
    private fun getAvgGroupFitness(list: List<SetExerciseGroup>): Int {
        var result = 0
        for (group in list) {
            result += getAvgFitness(group.exercises)
        }
        return if (list.isNotEmpty()) result / list.size else 0
    }

    /**
     * Scales each difficulty by 20 and averages per group with integer division; empty groups are
     * skipped in the sum but still counted in groups.size.
     */
    private fun getAvgDifficulty(groups: List<SetExerciseGroup>): Int {
        var result = 0
        for (group in groups) {
            if (group.exercises.isNotEmpty()) {
                result += group.exercises.sumOf { it.difficulty * 20 } / group.exercises.size
            }
        }
        return if (groups.isNotEmpty()) result / groups.size else 0
    }

    /**
     * Ranks bodyweight candidates against the current groups' average fitness times a random
     * factor, then appends them best-first to a new group until the estimate reaches the band. The
     * group joins list before the loop so every isLtTargetDuration check sees the additions. Since
     * the check follows each addition, the final one can pass target − 30 by one exercise's time.
     */
    private fun addBwExercises(
        list: ArrayList<SetExerciseGroup>,
        bwExercises: List<SetExercise>,
        workoutDuration: Int,
        desiredDifficulty: Int,
        restPeriod: Int,
        set: ExerciseSetDefinition
    ) {
        val avgGroupFitness = getAvgGroupFitness(list)
        val setExercises = bwExercises.map { setExercise ->
            val baseRank = getAddExerciseRank(setExercise, avgGroupFitness)
            val randomizeCoefficient = if (randomize) {
                random.nextInt(0..RANDOMNESS)
            } else {
                1
            }
            log.d(
                "addExerciseRank(" + setExercise.exercise.code + ", " + setExercise.difficulty + ", " + setExercise.getSuitability() + " * " + setExercise.exercise.sexyness + " = " + getExerciseFitness(setExercise) + ") = " + baseRank + " * " + randomizeCoefficient + " = " + (baseRank * randomizeCoefficient) + ", " + setExercise.category
            )
            RankedExercise(
                setExercise = setExercise,
                rank = baseRank * randomizeCoefficient,
            )
        }.sortedWith(RankedExerciseByRankDescendingComparator()).toMutableList()
        val group = SetExerciseGroup(ArrayList())
        list.add(group)
        var addExercise = isLtTargetDuration(
            list,
            restPeriod,
            desiredDifficulty,
            set,
            workoutDuration
        )
        // Full-body sets first fill the category furthest below its target share with its
        // best-ranked candidate. When that category has no candidate left, or no category has a
        // positive target, this phase ends and the rank-order phase below continues.
        if (set.fullBody) {
            while (addExercise && setExercises.isNotEmpty()) {
                val category = getLowestNormalizedRatioCategory(
                    set,
                    list
                )

                val index = setExercises.indexOfFirst { setExercise -> category == setExercise.setExercise.category }
                if (index == -1) {
                    log.d("no exercise from category " + category)
                    break
                }
                val rankedExercise = setExercises.removeAt(index)
                group.exercises.add(rankedExercise.setExercise)
                addExercise = isLtTargetDuration(
                    list,
                    restPeriod,
                    desiredDifficulty,
                    set,
                    workoutDuration
                )
                log.d("++ " + rankedExercise.setExercise.exercise.code + " (" + rankedExercise.rank + ", " + rankedExercise.setExercise.category + ") ")
            }
        }
        // Adds by rank alone, ignoring category, until the estimate reaches the band or candidates
        // run out.
        while (addExercise && setExercises.isNotEmpty()) {
            val rankedExercise = setExercises.removeAt(0)
            group.exercises.add(rankedExercise.setExercise)
            log.d("+ " + rankedExercise.setExercise.exercise.code + " (" + rankedExercise.rank + ")")
            addExercise = isLtTargetDuration(
                list,
                restPeriod,
                desiredDifficulty,
                set,
                workoutDuration
            )
        }
        getAvgGroupFitness(list)
    }

    /**
     * Ranks every exercise already in list and removes the top-ranked ones from their own groups
     * until the estimate is at most target + REST_DURATION. Groups left empty stay in list. In
     * createWorkout this runs before any bodyweight group exists, so only tool exercises can be
     * removed.
     */
    private fun removeExcessExercises(
        list: List<SetExerciseGroup>,
        workoutDuration: Int,
        desiredDifficulty: Int,
        restPeriod: Int,
        set: ExerciseSetDefinition
    ) {
        val avgGroupFitness = getAvgGroupFitness(list)
        val setExercises = list.flatMap { group ->
            group.exercises.map { setExercise ->
                RankedExercise(
                    setExercise = setExercise,
                    group = group,
                )
            }
        }.map { rankedExercise ->
            val baseRank = getRemoveExerciseRank(rankedExercise.setExercise, avgGroupFitness)
            val randomizeCoefficient = if (randomize) {
                random.nextInt(0..RANDOMNESS)
            } else {
                1
            }
            log.d("removeExerciseRank(" + rankedExercise.setExercise.exercise.code + ") = " + baseRank + " * " + randomizeCoefficient + " = " + (baseRank * randomizeCoefficient) + ", " + rankedExercise.setExercise.category)
            // Removal rank is 1 minus the add rank, so less fit exercises rank higher. Example:
            // fitness 10 against average 25 gives 1 − 5/70 ≈ 0.93, fitness 50 gives 1 − 45/70 ≈
            // 0.36, and fitness above average + 50 makes it negative.
            rankedExercise.rank = baseRank * randomizeCoefficient
            rankedExercise
        }.sortedWith(RankedExerciseByRankDescendingComparator()).toMutableList()
        // These ratios are computed only for the log.
        val ratios = calculateExerciseDistributionRatios(list)
        log.d("ratios = " + ratios.lowerbodyRatio + " + " + ratios.abscoreRatio + " + " + ratios.backRatio + " + " + ratios.upperbodyRatio)
        log.d("target ratios = " + set.lowerbodyRatio + " + " + set.abscoreRatio + " + " + set.backRatio + " + " + set.upperbodyRatio)
        var removeExercise = isGtTargetDuration(
            list,
            restPeriod,
            desiredDifficulty,
            set,
            workoutDuration
        )
        // Full-body sets first trim the category furthest above its target share; once that
        // category has nothing left to remove, the phase below removes by rank alone.
        if (set.fullBody) {
            while (removeExercise && setExercises.isNotEmpty()) {
                val category = getHighestNormalizedRatioCategory(set, list)
                val index = setExercises.indexOfFirst { setExercise -> category == setExercise.setExercise.category }
                if (index == -1) {
                    log.d("no exercise from category " + category)
                    break
                }
                val rankedExercise = setExercises.removeAt(index)
                // The stored group lets the exercise leave its own list; remove drops the first
                // element equal to it.
                rankedExercise.group?.exercises?.remove(rankedExercise.setExercise)
                removeExercise = isGtTargetDuration(
                    list,
                    restPeriod,
                    desiredDifficulty,
                    set,
                    workoutDuration
                )
                log.d("-- " + rankedExercise.setExercise.exercise.code + " (" + rankedExercise.rank + ")")
            }
        }
        while (removeExercise && setExercises.isNotEmpty()) {
            val rankedExercise = setExercises.removeAt(0)
            rankedExercise.group?.exercises?.remove(rankedExercise.setExercise)
            log.d("- " + rankedExercise.setExercise.exercise.code + " (" + rankedExercise.rank + ")")
            removeExercise = isGtTargetDuration(
                list,
                restPeriod,
                desiredDifficulty,
                set,
                workoutDuration
            )
        }
    }

    /**
     * True while the estimate is more than REST_DURATION seconds short of workoutDuration; exactly
     * target − 30 counts as reached.
     */
    internal open fun isLtTargetDuration(
        list: List<SetExerciseGroup>,
        restPeriod: Int,
        desiredDifficulty: Int,
        set: ExerciseSetDefinition,
        workoutDuration: Int
    ): Boolean {
        val approximateDuration = getExercisesDuration(
            list, restPeriod, desiredDifficulty, set
        )
        log.d("isLtTargetDuration $approximateDuration < $workoutDuration")
        return approximateDuration < workoutDuration - REST_DURATION
    }

    /**
     * True while the estimate exceeds workoutDuration by more than REST_DURATION; exactly target +
     * 30 counts as within the band.
     */
    internal open fun isGtTargetDuration(
        list: List<SetExerciseGroup>,
        restPeriod: Int,
        desiredDifficulty: Int,
        set: ExerciseSetDefinition,
        workoutDuration: Int
    ): Boolean {
        val approximateDuration = getExercisesDuration(list, restPeriod, desiredDifficulty, set)
        log.d("isGtTargetDuration $approximateDuration > $workoutDuration")
        return approximateDuration > workoutDuration + REST_DURATION
    }

    /**
     * Divides each category's current share by its target share, so 1 means on target and below 1
     * means under-represented. Categories with a target of 0 are left out and can never be chosen.
     * Example: lower body 0.2 against 0.4 gives 0.5, and abs/core 0.3 against 0.2 gives 1.5.
     */
    private fun getNormalizedRatios(
        set: ExerciseSetDefinition,
        list: List<SetExerciseGroup>,
    ): Map<SetExercise.Category, Float> {
        val ratios = calculateExerciseDistributionRatios(list)
        return hashMapOf<SetExercise.Category, Float>().apply {
            if (set.lowerbodyRatio > 0f) {
                put(SetExercise.Category.LOWERBODY, ratios.lowerbodyRatio / set.lowerbodyRatio)
            }
            if (set.abscoreRatio > 0f) {
                put(SetExercise.Category.ABSCORE, ratios.abscoreRatio / set.abscoreRatio)
            }
            if (set.backRatio > 0f) {
                put(SetExercise.Category.BACK, ratios.backRatio / set.backRatio)
            }
            if (set.upperbodyRatio > 0f) {
                put(SetExercise.Category.UPPERBODY, ratios.upperbodyRatio / set.upperbodyRatio)
            }
        }
    }

    /**
     * Sorting by category first fixes tie-breaking, since minByOrNull returns the first minimal
     * entry and HashMap order alone is not fixed. Returns null when no category has a positive
     * target.
     */
    private fun getLowestNormalizedRatioCategory(
        set: ExerciseSetDefinition,
        list: List<SetExerciseGroup>,
    ): SetExercise.Category? {
        val normalizedRatios = getNormalizedRatios(set, list)
        return normalizedRatios.entries
            .sortedWith(CategoryRatioByCategoryComparator())
            .minByOrNull { it.value }?.key
    }

    /**
     * Same tie-breaking as the lowest-ratio lookup, returning the first maximal entry.
     */
    private fun getHighestNormalizedRatioCategory(
        set: ExerciseSetDefinition,
        list: List<SetExerciseGroup>,
    ): SetExercise.Category? {
        val normalizedRatios = getNormalizedRatios(set, list)
        return normalizedRatios.entries
            .sortedWith(CategoryRatioByCategoryComparator())
            .maxByOrNull { it.value }?.key
    }

    private fun getAddExerciseRank(setExercise: SetExercise, avgGroupFitness: Int): Float {
        return max(0f, (getExerciseFitness(setExercise) - avgGroupFitness + 20) / 70f)
    }

    private fun getRemoveExerciseRank(setExercise: SetExercise, avgFitness: Int): Float {
        return 1 - max(0f, (getExerciseFitness(setExercise) - avgFitness + 20) / 70f)
    }

    /**
     * Suitability × sexyness, the single measure behind the fitness averages and both rankings.
     */
    private fun getExerciseFitness(exercise: SetExercise) =
        exercise.getSuitability() * exercise.exercise.sexyness

    protected fun getMainAbility(set: ExerciseSetDefinition, ability: UserAbility): Int {
        return when (set.mainAbility) {
            Ability.STRENGTH -> ability.strength
            Ability.CARDIO -> ability.cardio
            Ability.FLEXIBILITY -> ability.flexibility
        }
    }

    /**
     * Integer mean of the two abilities that are not the main one; cardio 50 and flexibility 35
     * give 42.
     */
    protected fun getMarginalAbility(set: ExerciseSetDefinition, ability: UserAbility): Int {
        return when (set.mainAbility) {
            Ability.STRENGTH -> (ability.cardio + ability.flexibility) / 2
            Ability.CARDIO -> (ability.strength + ability.flexibility) / 2
            Ability.FLEXIBILITY -> (ability.strength + ability.cardio) / 2
        }
    }

    /**
     * Fisher–Yates shuffle in place driven by the random field, so it follows random's seed; lists
     * of 0 or 1 element stay unchanged.
     */
    private fun <T> shuffle(list: MutableList<T>) {
        for (firstIndex in list.lastIndex downTo 1) {
            val secondIndex = random.nextInt(0..firstIndex)
            val firstValue = list[firstIndex]
            list[firstIndex] = list[secondIndex]
            list[secondIndex] = firstValue
        }
    }

    /**
     * Within each group, rearranges exercises so no neighbours share a non-empty
     * constraintNegative, then removes any that still clash; neighbours in different groups are
     * never compared. For each clashing position i, every j is tried in turn, and the first swap
     * leaving both i and j clash-free is kept. Example: A, A, B becomes A, B, A. Groups change in
     * place and may shrink.
     */
    internal fun distributeNegativeConstraint(groups: List<SetExerciseGroup>) {
        log.d("distributeNegativeConstraint")
        for (group in groups) {
            for (i in group.exercises.indices) {
                if (!checkNegativeConstraint(group.exercises, i)) {
                    for (j in group.exercises.indices) {
                        val tmp = group.exercises[i]
                        group.exercises[i] = group.exercises[j]
                        group.exercises[j] = tmp
                        if (checkNegativeConstraint(group.exercises, i) && checkNegativeConstraint(
                                group.exercises,
                                j
                            )
                        ) {
                            log.d("o " + group.exercises[i].exercise.code + " (" + group.exercises[i].exercise.constraintNegative + ") " + i + " -> " + j)
                            break
                        } else {
                            // swap back
                            val tmp = group.exercises[j]
                            group.exercises[j] = group.exercises[i]
                            group.exercises[i] = tmp
                        }
                    }
                }
            }
            // Left-to-right removal in which i stays put after a removal, so the element that
            // moved into i is checked too. Example: A, A keeps only the second A, because the
            // first clashes and is removed, and the survivor then has no neighbour.
            var i = 0
            while (i < group.exercises.size) {
                if (!checkNegativeConstraint(group.exercises, i)) {
                    log.d("- " + group.exercises[i].exercise.code + " (" + group.exercises[i].exercise.constraintNegative + ")")
                    group.exercises.removeAt(i)
                } else {
                    i++
                }
            }
        }
    }

    /**
     * False only when a non-empty constraintNegative equals the previous or next neighbour's; the
     * first and last positions have one neighbour.
     */
    private fun checkNegativeConstraint(exercises: List<SetExercise>, position: Int): Boolean {
        val prev = if (position > 0) exercises[position - 1] else null
        val current = exercises[position]
        val next = if (position < exercises.size - 1) exercises[position + 1] else null
        if (current.exercise.constraintNegative.isNotEmpty()) {
            if (prev?.exercise?.constraintNegative == current.exercise.constraintNegative || next?.exercise?.constraintNegative == current.exercise.constraintNegative
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Turns one round into WorkoutExercise entries with get-ready time, reps and round position.
     * The get-ready position is (round − 1) × size + i, which is 0 only for the first exercise of
     * round 1, so only that entry gets the 5 s start. A warm-up round, numbered 0, gives negative
     * positions.
     */
    private fun getWorkoutExercises(
        exercises: List<SetExercise>,
        desiredDifficulty: Int,
        set: ExerciseSetDefinition,
        warmup: Boolean,
        round: Int,
        rounds: Int,
    ): List<WorkoutExercise> {
        return exercises.mapIndexed { i, setExercise ->
            // get ready duration
            val defaultGetReadyDuration = if (set.getReadyDuration == -1) {
                getGetReadyDuration(desiredDifficulty + (set.difficultyOffsetTools[setExercise.exercise.tool] ?: 0), (round - 1) * exercises.size + i)
            } else {
                set.getReadyDuration
            }
            // adjust exercise reps
            val repsCoef = getExerciseDurationCoef(desiredDifficulty + (set.difficultyOffsetTools[setExercise.exercise.tool] ?: 0))
            // Only bodyweight reps are scaled by the difficulty coefficient; tool exercises keep
            // their stored reps.
            val reps = if (setExercise.exercise.tool == PredefinedFitnessTool.BODYWEIGHT) {
                // rounds are adjusted using reps for bodyweight exercises
                var bodyweightReps = (repsCoef * setExercise.exercise.reps).roundToInt()
                // roundToInt rounds halves up, and repsDouble forces an even count by dropping
                // one: 13 reps × 7/6 ≈ 15.2 gives 15, then 14.
                if (setExercise.exercise.repsDouble && bodyweightReps.isOdd()) {
                    bodyweightReps -= 1
                }
                bodyweightReps
            } else {
                setExercise.exercise.reps
            }
            // A single round uses SingleRound with a 1-based position; otherwise the round number
            // and count are included.
            val exerciseRounds: ExerciseRounds = if (rounds == 1) {
                ExerciseRounds.SingleRound(i + 1, exercises.size)
            } else {
                ExerciseRounds.Multiple.Rounds(round, rounds, i + 1, exercises.size)
            }
            WorkoutExercise(
                setExercise.exercise,
                setExercise.duration,
                defaultGetReadyDuration,
                reps,
                exerciseRounds,
                setExercise.getSuitability(),
                setExercise.difficulty,
                setExercise.order,
                setExercise.getSkillRequired(),
                setExercise.getSkillMax(),
                warmup,
                setExercise.category,
            )
        }
    }

    /**
     * Inserts a rest before every restPeriod-th exercise, counting from 0, but only when at least
     * MIN_EXERCISES_AFTER_LAST_REST exercises remain from that one on. Example: period 4 and 10
     * exercises place rests before indexes 4 and 8; with 9, only before 4. A period of 0 adds
     * none.
     */
    internal fun addRests(exercises: List<WorkoutExercise>, rest: Exercise, restPeriod: Int): List<WorkoutExercise> {
        val result = ArrayList<WorkoutExercise>()
        for ((i, exercise) in exercises.withIndex()) {
            if (restPeriod > 0 && i % restPeriod == 0 && i > 0 && i <= exercises.size - MIN_EXERCISES_AFTER_LAST_REST) {
                result.add(WorkoutExercise(rest, rest.duration, 0, 0))
            }
            result.add(exercise)
        }
        return result
    }

    /**
     * Harder workouts get shorter rests. The ranges share endpoints and the first match wins: 65
     * gives 30 s, 75 gives 25 s, 85 gives 20 s and 95 gives 15 s, while anything above 95 or
     * negative gives 10 s.
     */
    private fun getRestDuration(desiredDifficulty: Int): Int {
        return if (desiredDifficulty in 0..65) {
            30
        } else if (desiredDifficulty in 65..75) {
            25
        } else if (desiredDifficulty in 75..85) {
            20
        } else if (desiredDifficulty in 85..95) {
            15
        } else {
            10
        }
    }

    /**
     * Scales exercise durations and bodyweight reps in sixths: 2/3 up to 20, 5/6 up to 35, 1 up to
     * 70, 7/6 up to 90, and 4/3 otherwise. Shared endpoints go to the lower band, and negative
     * values fall to the last branch.
     */
    internal fun getExerciseDurationCoef(desiredDifficulty: Int): Float {
        return if (desiredDifficulty in 0..20) {
            0.666666667f
        } else if (desiredDifficulty in 20..35) {
            0.833333333f
        } else if (desiredDifficulty in 35..70) {
            1.0f
        } else if (desiredDifficulty in 70..90) {
            1.166666667f
        } else {
            1.333333333f
        }
    }

    /**
     * Counts categories over all groups, returning 0 shares when there are no exercises so nothing
     * divides by zero.
     */
    private fun calculateExerciseDistributionRatios(list: List<SetExerciseGroup>): ExerciseDistributionRatios {
        val flatList = list.map { it.exercises }.flatten()
        val lowerbodyCnt = flatList.count { e -> e.category == SetExercise.Category.LOWERBODY }
        val abscoreCnt = flatList.count { e -> e.category == SetExercise.Category.ABSCORE }
        val backCnt = flatList.count { e -> e.category == SetExercise.Category.BACK }
        val upperbodyCnt = flatList.count { e -> e.category == SetExercise.Category.UPPERBODY }
        val lowerbodyRatio = if (flatList.isNotEmpty()) lowerbodyCnt.toFloat() / flatList.size else 0f
        val abscoreRatio = if (flatList.isNotEmpty()) abscoreCnt.toFloat() / flatList.size else 0f
        val backRatio = if (flatList.isNotEmpty()) backCnt.toFloat() / flatList.size else 0f
        val upperbodyRatio = if (flatList.isNotEmpty()) upperbodyCnt.toFloat() / flatList.size else 0f
        return ExerciseDistributionRatios(
            lowerbodyRatio = lowerbodyRatio,
            abscoreRatio = abscoreRatio,
            backRatio = backRatio,
            upperbodyRatio = upperbodyRatio
        )
    }
}
