/*
 * Null-safe readers for Parcelable and Serializable values from an Intent's extras or a Bundle.
 * The Intent Parcelable readers delegate to the Bundle ones, which use BundleCompat. The
 * Serializable readers use the typed getter on API 33 (TIRAMISU) and later, and the untyped getter
 * with an unchecked cast below that.
 */
package com.tortevex.core.util

import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * Returns null both when the intent has no extras and when the key is missing.
 */
fun <T : Parcelable> Intent.parcelable(key: String, clazz: Class<T>): T? = extras?.parcelable(key, clazz)

fun <T: Parcelable> Intent.parcelableArrayList(key: String, clazz: Class<T>): ArrayList<T>? =
    extras?.parcelableArrayList(key, clazz)

@Suppress("UNCHECKED_CAST")
fun <T : java.io.Serializable> Intent.serializable(key: String, clazz: Class<T>): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getSerializableExtra(key, clazz)
    else -> @Suppress("DEPRECATION") this.getSerializableExtra(key) as? T
}


fun <T : Parcelable> Bundle.parcelable(key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

@Suppress("UNCHECKED_CAST")
fun <T: Parcelable> Bundle.parcelableArray(key: String, clazz: Class<T>): Array<out T>? {
    // The unchecked cast only changes the declared element type; the elements themselves are not
    // checked.
    return BundleCompat.getParcelableArray(this, key, clazz) as? Array<out T>
}

fun <T: Parcelable> Bundle.parcelableArrayList(key: String, clazz: Class<T>): ArrayList<T>? {
    return BundleCompat.getParcelableArrayList(this, key, clazz)
}

@Suppress("UNCHECKED_CAST")
fun <T: java.io.Serializable> Bundle.serializable(key: String, clazz: Class<T>): T? {
    return when {
        SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getSerializable(key, clazz)
        else -> @Suppress("DEPRECATION") this.getSerializable(key) as? T
    }
}
