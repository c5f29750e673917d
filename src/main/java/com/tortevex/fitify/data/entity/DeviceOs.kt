/*
 * Two device platforms, each with a lower-cased code. fromString matches upper-cased input against
 * the names and returns null when none matches.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.util.toLowerCase
import com.tortevex.fitify.util.toUpperCase

enum class DeviceOs {
    ANDROID,
    IOS;

    val code = name.toLowerCase()

    companion object {
        fun fromString(value: String): DeviceOs? {
            return values().find { it.name == value.toUpperCase() }
        }
    }
}
