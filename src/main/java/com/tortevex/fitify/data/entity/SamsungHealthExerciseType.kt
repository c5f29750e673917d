/*
 * Each constant carries a fixed integer code, exposed as value.
 */
package com.tortevex.fitify.data.entity

enum class SamsungHealthExerciseType(val value: Int) {
    PULL_UPS(10005),
    YOGA(9002),
    CIRCUIT_TRAINING(10007),
    STRETCHING(10001)
}
