/*
 * Lists audio guide modes; fromString uppercases its input and throws on unknown names.
 */
package com.tortevex.core.data.entity

enum class AudioGuideType {
    VOICE, BEEP, NONE;

    companion object {
        fun fromString(str: String): AudioGuideType {
            return AudioGuideType.valueOf(str.uppercase())
        }
    }
}
