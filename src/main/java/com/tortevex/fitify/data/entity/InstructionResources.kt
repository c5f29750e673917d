/*
 * Sealed instruction content: either a list of resource strings or one resource with an optional
 * repetition count.
 */
package com.tortevex.fitify.data.entity

sealed class InstructionResources {
    data class Common(val resources: List<String>) : InstructionResources()
    data class Repetitions(val resource: String, private val reps: Int?, private val isDoubled: Boolean) : InstructionResources() {
        fun getRepsToDisplay(): Int? {
            // Doubled counts are halved with integer division, so 10 shows 5 and 7 shows 3; a null
            // count stays null.
            return if (isDoubled) reps?.div(2) else reps
        }
    }
}
