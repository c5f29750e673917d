/*
 * Locale-independent case conversion that changes only ASCII letters and leaves every other
 * character unchanged.
 */
package com.tortevex.fitify.util

fun String.toLowerCase(): String {
    val buffer = StringBuilder(length)
    for (i in indices) {
        var c = this[i]
        val code = c.code
        // Codes 65 to 90 are 'A' to 'Z', and adding 32 maps each to its lowercase form, so 'Q'
        // (81) becomes 'q' (113).
        if (65 <= code && code < 91) {
            c = c.code.plus(32).toChar()
            buffer.append(c)
        } else {
            buffer.append(c)
        }
    }
    return buffer.toString()
}

fun String.toUpperCase(): String {
    val buffer = StringBuilder(length)
    for (i in indices) {
        var c = this[i]
        val code = c.code
        if (97 <= code && code < 123) {
            c = c.code.minus(32).toChar()
            buffer.append(c)
        } else {
            buffer.append(c)
        }
    }
    return buffer.toString()
}

fun String.toEnglishLowerCase() = toLowerCase()

fun String.toEnglishUpperCase() = toUpperCase()
