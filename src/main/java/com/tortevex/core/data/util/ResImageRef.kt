/*
 * Image reference to a drawable resource; the resource id is also its model.
 */
package com.tortevex.core.data.util

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResImageRef(@DrawableRes val drawableRes: Int) : ImageRef(drawableRes)
