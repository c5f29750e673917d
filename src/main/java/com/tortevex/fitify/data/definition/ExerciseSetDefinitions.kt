package com.tortevex.fitify.data.definition

import com.tortevex.fitify.data.entity.Ability
import com.tortevex.fitify.data.entity.ExerciseSetDefinition
import com.tortevex.fitify.data.entity.PredefinedFitnessTool

/**
 * Definitions for default exercise sets
 */
object ExerciseSetDefinitions {

    val FULL_BODY = ExerciseSetDefinition(
        code = "full_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        fullBody = true,
        lowerbodyRatio = 0.3f,
        abscoreRatio = 0.3f,
        backRatio = 0.2f,
        upperbodyRatio = 0.2f,
        difficultyOffset = 5,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20),
        neighborFriendly = true
    )

    val INSANE_SIX_PACK = ExerciseSetDefinition(
        code = "insane_six_pack",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        restPeriod = 3,
        difficultyOffset = 15,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -30),
        neighborFriendly = true
    )

    val COMPLEX_CORE = ExerciseSetDefinition(
        code = "complex_core",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        difficultyOffset = 10,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -30),
        neighborFriendly = true
    )

    val STRONG_BACK = ExerciseSetDefinition(
        code = "strong_back",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        difficultyOffset = 25,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20),
        neighborFriendly = true
    )

    val COMPLEX_LOWER_BODY = ExerciseSetDefinition(
        code = "complex_lower_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        difficultyOffset = 10,
        neighborFriendly = true
    )

    val EXPLOSIVE_POWER_JUMPS = ExerciseSetDefinition(
        code = "explosive_power_jumps",
        requiredTools = arrayOf(
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL
        ),
        mainAbility = Ability.STRENGTH,
        difficultyOffset = -20,
        impact = 2
    )

    val BRAZILIAN_BUTT = ExerciseSetDefinition(
        code = "brazilian_butt",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        difficultyOffset = 15,
        neighborFriendly = true
    )

    val COMPLEX_UPPER_BODY = ExerciseSetDefinition(
        code = "complex_upper_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        restPeriod = 3,
        difficultyOffset = 5,
        neighborFriendly = true
    )

    val CHEST_AND_ARMS = ExerciseSetDefinition(
        code = "chest_and_arms",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        restPeriod = 3,
        difficultyOffset = -15,
        neighborFriendly = true
    )

    val SHOULDERS_UPPER_BACK = ExerciseSetDefinition(
        code = "shoulders_upper_back",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        restPeriod = 3,
        difficultyOffset = 10,
        neighborFriendly = true
    )

    val HIIT = ExerciseSetDefinition(
        code = "hiit",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.CARDIO,
        fullBody = true,
        lowerbodyRatio = 0.35f,
        abscoreRatio = 0.27f,
        backRatio = 0.18f,
        upperbodyRatio = 0.2f,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20),
        calorieCoefficient = 1.2f,
        neighborFriendly = true
    )

    val LIGHT_CARDIO = ExerciseSetDefinition(
        code = "light_cardio",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL
        ),
        mainAbility = Ability.CARDIO,
        calorieCoefficient = 0.8f,
        neighborFriendly = true
    )

    val TABATA = ExerciseSetDefinition(
        code = "tabata",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.CARDIO,
        fullBody = true,
        lowerbodyRatio = 0.33f,
        abscoreRatio = 0.29f,
        backRatio = 0.18f,
        upperbodyRatio = 0.2f,
        restPeriod = -1,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20),
        calorieCoefficient = 1.1f,
        defaultRoundCount = 5,
        roundDuration = 3,
        neighborFriendly = true
    )

    val SPRINT_CARDIO = ExerciseSetDefinition(
        code = "sprint_cardio",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.CARDIO,
        fullBody = true,
        lowerbodyRatio = 0.1f,
        abscoreRatio = 0.35f,
        backRatio = 0.25f,
        upperbodyRatio = 0.3f,
        restPeriod = -1,
        difficultyOffset = 5,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20),
        calorieCoefficient = 1.3f,
        neighborFriendly = true
    )

    val PLYOMETRICS = ExerciseSetDefinition(
        code = "plyometrics",
        requiredTools = arrayOf(
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL
        ),
        mainAbility = Ability.CARDIO,
        difficultyOffset = -10,
        calorieCoefficient = 1.1f,
        impact = 2,
        neighborFriendly = true
    )

    val LOW_IMPACT = ExerciseSetDefinition(
        code = "low_impact",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.CARDIO,
        difficultyOffset = 10,
        calorieCoefficient = 0.7f,
        neighborFriendly = true
    )

    // ---------------------- yoga
    val YOGA_FULLBODY_FLEXIBILITY = ExerciseSetDefinition(
        code = "yoga_fullbody_flexibility",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.28f
    )

    val YOGA_SITTING_ALL_DAY = ExerciseSetDefinition(
        code = "yoga_sitting_all_day",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.28f
    )

    val YOGA_LOWER_BODY_STRETCHING = ExerciseSetDefinition(
        code = "yoga_lower_body_stretching",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.28f
    )

    val YOGA_UPPER_BODY_STRETCHING = ExerciseSetDefinition(
        code = "yoga_upper_body_stretching",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.28f
    )

    val YOGA_STRONG_AND_FLEXIBLE = ExerciseSetDefinition(
        code = "yoga_strong_and_flexible",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.5f
    )

    val YOGA_FULL_BODY_STRENGTH = ExerciseSetDefinition(
        code = "yoga_full_body_strength",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.STRENGTH,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.7f
    )

    val YOGA_CORE_STRENGTH = ExerciseSetDefinition(
        code = "yoga_core_strength",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.STRENGTH,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.7f
    )

    val YOGA_BURN = ExerciseSetDefinition(
        code = "yoga_burn",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.STRENGTH,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.7f
    )

    val YOGA_BIKINI_BURN = ExerciseSetDefinition(
        code = "yoga_bikini_burn",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.STRENGTH,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.7f
    )

    val YOGA_FOR_BALANCE = ExerciseSetDefinition(
        code = "yoga_for_balance",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.28f
    )

    val YOGA_FLEXIBLE_BACK = ExerciseSetDefinition(
        code = "yoga_flexible_back",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.28f
    )

    val YOGA_LOWER_BACK = ExerciseSetDefinition(
        code = "yoga_lower_back",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.28f
    )

    val YOGA_UPPER_BACK = ExerciseSetDefinition(
        code = "yoga_upper_back",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.28f
    )

    val YOGA_NECK_AND_SHOULDERS = ExerciseSetDefinition(
        code = "yoga_neck_and_shoulders",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.28f
    )

    val YOGA_HIP_OPENER = ExerciseSetDefinition(
        code = "yoga_hip_opener",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_CHEST_OPENER = ExerciseSetDefinition(
        code = "yoga_chest_opener",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_MORNING_YOGA = ExerciseSetDefinition(
        code = "yoga_morning_yoga",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_FOR_SLEEP = ExerciseSetDefinition(
        code = "yoga_for_sleep",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_OFFICE_YOGA = ExerciseSetDefinition(
        code = "yoga_office_yoga",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_DETOX = ExerciseSetDefinition(
        code = "yoga_detox",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_JET_LAG = ExerciseSetDefinition(
        code = "yoga_jet_lag",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_HAPPINESS = ExerciseSetDefinition(
        code = "yoga_happiness",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.35f
    )

    val YOGA_PERIOD = ExerciseSetDefinition(
        code = "yoga_period",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.35f
    )

    val YOGA_PRENATAL = ExerciseSetDefinition(
        code = "yoga_prenatal",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_POST_NATAL = ExerciseSetDefinition(
        code = "yoga_post_natal",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_ENERGY_BOOSTER = ExerciseSetDefinition(
        code = "yoga_energy_booster",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.4f
    )

    val YOGA_FLEXIBILITY_ESSENTIALS = ExerciseSetDefinition(
        code = "yoga_flexibility_essentials",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_SUPINE_ESSENTIALS = ExerciseSetDefinition(
        code = "yoga_supine_essentials",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.2f
    )

    val YOGA_UPPER_BACK_AND_NECK = ExerciseSetDefinition(
        code = "yoga_upper_back_and_neck",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_BACKBENDS = ExerciseSetDefinition(
        code = "yoga_backbends",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_TWISTS = ExerciseSetDefinition(
        code = "yoga_twists",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_STRETCHING_SUPINE = ExerciseSetDefinition(
        code = "yoga_stretching_supine",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.2f
    )

    val YOGA_FOR_STRENGTH = ExerciseSetDefinition(
        code = "yoga_for_strength",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.STRENGTH,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.7f
    )

    val YOGA_BALANCE_AND_STRENGTH = ExerciseSetDefinition(
        code = "yoga_balance_and_strength",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.STRENGTH,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.5f
    )

    val YOGA_BURN_AND_CORE = ExerciseSetDefinition(
        code = "yoga_burn_and_core",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.STRENGTH,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.7f
    )

    val YOGA_PRODUCTIVE_DAY = ExerciseSetDefinition(
        code = "yoga_productive_day",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.4f
    )

    val YOGA_DEEP_REALAX = ExerciseSetDefinition(
        code = "yoga_deep_relax",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_RUNNERS_PERFORMANCE = ExerciseSetDefinition(
        code = "yoga_runners_performance",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.STRENGTH,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.7f
    )

    val YOGA_RUNNERS_AFTER = ExerciseSetDefinition(
        code = "yoga_runners_after",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val YOGA_CYCLISTS = ExerciseSetDefinition(
        code = "yoga_cyclists",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        supportedTools = arrayOf(PredefinedFitnessTool.YOGA),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    // -------------------- stretching ------------------
    val STRETCHING_FULL_BODY = ExerciseSetDefinition(
        code = "stretching_full_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER
        ),
        mainAbility = Ability.FLEXIBILITY,
        fullBody = true,
        lowerbodyRatio = 0.25f,
        abscoreRatio = 0.3f,
        backRatio = 0.2f,
        upperbodyRatio = 0.25f,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val STRETCHING_UPPER_BODY = ExerciseSetDefinition(
        code = "stretching_upper_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER
        ),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val STRETCHING_LOWER_BODY = ExerciseSetDefinition(
        code = "stretching_lower_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val STRETCHING_BACK = ExerciseSetDefinition(
        code = "stretching_back",
        requiredTools = arrayOf(
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER
        ),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val WARMUP = ExerciseSetDefinition(
        code = "warmup",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR
        ),
        mainAbility = Ability.CARDIO,
        fullBody = true,
        lowerbodyRatio = 0.4f,
        abscoreRatio = 0.6f,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.6f
    )

    val COOLDOWN = ExerciseSetDefinition(
        code = "cooldown",
        requiredTools = arrayOf(
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER
        ),
        mainAbility = Ability.FLEXIBILITY,
        fullBody = true,
        lowerbodyRatio = 0.25f,
        abscoreRatio = 0.3f,
        backRatio = 0.2f,
        upperbodyRatio = 0.25f,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val MASSAGE_FULL_BODY = ExerciseSetDefinition(
        code = "massage_full_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        supportedTools = arrayOf(PredefinedFitnessTool.FOAMROLLER),
        mainAbility = Ability.FLEXIBILITY,
        fullBody = true,
        lowerbodyRatio = 1.0f,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val MASSAGE_LOWER_BODY = ExerciseSetDefinition(
        code = "massage_lower_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        supportedTools = arrayOf(PredefinedFitnessTool.FOAMROLLER),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val MASSAGE_UPPER_BODY = ExerciseSetDefinition(
        code = "massage_upper_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        supportedTools = arrayOf(PredefinedFitnessTool.FOAMROLLER),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val MASSAGE_NECK = ExerciseSetDefinition(
        code = "massage_neck",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        supportedTools = arrayOf(PredefinedFitnessTool.FOAMROLLER),
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.15f
    )

    val BALANCE = ExerciseSetDefinition(
        code = "balance",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        difficultyOffset = 20,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    val SEVEN_MINUTE = ExerciseSetDefinition(
        code = "seven_minute",
        mainAbility = Ability.STRENGTH,
        difficultyOffset = 10,
        defaultRoundCount = 1,
        roundDuration = 7
    )

    val A_UPPER_BODY = ExerciseSetDefinition(
        code = "a_upper_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    val B_LOWER_BODY = ExerciseSetDefinition(
        code = "b_lower_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    val FEM_ROUNDS = ExerciseSetDefinition(
        code = "fem_rounds",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        fullBody = true,
        lowerbodyRatio = 0.4f,
        abscoreRatio = 0.3f,
        backRatio = 0.15f,
        upperbodyRatio = 0.15f,
        difficultyOffset = 25,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    val FEM_HIIT = ExerciseSetDefinition(
        code = "fem_hiit",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.CARDIO,
        fullBody = true,
        lowerbodyRatio = 0.43f,
        abscoreRatio = 0.27f,
        backRatio = 0.15f,
        upperbodyRatio = 0.15f,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20),
        calorieCoefficient = 1.1f
    )

    val FEM_INTERVAL_TRAINING = ExerciseSetDefinition(
        code = "fem_interval_training",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        fullBody = true,
        lowerbodyRatio = 0.4f,
        abscoreRatio = 0.3f,
        backRatio = 0.15f,
        upperbodyRatio = 0.15f,
        difficultyOffset = 25,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    val FEM_TABATA = ExerciseSetDefinition(
        code = "fem_tabata",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.CARDIO,
        fullBody = true,
        lowerbodyRatio = 0.45f,
        abscoreRatio = 0.31f,
        backRatio = 0.11f,
        upperbodyRatio = 0.13f,
        restPeriod = -1,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20),
        calorieCoefficient = 1.1f,
        defaultRoundCount = 5,
        roundDuration = 3
    )

    val MALE_ROUNDS = ExerciseSetDefinition(
        code = "male_rounds",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        fullBody = true,
        lowerbodyRatio = 0.15f,
        abscoreRatio = 0.35f,
        backRatio = 0.2f,
        upperbodyRatio = 0.3f,
        difficultyOffset = 25,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    val MALE_HIIT = ExerciseSetDefinition(
        code = "male_hiit",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.CARDIO,
        fullBody = true,
        lowerbodyRatio = 0.27f,
        abscoreRatio = 0.27f,
        backRatio = 0.19f,
        upperbodyRatio = 0.27f,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20),
        calorieCoefficient = 1.1f
    )

    val MALE_INTERVAL_TRAINING = ExerciseSetDefinition(
        code = "male_interval_training",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.RESISTANCEBAND,
            PredefinedFitnessTool.FOAMROLLER,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.PULLUPBAR,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.STRENGTH,
        fullBody = true,
        lowerbodyRatio = 0.15f,
        abscoreRatio = 0.35f,
        backRatio = 0.2f,
        upperbodyRatio = 0.3f,
        difficultyOffset = 25,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    val MALE_TABATA = ExerciseSetDefinition(
        code = "male_tabata",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        mainAbility = Ability.CARDIO,
        fullBody = true,
        lowerbodyRatio = 0.27f,
        abscoreRatio = 0.25f,
        backRatio = 0.2f,
        upperbodyRatio = 0.28f,
        restPeriod = -1,
        difficultyOffsetTools = mapOf(PredefinedFitnessTool.TRX to -20),
        calorieCoefficient = 1.1f,
        defaultRoundCount = 5,
        roundDuration = 3
    )

    val HEALTHY_BACK = ExerciseSetDefinition(
        code = "healthy_back",
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.4f
    )

    val HEALTHY_POSTURE = ExerciseSetDefinition(
        code = "healthy_posture",
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.3f
    )

    val HEALTHY_POSTURE_MORE_STRETCHING = ExerciseSetDefinition(
        code = "healthy_posture_more_stretching",
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.2f
    )

    val NECK_STRETCHING = ExerciseSetDefinition(
        code = "neck_stretching",
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.2f
    )

    val NECK_FIX = ExerciseSetDefinition(
        code = "neck_fix",
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.2f
    )

    val LOSE_BELLY = ExerciseSetDefinition(
        code = "lose_belly",
        mainAbility = Ability.CARDIO,
        restPeriod = 3,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 1.1f
    )

    val OBLIQUES = ExerciseSetDefinition(
        code = "obliques",
        mainAbility = Ability.STRENGTH,
        restPeriod = 3,
        getReadyDuration = 10
    )

    // -----------------------------warmup
    val MORNING_WARMUP = ExerciseSetDefinition(
        code = "morning_warmup",
        mainAbility = Ability.CARDIO,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.55f
    )

    val WARMUP_RUNNERS = ExerciseSetDefinition(
        code = "warmup_runners",
        mainAbility = Ability.CARDIO,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 10,
        calorieCoefficient = 0.55f
    )

    val ENERGIZE_AT_WORK = ExerciseSetDefinition(
        code = "energize_at_work",
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.4f
    )

    val BEDTIME_STRETCH = ExerciseSetDefinition(
        code = "bedtime_stretch",
        mainAbility = Ability.FLEXIBILITY,
        restPeriod = -1,
        warmupSupported = false,
        getReadyDuration = 5,
        calorieCoefficient = 0.28f
    )

    val PUSHUPS_ONLY = ExerciseSetDefinition(
        code = "pushups_only",
        mainAbility = Ability.STRENGTH,
        getReadyDuration = 10,
        difficultyOffset = -25
    )

    val ARM_BLASTER = ExerciseSetDefinition(
        code = "arm_blaster",
        mainAbility = Ability.STRENGTH,
        restPeriod = -1,
        getReadyDuration = 10,
        difficultyOffset = -10
    )

    val MONSTER_CHEST = ExerciseSetDefinition(
        code = "monster_chest",
        mainAbility = Ability.STRENGTH,
        getReadyDuration = 10,
        difficultyOffset = -10
    )

    val SQUATS_ONLY = ExerciseSetDefinition(
        code = "squats_only",
        mainAbility = Ability.STRENGTH,
        getReadyDuration = 10,
        difficultyOffset = -10,
        calorieCoefficient = 1.2f
    )
}
