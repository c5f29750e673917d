/*
 * A function object that returns a UserProfile.BadHabit's code, typed as Any.
 */
package com.tortevex.fitify.data.entity

internal object BadHabitToCode : (UserProfile.BadHabit) -> Any {
    override fun invoke(badHabit: UserProfile.BadHabit): Any = badHabit.code
}
