/*
 * Declares three sequence kinds, with no data or behaviour attached.
 */
package com.tortevex.fitify.data.entity.workout

enum class SequenceType {
    I, N, Z
}
