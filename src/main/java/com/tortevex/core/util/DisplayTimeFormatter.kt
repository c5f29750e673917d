/*
 * Formats a duration in seconds as h:mm:ss; under one hour, the DisplayTimeType picks a shorter
 * form, made by trimming leading zeros from that full string.
 */
package com.tortevex.core.util

object DisplayTimeFormatter {

    private const val TIME_DELIMITER = ':'

    fun from(duration: Int, type: DisplayTimeType): String {
        val hours = duration / 3600
        val minutes = duration % 3600 / 60
        val seconds = duration % 60

        val fullTime = "%d:%02d:%02d".format(hours, minutes, seconds)

        // An hour or more always gives the full form, whatever the type.
        if (duration >= 3600) {
            return fullTime
        }

        val concisedTime = fullTime.substringAfter(TIME_DELIMITER)

        return when (type) {
            DisplayTimeType.FULL -> {
                fullTime
            }
            // For 5 seconds, "00:05" trims to ":05", so a zero is put back to give "0:05"; 75
            // seconds gives "1:15".
            DisplayTimeType.CONCISE -> concisedTime.trimStart('0').let {
                it.ifEmptyOrDelimiterFirst {
                    "0$it"
                }
            }
            DisplayTimeType.SHORT -> {
                // For 5 seconds this gives "5"; for 0 every character is trimmed away, so "0" is
                // returned.
                concisedTime.trimStart('0').trimStart(TIME_DELIMITER).trimStart('0').let {
                    it.ifEmpty { "0" }
                }
            }
        }
    }

    private fun String.ifEmptyOrDelimiterFirst(defaultValue: () -> String) =
        if (isEmpty() || first() == TIME_DELIMITER) {
            defaultValue.invoke()
        } else {
            this
        }
}
