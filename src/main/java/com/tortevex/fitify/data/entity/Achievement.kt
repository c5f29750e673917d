/*
 * Tracks one achievement's progress toward its type's height and the date it was reached, and
 * converts it to and from a map document. updateProgress turns workout duration into progress, and
 * fromDocument builds the ordered list for an AchievementKind, starting the next entry at zero;
 * getCurrent then picks the entry in play.
 */
package com.tortevex.fitify.data.entity

import java.util.Date

/**
 * An individual's achievement
 */
class Achievement(
    val type: AchievementType,
    var progress: Int?,
    var achieved: Date?
) {

    /**
     * Progress is stored as a Long, which fromDocument casts back to Int.
     */
    fun toDocument() = hashMapOf(
        KEY_PROGRESS to progress?.toLong(),
        KEY_ACHIEVED to achieved
    )

    fun updateProgress(duration: Int): Int {
        val progress = progress ?: 0
        val durationToAdd = (duration * ACHIEVEMENT_PROGRESS_COEF).toInt()
        // Example: progress 90, height 100, duration 100 gives 20 to add, capped at 100; the 10
        // points used cost 50 duration, so 50 is returned to spend elsewhere.
        val newProgress = minOf(progress + durationToAdd, type.height)
        val newDuration = (newProgress - progress) / ACHIEVEMENT_PROGRESS_COEF
        this.progress = newProgress
        if (this.progress == type.height) {
            this.achieved = Date()
        }
        return (duration - newDuration).toInt()
    }

    companion object {
        const val ACHIEVEMENT_PROGRESS_COEF = 0.2
        private const val KEY_PROGRESS = "progress"
        private const val KEY_ACHIEVED = "achieved"

        fun fromDocument(
            type: AchievementType,
            achievementsDoc: Map<*, *>?,
            convertTimestamp: (Any?) -> Date?
        ): Achievement {
            // A missing or non-map entry leaves progress null and passes null to convertTimestamp.
            val achievement = achievementsDoc?.get(type.code) as? Map<*, *>
            return Achievement(
                type,
                (achievement?.get(KEY_PROGRESS) as? Long)?.toInt(),
                convertTimestamp(achievement?.get(KEY_ACHIEVED))
            )
        }

        fun fromDocument(
            achievementsDoc: Map<*, *>?,
            convertTimestamp: (Any?) -> Date?,
            achievementKind: AchievementKind = AchievementKind.MOUNTAIN
        ): List<Achievement> {
            val types = when (achievementKind) {
                AchievementKind.MOUNTAIN -> MountainAchievementType.values()
                AchievementKind.FLOWER -> FlowerAchievementType.values()
            }

            val allAchievements = types.map { fromDocument(it, achievementsDoc, convertTimestamp) }

            // Only unstarted entries have null progress, so setting one to zero marks it as the
            // next to work on.
            val firstIncompleteIndex = allAchievements.indexOfFirst { it.progress == null }
            val lastStartedIndex = allAchievements.indexOfLast { it.progress != null }

            // Set first incomplete achievement progress to 0
            // if there is no started achievements or the last started achievement was achieved
            if (lastStartedIndex == -1 ||
                (firstIncompleteIndex != -1 && allAchievements[lastStartedIndex].achieved != null)
            ) {
                allAchievements[firstIncompleteIndex].progress = 0
            }

            return allAchievements
        }

        fun getCurrent(achievements: List<Achievement>): Achievement? {
            // Falls back to the last entry once all are achieved, and gives null for an empty
            // list.
            return achievements.firstOrNull { it.achieved == null } ?: achievements.lastOrNull()
        }
    }
}
