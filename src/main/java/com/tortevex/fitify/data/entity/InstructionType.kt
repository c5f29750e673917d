/*
 * Kinds of instruction, each with a lowercase code and a flag that is false only for REPETITIONS;
 * getValues drops REPETITIONS unless includeReps is true.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.util.toLowerCase

enum class InstructionType(isPartOfInstructionsDataObject: Boolean = true) {
    HINTS, BREATHING, REPETITIONS(false), HARDER, EASIER;

    companion object {
        /**
         * Keeps declaration order: with includeReps false the result has the four other types, and
         * with true it has all five.
         */
        fun getValues(includeReps: Boolean) = InstructionType.values().filter { instructionType ->
            !(instructionType.name == REPETITIONS.name && !includeReps)
        }
    }

    val code = name.toLowerCase()
    private val isPartOfInstructionsDataObject = isPartOfInstructionsDataObject

    fun isPartOfInstructionsDataObject() = isPartOfInstructionsDataObject

}
