package com.tortevex.fitify.data.entity

/**
 * Achievement type defined by a certain code and height,
 * to be used by [Achievement] entities
 *
 * @property code identifier of this achievement
 * @property height height to be achieved
 * @property drawableResId name of the drawable for the corresponding achievement
 * @property titleResId name of the string resource for the title of the corresponding achievement
 */
data class AchievementType(val code: String, val height: Int, val drawableResId: String,
                           val titleResId: String)
