/*
 * Names two achievement series, each paired with its document key string.
 */
package com.tortevex.fitify.data.entity

enum class AchievementKind(val firestoreKey: String) {
    MOUNTAIN("achievements"),
    FLOWER("achievements_yoga")
}
