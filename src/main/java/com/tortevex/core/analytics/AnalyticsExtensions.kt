/*
 * Converts an analytics parameter map into a Bundle, one entry per key.
 */
package com.tortevex.core.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

fun Map<String, Any>.toBundle(): Bundle = bundleOf(*map { Pair(it.key, it.value) }.toTypedArray())
