/*
 * A function object that returns a UserProfile.CookingPreference's code as Any.
 */
package com.tortevex.fitify.data.entity

internal object CookingPreferenceToCode : (UserProfile.CookingPreference) -> Any {
    override fun invoke(cookingPreference: UserProfile.CookingPreference): Any = cookingPreference.code
}
