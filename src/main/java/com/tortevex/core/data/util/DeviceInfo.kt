/*
 * Collects device, OS and locale descriptors once, at construction, from Build, the default Locale
 * and the Hilt-injected application context.
 */
package com.tortevex.core.data.util

import android.content.Context
import android.os.Build
import com.tortevex.core.util.isTablet
import com.tortevex.fitify.data.entity.DeviceOs
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

data class DeviceInfo @Inject constructor(@ApplicationContext private val context: Context) {

    private companion object {
        const val DEVICE_TABLET = "tablet"
        const val DEVICE_PHONE = "phone"
    }

    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    val osCode = DeviceOs.ANDROID.code
    /**
     * Uppercases only the first character of osCode and leaves the rest as it is.
     */
    val os = osCode.replaceFirstChar { it.uppercase() }
    val osVersion: String = Build.VERSION.RELEASE
    /**
     * Three-letter ISO 639-2 code of the default locale, captured when the instance is built.
     */
    val language: String = Locale.getDefault().isO3Language
    val deviceFamily = if (context.isTablet()) DEVICE_TABLET else DEVICE_PHONE
}
