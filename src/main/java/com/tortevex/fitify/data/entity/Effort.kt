/*
 * A Parcelable effort whose value is typed Any, so callers must cast it.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcelable

interface Effort : Parcelable {

    val value: Any
}
