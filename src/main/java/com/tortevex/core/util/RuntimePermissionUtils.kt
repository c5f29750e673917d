/*
 * Helpers that check a runtime permission from a Fragment or a Context, and that register a
 * launcher which requests a single permission.
 */
package com.tortevex.core.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * requireContext throws if the fragment is not attached.
 */
fun Fragment.isPermissionGranted(permissionString: String): Boolean {
    return ContextCompat.checkSelfPermission(
        requireContext(),
        permissionString
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.isPermissionGranted(permissionString: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permissionString
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Must be registered while the fragment is still being created, for example as a field initializer
 * or in onCreate; the launcher maps true to onGranted and false to onDenied.
 */
fun Fragment.activityResultCallback(
    onGranted: () -> Unit = {},
    onDenied: () -> Unit = {},
): ActivityResultLauncher<String> {
    return this.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if(it) {
            onGranted()
        } else {
            onDenied()
        }
    }
}
