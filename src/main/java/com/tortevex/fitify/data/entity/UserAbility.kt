/*
 * Converts the three ability scores to and from a map keyed by each Ability's code, using
 * DEFAULT_ABILITY for absent keys or a null map.
 */
package com.tortevex.fitify.data.entity

class UserAbility(
  var strength: Int,
  var cardio: Int,
  var flexibility: Int
) {
  fun toDocument(): HashMap<String, Any> {
    val document = HashMap<String, Any>()
    document[Ability.STRENGTH.code] = strength
    document[Ability.CARDIO.code] = cardio
    document[Ability.FLEXIBILITY.code] = flexibility
    return document
  }

  companion object {
    fun fromDocument(data: Map<*, *>?): UserAbility = UserAbility(
      parseAbility(data, Ability.STRENGTH.code),
      parseAbility(data, Ability.CARDIO.code),
      parseAbility(data, Ability.FLEXIBILITY.code)
    )

    /**
     * Present values must be Long, since the cast throws otherwise, and are narrowed with toInt.
     */
    private fun parseAbility(data: Map<*, *>?, code: String) =
      data?.get(code)?.let { (it as Long).toInt() } ?: DEFAULT_ABILITY

    const val DEFAULT_ABILITY = 50
  }
}
