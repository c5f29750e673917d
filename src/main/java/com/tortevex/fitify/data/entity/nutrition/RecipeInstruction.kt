/*
 * Holds one recipe step built from a raw document map, with its position, a string-to-string body
 * map and an optional temperature.
 */
package com.tortevex.fitify.data.entity.nutrition

import com.tortevex.fitify.util.DocumentParser

data class RecipeInstruction(
    val id: String = "",
    val position: Int = 0,
    val body: Map<String, String> = emptyMap(),
    val temperature: Int? = null
) {
    companion object {
        private const val KEY_POSITION = "position"
        private const val KEY_TEMPERATURE = "temperature"
        private const val KEY_BODY = "body"

        /**
         * A body that is not a map falls back to empty, and temperature stays null when its key is
         * absent or null.
         */
        fun fromDocument(id: String, data: Map<String, Any>): RecipeInstruction {
            return RecipeInstruction(
                id,
                DocumentParser.asInt(data[KEY_POSITION]),
                data[KEY_BODY].let { (it as? Map<String, String>) ?: emptyMap() },
                data[KEY_TEMPERATURE]?.let { DocumentParser.asInt(it) }
            )
        }
    }
}
