/*
 * Wraps any string as an Effort value that can be parceled.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomEffort(override val value: String) : Effort, Parcelable
