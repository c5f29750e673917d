/*
 * Builds a fixed catalogue of exercise sets, each keyed by a constant from ExerciseSetDefinitions
 * and paired with string keys. The object holds one read-only list that is built once, the first
 * time the object is touched, and shared by every caller afterwards. Entries are plain constructor
 * calls, so no ordering rules or state exist beyond the list's own order. Adding a set means
 * appending an ExerciseSet with its constant; removing one changes the indices of every entry
 * after it.
 */
package com.tortevex.fitify.data.definition

import com.tortevex.fitify.data.entity.ExerciseSet

/**
 * As a Kotlin object, its single instance is created lazily on first access to sets, with the
 * JVM's class-initialisation locking, so concurrent first reads still see one fully built list.
 */
object FitstarExerciseSetDefinitions {
    /**
     * The 58 entries take three shapes. Forty-one pass the constant, a positional string and a
     * named image. Seven pass only the constant and the positional string: MORNING_WARMUP,
     * ENERGIZE_AT_WORK, BEDTIME_STRETCH and the last four. Ten pass only the constant:
     * A_UPPER_BODY through MALE_TABATA. Whatever the shorter calls leave out comes from
     * ExerciseSet's default parameter values. Image keys are not unique. OBLIQUES reuses
     * "wsetimg_upperbody_stretching" from STRETCHING_UPPER_BODY, so a lookup by image may match
     * two sets. The list keeps declaration order, and listOf gives a read-only view, so callers
     * cannot add or remove entries through it.
     */
    val sets: List<ExerciseSet> = listOf(
        ExerciseSet(
            ExerciseSetDefinitions.FULL_BODY,
            "full_body",
            image = "wsetimg_new_fullbody_strength"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.INSANE_SIX_PACK,
            "bwcore_insane_sixpack",
            image = "wsetimg_core"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.COMPLEX_CORE,
            "bwcore_complex_core",
            image = "wsetimg_complex_core"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRONG_BACK,
            "bwcore_strong_back",
            image = "wsetimg_back_and_shoulders"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.COMPLEX_LOWER_BODY,
            "bwlegs_lower_body_complex",
            image = "wsetimg_lower_body"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.EXPLOSIVE_POWER_JUMPS,
            "bwlegs_explosive_power",
            image = "wsetimg_explosive_power_jumps"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.BRAZILIAN_BUTT,
            "bwlegs_brazilian_butt",
            image = "wsetimg_brazilian_butt"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.COMPLEX_UPPER_BODY,
            "bwupper_upper_body_complex",
            image = "wsetimg_upperbody_complex"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.CHEST_AND_ARMS,
            "bwupper_chest_and_arms",
            image = "wsetimg_upperbody_arms"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.SHOULDERS_UPPER_BACK,
            "bwupper_shoulders_and_upperback",
            image = "wsetimg_upper_body_release"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.HIIT,
            "bwcardio_high_intensity",
            image = "wsetimg_bwcardio_high_intensity"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.LIGHT_CARDIO,
            "bwcardio_light_cardio",
            image = "wsetimg_bwcardio_light_cardio2"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.TABATA,
            "wsettitle_tabata",
            image = "wsetimg_tabata1"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.SPRINT_CARDIO,
            "wsettitle_cardio_sprint",
            image = "wsetimg_tabata2"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.PLYOMETRICS,
            "bwcardio_plyometric_jumps",
            image = "wsetimg_plyometric_jumps"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.LOW_IMPACT,
            "bwcardio_low_impact_cardio",
            image = "wsetimg_bwcardio_joint_friendly"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_FULLBODY_FLEXIBILITY,
            "yoga_fullbody_flexibility",
            image = "wsetimg_yoga1"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_LOWER_BODY_STRETCHING,
            "yoga_lower_body_stretching",
            image = "wsetimg_yoga2"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_FLEXIBLE_BACK,
            "yoga_flexible_back",
            image = "wsetimg_yoga3"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_MORNING_YOGA,
            "yoga_morning_yoga",
            image = "wsetimg_yoga4"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_FOR_SLEEP,
            "yoga_for_sleep",
            image = "wsetimg_yoga5"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRETCHING_FULL_BODY,
            "bwstretching_full_body_stretching",
            image = "wsetimg_full_body_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRETCHING_UPPER_BODY,
            "bwstretching_upper_body_stretching",
            image = "wsetimg_upperbody_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRETCHING_LOWER_BODY,
            "bwstretching_lower_body_stretching",
            image = "wsetimg_leg_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRETCHING_BACK,
            "bwstretching_back_stretching",
            image = "wsetimg_stretch_and_release"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.WARMUP,
            "bwwarmup_warmup",
            image = "wsetimg_warmup"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.COOLDOWN,
            "bwwarmup_cooldown",
            image = "wsetimg_cooldown"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MASSAGE_FULL_BODY,
            "full_body_rolling",
            image = "wsetimg_foamroller_full_body"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MASSAGE_LOWER_BODY,
            "legs_rolling",
            image = "wsetimg_foamroller_lower"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MASSAGE_UPPER_BODY,
            "back_rolling",
            image = "wsetimg_foamroller_back"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MASSAGE_NECK,
            "neck_release",
            image = "wsetimg_foamroller_neck"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.BALANCE,
            "wsettitle_balance_and_coordination",
            image = "wsetimg_balance_and_coordination"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.SEVEN_MINUTE,
            "wsettitle_seven_minute",
            image = "wsetimg_seven1"
        ),
        ExerciseSet(ExerciseSetDefinitions.A_UPPER_BODY),
        ExerciseSet(ExerciseSetDefinitions.B_LOWER_BODY),
        ExerciseSet(ExerciseSetDefinitions.FEM_ROUNDS),
        ExerciseSet(ExerciseSetDefinitions.FEM_HIIT),
        ExerciseSet(ExerciseSetDefinitions.FEM_INTERVAL_TRAINING),
        ExerciseSet(ExerciseSetDefinitions.FEM_TABATA),
        ExerciseSet(ExerciseSetDefinitions.MALE_ROUNDS),
        ExerciseSet(ExerciseSetDefinitions.MALE_HIIT),
        ExerciseSet(ExerciseSetDefinitions.MALE_INTERVAL_TRAINING),
        ExerciseSet(ExerciseSetDefinitions.MALE_TABATA),
        ExerciseSet(
            ExerciseSetDefinitions.HEALTHY_BACK,
            "wsettitle_healthy_back",
            image = "wsetimg_fs_set_1_healthy_back"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.HEALTHY_POSTURE,
            "wsettitle_healthy_posture",
            image = "wsetimg_fs_set_1_healthy_posture"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.HEALTHY_POSTURE_MORE_STRETCHING,
            "wsettitle_healthy_posture_more_stretching",
            image = "wsetimg_fs_set_1_healthy_posture_more_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.NECK_STRETCHING,
            "wsettitle_neck_stretching",
            image = "wsetimg_fs_set_1_neck_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.NECK_FIX,
            "wsettitle_neck_fix",
            image = "wsetimg_fs_set_1_neck_fix"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.LOSE_BELLY,
            "wsettitle_lose_belly",
            image = "wsetimg_fs_set_2_lose_belly"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.OBLIQUES,
            "wsettitle_obliques",
            image = "wsetimg_upperbody_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MORNING_WARMUP,
            "wsettitle_warmup_morning"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.WARMUP_RUNNERS,
            "wsettitle_warmup_runners",
            image = "wsetimg_fs_set_10_warmup_runners"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.ENERGIZE_AT_WORK,
            "wsettitle_energize_at_work"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.BEDTIME_STRETCH,
            "wsettitle_bedtime_stretch"
        ),
        ExerciseSet(ExerciseSetDefinitions.PUSHUPS_ONLY, "bwupper_pushups_only"),
        ExerciseSet(ExerciseSetDefinitions.ARM_BLASTER, "bwupper_huge_arms"),
        ExerciseSet(ExerciseSetDefinitions.MONSTER_CHEST, "bwupper_huge_chest"),
        ExerciseSet(ExerciseSetDefinitions.SQUATS_ONLY, "bwlegs_squats_only")
    )
}
