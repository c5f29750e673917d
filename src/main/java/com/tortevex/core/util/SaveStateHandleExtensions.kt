/*
 * Reads values from a SavedStateHandle, giving an empty string instead of null for a missing or
 * null String key.
 */
package com.tortevex.core.util

import androidx.lifecycle.SavedStateHandle

fun SavedStateHandle.getStringOrEmpty(key: String): String = get<String>(key) ?: ""

fun SavedStateHandle.getBooleanOrFalse(key: String): Boolean = get<Boolean>(key).orFalse()
