/*
 * Links an exercise to a set by their codes, with its position, difficulty, overall and
 * per-body-area suitability, and skill bounds.
 */
package com.tortevex.core.db.entity

data class DbSetExercise(
    val exerciseCode: String,
    val setCode: String,
    val suitability: Int,
    val difficulty: Int,
    //order of exercise in set
    val order: Int,

    val suitabilityLowerBody: Int = 0,
    val suitabilityAbsCore: Int = 0,
    val suitabilityBack: Int = 0,
    val suitabilityUpperBody: Int = 0,
    val skillRequired: Int = -1,
    val skillMax: Int = -1,
)
