/*
 * Catalog of the flower achievements as 24 AchievementType constants, with values() returning them
 * in declaration order. Each constant's first argument is its property name in lower case, and its
 * third argument numbers it from 1 to 24, matching its position in that list.
 */
package com.tortevex.fitify.data.entity

/**
 * Achievement types based on flowers.
 */
object FlowerAchievementType {
    /**
     * Builds a new list on each call from the properties below. A flower added as a property is
     * absent here until it is also appended, and appending it at the end keeps the numbered third
     * argument in step with list position.
     */
    fun values() = listOf(
        CAMELLIA,
        CHERRY_BLOSSOM,
        CHRYSANTHEMUM,
        CLEMATIS,
        FUCHSIA,
        DAHLIA,
        FRANGIPANI,
        HELICONIA,
        HIBISCUS,
        HYDRANGEA,
        JASMINE,
        LILIAC,
        LILY,
        LISIANTHUS,
        MAGNOLIA,
        MORNING_GLORY,
        ORCHID,
        PEONY,
        POPPY,
        ROSE,
        TORCH_GINGER,
        TULIP,
        VANILLA,
        WIND_FLOWER
    )

    /**
     * The second argument starts at 0 here and climbs by 500 per flower, reaching 1500 at
     * CLEMATIS.
     */
    val CAMELLIA =
        AchievementType("camellia", 0, "achievement_flower_1", "achievement_camellia")
    val CHERRY_BLOSSOM =
        AchievementType("cherry_blossom", 500, "achievement_flower_2", "achievement_cherry_blossom")
    val CHRYSANTHEMUM =
        AchievementType("chrysanthemum", 1000, "achievement_flower_3", "achievement_chrysanthemum")
    val CLEMATIS =
        AchievementType("clematis", 1500, "achievement_flower_4", "achievement_clematis")

    /**
     * From FUCHSIA onward every remaining flower shares the same second argument, 2000, so only
     * the first four differ in it.
     */
    val FUCHSIA = AchievementType("fuchsia", 2000, "achievement_flower_5", "achievement_fuchsia")
    val DAHLIA = AchievementType("dahlia", 2000, "achievement_flower_6", "achievement_dahlia")
    val FRANGIPANI =
        AchievementType("frangipani", 2000, "achievement_flower_7", "achievement_frangipani")
    val HELICONIA =
        AchievementType("heliconia", 2000, "achievement_flower_8", "achievement_heliconia")
    val HIBISCUS = AchievementType("hibiscus", 2000, "achievement_flower_9", "achievement_hibiscus")
    val HYDRANGEA =
        AchievementType("hydrangea", 2000, "achievement_flower_10", "achievement_hydrangea")
    val JASMINE = AchievementType("jasmine", 2000, "achievement_flower_11", "achievement_jasmine")
    val LILIAC = AchievementType("liliac", 2000, "achievement_flower_12", "achievement_liliac")
    val LILY = AchievementType("lily", 2000, "achievement_flower_13", "achievement_lily")
    val LISIANTHUS =
        AchievementType("lisianthus", 2000, "achievement_flower_14", "achievement_lisianthus")
    val MAGNOLIA =
        AchievementType("magnolia", 2000, "achievement_flower_15", "achievement_magnolia")
    val MORNING_GLORY =
        AchievementType("morning_glory", 2000, "achievement_flower_16", "achievement_morning_glory")
    val ORCHID = AchievementType("orchid", 2000, "achievement_flower_17", "achievement_orchid")
    val PEONY = AchievementType("peony", 2000, "achievement_flower_18", "achievement_peony")
    val POPPY = AchievementType("poppy", 2000, "achievement_flower_19", "achievement_poppy")
    val ROSE = AchievementType("rose", 2000, "achievement_flower_20", "achievement_rose")
    val TORCH_GINGER =
        AchievementType("torch_ginger", 2000, "achievement_flower_21", "achievement_torch_ginger")
    val TULIP = AchievementType("tulip", 2000, "achievement_flower_22", "achievement_tulip")
    val VANILLA = AchievementType("vanilla", 2000, "achievement_flower_23", "achievement_vanilla")
    val WIND_FLOWER =
        AchievementType("wind_flower", 2000, "achievement_flower_24", "achievement_wind_flower")
}
