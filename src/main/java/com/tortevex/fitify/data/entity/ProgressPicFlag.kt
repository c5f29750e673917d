/*
 * Two constants, BEFORE and AFTER, with no data or behavior attached.
 */
package com.tortevex.fitify.data.entity

enum class ProgressPicFlag {
    BEFORE, AFTER
}
