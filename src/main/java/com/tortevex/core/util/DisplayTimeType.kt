/*
 * Selects how DisplayTimeFormatter renders durations under one hour.
 */
package com.tortevex.core.util

enum class DisplayTimeType {
    FULL, CONCISE, SHORT
}
