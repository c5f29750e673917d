package com.tortevex.fitify.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A challenge
 *
 * @property code identifier string
 * @property titleRes title string res name
 * @property imageRes image drawable res name
 * @property progress current progress
 * @property isForcedDifficulty true if the challenge has a forced difficulty
 * @property difficulty the difficulty of this challenge
 */
@Parcelize
data class Challenge(
    val code: String,
    val titleRes: String,
    val imageRes: String,
    val progress: Int,
    val isForcedDifficulty: Boolean,
    val difficulty: Int = Difficulty.INVALID
) : Parcelable {

    /**
     * INVALID (-1) is the default when no difficulty is set. Real levels run from 1 to 3.
     */
    object Difficulty {
        const val INVALID = -1
        const val EASY = 1
        const val MEDIUM = 2
        const val HARD = 3
    }
}
