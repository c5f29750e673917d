/*
 * Prints messages to standard output, and prints debug messages only when debug is true.
 */
package com.tortevex.fitify.scheduler.data

open class Logger(val debug: Boolean) {
    open fun d(message: String) {
        if (debug) println(message)
    }

    open fun e(message: String) {
        println(message)
    }
}
