/*
 * Wraps an instance position so two positions subtract to the plain Int difference used for
 * ordering.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class InstancePosition(val value: Int): Parcelable {
    operator fun minus(other: InstancePosition): Int = this.value - other.value
}
