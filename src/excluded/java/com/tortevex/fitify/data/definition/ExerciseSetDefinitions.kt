/*
 * Declares the app's built-in exercise set definitions as constants of a singleton object. Each
 * constant is one named-argument call to the ExerciseSetDefinition constructor, and any argument
 * left out takes that constructor's default. Each entry pairs a string id with optional tool
 * arrays, an Ability, and tuning values for rounds, rest, category weights, calories, tabata
 * timing, impact and warm-up. The object has no logic and no mutable fields of its own. Kotlin
 * builds every val once, in declaration order, the first time the object is used, and all callers
 * then share those same instances. Comment headers group the yoga, stretching and warm-up entries.
 */
package com.tortevex.fitify.data.definition

import com.tortevex.fitify.data.entity.Ability
import com.tortevex.fitify.data.entity.ExerciseSetDefinition
import com.tortevex.fitify.data.entity.PredefinedFitnessTool

/**
 * Definitions for default exercise sets
 */
object ExerciseSetDefinitions {

    /**
     * Strength set that lists all ten tools appearing anywhere in this object and turns on
     * category weights. The weights add up as 0.3 + 0.3 + 0.2 + 0.2 = 1.0, which is the same total
     * every weighted set here keeps, so raising one share means lowering another to stay in line.
     * The TRX adjustment of -20 is the value most adjustment maps pass. restSeconds 5 also appears
     * in COMPLEX_UPPER_BODY and SPRINT_CARDIO.
     */
    val FULL_BODY = ExerciseSetDefinition(
        id = "full_body",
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
        ability = Ability.STRENGTH,
        useCategoryWeights = true,
        categoryWeight1 = 0.3f,
        categoryWeight2 = 0.3f,
        categoryWeight3 = 0.2f,
        categoryWeight4 = 0.2f,
        restSeconds = 5,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20),
        includeWarmup = true
    )

    /**
     * Lists eight tools, leaving RESISTANCEBAND and BARBELL out of the full ten. It is one of two
     * sets, with COMPLEX_CORE, whose TRX adjustment is -30 rather than -20. rounds is fixed at 3,
     * as in COMPLEX_UPPER_BODY, CHEST_AND_ARMS, SHOULDERS_UPPER_BACK, LOSE_BELLY and OBLIQUES.
     */
    val INSANE_SIX_PACK = ExerciseSetDefinition(
        id = "insane_six_pack",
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
        ability = Ability.STRENGTH,
        rounds = 3,
        restSeconds = 15,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -30),
        includeWarmup = true
    )

    /**
     * Has the same ten tools, ability and warm-up flag as STRONG_BACK. It differs in restSeconds
     * (10 against 25) and in its TRX adjustment of -30. Rounds and category weights are not
     * passed, so they come from the constructor defaults.
     */
    val COMPLEX_CORE = ExerciseSetDefinition(
        id = "complex_core",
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
        ability = Ability.STRENGTH,
        restSeconds = 10,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -30),
        includeWarmup = true
    )

    /**
     * Matches COMPLEX_CORE except for the rest and TRX values. Its restSeconds of 25 is the
     * largest positive rest in this object, shared with FEM_ROUNDS, FEM_INTERVAL_TRAINING,
     * MALE_ROUNDS and MALE_INTERVAL_TRAINING.
     */
    val STRONG_BACK = ExerciseSetDefinition(
        id = "strong_back",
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
        ability = Ability.STRENGTH,
        restSeconds = 25,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20),
        includeWarmup = true
    )

    /**
     * Uses nine tools, the full ten minus PULLUPBAR; BRAZILIAN_BUTT and B_LOWER_BODY use the same
     * list. No equipment adjustment map is passed, so TRX gets the constructor default rather than
     * an explicit -20 or -30.
     */
    val COMPLEX_LOWER_BODY = ExerciseSetDefinition(
        id = "complex_lower_body",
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
        ability = Ability.STRENGTH,
        restSeconds = 10,
        includeWarmup = true
    )

    /**
     * Uses a three-tool list of TRX, BOSU and MEDICINEBALL, shared only with PLYOMETRICS.
     * restSeconds is -20; CHEST_AND_ARMS, PLYOMETRICS, PUSHUPS_ONLY, ARM_BLASTER, MONSTER_CHEST
     * and SQUATS_ONLY also pass negative rest, so code reading the field must accept signed
     * values. impactLevel 2 is passed only here and in PLYOMETRICS. includeWarmup is not passed,
     * unlike the strength sets before it.
     */
    val EXPLOSIVE_POWER_JUMPS = ExerciseSetDefinition(
        id = "explosive_power_jumps",
        requiredTools = arrayOf(
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL
        ),
        ability = Ability.STRENGTH,
        restSeconds = -20,
        impactLevel = 2
    )

    /**
     * Uses the nine-tool list without PULLUPBAR, like COMPLEX_LOWER_BODY. Of the values passed,
     * the two differ only in restSeconds: 15 here against 10 there.
     */
    val BRAZILIAN_BUTT = ExerciseSetDefinition(
        id = "brazilian_butt",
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
        ability = Ability.STRENGTH,
        restSeconds = 15,
        includeWarmup = true
    )

    /**
     * First of three consecutive sets that pass rounds = 3 with the full ten tools and
     * includeWarmup. The three differ only in restSeconds: 5 here, -15 in CHEST_AND_ARMS and 10 in
     * SHOULDERS_UPPER_BACK.
     */
    val COMPLEX_UPPER_BODY = ExerciseSetDefinition(
        id = "complex_upper_body",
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
        ability = Ability.STRENGTH,
        rounds = 3,
        restSeconds = 5,
        includeWarmup = true
    )

    /**
     * Among the sets that pass includeWarmup = true, only this one and PLYOMETRICS carry a
     * negative restSeconds; here it is -15.
     */
    val CHEST_AND_ARMS = ExerciseSetDefinition(
        id = "chest_and_arms",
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
        ability = Ability.STRENGTH,
        rounds = 3,
        restSeconds = -15,
        includeWarmup = true
    )

    /**
     * Has the same shape as COMPLEX_UPPER_BODY and CHEST_AND_ARMS, with restSeconds 10. Each entry
     * is its own constructor call with its own arrays, so editing this one leaves the other two
     * unchanged.
     */
    val SHOULDERS_UPPER_BACK = ExerciseSetDefinition(
        id = "shoulders_upper_back",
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
        ability = Ability.STRENGTH,
        rounds = 3,
        restSeconds = 10,
        includeWarmup = true
    )

    /**
     * First cardio set. Its seven tools drop RESISTANCEBAND, FOAMROLLER and PULLUPBAR from the
     * full list; TABATA, SPRINT_CARDIO, LOW_IMPACT, FEM_HIIT, FEM_TABATA, MALE_HIIT and
     * MALE_TABATA use the same seven. The weights add up as 0.35 + 0.27 + 0.18 + 0.2 = 1.0.
     * caloriesFactor is 1.2, and restSeconds and rounds are left to defaults.
     */
    val HIIT = ExerciseSetDefinition(
        id = "hiit",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        ability = Ability.CARDIO,
        useCategoryWeights = true,
        categoryWeight1 = 0.35f,
        categoryWeight2 = 0.27f,
        categoryWeight3 = 0.18f,
        categoryWeight4 = 0.2f,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20),
        caloriesFactor = 1.2f,
        includeWarmup = true
    )

    /**
     * Uses five tools: the seven-tool cardio list without BARBELL and DUMBBELL. Its caloriesFactor
     * of 0.8 is below the 1.1 to 1.3 passed by HIIT, TABATA, SPRINT_CARDIO and PLYOMETRICS, and
     * above LOW_IMPACT's 0.7.
     */
    val LIGHT_CARDIO = ExerciseSetDefinition(
        id = "light_cardio",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL
        ),
        ability = Ability.CARDIO,
        caloriesFactor = 0.8f,
        includeWarmup = true
    )

    /**
     * Combines category weights (0.33 + 0.29 + 0.18 + 0.2 = 1.0) with rounds = -1 and the tabata
     * pair tabataRounds 5 and tabataExerciseSeconds 3. FEM_TABATA and MALE_TABATA pass the same
     * pair, but unlike them this set also passes includeWarmup = true.
     */
    val TABATA = ExerciseSetDefinition(
        id = "tabata",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        ability = Ability.CARDIO,
        useCategoryWeights = true,
        categoryWeight1 = 0.33f,
        categoryWeight2 = 0.29f,
        categoryWeight3 = 0.18f,
        categoryWeight4 = 0.2f,
        rounds = -1,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20),
        caloriesFactor = 1.1f,
        tabataRounds = 5,
        tabataExerciseSeconds = 3,
        includeWarmup = true
    )

    /**
     * The weights 0.1 + 0.35 + 0.25 + 0.3 = 1.0 give this set the smallest first-category share of
     * any weighted set here. Its caloriesFactor of 1.3 is the highest value in the object. rounds
     * -1 and restSeconds 5 are passed alongside.
     */
    val SPRINT_CARDIO = ExerciseSetDefinition(
        id = "sprint_cardio",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        ability = Ability.CARDIO,
        useCategoryWeights = true,
        categoryWeight1 = 0.1f,
        categoryWeight2 = 0.35f,
        categoryWeight3 = 0.25f,
        categoryWeight4 = 0.3f,
        rounds = -1,
        restSeconds = 5,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20),
        caloriesFactor = 1.3f,
        includeWarmup = true
    )

    /**
     * Shares EXPLOSIVE_POWER_JUMPS' three tools and impactLevel 2. It differs by being a cardio
     * set with caloriesFactor 1.1, restSeconds -10 instead of -20, and includeWarmup = true.
     */
    val PLYOMETRICS = ExerciseSetDefinition(
        id = "plyometrics",
        requiredTools = arrayOf(
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL
        ),
        ability = Ability.CARDIO,
        restSeconds = -10,
        caloriesFactor = 1.1f,
        impactLevel = 2,
        includeWarmup = true
    )

    /**
     * Uses the same seven tools as HIIT but passes no category weights or TRX map. restSeconds is
     * 10 and caloriesFactor is 0.7, lower than LIGHT_CARDIO's 0.8.
     */
    val LOW_IMPACT = ExerciseSetDefinition(
        id = "low_impact",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        ability = Ability.CARDIO,
        restSeconds = 10,
        caloriesFactor = 0.7f,
        includeWarmup = true
    )

    // ---------------------- yoga
    val YOGA_FULLBODY_FLEXIBILITY = ExerciseSetDefinition(
        id = "yoga_fullbody_flexibility",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.28f
    )

    /**
     * Each yoga set names YOGA in both requiredTools and tools; the only other sets passing tools
     * are the MASSAGE ones, with FOAMROLLER. Apart from its id, this entry matches
     * YOGA_FULLBODY_FLEXIBILITY: rounds -1, noRepeats false, ten exercises per area and
     * caloriesFactor 0.28.
     */
    val YOGA_SITTING_ALL_DAY = ExerciseSetDefinition(
        id = "yoga_sitting_all_day",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.28f
    )

    /**
     * Identical in every passed field to YOGA_SITTING_ALL_DAY; only the id differs.
     */
    val YOGA_LOWER_BODY_STRETCHING = ExerciseSetDefinition(
        id = "yoga_lower_body_stretching",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.28f
    )

    /**
     * The yoga entries from YOGA_FULLBODY_FLEXIBILITY down to YOGA_NECK_AND_SHOULDERS keep
     * exercisesPerAreaCount at 10. From YOGA_HIP_OPENER on, they pass 5.
     */
    val YOGA_UPPER_BODY_STRETCHING = ExerciseSetDefinition(
        id = "yoga_upper_body_stretching",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.28f
    )

    /**
     * A flexibility yoga set with caloriesFactor 0.5, which sits between the common 0.28 and the
     * 0.7 of most strength yoga sets. YOGA_BALANCE_AND_STRENGTH also passes 0.5.
     */
    val YOGA_STRONG_AND_FLEXIBLE = ExerciseSetDefinition(
        id = "yoga_strong_and_flexible",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.5f
    )

    /**
     * First of four consecutive yoga sets that switch ability to STRENGTH and raise caloriesFactor
     * to 0.7 while keeping ten exercises per area.
     */
    val YOGA_FULL_BODY_STRENGTH = ExerciseSetDefinition(
        id = "yoga_full_body_strength",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.STRENGTH,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.7f
    )

    /**
     * Same passed values as YOGA_FULL_BODY_STRENGTH apart from the id.
     */
    val YOGA_CORE_STRENGTH = ExerciseSetDefinition(
        id = "yoga_core_strength",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.STRENGTH,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.7f
    )

    /**
     * Again STRENGTH, ten per area and 0.7, matching the two entries above and YOGA_BIKINI_BURN
     * below.
     */
    val YOGA_BURN = ExerciseSetDefinition(
        id = "yoga_burn",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.STRENGTH,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.7f
    )

    /**
     * Last of the ten-per-area strength yoga sets. The later strength yoga entries pass five per
     * area.
     */
    val YOGA_BIKINI_BURN = ExerciseSetDefinition(
        id = "yoga_bikini_burn",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.STRENGTH,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.7f
    )

    /**
     * Returns to FLEXIBILITY at 0.28 with ten per area. YOGA_FLEXIBLE_BACK, YOGA_LOWER_BACK,
     * YOGA_UPPER_BACK and YOGA_NECK_AND_SHOULDERS pass the same values.
     */
    val YOGA_FOR_BALANCE = ExerciseSetDefinition(
        id = "yoga_for_balance",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.28f
    )

    /**
     * Flexibility, ten per area, caloriesFactor 0.28; it differs from YOGA_FOR_BALANCE only in the
     * id.
     */
    val YOGA_FLEXIBLE_BACK = ExerciseSetDefinition(
        id = "yoga_flexible_back",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.28f
    )

    /**
     * Flexibility, ten per area, 0.28; this set and YOGA_UPPER_BACK differ only in the id.
     */
    val YOGA_LOWER_BACK = ExerciseSetDefinition(
        id = "yoga_lower_back",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.28f
    )

    /**
     * Same passed values as YOGA_LOWER_BACK.
     */
    val YOGA_UPPER_BACK = ExerciseSetDefinition(
        id = "yoga_upper_back",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.28f
    )

    /**
     * Last yoga set with exercisesPerAreaCount 10. YOGA_UPPER_BACK_AND_NECK further down passes 5
     * instead.
     */
    val YOGA_NECK_AND_SHOULDERS = ExerciseSetDefinition(
        id = "yoga_neck_and_shoulders",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.28f
    )

    /**
     * From here on, the yoga sets halve exercisesPerAreaCount to 5 while keeping rounds -1 and
     * noRepeats false.
     */
    val YOGA_HIP_OPENER = ExerciseSetDefinition(
        id = "yoga_hip_opener",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Five per area and 0.28, the values most flexibility yoga sets below it also pass.
     */
    val YOGA_CHEST_OPENER = ExerciseSetDefinition(
        id = "yoga_chest_opener",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Identical to YOGA_CHEST_OPENER apart from the id.
     */
    val YOGA_MORNING_YOGA = ExerciseSetDefinition(
        id = "yoga_morning_yoga",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Five per area, 0.28, flexibility; same passed values as the two entries above.
     */
    val YOGA_FOR_SLEEP = ExerciseSetDefinition(
        id = "yoga_for_sleep",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Same values again; only the id separates it from YOGA_FOR_SLEEP.
     */
    val YOGA_OFFICE_YOGA = ExerciseSetDefinition(
        id = "yoga_office_yoga",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Flexibility, five per area, caloriesFactor 0.28.
     */
    val YOGA_DETOX = ExerciseSetDefinition(
        id = "yoga_detox",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Identical to YOGA_DETOX except for the id.
     */
    val YOGA_JET_LAG = ExerciseSetDefinition(
        id = "yoga_jet_lag",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * caloriesFactor rises to 0.35 here and in YOGA_PERIOD, while the surrounding flexibility yoga
     * sets stay at 0.28.
     */
    val YOGA_HAPPINESS = ExerciseSetDefinition(
        id = "yoga_happiness",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.35f
    )

    /**
     * Shares 0.35 with YOGA_HAPPINESS; otherwise a standard five-per-area flexibility yoga set.
     */
    val YOGA_PERIOD = ExerciseSetDefinition(
        id = "yoga_period",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.35f
    )

    /**
     * Back at 0.28; YOGA_POST_NATAL passes the same values.
     */
    val YOGA_PRENATAL = ExerciseSetDefinition(
        id = "yoga_prenatal",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Matches YOGA_PRENATAL except for the id.
     */
    val YOGA_POST_NATAL = ExerciseSetDefinition(
        id = "yoga_post_natal",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Its caloriesFactor of 0.4 matches YOGA_PRODUCTIVE_DAY, the other flexibility yoga set above
     * 0.35.
     */
    val YOGA_ENERGY_BOOSTER = ExerciseSetDefinition(
        id = "yoga_energy_booster",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.4f
    )

    /**
     * Five per area at 0.28, like most flexibility yoga entries.
     */
    val YOGA_FLEXIBILITY_ESSENTIALS = ExerciseSetDefinition(
        id = "yoga_flexibility_essentials",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * caloriesFactor 0.2 is the lowest yoga value, shared with YOGA_STRETCHING_SUPINE.
     */
    val YOGA_SUPINE_ESSENTIALS = ExerciseSetDefinition(
        id = "yoga_supine_essentials",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.2f
    )

    /**
     * Five per area at 0.28, whereas YOGA_NECK_AND_SHOULDERS and YOGA_UPPER_BACK pass ten.
     */
    val YOGA_UPPER_BACK_AND_NECK = ExerciseSetDefinition(
        id = "yoga_upper_back_and_neck",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Flexibility, five per area, 0.28; same values as YOGA_TWISTS.
     */
    val YOGA_BACKBENDS = ExerciseSetDefinition(
        id = "yoga_backbends",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Identical to YOGA_BACKBENDS apart from the id.
     */
    val YOGA_TWISTS = ExerciseSetDefinition(
        id = "yoga_twists",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Matches YOGA_SUPINE_ESSENTIALS in every passed field except the id.
     */
    val YOGA_STRETCHING_SUPINE = ExerciseSetDefinition(
        id = "yoga_stretching_supine",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.2f
    )

    /**
     * Five-per-area strength yoga at 0.7, like YOGA_BURN_AND_CORE and YOGA_RUNNERS_PERFORMANCE.
     */
    val YOGA_FOR_STRENGTH = ExerciseSetDefinition(
        id = "yoga_for_strength",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.STRENGTH,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.7f
    )

    /**
     * STRENGTH with 0.5 rather than 0.7; YOGA_STRONG_AND_FLEXIBLE passes the same factor under
     * FLEXIBILITY.
     */
    val YOGA_BALANCE_AND_STRENGTH = ExerciseSetDefinition(
        id = "yoga_balance_and_strength",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.STRENGTH,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.5f
    )

    /**
     * STRENGTH, five per area, 0.7; identical to YOGA_FOR_STRENGTH apart from the id.
     */
    val YOGA_BURN_AND_CORE = ExerciseSetDefinition(
        id = "yoga_burn_and_core",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.STRENGTH,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.7f
    )

    /**
     * Flexibility at 0.4, the same factor YOGA_ENERGY_BOOSTER passes.
     */
    val YOGA_PRODUCTIVE_DAY = ExerciseSetDefinition(
        id = "yoga_productive_day",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.4f
    )

    /**
     * The property name and the id spell the word differently. Code that looks sets up by id must
     * use yoga_deep_relax, while Kotlin callers use the property name as written.
     */
    val YOGA_DEEP_REALAX = ExerciseSetDefinition(
        id = "yoga_deep_relax",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Strength yoga at 0.7 and five per area. YOGA_RUNNERS_AFTER, which follows, switches back to
     * flexibility at 0.28.
     */
    val YOGA_RUNNERS_PERFORMANCE = ExerciseSetDefinition(
        id = "yoga_runners_performance",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.STRENGTH,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.7f
    )

    /**
     * Flexibility, five per area, 0.28; same values as YOGA_CYCLISTS.
     */
    val YOGA_RUNNERS_AFTER = ExerciseSetDefinition(
        id = "yoga_runners_after",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Last yoga entry. The stretching group that follows lists SWISSBALL, BOSU or FOAMROLLER
     * instead of YOGA.
     */
    val YOGA_CYCLISTS = ExerciseSetDefinition(
        id = "yoga_cyclists",
        requiredTools = arrayOf(PredefinedFitnessTool.YOGA),
        tools = arrayOf(PredefinedFitnessTool.YOGA),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    // -------------------- stretching ------------------
    val STRETCHING_FULL_BODY = ExerciseSetDefinition(
        id = "stretching_full_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER
        ),
        ability = Ability.FLEXIBILITY,
        useCategoryWeights = true,
        categoryWeight1 = 0.25f,
        categoryWeight2 = 0.3f,
        categoryWeight3 = 0.2f,
        categoryWeight4 = 0.25f,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Uses the three tools of STRETCHING_FULL_BODY (SWISSBALL, BOSU and FOAMROLLER) but passes no
     * category weights and no tools array, unlike the yoga and massage sets.
     */
    val STRETCHING_UPPER_BODY = ExerciseSetDefinition(
        id = "stretching_upper_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER
        ),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Narrows requiredTools to FOAMROLLER alone, the single tool the massage sets list, yet passes
     * no tools array.
     */
    val STRETCHING_LOWER_BODY = ExerciseSetDefinition(
        id = "stretching_lower_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Same passed values as STRETCHING_UPPER_BODY apart from the id.
     */
    val STRETCHING_BACK = ExerciseSetDefinition(
        id = "stretching_back",
        requiredTools = arrayOf(
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER
        ),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Cardio set listing eight tools: the full ten without BARBELL and DUMBBELL. Only two weights
     * are passed (0.4 + 0.6 = 1.0), so categoryWeight3 and categoryWeight4 take their constructor
     * defaults. It does not pass includeWarmup itself, while many sets above pass true.
     */
    val WARMUP = ExerciseSetDefinition(
        id = "warmup",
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
        ability = Ability.CARDIO,
        useCategoryWeights = true,
        categoryWeight1 = 0.4f,
        categoryWeight2 = 0.6f,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.6f
    )

    /**
     * Every passed value matches STRETCHING_FULL_BODY, including the four weights 0.25 + 0.3 + 0.2
     * + 0.25 = 1.0; only the id differs. The two are separate calls, so an edit to one does not
     * carry over to the other.
     */
    val COOLDOWN = ExerciseSetDefinition(
        id = "cooldown",
        requiredTools = arrayOf(
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.FOAMROLLER
        ),
        ability = Ability.FLEXIBILITY,
        useCategoryWeights = true,
        categoryWeight1 = 0.25f,
        categoryWeight2 = 0.3f,
        categoryWeight3 = 0.2f,
        categoryWeight4 = 0.25f,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Single-tool set that names FOAMROLLER in both arrays and puts the whole weight, 1.0, on
     * categoryWeight1. The other three weights are left to defaults.
     */
    val MASSAGE_FULL_BODY = ExerciseSetDefinition(
        id = "massage_full_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        tools = arrayOf(PredefinedFitnessTool.FOAMROLLER),
        ability = Ability.FLEXIBILITY,
        useCategoryWeights = true,
        categoryWeight1 = 1.0f,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Same as MASSAGE_FULL_BODY but without category weights.
     */
    val MASSAGE_LOWER_BODY = ExerciseSetDefinition(
        id = "massage_lower_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        tools = arrayOf(PredefinedFitnessTool.FOAMROLLER),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * Identical to MASSAGE_LOWER_BODY except for the id.
     */
    val MASSAGE_UPPER_BODY = ExerciseSetDefinition(
        id = "massage_upper_body",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        tools = arrayOf(PredefinedFitnessTool.FOAMROLLER),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * caloriesFactor 0.15 is the smallest in this object. The other passed values match the
     * unweighted massage sets.
     */
    val MASSAGE_NECK = ExerciseSetDefinition(
        id = "massage_neck",
        requiredTools = arrayOf(
            PredefinedFitnessTool.FOAMROLLER
        ),
        tools = arrayOf(PredefinedFitnessTool.FOAMROLLER),
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.15f
    )

    /**
     * Lists eight tools (the full list minus RESISTANCEBAND and PULLUPBAR), with restSeconds 20
     * and a TRX adjustment of -20. No includeWarmup is passed.
     */
    val BALANCE = ExerciseSetDefinition(
        id = "balance",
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
        ability = Ability.STRENGTH,
        restSeconds = 20,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    /**
     * Passes no tool arrays at all, so both take constructor defaults. Its tabataRounds 1 and
     * tabataExerciseSeconds 7 differ from the 5 and 3 pair the tabata sets use, and restSeconds 10
     * is passed alongside them.
     */
    val SEVEN_MINUTE = ExerciseSetDefinition(
        id = "seven_minute",
        ability = Ability.STRENGTH,
        restSeconds = 10,
        tabataRounds = 1,
        tabataExerciseSeconds = 7
    )

    /**
     * Full ten tools and a TRX adjustment of -20; rest, rounds and weights are all left to
     * defaults.
     */
    val A_UPPER_BODY = ExerciseSetDefinition(
        id = "a_upper_body",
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
        ability = Ability.STRENGTH,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    /**
     * Pairs with A_UPPER_BODY and matches its other passed values, but uses the nine-tool list
     * without PULLUPBAR.
     */
    val B_LOWER_BODY = ExerciseSetDefinition(
        id = "b_lower_body",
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
        ability = Ability.STRENGTH,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    /**
     * The weights 0.4 + 0.3 + 0.15 + 0.15 = 1.0 give the first two categories 0.7 together, where
     * MALE_ROUNDS gives them 0.15 + 0.35 = 0.5. restSeconds is 25 and the TRX adjustment is -20.
     */
    val FEM_ROUNDS = ExerciseSetDefinition(
        id = "fem_rounds",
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
        ability = Ability.STRENGTH,
        useCategoryWeights = true,
        categoryWeight1 = 0.4f,
        categoryWeight2 = 0.3f,
        categoryWeight3 = 0.15f,
        categoryWeight4 = 0.15f,
        restSeconds = 25,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    /**
     * Cardio set on the seven-tool list with weights 0.43 + 0.27 + 0.15 + 0.15 = 1.0 and
     * caloriesFactor 1.1. Unlike HIIT, it passes no includeWarmup.
     */
    val FEM_HIIT = ExerciseSetDefinition(
        id = "fem_hiit",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        ability = Ability.CARDIO,
        useCategoryWeights = true,
        categoryWeight1 = 0.43f,
        categoryWeight2 = 0.27f,
        categoryWeight3 = 0.15f,
        categoryWeight4 = 0.15f,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20),
        caloriesFactor = 1.1f
    )

    /**
     * Passes exactly the same tools, weights, rest and TRX adjustment as FEM_ROUNDS; only the id
     * differs.
     */
    val FEM_INTERVAL_TRAINING = ExerciseSetDefinition(
        id = "fem_interval_training",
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
        ability = Ability.STRENGTH,
        useCategoryWeights = true,
        categoryWeight1 = 0.4f,
        categoryWeight2 = 0.3f,
        categoryWeight3 = 0.15f,
        categoryWeight4 = 0.15f,
        restSeconds = 25,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    /**
     * Like TABATA, it pairs rounds -1 with tabataRounds 5 and tabataExerciseSeconds 3. Its weights
     * are 0.45 + 0.31 + 0.11 + 0.13 = 1.0, and 0.45 is the largest first share here after
     * MASSAGE_FULL_BODY's 1.0.
     */
    val FEM_TABATA = ExerciseSetDefinition(
        id = "fem_tabata",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        ability = Ability.CARDIO,
        useCategoryWeights = true,
        categoryWeight1 = 0.45f,
        categoryWeight2 = 0.31f,
        categoryWeight3 = 0.11f,
        categoryWeight4 = 0.13f,
        rounds = -1,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20),
        caloriesFactor = 1.1f,
        tabataRounds = 5,
        tabataExerciseSeconds = 3
    )

    /**
     * Counterpart to FEM_ROUNDS with weights 0.15 + 0.35 + 0.2 + 0.3 = 1.0, which moves weight
     * from the first category to the second and fourth. Tools, rest 25 and TRX -20 are the same.
     */
    val MALE_ROUNDS = ExerciseSetDefinition(
        id = "male_rounds",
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
        ability = Ability.STRENGTH,
        useCategoryWeights = true,
        categoryWeight1 = 0.15f,
        categoryWeight2 = 0.35f,
        categoryWeight3 = 0.2f,
        categoryWeight4 = 0.3f,
        restSeconds = 25,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    /**
     * The weights 0.27 + 0.27 + 0.19 + 0.27 = 1.0 spread the share almost evenly. The other passed
     * values match FEM_HIIT.
     */
    val MALE_HIIT = ExerciseSetDefinition(
        id = "male_hiit",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        ability = Ability.CARDIO,
        useCategoryWeights = true,
        categoryWeight1 = 0.27f,
        categoryWeight2 = 0.27f,
        categoryWeight3 = 0.19f,
        categoryWeight4 = 0.27f,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20),
        caloriesFactor = 1.1f
    )

    /**
     * Duplicates MALE_ROUNDS field for field under a different id.
     */
    val MALE_INTERVAL_TRAINING = ExerciseSetDefinition(
        id = "male_interval_training",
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
        ability = Ability.STRENGTH,
        useCategoryWeights = true,
        categoryWeight1 = 0.15f,
        categoryWeight2 = 0.35f,
        categoryWeight3 = 0.2f,
        categoryWeight4 = 0.3f,
        restSeconds = 25,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20)
    )

    /**
     * Uses the tabata layout of FEM_TABATA with weights 0.27 + 0.25 + 0.2 + 0.28 = 1.0.
     */
    val MALE_TABATA = ExerciseSetDefinition(
        id = "male_tabata",
        requiredTools = arrayOf(
            PredefinedFitnessTool.KETTLEBELL,
            PredefinedFitnessTool.TRX,
            PredefinedFitnessTool.SWISSBALL,
            PredefinedFitnessTool.BOSU,
            PredefinedFitnessTool.MEDICINEBALL,
            PredefinedFitnessTool.BARBELL,
            PredefinedFitnessTool.DUMBBELL
        ),
        ability = Ability.CARDIO,
        useCategoryWeights = true,
        categoryWeight1 = 0.27f,
        categoryWeight2 = 0.25f,
        categoryWeight3 = 0.2f,
        categoryWeight4 = 0.28f,
        rounds = -1,
        equipmentForRepsRestSecondsAdjustment = mapOf(PredefinedFitnessTool.TRX to -20),
        caloriesFactor = 1.1f,
        tabataRounds = 5,
        tabataExerciseSeconds = 3
    )

    /**
     * No tool arrays are passed, so both fall to defaults, as in every set that follows. The
     * values are flexibility, rounds -1, five per area and caloriesFactor 0.4, the same
     * ENERGIZE_AT_WORK passes.
     */
    val HEALTHY_BACK = ExerciseSetDefinition(
        id = "healthy_back",
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.4f
    )

    /**
     * Same shape as HEALTHY_BACK, with caloriesFactor 0.3.
     */
    val HEALTHY_POSTURE = ExerciseSetDefinition(
        id = "healthy_posture",
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.3f
    )

    /**
     * caloriesFactor 0.2; NECK_STRETCHING and NECK_FIX pass the same values.
     */
    val HEALTHY_POSTURE_MORE_STRETCHING = ExerciseSetDefinition(
        id = "healthy_posture_more_stretching",
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.2f
    )

    /**
     * Flexibility, rounds -1, five per area, 0.2.
     */
    val NECK_STRETCHING = ExerciseSetDefinition(
        id = "neck_stretching",
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.2f
    )

    /**
     * Field for field the same as NECK_STRETCHING apart from the id.
     */
    val NECK_FIX = ExerciseSetDefinition(
        id = "neck_fix",
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.2f
    )

    /**
     * Cardio with rounds 3 rather than -1, five per area and caloriesFactor 1.1. Among the
     * tool-less sets, only this one and OBLIQUES pass a fixed round count of 3.
     */
    val LOSE_BELLY = ExerciseSetDefinition(
        id = "lose_belly",
        ability = Ability.CARDIO,
        rounds = 3,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 1.1f
    )

    /**
     * Unlike LOSE_BELLY, it leaves noRepeats and caloriesFactor unpassed. It passes rounds 3 with
     * ten exercises per area.
     */
    val OBLIQUES = ExerciseSetDefinition(
        id = "obliques",
        ability = Ability.STRENGTH,
        rounds = 3,
        exercisesPerAreaCount = 10
    )

    // -----------------------------warmup
    val MORNING_WARMUP = ExerciseSetDefinition(
        id = "morning_warmup",
        ability = Ability.CARDIO,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.55f
    )

    /**
     * Same values as MORNING_WARMUP apart from the id: cardio, rounds -1, ten per area,
     * caloriesFactor 0.55.
     */
    val WARMUP_RUNNERS = ExerciseSetDefinition(
        id = "warmup_runners",
        ability = Ability.CARDIO,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 10,
        caloriesFactor = 0.55f
    )

    /**
     * Matches HEALTHY_BACK in every passed field except the id.
     */
    val ENERGIZE_AT_WORK = ExerciseSetDefinition(
        id = "energize_at_work",
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.4f
    )

    /**
     * Flexibility at 0.28, five per area, with no tools passed.
     */
    val BEDTIME_STRETCH = ExerciseSetDefinition(
        id = "bedtime_stretch",
        ability = Ability.FLEXIBILITY,
        rounds = -1,
        noRepeats = false,
        exercisesPerAreaCount = 5,
        caloriesFactor = 0.28f
    )

    /**
     * restSeconds -25 is the most negative rest in this object. Rounds and noRepeats are left to
     * defaults.
     */
    val PUSHUPS_ONLY = ExerciseSetDefinition(
        id = "pushups_only",
        ability = Ability.STRENGTH,
        exercisesPerAreaCount = 10,
        restSeconds = -25
    )

    /**
     * Passes rounds -1 where PUSHUPS_ONLY, MONSTER_CHEST and SQUATS_ONLY leave rounds unpassed;
     * restSeconds is -10.
     */
    val ARM_BLASTER = ExerciseSetDefinition(
        id = "arm_blaster",
        ability = Ability.STRENGTH,
        rounds = -1,
        exercisesPerAreaCount = 10,
        restSeconds = -10
    )

    /**
     * Same passed values as ARM_BLASTER, minus the rounds argument.
     */
    val MONSTER_CHEST = ExerciseSetDefinition(
        id = "monster_chest",
        ability = Ability.STRENGTH,
        exercisesPerAreaCount = 10,
        restSeconds = -10
    )

    /**
     * Same as MONSTER_CHEST plus a caloriesFactor of 1.2, the value HIIT also passes.
     */
    val SQUATS_ONLY = ExerciseSetDefinition(
        id = "squats_only",
        ability = Ability.STRENGTH,
        exercisesPerAreaCount = 10,
        restSeconds = -10,
        caloriesFactor = 1.2f
    )
}
