/*
 * Holds a fixed set of AchievementType constants, each built from an identifier string, a whole
 * number and two strings that are identical in every entry, and exposes them as a list through
 * values().
 */
package com.tortevex.fitify.data.entity

object MountainAchievementType {
	/**
	 * The whole-number argument rises with each entry from 0 here, so declaration order is also
	 * ascending order of that number.
	 */
	val BASECAMP = AchievementType("basecamp", 0, "achievement_basecamp", "achievement_basecamp")
	val KIRKJUFELL = AchievementType("kirkjufell", 463, "achievement_kirkjufell", "achievement_kirkjufell")
	val EL_CAPITAN = AchievementType("el_capitan", 2307, "achievement_el_capitan", "achievement_el_capitan")
	val OLYMPUS = AchievementType("olympus", 2918, "achievement_olympus", "achievement_olympus")
	val FITZ_ROY = AchievementType("fitz_roy", 3359, "achievement_fitz_roy", "achievement_fitz_roy")
	val AORAKI = AchievementType("aoraki", 3724, "achievement_aoraki", "achievement_aoraki")
	val FUJI = AchievementType("fuji", 3776, "achievement_fuji", "achievement_fuji")
	val MATTERHORN = AchievementType("matterhorn", 4478, "achievement_matterhorn", "achievement_matterhorn")
	val MONT_BLANC = AchievementType("mont_blanc", 4810, "achievement_mont_blanc", "achievement_mont_blanc")
	val POPOCATEPETL = AchievementType("popocatepetl", 5426, "achievement_popocatepetl", "achievement_popocatepetl")
	val KILIMANJARO = AchievementType("kilimanjaro", 5895, "achievement_kilimanjaro", "achievement_kilimanjaro")
	val DENALI = AchievementType("denali", 6190, "achievement_denali", "achievement_denali")
	val ANNAPURNA = AchievementType("annapurna", 8091, "achievement_annapurna", "achievement_annapurna")
	val K2 = AchievementType("k2", 8611, "achievement_k2", "achievement_k2")
	val EVEREST = AchievementType("everest", 8843, "achievement_everest", "achievement_everest")
	/**
	 * At 384400000 this number is over forty thousand times that of EVEREST, the next largest
	 * entry.
	 */
	val MOON = AchievementType("moon", 384400000, "achievement_moon", "achievement_moon")

    /**
     * Builds a new list on each call, in declaration order; a constant added above appears here
     * only if it is also listed.
     */
    fun values(): List<AchievementType> = listOf(
	    BASECAMP,
	    KIRKJUFELL,
	    EL_CAPITAN,
	    OLYMPUS,
	    FITZ_ROY,
	    AORAKI,
	    FUJI,
	    MATTERHORN,
	    MONT_BLANC,
	    POPOCATEPETL,
	    KILIMANJARO,
	    DENALI,
	    ANNAPURNA,
	    K2,
	    EVEREST,
	    MOON
    )
}
