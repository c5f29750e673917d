/*
 * Builds a fixed, read-only catalogue of yoga exercise sets, arranged as eleven sections with
 * thirty-nine entries, and has no methods or logic. Each ExerciseSetSection takes the same group
 * string twice and an ordered list of ExerciseSet entries. Each entry ties one constant from
 * ExerciseSetDefinitions to three strings: a plain key, a "description_" key and a "wsetimg_" key.
 * Some entries also pass true as a fifth argument. Callers only read the sections property, and
 * nothing else must be called first.
 */
package com.tortevex.fitify.data.definition

import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.ExerciseSetSection

/**
 * As a Kotlin object, this is a single shared instance that the JVM initializes on first access.
 * The whole list below is therefore built once, on first use, and every caller sees that same
 * instance. The object holds no state other than sections, so reading it has no side effects and
 * needs no setup or teardown.
 */
object FitifyYogaExerciseSetDefinitions {

    /**
     * The order of sections, and of entries within each section, is exactly the order written
     * here. Each string is typed out by hand rather than derived from the constant's name. For
     * example, YOGA_FULL_BODY_STRENGTH uses "yoga_strength_essentials", and YOGA_FLEXIBLE_BACK
     * uses the image key "wsetimg_yoga_healthy_back", so renaming a constant changes none of its
     * strings. Entries that omit the fifth argument fall back to the ExerciseSet constructor's
     * default. In most sections, entries without the flag come before flagged ones. In
     * group_yoga_for_sports, however, the flagged entry comes first, and in group_weight_loss and
     * group_time_of_day every entry is flagged. Adding a set means writing a new entry here by
     * hand.
     */
    val sections = listOf(
        ExerciseSetSection("group_essentials", "group_essentials", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_FLEXIBILITY_ESSENTIALS, "yoga_flexibility_essentials",
                "description_yoga_flexibility_essentials", "wsetimg_yoga_flexibility_essentials"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_FULL_BODY_STRENGTH, "yoga_strength_essentials",
                "description_yoga_full_body_strength", "wsetimg_yoga_strength_essentials"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_FOR_BALANCE, "yoga_balance_essentials",
                "description_yoga_for_balance", "wsetimg_yoga_balance_essentials", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_SUPINE_ESSENTIALS, "yoga_supine_essentials",
                "description_yoga_supine_essentials", "wsetimg_yoga_supine_essentials", true)
        )),

        ExerciseSetSection("group_body_focus", "group_body_focus", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_CHEST_OPENER, "yoga_chest_opener",
                "description_yoga_chest_opener", "wsetimg_yoga_chest_opener"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_HIP_OPENER, "yoga_hip_opener",
                "description_yoga_hip_opener", "wsetimg_yoga_hip_opener"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_UPPER_BACK_AND_NECK, "yoga_upper_back_and_neck",
                "description_yoga_upper_back_and_neck", "wsetimg_yoga_upper_back_and_neck", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_BACKBENDS, "yoga_backbends",
                "description_yoga_backbends", "wsetimg_yoga_backbends", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_TWISTS, "yoga_twists",
                "description_yoga_twists", "wsetimg_yoga_twists", true)
        )),

        ExerciseSetSection("group_healthy_spine", "group_healthy_spine", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_FLEXIBLE_BACK, "yoga_flexible_back",
                "description_yoga_flexible_back", "wsetimg_yoga_healthy_back"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_NECK_AND_SHOULDERS, "yoga_neck_and_shoulders",
                "description_yoga_neck_and_shoulders", "wsetimg_yoga_neck_and_shoulders", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_UPPER_BACK, "yoga_upper_back",
                "description_yoga_upper_back", "wsetimg_yoga_upper_back", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_LOWER_BACK, "yoga_lower_back",
                "description_yoga_lower_back", "wsetimg_yoga_lower_back", true)
        )),

        ExerciseSetSection("group_keep_healthy", "group_keep_healthy", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_OFFICE_YOGA, "yoga_office_yoga",
                "description_yoga_office_yoga", "wsetimg_yoga_office_yoga"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_SITTING_ALL_DAY, "yoga_sitting_all_day",
                "description_yoga_sitting_all_day", "wsetimg_yoga_sitting_all_day", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_DETOX, "yoga_detox",
                "description_yoga_detox", "wsetimg_yoga_detox", true)
        )),

        ExerciseSetSection("group_yoga_for_flexibility", "group_yoga_for_flexibility", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_FULLBODY_FLEXIBILITY, "yoga_fullbody_flexibility",
                "description_yoga_fullbody_flexibility", "wsetimg_full_body_flexibility"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_LOWER_BODY_STRETCHING, "yoga_lower_body_flexibility",
                "description_yoga_lower_body_stretching", "wsetimg_yoga_lower_body_flexibility"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_UPPER_BODY_STRETCHING, "yoga_stretching_upper_body",
                "description_yoga_stretching_upper_body", "wsetimg_yoga_stretching_upper_body", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_STRETCHING_SUPINE, "yoga_stretching_supine",
                "description_yoga_stretching_supine", "wsetimg_yoga_stretching_supine", true)
        )),

        ExerciseSetSection("group_yoga_for_women", "group_yoga_for_women", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_PERIOD, "yoga_period",
                "description_yoga_period", "wsetimg_yoga_period"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_PRENATAL, "yoga_prenatal",
                "description_yoga_pre_natal", "wsetimg_yoga_prenatal", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_POST_NATAL, "yoga_post_natal",
                "description_yoga_post_natal", "wsetimg_yoga_post_natal", true)
        )),

        ExerciseSetSection("group_tone_up", "group_tone_up", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_FOR_STRENGTH, "yoga_for_strength",
                "description_yoga_for_strength", "wsetimg_yoga_for_strength"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_CORE_STRENGTH, "yoga_core_strength",
                "description_yoga_core_strength", "wsetimg_yoga_core_strength"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_STRONG_AND_FLEXIBLE, "yoga_strong_and_flexible",
                "description_yoga_strong_and_flexible", "wsetimg_yoga_strong_and_flexible", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_BALANCE_AND_STRENGTH, "yoga_balance_and_strength",
                "description_yoga_balance_and_strength", "wsetimg_yoga_balance_and_strength", true)
        )),

        ExerciseSetSection("group_weight_loss", "group_weight_loss", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_BURN, "yoga_burn",
                "description_yoga_burn", "wsetimg_yoga_burn", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_BIKINI_BURN, "yoga_bikini_burn",
                "description_yoga_bikini_burn", "wsetimg_yoga_bikini_burn", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_BURN_AND_CORE, "yoga_burn_and_core",
                "description_yoga_burn_and_core", "wsetimg_yoga_burn_and_core", true)
        )),

        ExerciseSetSection("group_time_of_day", "group_time_of_day", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_MORNING_YOGA, "yoga_morning_yoga",
                "description_yoga_morning_yoga", "wsetimg_yoga_morning_yoga", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_FOR_SLEEP, "yoga_for_sleep",
                "description_yoga_for_sleep", "wsetimg_yoga_for_sleep", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_PRODUCTIVE_DAY, "yoga_productive_day",
                "description_yoga_productive_day", "wsetimg_yoga_productive_day", true)
        )),

        ExerciseSetSection("group_yoga_for_better_mood", "group_yoga_for_better_mood", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_HAPPINESS, "yoga_happiness",
                "description_yoga_happiness", "wsetimg_yoga_happiness"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_ENERGY_BOOSTER, "yoga_energy_booster",
                "description_yoga_energy_booster", "wsetimg_yoga_energy_booster", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_DEEP_REALAX, "yoga_deep_relax",
                "description_yoga_deep_relax", "wsetimg_yoga_deep_relax", true)
        )),

        ExerciseSetSection("group_yoga_for_sports", "group_yoga_for_sports", listOf(
            ExerciseSet(ExerciseSetDefinitions.YOGA_RUNNERS_PERFORMANCE, "yoga_runners_performance",
                "description_yoga_runners_performance", "wsetimg_yoga_runners_performance", true),
            ExerciseSet(ExerciseSetDefinitions.YOGA_RUNNERS_AFTER, "yoga_runners_after",
                "description_yoga_runners_after", "wsetimg_yoga_runners_after"),
            ExerciseSet(ExerciseSetDefinitions.YOGA_CYCLISTS, "yoga_cyclists",
                "description_yoga_cyclists", "wsetimg_yoga_cyclists")
        ))
    )
}
