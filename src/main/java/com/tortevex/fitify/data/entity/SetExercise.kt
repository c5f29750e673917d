/*
 * Wraps an Exercise with per-set scores and optional skill-bound overrides. The category getter
 * picks the body region with the highest positive suitability score, and getSuitability returns
 * that region's score, falling back to the general suitability only when no region score is
 * positive.
 */
package com.tortevex.fitify.data.entity

class SetExercise(
  val exercise: Exercise,
  private val suitability: Int,
  val difficulty: Int,
  val order: Int = 0,
  val suitabilityLowerBody: Int = 0,
  val suitabilityAbsCore: Int = 0,
  val suitabilityBack: Int = 0,
  val suitabilityUpperBody: Int = 0,
  private val skillRequired: Int = -1,
  private val skillMax: Int = -1
) {
  enum class Category {
    LOWERBODY,
    ABSCORE,
    BACK,
    UPPERBODY
  }

  var duration: Int = 0

  // -1 means "not overridden", fall back to the exercise's own value
  fun getSkillRequired(): Int = if (skillRequired == -1) {
    exercise.skillRequired
  } else {
    skillRequired
  }

  fun getSkillMax(): Int = if (skillMax == -1) {
    exercise.skillMax
  } else {
    skillMax
  }

  fun getSuitability(): Int = when (category) {
    Category.LOWERBODY -> suitabilityLowerBody
    Category.ABSCORE -> suitabilityAbsCore
    Category.BACK -> suitabilityBack
    Category.UPPERBODY -> suitabilityUpperBody
    else -> suitability
  }

  // The category with the highest positive suitability, or null if none is positive
  val category: Category?
    get() {
      // Comparisons are strict, so a tie keeps the earlier region in the order lower body,
      // abs/core, back, upper body; for example lower 3, abs 3, back 0, upper 2 gives LOWERBODY.
      var cat: Category? = null
      var suit = 0
      if (suitabilityLowerBody > 0) {
        cat = Category.LOWERBODY
        suit = suitabilityLowerBody
      }
      if (suitabilityAbsCore > suit) {
        cat = Category.ABSCORE
        suit = suitabilityAbsCore
      }
      if (suitabilityBack > suit) {
        cat = Category.BACK
        suit = suitabilityBack
      }
      if (suitabilityUpperBody > suit) {
        cat = Category.UPPERBODY
      }
      return cat
    }
}
