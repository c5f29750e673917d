/*
 * Parcelable image reference whose model holds the raw source value of the reference.
 */
package com.tortevex.core.data.util

import android.os.Parcelable

sealed class ImageRef(val model: Any) : Parcelable
