package com.tortevex.fitify.data.entity

import com.tortevex.fitify.planscheduler.entity.PlanWorkoutDuration
import com.tortevex.fitify.util.DocumentParser
import com.tortevex.fitify.util.clipToRange
import com.tortevex.fitify.util.putIfNotNull
import com.tortevex.fitify.util.putItemsIfNotNull
import com.tortevex.fitify.util.roundTo
import com.tortevex.fitify.util.toLowerCase
import com.tortevex.fitify.util.toUpperCase
import java.io.Serializable
import kotlin.math.round
import kotlin.math.roundToInt
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDate
import kotlinx.datetime.todayIn
import kotlinx.datetime.yearsUntil

/**
 * Most survey answers are read-only, but gender, goal, birthday, measurements, unit, newsletter,
 * maxImpact, typicalDay and energyLevel can be reassigned. height, weight and goalWeight are in
 * whatever units unit names. fromDocument fills birthday with LocalDate.toString and age parses it
 * back with toLocalDate, so it must stay in that text form. Array answers default to null here,
 * while fromDocument always passes arrays, which may be empty.
 */
class UserProfile(
        var gender: Gender = Gender.UNKNOWN,
        var goal: Goal? = null,
        val yogaGoal: YogaGoal? = null,
        val bodyType: BodyType? = null,
        // body parts normally needed to be worked on:
        val problemAreas: Array<ProblemArea>? = null,
        val fitness: Fitness? = null,
        var birthday: String,
        var height: Int,
        var weight: Double,
        var goalWeight: Double,
        unit: UnitSystem,
        var newsletter: Boolean,
        var maxImpact: Int? = null,
        var typicalDay: TypicalDay? = null,
        val planPace: PlanPace? = null,
        val badHabits: Array<BadHabit>? = null,
        val workoutFrequency: Int? = null, // number of times per week
        val yogaWorkoutFrequency: Int? = null, // number of times per week
        val pushUpCount: Int? = null, // number of push-ups to do without stopping
        val walkingDuration: Int? = null, // number of minutes of walking on average during the day
        val sleepDuration: Int? = null, // number of hours of sleeping on average during the day
        var energyLevel: Int? = null, // energy level on average during the day
        val latestIdealWeight: Int? = null, // latest weight user referred as ideal
        val waterIntake: Int? = null, // amount of water we drink on an average day
        val aiCoachSkillsFocus: Array<AiCoachSkillsFocus>? = null, // the areas that the ai coach will focus on
        val aiCoachCoachingStyle: Array<AiCoachCoachingStyle>? = null, // the coaching style to accommodate the user
        val previousExperience: PreviousExperience? = null,
        val yogaPreviousExperience: PreviousExperience? = null,
        val stress: Stress? = null,
        val motivation: Array<Motivation>? = null,
        val motivationLevel: MotivationLevel? = null,
        val commitment: Commitment? = null,
        val diet: Diet? = null,
        val excludedIngredients: Array<ExcludedIngredient>? = null,
        val favoriteIngredients: Array<FavoriteIngredient>? = null,
        val cookingPreferences: Array<CookingPreference>? = null,
        // assesments
        val isFitnessTimeConsuming: Boolean? = null,
        val isConfident: Boolean? = null,
        val doesProcrastinate: Boolean? = null,
        val doesFeelSupport: Boolean? = null,
        val hasAgreedToBetterShape: Boolean? = null,
        val hasAgreedToLoveBody: Boolean? = null,
        val doesFeelMotivated: Boolean? = null,
        val hasAgreedToAchievingGoals: Boolean? = null,
        // serializable workout preferences
        val workoutEnvironment: Array<Int>? = null,
        val exerciseLoudness: ExerciseLoudness? = null,
        val workoutDuration: PlanWorkoutDuration? = null,
        val fitnessTools: Array<PredefinedFitnessTool>? = null,
        // hc intro survey
        val hcGoals: Array<HcGoals>? = null,
        val hcLastIdealShape: Int? = null,
        val hcTypicalDay: Int? = null,
        val hcLifestyleHabits: Int? = null,
        val hcCommitment: Int? = null,
        val hcWorkoutsPerWeek: Int? = null,
        val hcWorkoutEnvironment: Array<HcWorkoutEnvironment>? = null,
        val hcWhyFailed: Array<HcFailReason>? = null,
        val hcMotivation: Array<HcMotivation>? = null,
        val hcCoachSkillsFocus: Array<HcCoachSkillFocus>? = null,
        val hcCoachGender: CoachGender? = null,
        val hcCoachingStyle: Array<HcCoachingStyle>? = null,
        val deviceOs: DeviceOs? = null,
        val deviceAppleWatch: Boolean? = null,
        val leadingSleepBetter: Boolean? = null,
        val leadingImproveHealth: Boolean? = null,
        val leadingMoreRelaxed: Boolean? = null,
) : Serializable {

    // The constructor argument sets the backing field directly, so no conversion runs on
    // construction; only later assignments go through this setter.
    var unit = unit
        set(value) {
            // Going from METRIC to IMPERIAL rewrites the stored numbers. For example, 180 cm
            // becomes 180 / 2.54 ≈ 70.87, rounded to 71 in, and 70 kg becomes 70 / 0.45359237 ≈
            // 154.32 before it passes through roundTo with 2 decimals.
            if (field == UnitSystem.METRIC && value == UnitSystem.IMPERIAL) {
                height = convertCmToIn(height)
                weight = convertKgToLbs(weight)
                goalWeight = convertKgToLbs(goalWeight)
            } else if (field == UnitSystem.IMPERIAL && value == UnitSystem.METRIC) {
                height = convertInToCm(height)
                weight = convertLbsToKg(weight)
                goalWeight = convertLbsToKg(goalWeight)
            }
            // The field is assigned only after the branches run, so they compare against the old
            // unit. Assigning the unit that is already set matches neither branch and converts
            // nothing.
            field = value
        }

    // Subtracts the birth year from today, then (month − 1) months and (day − 1) days, and takes
    // the year of what is left. Born on the 15th of month 6 and measured on the 10th of month 3,
    // the 5 months and 14 days taken off push the date back into the previous year, so the result
    // is one less than the difference of years. A birthday string that does not parse makes
    // toLocalDate throw.
    val age: Int
        get() = with(birthday.toLocalDate()) {
            Clock.System.todayIn(TimeZone.currentSystemDefault())
                .minus(year, DateTimeUnit.YEAR)
                .minus(monthNumber - 1, DateTimeUnit.MONTH)
                .minus(dayOfMonth - 1, DateTimeUnit.DAY)
                .year
        }

    // Converts on every read and leaves the stored height untouched, so callers get centimetres
    // whatever unit is set.
    val metricHeight: Int
        get() = if (unit == UnitSystem.IMPERIAL) convertInToCm(height) else height

    // Kilograms on every read; an imperial weight goes through convertLbsToKg with its default 2
    // decimals.
    val metricWeight: Double
        get() = if (unit == UnitSystem.IMPERIAL) convertLbsToKg(weight) else weight

    // A goal weight of 0 stays 0 after conversion, which defaultAbilityForHc uses to skip its
    // goal-distance term.
    val metricGoalWeight: Double
        get() = if (unit == UnitSystem.IMPERIAL) convertLbsToKg(goalWeight) else goalWeight

    // Always computed from metric values, so it does not depend on the stored unit.
    val bmi: Float
        get() {
            val heightInMeters = (metricHeight / 100f)
            // A height of 0 or less gives 0 instead of dividing by zero. Example: 81 kg at 180 cm
            // is 81 / 1.8² = 81 / 3.24 = 25.0.
            val bmi = if (metricHeight > 0) metricWeight.toFloat() / (heightInMeters * heightInMeters) else 0f
            // Rounds to one decimal by scaling by ten: 24.68 becomes round(246.8) / 10 = 24.7.
            return round(bmi * 10) / 10f
        }

    // UNKNOWN and NONBINARY both collapse to FEMALE. Both default ability scores use this to
    // choose their lower starting value.
    val genderFemaleFallback: Gender
        get() = when (gender) {
            // female should be default gender
            Gender.MALE -> Gender.MALE
            else -> Gender.FEMALE
        }

    // Builds the map that fromDocument reads back. Fields assigned directly are always present,
    // and the nullable ones go through the putIfNotNull helpers.
    fun toDocument(): HashMap<String, Any> {
        val document = mutableMapOf<String, Any>()

        // Gender is stored as its one-letter code, so even UNKNOWN is written, as "u".
        document[KEY_GENDER] = gender.code
        // Single-choice enums such as this one are stored by ordinal, and fromDocument indexes
        // values() with the stored number. Reordering or inserting entries would change what
        // numbers already stored mean.
        document.putIfNotNull(KEY_BODY_TYPE, bodyType?.ordinal)
        document.putItemsIfNotNull(KEY_PROBLEM_AREAS, problemAreas, ProblemAreaToCode)
        document.putIfNotNull(KEY_GOAL, goal?.ordinal)
        document.putIfNotNull(KEY_YOGA_GOAL, yogaGoal?.ordinal)
        document.putIfNotNull(KEY_FITNESS, fitness?.ordinal)

        // Height and both weights are written in the current unit, and KEY_UNITS records which
        // unit that is; fromDocument restores both without converting.
        document[KEY_BIRTHDAY] = birthday
        document[KEY_HEIGHT] = height
        document[KEY_WEIGHT] = weight
        document[KEY_GOAL_WEIGHT] = goalWeight
        document[KEY_UNITS] = unit.code

        document[KEY_NEWSLETTER] = newsletter

        document.putIfNotNull(KEY_MAX_IMPACT, maxImpact)
        document.putIfNotNull(KEY_TYPICAL_DAY, typicalDay?.ordinal)
        document.putIfNotNull(KEY_PLAN_PACE, planPace?.ordinal)
        document.putIfNotNull(KEY_WORKOUT_FREQUENCY, workoutFrequency)
        document.putIfNotNull(KEY_YOGA_WORKOUT_FREQUENCY, yogaWorkoutFrequency)
        document.putIfNotNull(KEY_PUSH_UP_COUNT, pushUpCount)
        document.putIfNotNull(KEY_ENERGY_LEVEL, energyLevel)
        document.putIfNotNull(KEY_LATEST_IDEAL_WEIGHT, latestIdealWeight)
        document.putIfNotNull(KEY_WATER_INTAKE, waterIntake)
        document.putItemsIfNotNull(KEY_AI_COACH_SKILLS_FOCUS, aiCoachSkillsFocus, AiCoachSkillsFocusToCode)
        document.putItemsIfNotNull(KEY_AI_COACH_COACH_STYLE, aiCoachCoachingStyle, AiCoachCoachingStyleToCode)
        document.putIfNotNull(KEY_WALKING_DURATION, walkingDuration)
        document.putIfNotNull(KEY_SLEEP_DURATION, sleepDuration)

        // workoutEnvironment already holds ints, so it is written without a code mapper.
        document.putItemsIfNotNull(KEY_WORKOUT_ENVIRONMENT, workoutEnvironment)

        // Loudness is stored as its exerciseLimitation number (0, 1 or 2), which
        // ExerciseLoudness.fromLimitation maps back.
        document.putIfNotNull(KEY_LOUD_EXERCISES, exerciseLoudness?.exerciseLimitation)
        // Stored through PlanWorkoutDuration.serialize; fromDocument accepts the value back only
        // when it arrives as a Long.
        document.putIfNotNull(KEY_WORKOUT_LENGTH, workoutDuration?.serialize())
        document.putItemsIfNotNull(KEY_FITNESS_TOOLS, fitnessTools, PredefinedFitnessToolToCode)

        document.putItemsIfNotNull(KEY_BAD_HABITS, badHabits, BadHabitToCode)
        document.putIfNotNull(KEY_PREVIOUS_EXPERIENCE, previousExperience?.ordinal)
        document.putIfNotNull(KEY_YOGA_PREVIOUS_EXPERIENCE, yogaPreviousExperience?.ordinal)
        document.putIfNotNull(KEY_STRESS, stress?.ordinal)
        document.putItemsIfNotNull(KEY_MOTIVATION, motivation, MotivationToCode)
        document.putIfNotNull(KEY_MOTIVATION_LEVEL, motivationLevel?.ordinal)
        document.putIfNotNull(KEY_COMMITMENT, commitment?.ordinal)
        // Diet is stored by lowercase code, not ordinal, and Diet.fromString reads it back.
        document.putIfNotNull(KEY_DIET, diet?.code)
        // Written only when the user's own list is non-null, so the ingredients a diet implies are
        // stored only alongside that list.
        if (excludedIngredients != null) {
            // Puts the diet's implied exclusions first, appends the user's, and drops duplicate
            // codes. With VEGAN and [NUTS, FISH], the codes dairy, eggs, fish, nuts, fish become
            // dairy, eggs, fish, nuts. fromDocument reads this merged list back as the user's own
            // exclusions.
            document[KEY_EXCLUDED_INGREDIENTS] = ((diet?.excludedIngredients() ?: emptyArray()) + excludedIngredients)
                .map { it.code }.distinct()
        }

        document.putItemsIfNotNull(KEY_FAVORITE_INGREDIENTS, favoriteIngredients, FavoriteIngredientToCode)
        document.putItemsIfNotNull(KEY_COOKING_PREFERENCES, cookingPreferences, CookingPreferenceToCode)

        document.putIfNotNull(KEY_FITNESS_TIME_CONSUMING, isFitnessTimeConsuming)
        document.putIfNotNull(KEY_CONFIDENT, isConfident)
        document.putIfNotNull(KEY_PROCRASTINATION, doesProcrastinate)
        document.putIfNotNull(KEY_FEEL_SUPPORT, doesFeelSupport)
        document.putIfNotNull(KEY_BETTER_SHAPE, hasAgreedToBetterShape)
        document.putIfNotNull(KEY_LOVE_BODY, hasAgreedToLoveBody)
        document.putIfNotNull(KEY_FEEL_MOTIVATED, doesFeelMotivated)
        document.putIfNotNull(KEY_ACHIEVING_GOALS, hasAgreedToAchievingGoals)

        // Multi-choice answers from this survey go through their own code mappers, while the
        // numeric answers on the following lines are stored as raw ints.
        document.putItemsIfNotNull(KEY_HC_GOALS, hcGoals, HcGoalsToCode)
        document.putIfNotNull(KEY_HC_LAST_IDEAL_SHAPE, hcLastIdealShape)
        document.putIfNotNull(KEY_HC_TYPICAL_DAY, hcTypicalDay)
        document.putIfNotNull(KEY_HC_LIFESTYLE_HABITS, hcLifestyleHabits)
        document.putIfNotNull(KEY_HC_COMMITMENT, hcCommitment)
        document.putIfNotNull(KEY_HC_WORKOUTS_PER_WEEK, hcWorkoutsPerWeek)
        document.putItemsIfNotNull(KEY_HC_WORKOUT_ENVIRONMENT, hcWorkoutEnvironment, HcWorkoutEnvironmentToCode)
        document.putItemsIfNotNull(KEY_HC_WHY_FAILED, hcWhyFailed, HcFailReasonToCode)
        document.putItemsIfNotNull(KEY_HC_MOTIVATION, hcMotivation, HcMotivationToCode)
        document.putItemsIfNotNull(KEY_HC_COACH_SKILLS_FOCUS, hcCoachSkillsFocus, HcCoachSkillFocusToCode)
        document.putItemsIfNotNull(KEY_HC_COACHING_STYLE, hcCoachingStyle, HcCoachingStyleToCode)
        // Coach gender uses the same one-letter code scheme as Gender.
        document.putIfNotNull(KEY_HC_COACH_GENDER, hcCoachGender?.code)

        document.putIfNotNull(KEY_DEVICE_OS, deviceOs?.code)
        document.putIfNotNull(KEY_DEVICE_APPLE_WATCH, deviceAppleWatch)

        document.putIfNotNull(KEY_LEADING_SLEEP_BETTER, leadingSleepBetter)
        document.putIfNotNull(KEY_LEADING_IMPROVE_HEALTH, leadingImproveHealth)
        document.putIfNotNull(KEY_LEADING_MORE_RELAXED, leadingMoreRelaxed)


        // Copies into a new HashMap so callers get that concrete type, separate from the builder.
        return HashMap(document)
    }

    // Each code is the lowercase first letter of the name (u, m, f, n). The four first letters are
    // distinct, which fromFirstLetter relies on.
    enum class Gender(val position: Int) {
        UNKNOWN(4), MALE(2), FEMALE(1), NONBINARY(3);

        // one-letter lowercase code
        val code = this.name.first().toString().toLowerCase()

        val isMale: Boolean
            get() = this == MALE

        companion object {
            /**
             * Compares the whole input with the one-letter code, so "m" gives MALE while "male" or
             * an empty string gives UNKNOWN.
             */
            fun fromFirstLetter(str: String) = Gender.values().find { it.code.first().toString() == str } ?: UNKNOWN

            fun getBinaryGenders() = arrayOf(MALE, FEMALE)
        }
    }

    ////////////////////
    // Enums
    enum class Goal(val sortIndex: Int) : CommonGoal {
        UNKNOWN(4), LOSE_FAT(2), GET_FITTER(3), GAIN_MUSCLE(1);

        /**
         * Lowercase name, for example "lose_fat".
         */
        val code = this.name.toLowerCase()

        override val isLoseWeight: Boolean
            get() = this == LOSE_FAT

        companion object {
            /**
             * Upper-cases and calls valueOf, so "get_fitter" gives GET_FITTER, but a name that is
             * not listed throws IllegalArgumentException instead of returning null.
             */
            fun fromString(str: String) = Goal.valueOf(str.toUpperCase())
        }
    }

    // Stored by ordinal as well, so new entries belong at the end.
    enum class YogaGoal : CommonGoal {
        UNKNOWN,
        REDUCE_BACK_PAIN,
        REDUCE_STRESS,
        GET_MORE_FLEXIBLE,
        LOSE_WEIGHT,
        GET_MORE_FOCUSED,
        GET_MORE_ENERGY,
        BURN_FAT,
        BOOST_LIBIDO,
        GET_STRONGER;

        val code = this.name.toLowerCase()

        override val isLoseWeight: Boolean
            get() = listOf(LOSE_WEIGHT, BURN_FAT).contains(this)

        companion object {
            fun fromString(str: String) = YogaGoal.valueOf(str.toUpperCase())
        }
    }

    // Lets callers ask isLoseWeight of either goal enum without knowing which one it is.
    interface CommonGoal {
        val isLoseWeight: Boolean
    }

    // Stored and restored by ordinal; UNKNOWN sits at index 0.
    enum class BodyType {
        UNKNOWN,
        SKINNY, IDEAL, FLABBY, HEAVIER,
    }

    // Read back through fromString, which throws on any name not listed here, so removing an entry
    // breaks documents that already contain it.
    enum class ProblemArea {
        ARMS, CHEST, BELLY, THIGHS, BUTT;

        val code = this.name.toLowerCase()

        companion object {
            fun fromString(value: String) = ProblemArea.valueOf(value.toUpperCase())
        }
    }

    // Stored by ordinal. It also drives getDefaultWorkoutDuration and defaultAbility.
    enum class Fitness {
        UNKNOWN, NOT_VERY_FIT, FIT, VERY_FIT,
    }

    // Unlike most enums here, this one is parsed leniently.
    enum class AiCoachSkillsFocus {
        WEIGHT_LOSS, MUSCLE_STRENGTH, EATING_HEALTHIER, SLEEP_RECOVERY, MENTAL_WELLNESS_LIFE, LONGEVITY_BIO_HACKING, RUNNING_ENDURANCE, NUTRITION_SUPPLEMENT, GENERAL_FITNESS, SPORTS;

        val code = this.name.lowercase()

        companion object {
            // Needs an exact match with the lowercase code and does not change case. It returns
            // null on a miss, and fromDocument's mapNotNull then drops the entry.
            fun fromString(code: String) = AiCoachSkillsFocus.values().find { it.code == code }
        }
    }

    // Parsed leniently in the same way as AiCoachSkillsFocus.
    enum class AiCoachCoachingStyle {
        ENERGY, TOUGH, ANALYTICAL, FUN, CALM_POSITIVE, DIRECT_LOW_TOUCH;

        val code = this.name.lowercase()

        companion object {
            // Exact code match; null for anything else.
            fun fromString(code: String) = AiCoachCoachingStyle.values().find { it.code == code }
        }
    }

    // Codes are "u", "m" and "f", derived the same way as Gender's.
    enum class CoachGender {
        UNKNOWN, MALE, FEMALE;

        val code = this.name.first().toString().toLowerCase()

        companion object {
            // Any input that is not exactly one of those letters falls back to UNKNOWN.
            fun fromFirstLetter(str: String) = CoachGender.values().find { it.code.first().toString() == str }
                ?: UNKNOWN
        }
    }

    // Parsed strictly: BadHabit.fromString throws on names not listed.
    enum class BadHabit {
        UNKNOWN,
        SWEET,
        SUGARY_DRINKS,
        SLEEP,
        FASTFOOD,
        NIGHT_MEAL;

        val code = this.name.toLowerCase()

        companion object {
            // A stored "night_meal" becomes NIGHT_MEAL; an unknown string throws
            // IllegalArgumentException.
            fun fromString(value: String) = BadHabit.valueOf(value.toUpperCase())
        }
    }

    // Stored by ordinal for both the fitness and yoga experience fields; defaultAbilityForHc
    // weights each entry.
    enum class PreviousExperience {
        UNKNOWN, WORKOUT_REGULARLY, MORE_THAN_YEAR_AGO, LESS_THAN_YEAR_AGO, NONE;

        val code = this.name.toLowerCase()
    }

    // Stored by ordinal; fromString is a separate, strict parser that throws on unknown names.
    enum class TypicalDay {
        UNKNOWN, SEATED, ON_FOOT, ACTIVE, INACTIVE;

        val code = this.name.toLowerCase()

        companion object {
            fun fromString(value: String): TypicalDay = TypicalDay.valueOf(value.toUpperCase())
        }
    }

    enum class Stress {
        UNKNOWN, DAILY, WEEKLY, NOT_MUCH;

        val code = this.name.toLowerCase()
    }

    // Stored by ordinal in the same way.
    enum class MotivationLevel {
        UNKNOWN, NOT_MUCH, MOTIVATED, VERY_MOTIVATED;

        val code = this.name.toLowerCase()
    }

    // A multi-choice answer parsed strictly, so unknown names throw.
    enum class Motivation {
        FEEL_CONFIDENT, BE_ACTIVE, IMPROVE_SLEEP, FEEL_HAPPY, BOOST_IMMUNITY, BOOST_ENERGY;

        val code = this.name.toLowerCase()

        companion object {
            fun fromString(value: String) = Motivation.valueOf(value.toUpperCase())
        }
    }

    // Stored by ordinal.
    enum class Commitment {
        UNKNOWN, MONTH, QUARTER, YEAR;

        val code = this.name.toLowerCase()
    }

    // Stored by lowercase code; a missing diet is read back as NONE.
    enum class Diet {
        NONE, VEGETARIAN, VEGAN, PESCETARIAN;

        val code = this.name.toLowerCase()

        fun excludedIngredients(): Array<ExcludedIngredient> = when (this) {
            NONE -> arrayOf()
            VEGETARIAN -> arrayOf(ExcludedIngredient.FISH)
            VEGAN -> arrayOf(ExcludedIngredient.DAIRY, ExcludedIngredient.EGGS, ExcludedIngredient.FISH)
            PESCETARIAN -> arrayOf()
        }

        companion object {
            fun fromString(value: String) = Diet.valueOf(value.toUpperCase())
        }
    }

    // Parsed strictly; diet-implied entries come back through this same parser.
    enum class ExcludedIngredient {
        DAIRY, GLUTEN, EGGS, FISH, NUTS;

        val code = this.name.toLowerCase()

        companion object {
            fun fromString(value: String) = ExcludedIngredient.valueOf(value.toUpperCase())
        }
    }

    // Parsed strictly, so an unknown stored name throws.
    enum class FavoriteIngredient {
        BROCCOLI, MUSHROOMS, PEAS, ZUCCHINI, SWEET_POTATO, TOMATO, SPINACH, PEPPER;

        val code = this.name.toLowerCase()

        companion object {
            fun fromString(value: String) = FavoriteIngredient.valueOf(value.toUpperCase())
        }
    }

    // Parsed strictly, like the other ingredient lists.
    enum class CookingPreference {
        FAST, EASY, INEXPENSIVE, TO_GO, FOODIE;

        val code = this.name.toLowerCase()

        companion object {
            fun fromString(value: String) = CookingPreference.valueOf(value.toUpperCase())
        }
    }

    // Maps each answer to a maxImpact level. NO and YES_UNSPECIFIED share 2, so a level of 2
    // cannot tell them apart.
    enum class KneePain(val maxImpact: Int) {
        NO(2), YES_UNSPECIFIED(2), MILD(1), SERIOUS(0);

        companion object {
            /**
             * Returns the first entry whose level matches. Level 2 therefore gives NO, and null or
             * any level other than 0, 1 or 2 also gives NO.
             */
            fun fromMaxImpact(maxImpact: Int?) = KneePain.values().find {
                maxImpact != null && it.maxImpact == maxImpact
            } ?: NO
        }
    }

    // intCode does not follow declaration order: HOME is 0 and GYM is 1.
    enum class WorkoutEnvironment(val intCode: Int) {
        GYM(1), HOME(0), STUDIO_CLASSES(2), OUTDOORS(3);

        val code = this.name.toLowerCase()

        companion object {
            // Compares the uppercased input with each name and returns null on a miss instead of
            // throwing.
            fun fromString(value: String) = WorkoutEnvironment.values().find { it.name == value.toUpperCase() }
        }
    }

    enum class ExerciseLoudness(val exerciseLimitation: Int) {
        ANY(0), LIMITED(1), EXCLUDED(2);

        /**
         * Both LIMITED and EXCLUDED count as a quiet workout; only ANY does not.
         */
        val doesImplyQuietWorkout: Boolean get() = this == LIMITED || this == EXCLUDED

        companion object {
            /**
             * Returns null for any number outside 0..2, so fromDocument can pass a null loudness
             * to the constructor.
             */
            fun fromLimitation(exerciseLimitation: Int) =
                ExerciseLoudness.values().find { it.exerciseLimitation == exerciseLimitation }
        }
    }

    // Every entry has a weight in defaultAbilityForHc's goalScore map.
    enum class HcGoals {
        LOSE_WEIGHT, GET_TONED, GET_ACTIVE, FEEL_BETTER, ENHANCE_MOBILITY, BUILD_STRENGTH, SPORTS_PERFORMANCE, RECOVERY_INJURY, OTHER;

        val code = this.name.toLowerCase()

        companion object {
            // Lenient, case-insensitive parse; null on a miss.
            fun fromString(value: String) = HcGoals.values().find { it.name == value.toUpperCase() }
        }
    }

    // Lenient, like every other enum from this survey; fromDocument drops unknown strings.
    enum class HcFailReason {
        DIDNOT_ENJOY, DIDNOT_FIT, LOST_MOTIVATION, NO_CHALLENGE, TOO_BUSY, LACK_OF_SUPPORT, OTHER;

        val code = this.name.toLowerCase()

        companion object {
            // Null for unknown names instead of throwing.
            fun fromString(value: String) = HcFailReason.values().find { it.name == value.toUpperCase() }
        }
    }

    // Parsed by uppercased name, with unknown entries dropped by mapNotNull.
    enum class HcCoachSkillFocus {
        WEIGHT_MANAGEMENT, EATING_HEALTHIER, GENERAL_HEALTH, STRENGTH_TRAINING, INJURY_PREVENTION,
        SENIOR_FITNESS, PRENATAL_POSTPARTUM, SPORT_PSYCHOLOGY, MENTALWELLNESS_LIFECOACHING;

        val code = this.name.toLowerCase()

        companion object {
            // Null on a miss.
            fun fromString(value: String) = HcCoachSkillFocus.values().find { it.name == value.toUpperCase() }
        }
    }

    // Same lenient parsing as the other survey enums.
    enum class HcCoachingStyle {
        HIGH_ENERGY, TOUGH_CHALLENGING, ANALYTICAL_RESULTORIENTED, ALWAYS_FUN, CALM_POSITIVE,
        DIRECT_LOWTOUCH, CUSTOMIZE_TRAINING;

        val code = this.name.toLowerCase()

        companion object {
            // Null on a miss.
            fun fromString(value: String) = HcCoachingStyle.values().find { it.name == value.toUpperCase() }
        }
    }

    // Same lenient parsing.
    enum class HcMotivation {
        IMPROVE_HEALTH, LOOK_BETTER_CONFIDENCE, ENERGIZED_PRODUCTIVE, WELLBEING, FEEL_BETTER, OTHER;

        val code = this.name.toLowerCase()

        companion object {
            // Null on a miss.
            fun fromString(value: String) = HcMotivation.values().find { it.name == value.toUpperCase() }
        }
    }

    // Separate from WorkoutEnvironment and stored by code instead of by intCode.
    enum class HcWorkoutEnvironment {
        GYM, HOME, STUDIO_CLASSES, OUTDOORS, OTHER;

        val code = this.name.toLowerCase()

        companion object {
            // Null on a miss.
            fun fromString(value: String) = HcWorkoutEnvironment.values().find { it.name == value.toUpperCase() }
        }
    }

    // Stored by ordinal; fromString throws on unknown names.
    enum class PlanPace {
        UNKNOWN,
        FAST,
        SLOW,
        NORMAL;

        val code = this.name.toLowerCase()

        companion object {
            fun fromString(value: String): PlanPace = PlanPace.valueOf(value.toUpperCase())
        }
    }

    // default ability estimated based on profile data
    val defaultAbilityForHc: Int
        get() {
            // Starts at 30 for the female fallback and 40 for MALE, then adds the adjustments
            // below and clamps the result to 0..100.
            var ability: Double = if (genderFemaleFallback == Gender.FEMALE) 30.0 else 40.0
            // Each goal's weight is divided by the number of goals chosen, so the total goal
            // adjustment is their average.
            val goalScore = mapOf(
                HcGoals.LOSE_WEIGHT to -6,
                HcGoals.GET_TONED to 3,
                HcGoals.GET_ACTIVE to -5,
                HcGoals.FEEL_BETTER to 3,
                HcGoals.ENHANCE_MOBILITY to -2,
                HcGoals.BUILD_STRENGTH to 5,
                HcGoals.SPORTS_PERFORMANCE to 14,
                HcGoals.RECOVERY_INJURY to -7,
                HcGoals.OTHER to 0
            )
            // With [LOSE_WEIGHT, BUILD_STRENGTH], it adds −6 / 2 and 5 / 2, a net −0.5. No goals
            // add nothing.
            for (goal in hcGoals.orEmpty()) {
                goalScore[goal]?.let {
                    ability += it.toDouble() / (hcGoals?.size ?: 1)
                }
            }
            // A null experience is treated as UNKNOWN and adds 0.
            ability += when (previousExperience ?: PreviousExperience.UNKNOWN) {
                PreviousExperience.WORKOUT_REGULARLY -> 10
                PreviousExperience.MORE_THAN_YEAR_AGO -> -13
                PreviousExperience.LESS_THAN_YEAR_AGO -> -3
                PreviousExperience.NONE -> -17
                PreviousExperience.UNKNOWN -> 0
            }
            // Answers 0 to 5 get a weight. Null or any other number, including −1, adds nothing.
            ability += when (hcLastIdealShape) {
                0 -> 10
                1, 2 -> -2
                3, 4 -> -5
                5 -> -10
                else -> 0
            }
            // The difference is truncated toward zero, so being 2.9 kg above goal counts as 2 and
            // lands in the first band.
            val diff = (metricWeight - metricGoalWeight).toInt()
            // Only counts when a goal weight is set and the user weighs more than it. Example: 80
            // kg against 70 kg gives 10, which adds −5.
            ability += if (metricGoalWeight > 0 && diff > 0) {
                when {
                    diff < 3 -> 0
                    diff < 8 -> -2
                    diff < 13 -> -5
                    diff < 25 -> -7
                    else -> -15
                }
            } else 0
            // Each band is checked in order, so 30 gets 0 and 49 gets −10.
            ability += when {
                age < 30 -> 10
                age < 40 -> 0
                age < 50 -> -10
                else -> -20
            }
            // Uses the one-decimal bmi, so 24.95 still earns +5.
            ability += when {
                bmi < 25 -> 5
                bmi < 30 -> 0
                bmi < 35 -> -10
                else -> -20
            }
            // roundToInt rounds halves up, so 12.5 becomes 13. Example: female, the two goals
            // above, NONE experience, no ideal-shape answer, 80 against 70 kg, age 35 and bmi 24
            // give 30 − 0.5 − 17 − 5 + 0 + 5 = 12.5, which returns 13.
            return ability.roundToInt().coerceIn(0, 100)
        }

    // default ability estimated based on profile data
    val defaultAbility: Int
        get() {
            // A simpler score built only from gender, goal, fitness, age and a rounded bmi.
            var ability = if (genderFemaleFallback == Gender.FEMALE) 36 else 40
            // The intermediate score only matters for whether it equals 2 or 3.
            val goalScore = when (goal) {
                Goal.GET_FITTER -> 2
                Goal.GAIN_MUSCLE -> 3
                Goal.LOSE_FAT -> 1
                else -> 0
            }
            // Only GET_FITTER and GAIN_MUSCLE add the 2 points; LOSE_FAT, UNKNOWN and null add
            // nothing.
            ability += if (goalScore == 2 || goalScore == 3) 2 else 0
            // The score numbers are labels, not weights; only 1 and 2 change the result below.
            val fitnessScore = when (fitness) {
                Fitness.NOT_VERY_FIT -> 1
                Fitness.FIT -> 3
                Fitness.VERY_FIT -> 2
                Fitness.UNKNOWN -> 4
                else -> 0
            }
            // VERY_FIT adds 30 and NOT_VERY_FIT subtracts 25. FIT, UNKNOWN and null add nothing.
            ability += when (fitnessScore) {
                2 -> 30
                1 -> -25
                else -> 0
            }
            // The ranges share end points and the first match wins, so age 30 gets +5 and age 40
            // gets 0.
            ability += when (age) {
                in 0..30 -> 5
                in 30..40 -> 0
                in 40..50 -> -2
                else -> -7
            }
            // Skipped when weight or height is missing or zero, which avoids dividing by zero.
            if (metricWeight > 0 && metricHeight > 0) {
                // Evaluated left to right as ((h / 100) × h) / 100, the height in metres squared.
                // The result is rounded to a whole number, so 80 kg at 180 cm gives 24.69, which
                // becomes 25.
                val bmi = (metricWeight / (metricHeight / 100f * metricHeight / 100f)).roundToInt()
                // After rounding, the bands leave no gaps: 25 is in the first band and 26 in the
                // second.
                ability += when (bmi) {
                    in 0..25 -> +2
                    in 26..30 -> -3
                    in 31..35 -> -10
                    else -> -20
                }
            }
            // Example: MALE, GAIN_MUSCLE, VERY_FIT, age 30 and bmi 25 give 40 + 2 + 30 + 5 + 2 =
            // 79.
            return ability.clipToRange(0, 100)
        }

    // A stored workoutDuration takes precedence over everything. A remoteDefault of 0 means none
    // was given, so the fitness level decides; any other value is deserialized.
    fun getDefaultWorkoutDuration(remoteDefault: Int): PlanWorkoutDuration {
        return workoutDuration ?: if (remoteDefault == 0) {
            // derive from fitness level when no remote default is given
            when (fitness ?: Fitness.UNKNOWN) {
                // Missing fitness and NOT_VERY_FIT get BRIEF, while FIT and VERY_FIT get MEDIUM.
                Fitness.UNKNOWN -> PlanWorkoutDuration.BRIEF
                Fitness.NOT_VERY_FIT -> PlanWorkoutDuration.BRIEF
                Fitness.FIT -> PlanWorkoutDuration.MEDIUM
                Fitness.VERY_FIT -> PlanWorkoutDuration.MEDIUM
            }
        } else {
            PlanWorkoutDuration.deserialize(remoteDefault)
        }
    }

    // Compares the same fields that hashCode mixes, including unit, so the two stay consistent.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just any UserProfile.
        if (javaClass != other?.javaClass) return false

        other as UserProfile

        if (gender != other.gender) return false
        if (goal != other.goal) return false
        if (yogaGoal != other.yogaGoal) return false
        if (bodyType != other.bodyType) return false
        // Arrays need notEquals because != on arrays compares references, not content.
        if (notEquals(problemAreas, other.problemAreas)) return false
        if (fitness != other.fitness) return false
        if (birthday != other.birthday) return false
        if (height != other.height) return false
        if (weight != other.weight) return false
        if (goalWeight != other.goalWeight) return false
        if (newsletter != other.newsletter) return false
        if (maxImpact != other.maxImpact) return false
        if (typicalDay != other.typicalDay) return false
        if (planPace != other.planPace) return false
        if (notEquals(badHabits, other.badHabits)) return false
        if (workoutFrequency != other.workoutFrequency) return false
        if (yogaWorkoutFrequency != other.yogaWorkoutFrequency) return false
        if (pushUpCount != other.pushUpCount) return false
        if (walkingDuration != other.walkingDuration) return false
        if (sleepDuration != other.sleepDuration) return false
        if (energyLevel != other.energyLevel) return false
        if (latestIdealWeight != other.latestIdealWeight) return false
        if (waterIntake != other.waterIntake) return false
        if (notEquals(aiCoachSkillsFocus, other.aiCoachSkillsFocus)) return false
        if (notEquals(aiCoachCoachingStyle, other.aiCoachCoachingStyle)) return false
        if (previousExperience != other.previousExperience) return false
        if (yogaPreviousExperience != other.yogaPreviousExperience) return false
        if (stress != other.stress) return false
        if (notEquals(motivation, other.motivation)) return false
        if (motivationLevel != other.motivationLevel) return false
        if (commitment != other.commitment) return false
        if (diet != other.diet) return false
        if (notEquals(excludedIngredients, other.excludedIngredients)) return false
        if (notEquals(favoriteIngredients, other.favoriteIngredients)) return false
        if (notEquals(cookingPreferences, other.cookingPreferences)) return false
        if (isFitnessTimeConsuming != other.isFitnessTimeConsuming) return false
        if (isConfident != other.isConfident) return false
        if (doesProcrastinate != other.doesProcrastinate) return false
        if (doesFeelSupport != other.doesFeelSupport) return false
        if (hasAgreedToBetterShape != other.hasAgreedToBetterShape) return false
        if (hasAgreedToLoveBody != other.hasAgreedToLoveBody) return false
        if (doesFeelMotivated != other.doesFeelMotivated) return false
        if (hasAgreedToAchievingGoals != other.hasAgreedToAchievingGoals) return false
        if (notEquals(workoutEnvironment, other.workoutEnvironment)) return false
        if (exerciseLoudness != other.exerciseLoudness) return false
        if (workoutDuration != other.workoutDuration) return false
        if (notEquals(fitnessTools, other.fitnessTools)) return false
        if (notEquals(hcGoals, other.hcGoals)) return false
        if (hcLastIdealShape != other.hcLastIdealShape) return false
        if (hcTypicalDay != other.hcTypicalDay) return false
        if (hcLifestyleHabits != other.hcLifestyleHabits) return false
        if (hcCommitment != other.hcCommitment) return false
        if (hcWorkoutsPerWeek != other.hcWorkoutsPerWeek) return false
        if (notEquals(hcWorkoutEnvironment, other.hcWorkoutEnvironment)) return false
        if (notEquals(hcWhyFailed, other.hcWhyFailed)) return false
        if (notEquals(hcMotivation, other.hcMotivation)) return false
        if (notEquals(hcCoachSkillsFocus, other.hcCoachSkillsFocus)) return false
        if (hcCoachGender != other.hcCoachGender) return false
        if (notEquals(hcCoachingStyle, other.hcCoachingStyle)) return false
        if (deviceOs != other.deviceOs) return false
        if (deviceAppleWatch != other.deviceAppleWatch) return false
        // The same body in different units counts as unequal, because the stored numbers and the
        // unit both differ.
        if (unit != other.unit) return false
        if (leadingSleepBetter != other.leadingSleepBetter) return false
        if (leadingImproveHealth != other.leadingImproveHealth) return false
        if (leadingMoreRelaxed != other.leadingMoreRelaxed) return false

        return true
    }

    // Null equals only null, and two non-null arrays must hold the same items in the same order. A
    // null array therefore differs from an empty one, and fromDocument always produces empty
    // arrays.
    private fun <T> notEquals(array: Array<T>?, otherArray: Array<T>?): Boolean {
        return !(if (array != null) {
            otherArray != null && array.contentEquals(otherArray)
        } else otherArray == null)
    }

    // Uses the usual 31-multiplier fold over every field that equals checks. Arrays go through
    // contentHashCode to match contentEquals.
    override fun hashCode(): Int {
        var result = gender.hashCode()
        result = 31 * result + (goal?.hashCode() ?: 0)
        result = 31 * result + (yogaGoal?.hashCode() ?: 0)
        result = 31 * result + (bodyType?.hashCode() ?: 0)
        result = 31 * result + (problemAreas?.contentHashCode() ?: 0)
        result = 31 * result + (fitness?.hashCode() ?: 0)
        result = 31 * result + birthday.hashCode()
        result = 31 * result + height
        result = 31 * result + weight.hashCode()
        result = 31 * result + goalWeight.hashCode()
        result = 31 * result + newsletter.hashCode()
        // Nullable Int fields add their value or 0, so null and 0 hash alike; equals still tells
        // them apart.
        result = 31 * result + (maxImpact ?: 0)
        result = 31 * result + (typicalDay?.hashCode() ?: 0)
        result = 31 * result + (planPace?.hashCode() ?: 0)
        result = 31 * result + (badHabits?.contentHashCode() ?: 0)
        result = 31 * result + (workoutFrequency ?: 0)
        result = 31 * result + (yogaWorkoutFrequency ?: 0)
        result = 31 * result + (pushUpCount ?: 0)
        result = 31 * result + (walkingDuration ?: 0)
        result = 31 * result + (sleepDuration ?: 0)
        result = 31 * result + (energyLevel ?: 0)
        result = 31 * result + (latestIdealWeight ?: 0)
        result = 31 * result + (waterIntake ?: 0)
        result = 31 * result + (aiCoachSkillsFocus?.contentHashCode() ?: 0)
        result = 31 * result + (aiCoachCoachingStyle?.contentHashCode() ?: 0)
        result = 31 * result + (previousExperience?.hashCode() ?: 0)
        result = 31 * result + (yogaPreviousExperience?.hashCode() ?: 0)
        result = 31 * result + (stress?.hashCode() ?: 0)
        result = 31 * result + (motivation?.contentHashCode() ?: 0)
        result = 31 * result + (motivationLevel?.hashCode() ?: 0)
        result = 31 * result + (commitment?.hashCode() ?: 0)
        result = 31 * result + (diet?.hashCode() ?: 0)
        result = 31 * result + (excludedIngredients?.contentHashCode() ?: 0)
        result = 31 * result + (favoriteIngredients?.contentHashCode() ?: 0)
        result = 31 * result + (cookingPreferences?.contentHashCode() ?: 0)
        result = 31 * result + (isFitnessTimeConsuming?.hashCode() ?: 0)
        result = 31 * result + (isConfident?.hashCode() ?: 0)
        result = 31 * result + (doesProcrastinate?.hashCode() ?: 0)
        result = 31 * result + (doesFeelSupport?.hashCode() ?: 0)
        result = 31 * result + (hasAgreedToBetterShape?.hashCode() ?: 0)
        result = 31 * result + (hasAgreedToLoveBody?.hashCode() ?: 0)
        result = 31 * result + (doesFeelMotivated?.hashCode() ?: 0)
        result = 31 * result + (hasAgreedToAchievingGoals?.hashCode() ?: 0)
        result = 31 * result + (workoutEnvironment?.contentHashCode() ?: 0)
        result = 31 * result + (exerciseLoudness?.hashCode() ?: 0)
        result = 31 * result + (workoutDuration?.hashCode() ?: 0)
        result = 31 * result + (fitnessTools?.contentHashCode() ?: 0)
        result = 31 * result + (hcGoals?.contentHashCode() ?: 0)
        result = 31 * result + (hcLastIdealShape ?: 0)
        result = 31 * result + (hcTypicalDay ?: 0)
        result = 31 * result + (hcLifestyleHabits ?: 0)
        result = 31 * result + (hcCommitment ?: 0)
        result = 31 * result + (hcWorkoutsPerWeek ?: 0)
        result = 31 * result + (hcWorkoutEnvironment?.contentHashCode() ?: 0)
        result = 31 * result + (hcWhyFailed?.contentHashCode() ?: 0)
        result = 31 * result + (hcMotivation?.contentHashCode() ?: 0)
        result = 31 * result + (hcCoachSkillsFocus?.contentHashCode() ?: 0)
        result = 31 * result + (hcCoachGender?.hashCode() ?: 0)
        result = 31 * result + (hcCoachingStyle?.contentHashCode() ?: 0)
        result = 31 * result + (deviceOs?.hashCode() ?: 0)
        result = 31 * result + (deviceAppleWatch?.hashCode() ?: 0)
        result = 31 * result + unit.hashCode()
        result = 31 * result + (leadingSleepBetter?.hashCode() ?: 0)
        result = 31 * result + (leadingImproveHealth?.hashCode() ?: 0)
        result = 31 * result + (leadingMoreRelaxed?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val KEY_COMMITMENT = "commitment"
        private const val KEY_GOAL = "goal"
        private const val KEY_YOGA_GOAL = "yoga_goal"
        private const val KEY_BODY_TYPE = "body_type"
        private const val KEY_PROBLEM_AREAS = "problem_areas"
        private const val KEY_FITNESS = "fitness"
        private const val KEY_AGE = "age"
        private const val KEY_BIRTHDAY = "birthday"
        private const val KEY_HEIGHT = "height"
        private const val KEY_WEIGHT = "weight"
        private const val KEY_GOAL_WEIGHT = "goal_weight"
        private const val KEY_UNITS = "units"
        private const val KEY_GENDER = "gender"
        private const val KEY_NEWSLETTER = "newsletter"
        private const val KEY_MAX_IMPACT = "max_impact"
        private const val KEY_TYPICAL_DAY = "typical_day"
        private const val KEY_PLAN_PACE = "plan_pace"
        private const val KEY_BAD_HABITS = "bad_habits"
        private const val KEY_PREVIOUS_EXPERIENCE = "previous_experience"
        private const val KEY_YOGA_PREVIOUS_EXPERIENCE = "yoga_previous_experience"
        private const val KEY_STRESS = "stress"
        private const val KEY_MOTIVATION = "motivation"
        private const val KEY_MOTIVATION_LEVEL = "motivation_level"
        private const val KEY_WORKOUT_FREQUENCY = "workout_frequency"
        private const val KEY_YOGA_WORKOUT_FREQUENCY = "yoga_workout_frequency"
        private const val KEY_PUSH_UP_COUNT = "push_up_count"
        private const val KEY_WALKING_DURATION = "walking_duration"
        private const val KEY_SLEEP_DURATION = "sleep_duration"
        private const val KEY_ENERGY_LEVEL = "energy_level"
        private const val KEY_LATEST_IDEAL_WEIGHT = "latest_ideal_weight"
        private const val KEY_WATER_INTAKE = "water_intake"
        private const val KEY_AI_COACH_SKILLS_FOCUS = "ai_coach_skills_focus"
        private const val KEY_AI_COACH_COACH_STYLE = "ai_coach_coach_style"
        private const val KEY_DIET = "diet"
        private const val KEY_EXCLUDED_INGREDIENTS = "excluded_ingredients"
        private const val KEY_FAVORITE_INGREDIENTS = "favorite_ingredients"
        private const val KEY_COOKING_PREFERENCES = "cooking_preferences"
        private const val KEY_WORKOUT_ENVIRONMENT = "workout_environment"
        private const val KEY_LOUD_EXERCISES = "loud_exercises"
        private const val KEY_WORKOUT_LENGTH = "workout_length"
        /**
         * The stored key for fitnessTools is "accessible_tools", not a name derived from the
         * field.
         */
        private const val KEY_FITNESS_TOOLS = "accessible_tools"
        private const val KEY_FITNESS_TIME_CONSUMING = "fitness_time_consuming"
        private const val KEY_CONFIDENT = "confident"
        private const val KEY_PROCRASTINATION = "procrastination"
        private const val KEY_FEEL_SUPPORT = "feel_support"
        private const val KEY_BETTER_SHAPE = "better_shape"
        private const val KEY_LOVE_BODY = "love_body"
        private const val KEY_FEEL_MOTIVATED = "feel_motivated"
        private const val KEY_ACHIEVING_GOALS = "achieving_goals"
        private const val KEY_HC_GOALS = "hc_goals"
        private const val KEY_HC_LAST_IDEAL_SHAPE = "hc_last_ideal_shape"
        private const val KEY_HC_TYPICAL_DAY = "hc_typical_day"
        private const val KEY_HC_LIFESTYLE_HABITS = "hc_lifestyle_habits"
        private const val KEY_HC_COMMITMENT = "hc_commitment"
        private const val KEY_HC_WORKOUTS_PER_WEEK = "hc_workouts_per_week"
        private const val KEY_HC_WORKOUT_ENVIRONMENT = "hc_workout_environment"
        private const val KEY_HC_WHY_FAILED = "hc_why_failed"
        private const val KEY_HC_MOTIVATION = "hc_motivation"
        private const val KEY_HC_COACH_SKILLS_FOCUS = "hc_coach_skills_focus"
        private const val KEY_HC_COACH_GENDER = "hc_coach_gender"
        private const val KEY_HC_COACHING_STYLE = "hc_coaching_style"
        private const val KEY_DEVICE_OS = "device_os"
        private const val KEY_DEVICE_APPLE_WATCH = "device_apple_watch"
        private const val KEY_LEADING_SLEEP_BETTER = "leading_sleep_better"
        private const val KEY_LEADING_IMPROVE_HEALTH = "leading_improve_health"
        private const val KEY_LEADING_MORE_RELAXED = "leading_more_relaxed"
        /**
         * Inclusive bounds used by the validate functions below.
         */
        const val AGE_MIN = 10
        const val AGE_MAX = 120
        const val HC_AGE_MIN = 18
        const val HEIGHT_MIN_METRIC = 50
        const val HEIGHT_MAX_METRIC = 280
        const val HEIGHT_MIN_IMPERIAL = 20
        const val HEIGHT_MAX_IMPERIAL = 110
        const val WEIGHT_MIN_METRIC = 10
        const val WEIGHT_MAX_METRIC = 635
        const val WEIGHT_MIN_IMPERIAL = 20
        const val WEIGHT_MAX_IMPERIAL = 1400

        /**
         * Counts from the first day of the current year, not from today. For current year Y, it
         * returns the last day of year Y − 14.
         */
        val highestValidBirthDayDate: LocalDate
            get() {
                val year = Clock.System.todayIn(TimeZone.currentSystemDefault()).year
                return LocalDate(year, 1, 1).minus(13, DateTimeUnit.YEAR).minus(1, DateTimeUnit.DAY)
            }
        /**
         * The first day of year Y − AGE_MAX, so anyone up to about 120 years before the current
         * year is allowed.
         */
        val lowestValidBirthdayDate: LocalDate
            get() {
                val year = Clock.System.todayIn(TimeZone.currentSystemDefault()).year
                return LocalDate(year, 1, 1).minus(AGE_MAX, DateTimeUnit.YEAR)
            }

        fun fromDocument(document: Map<*, *>?): UserProfile {
            // A null document is treated as empty, so every field takes its missing-key path.
            val doc = document ?: mapOf<Any, Any>()

            // A missing or non-string gender becomes "" and then UNKNOWN.
            val gender = Gender.fromFirstLetter(doc[KEY_GENDER] as? String ?: "")
            // Indexes values() with the stored number; a number outside the entry range makes the
            // array lookup throw.
            val bodyType = BodyType.values()[DocumentParser.asInt(doc[KEY_BODY_TYPE])]
            // Strict parsing: a name not listed in ProblemArea throws and fails the whole read.
            val problemAreas = DocumentParser.asStringList(doc[KEY_PROBLEM_AREAS]).map { ProblemArea.fromString(it) }
            val goal = Goal.values()[DocumentParser.asInt(doc[KEY_GOAL])]
            val yogaGoal = YogaGoal.values()[DocumentParser.asInt(doc[KEY_YOGA_GOAL])]
            val fitness = Fitness.values()[DocumentParser.asInt(doc[KEY_FITNESS])]
            // without a stored birthday, derive it from the stored age
            val birthday: LocalDate = if (doc[KEY_BIRTHDAY] == null) {
                // The stored age is capped at AGE_MAX, so a stored age of 150 counts as 120 years.
                val yearsAgo = minOf(DocumentParser.asInt(doc[KEY_AGE]), AGE_MAX)
                // The derived birthday keeps today's month and day.
                Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(yearsAgo, DateTimeUnit.YEAR)
            } else {
                (doc[KEY_BIRTHDAY] as? String)?.toLocalDate() ?: Clock.System.todayIn(TimeZone.currentSystemDefault())
            }
            // Kept in the stored units, which the units line below records; no conversion happens
            // here.
            val height = DocumentParser.asInt(doc[KEY_HEIGHT])
            val weight = DocumentParser.asDouble(doc[KEY_WEIGHT])
            val goalWeight = DocumentParser.asDouble(doc[KEY_GOAL_WEIGHT])
            // Absent units mean METRIC. A present value that is not a String makes the cast throw.
            val units = if (doc[KEY_UNITS] != null) UnitSystem.fromString(doc[KEY_UNITS] as String)
                    else UnitSystem.METRIC
            val newsletter = DocumentParser.asBoolean(doc[KEY_NEWSLETTER])

            // Passes 2 as asInt's second argument, while the counts below pass −1.
            val maxImpact = DocumentParser.asInt(doc[KEY_MAX_IMPACT], 2)
            val typicalDay = TypicalDay.values()[DocumentParser.asInt(doc[KEY_TYPICAL_DAY])]
            val planPace = PlanPace.values()[DocumentParser.asInt(doc[KEY_PLAN_PACE])]
            val badHabits = DocumentParser.asStringList(doc[KEY_BAD_HABITS]).map { BadHabit.fromString(it) }
            val workoutFrequency = DocumentParser.asInt(doc[KEY_WORKOUT_FREQUENCY], -1)
            val yogaWorkoutFrequency = DocumentParser.asInt(doc[KEY_YOGA_WORKOUT_FREQUENCY], -1)
            val pushUpCount = DocumentParser.asInt(doc[KEY_PUSH_UP_COUNT], -1)
            val walkingDuration = DocumentParser.asInt(doc[KEY_WALKING_DURATION], -1)
            val sleepDuration = DocumentParser.asInt(doc[KEY_SLEEP_DURATION], -1)
            val energyLevel = DocumentParser.asInt(doc[KEY_ENERGY_LEVEL], -1)
            val latestIdealWeight = DocumentParser.asInt(doc[KEY_LATEST_IDEAL_WEIGHT], -1)
            val waterIntake = DocumentParser.asInt(doc[KEY_WATER_INTAKE], -1)
            // The lenient parsers feed mapNotNull, so unknown codes are dropped instead of failing
            // the read.
            val aiCoachSkillsFocus = DocumentParser.asStringList(doc[KEY_AI_COACH_SKILLS_FOCUS]).mapNotNull { AiCoachSkillsFocus.fromString(it) }
            val aiCoachCoachingStyle = DocumentParser.asStringList(doc[KEY_AI_COACH_COACH_STYLE]).mapNotNull { AiCoachCoachingStyle.fromString(it) }
            // The same ordinal lookup serves both the fitness and yoga experience, each from its
            // own key.
            val previousExperience = PreviousExperience.values()[DocumentParser.asInt(doc[KEY_PREVIOUS_EXPERIENCE])]
            val yogaPreviousExperience =
                PreviousExperience.values()[DocumentParser.asInt(doc[KEY_YOGA_PREVIOUS_EXPERIENCE])]
            val stress = Stress.values()[DocumentParser.asInt(doc[KEY_STRESS])]
            val motivation = DocumentParser.asStringList(doc[KEY_MOTIVATION]).map { Motivation.fromString(it) }
            val motivationLevel = MotivationLevel.values()[DocumentParser.asInt(doc[KEY_MOTIVATION_LEVEL])]
            val commitment = Commitment.values()[DocumentParser.asInt(doc[KEY_COMMITMENT])]
            // An absent or non-string diet becomes NONE; a string that names no diet throws.
            val diet = (doc[KEY_DIET] as? String)?.let { Diet.fromString(it) } ?: Diet.NONE
            val excludedIngredients =
                DocumentParser.asStringList(doc[KEY_EXCLUDED_INGREDIENTS]).map { ExcludedIngredient.fromString(it) }
            val favoriteIngredients =
                DocumentParser.asStringList(doc[KEY_FAVORITE_INGREDIENTS]).map { FavoriteIngredient.fromString(it) }
            val cookingPreferences =
                DocumentParser.asStringList(doc[KEY_COOKING_PREFERENCES]).map { CookingPreference.fromString(it) }
            val workoutEnvironment = DocumentParser.asIntList(doc[KEY_WORKOUT_ENVIRONMENT])
            // 0 is passed as asInt's second argument here, and a number outside 0..2 yields null.
            val loudExercises = ExerciseLoudness.fromLimitation(DocumentParser.asInt(doc[KEY_LOUD_EXERCISES], 0))
            // Only a Long is accepted; any other value, including an Int, yields null.
            val workoutLength = (doc[KEY_WORKOUT_LENGTH] as? Long)?.toInt()?.run { PlanWorkoutDuration.deserialize(this) }
            val fitnessTools =
                DocumentParser.asStringList(doc[KEY_FITNESS_TOOLS]).mapNotNull { PredefinedFitnessTool.fromString(it) }

            // Each answer is null when it is absent or not a Boolean.
            val fitnessTimeConsuming = doc[KEY_FITNESS_TIME_CONSUMING] as? Boolean
            val confident = doc[KEY_CONFIDENT] as? Boolean
            val procrastination = doc[KEY_PROCRASTINATION] as? Boolean
            val feelSupport = doc[KEY_FEEL_SUPPORT] as? Boolean
            val betterShape = doc[KEY_BETTER_SHAPE] as? Boolean
            val loveBody = doc[KEY_LOVE_BODY] as? Boolean
            val feelMotivated = doc[KEY_FEEL_MOTIVATED] as? Boolean
            val achievingGoals = doc[KEY_ACHIEVING_GOALS] as? Boolean

            // Unknown goal names are dropped, which changes the divisor in defaultAbilityForHc.
            val hcGoals = DocumentParser.asStringList(doc[KEY_HC_GOALS]).mapNotNull { HcGoals.fromString(it) }
            // The ideal-shape answer passes −1 as asInt's second argument and the typical-day
            // answer passes 0.
            val hcLastIdealShape = DocumentParser.asInt(doc[KEY_HC_LAST_IDEAL_SHAPE], -1)
            val hcTypicalDay = DocumentParser.asInt(doc[KEY_HC_TYPICAL_DAY], 0)
            // Like the workout length, only Long values are read; anything else becomes null.
            val hcLifestyleHabits = (doc[KEY_HC_LIFESTYLE_HABITS] as? Long)?.toInt()
            val hcCommitment = (doc[KEY_HC_COMMITMENT] as? Long)?.toInt()
            val hcWorkoutsPerWeek = (doc[KEY_HC_WORKOUTS_PER_WEEK] as? Long)?.toInt()
            val hcWorkoutEnvironment =
                DocumentParser.asStringList(doc[KEY_HC_WORKOUT_ENVIRONMENT]).mapNotNull { HcWorkoutEnvironment.fromString(it) }
            val hcWhyFailed = DocumentParser.asStringList(doc[KEY_HC_WHY_FAILED]).mapNotNull { HcFailReason.fromString(it) }
            val hcMotivation = DocumentParser.asStringList(doc[KEY_HC_MOTIVATION]).mapNotNull { HcMotivation.fromString(it) }
            val hcCoachSkillsFocus =
                DocumentParser.asStringList(doc[KEY_HC_COACH_SKILLS_FOCUS]).mapNotNull { HcCoachSkillFocus.fromString(it) }
            // An absent, non-string or unrecognised value gives UNKNOWN, never null.
            val hcCoachGender = (doc[KEY_HC_COACH_GENDER] as? String)?.let {
                CoachGender.fromFirstLetter(
                    it
                )
            } ?: CoachGender.UNKNOWN
            val hcCoachingStyle =
                DocumentParser.asStringList(doc[KEY_HC_COACHING_STYLE]).mapNotNull { HcCoachingStyle.fromString(it) }
            // Parsed only when stored as a String; otherwise null.
            val fitnessDevice = (doc[KEY_DEVICE_OS] as? String)?.let { DeviceOs.fromString(it) }
            val hasApplewatch = doc[KEY_DEVICE_APPLE_WATCH] as? Boolean

            val leadingSleepBetter = doc[KEY_LEADING_SLEEP_BETTER] as? Boolean
            val leadingImproveHealth = doc[KEY_LEADING_IMPROVE_HEALTH] as? Boolean
            val leadingMoreRelaxed = doc[KEY_LEADING_MORE_RELAXED] as? Boolean

            // Arguments are positional, so their order must follow the constructor's parameter
            // list exactly. Lists become arrays here, so no array field is null after a read.
            return UserProfile(
                gender, goal, yogaGoal, bodyType, problemAreas.toTypedArray(), fitness, birthday.toString(),
                height, weight, goalWeight, units, newsletter,
                maxImpact, typicalDay, planPace, badHabits.toTypedArray(), workoutFrequency, yogaWorkoutFrequency,
                pushUpCount, walkingDuration, sleepDuration, energyLevel, latestIdealWeight, waterIntake,
                aiCoachSkillsFocus.toTypedArray(), aiCoachCoachingStyle.toTypedArray(), previousExperience, yogaPreviousExperience,
                stress, motivation.toTypedArray(), motivationLevel,
                commitment, diet, excludedIngredients.toTypedArray(), favoriteIngredients.toTypedArray(),
                cookingPreferences.toTypedArray(), fitnessTimeConsuming, confident, procrastination, feelSupport,
                betterShape, loveBody, feelMotivated, achievingGoals,
                workoutEnvironment.toTypedArray(), loudExercises, workoutLength, fitnessTools.toTypedArray(),
                hcGoals.toTypedArray(), hcLastIdealShape, hcTypicalDay, hcLifestyleHabits,
                hcCommitment, hcWorkoutsPerWeek, hcWorkoutEnvironment.toTypedArray(), hcWhyFailed.toTypedArray(),
                hcMotivation.toTypedArray(), hcCoachSkillsFocus.toTypedArray(), hcCoachGender, hcCoachingStyle.toTypedArray(),
                fitnessDevice, hasApplewatch, leadingSleepBetter, leadingImproveHealth, leadingMoreRelaxed
            )
        }

        /**
         * Inclusive range check in the given unit: 50 and 280 cm pass, 49 fails.
         */
        fun validateHeight(value: Int, unit: UnitSystem): Boolean {
            return when (unit) {
                UnitSystem.IMPERIAL -> value in HEIGHT_MIN_IMPERIAL..HEIGHT_MAX_IMPERIAL
                UnitSystem.METRIC -> value in HEIGHT_MIN_METRIC..HEIGHT_MAX_METRIC
            }
        }

        /**
         * Checks only the upper bound, so any value up to the maximum passes, including 0 and
         * negatives.
         */
        fun validateHeightMax(value: Int, unit: UnitSystem): Boolean {
            return when (unit) {
                UnitSystem.IMPERIAL -> value <= HEIGHT_MAX_IMPERIAL
                UnitSystem.METRIC -> value <= HEIGHT_MAX_METRIC
            }
        }

        /**
         * Rounds before checking, so 9.6 kg becomes 10 and passes the metric minimum.
         */
        fun validateWeight(value: Double, unit: UnitSystem): Boolean {
            return when (unit) {
                UnitSystem.IMPERIAL -> {
                    val weight = value.roundToInt()
                    weight in WEIGHT_MIN_IMPERIAL..WEIGHT_MAX_IMPERIAL
                }
                UnitSystem.METRIC -> {
                    val weight = value.roundToInt()
                    weight in WEIGHT_MIN_METRIC..WEIGHT_MAX_METRIC
                }
            }
        }

        /**
         * Upper bound only, compared without rounding, so 635.4 kg fails here while validateWeight
         * accepts it.
         */
        fun validateWeightMax(value: Double, unit: UnitSystem): Boolean {
            return when (unit) {
                UnitSystem.IMPERIAL -> value <= WEIGHT_MAX_IMPERIAL
                UnitSystem.METRIC -> value <= WEIGHT_MAX_METRIC
            }
        }

        /**
         * Rounds to the nearest whole inch: 175 cm gives 68.9, which becomes 69.
         */
        fun convertCmToIn(cm: Int): Int = (cm / 2.54).roundToInt()

        /**
         * Rounds to the nearest whole centimetre: 69 in gives 175.26, which becomes 175.
         */
        fun convertInToCm(inches: Int): Int = (inches * 2.54).roundToInt()

        /**
         * Divides by the kilograms in one pound and passes the result through roundTo with
         * decimals.
         */
        fun convertKgToLbs(kg: Double, decimals: Int = 2): Double = (kg / 0.45359237).roundTo(decimals)

        /**
         * Multiplies by the kilograms in one pound; 150 lbs gives about 68.04 before roundTo.
         */
        fun convertLbsToKg(lbs: Double, decimals: Int = 2): Double = (lbs * 0.45359237).roundTo(decimals)

        /**
         * Keeps today's month and day, so the result is exactly age years before today.
         */
        fun convertAgeToBirthday(age: Int): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
            .minus(age, DateTimeUnit.YEAR)

        /**
         * Counts only full years, so a birthday one day before its anniversary still gives the
         * lower age.
         */
        fun convertBirthdayAgeTo(birthday: LocalDate): Int =
            birthday.yearsUntil(Clock.System.todayIn(TimeZone.currentSystemDefault()))

        /**
         * For a URL containing the first marker, the size segment /s96-c/ is replaced with
         * /s300-c/. For the second, a height query is appended, and any other URL is returned
         * unchanged.
         */
        fun getLargePhotoUrl(photoUrl: String): String = when {
            photoUrl.contains("googleusercontent") -> {
                photoUrl.replace("/s96-c/", "/s300-c/")
            }
            photoUrl.contains("facebook") -> {
                "$photoUrl?height=300"
            }
            else -> photoUrl
        }

        /**
         * Fractional feet are kept: 5.5 ft gives 66.0 in.
         */
        fun convertFtToIn(ft: Double): Double = ft * 12

        /**
         * Returns fractional feet: 70 in gives about 5.83.
         */
        fun convertInToFt(inches: Int): Double = inches / 12.0

        /**
         * Whole feet only, truncated toward zero: 70 in gives 5.
         */
        fun convertInToFtFloor(inches: Int): Int = (inches / 12f).toInt()

        /**
         * Inclusive, so ages 10 and 120 both pass.
         */
        fun validateAge(value: Int): Boolean = value in AGE_MIN..AGE_MAX

        /**
         * Same upper bound, but the minimum is HC_AGE_MIN (18) instead of AGE_MIN.
         */
        fun validateAgeForHc(value: Int): Boolean = value in HC_AGE_MIN..AGE_MAX
    }
}
