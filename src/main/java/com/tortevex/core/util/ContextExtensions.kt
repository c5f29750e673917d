/*
 * Looks up resources by name at runtime with getIdentifier, where an id of 0 means no match, and
 * falls back either to the name itself or to a given fallback id. Each named lookup goes through
 * getResourceId, so a miss there is logged through Timber; the Resources.getString variant logs
 * its own. The file also converts sizes with display density, reads theme attributes into a
 * TypedValue, sets system bar appearance through WindowInsetsControllerCompat, and runs a callback
 * only when the notification permission is already granted.
 */
package com.tortevex.core.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.tortevex.core.R
import com.tortevex.core.ui.theme.FitifyTheme
import com.tortevex.fitify.data.entity.UserProfile
import timber.log.Timber

/**
 * A miss is logged but 0 is still returned, so callers must check for 0 or test for an id greater
 * than 0.
 */
fun Context.getResourceId(code: String, type: String): Int {
    val id = resources.getIdentifier(code, type, packageName)
    if (id == 0) {
        Timber.e("getResourceId $type resource not found: $code")
    }

    return id
}

fun Context.getStringResourceId(code: String) = getResourceId(code, "string")

/**
 * Returns the code itself when no string has that name or when formatting throws. Only the
 * formatting failure is logged here, unless shouldSuppressError is set; a missing name is logged
 * by getResourceId.
 */
fun Context.getString(code: String, formatArgs: Array<Any>, shouldSuppressError: Boolean = false): String {
    return try {
        val id = getStringResourceId(code)
        if (id > 0) {
            getString(id, *formatArgs)
        } else {
            code
        }
    } catch (e: Exception) {
        if (!shouldSuppressError) {
            val message = "String '$code' failed to load with args $formatArgs"
            Timber.e(Exception(message, e))
        }
        code
    }
}

/**
 * Unlike the overload above, exceptions thrown while formatting are not caught here and reach the
 * caller.
 */
fun Context.getStringWithFallback(code: String, fallbackResourceId: Int, vararg formatArgs: Any): String {
    val id = getStringResourceId(code)
    return if (id > 0) {
        getString(id, *formatArgs)
    } else {
        getString(fallbackResourceId, *formatArgs)
    }
}

fun Context.getDrawableResourceId(code: String) = getResourceId(code, "drawable")

fun Context.getDrawableResourceIdWithFallback(code: String, fallbackResourceId: Int): Int {
    val id = getResourceId(code, "drawable")
    return if (id > 0) {
        id
    } else {
        fallbackResourceId
    }
}

/**
 * First tries the name with an underscore and the gender's code appended, then the plain code, and
 * returns 0 if neither exists; both attempts go through getResourceId, so a miss on the gendered
 * name is logged even when the plain name is found.
 */
fun Context.getDrawableResourceId(code: String, gender: UserProfile.Gender): Int {
    val id = getDrawableResourceId("${code}_${gender.code}")
    return if (id == 0) {
        getDrawableResourceId(code)
    } else {
        id
    }
}

/**
 * When the fragment has no context, the package name passed on is null.
 */
fun Fragment.getString(resName: String) = resources.getString(resName, context?.packageName)

/**
 * Returns resName itself when the lookup gives 0, and logs the miss.
 */
fun Resources.getString(resName: String, packageName: String?): String {
    val resId = getIdentifier(resName, "string", packageName)
    return if (resId == 0) {
        Timber.e("getResourceId string resource not found: $resName")
        resName
    } else {
        getString(resId)
    }
}

fun Context.getRawResourceId(code: String) = getResourceId(code, "raw")

/**
 * Gives null instead of 0 for a missing string, so callers can use ?. or ?:.
 */
fun Context.getStringResourceIdOrNull(resName: String) = getStringResourceId(resName).takeIf { it > 0 }

/**
 * Converts dp to px by multiplying by density and truncating with toInt, so 10 at density 2.75
 * gives 27.
 */
fun Context.dip(value: Int) = (value * resources.displayMetrics.density).toInt()

fun Context.dip(value: Float) = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int) = context.dip(value)

fun View.dip(value: Float) = context.dip(value)

/**
 * Uses scaledDensity, so the result follows the user's font scale as well as the screen density.
 */
fun Context.sp(value: Int) = (value * resources.displayMetrics.scaledDensity).toInt()

fun Context.sp(value: Float) = (value * resources.displayMetrics.scaledDensity).toInt()

/**
 * Divides by the system density, so it turns pixels into dp: 100 at density 2.0 gives 50. It needs
 * no Context.
 */
val Int.dp get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * The reverse of dp: 100 at density 2.0 gives 200, truncated by toInt.
 */
val Int.px get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ResourcesCompat.getColor(resources, id, theme)
}

/**
 * Null counts as unavailable, an Activity counts only until it is destroyed, and any other Context
 * counts as available.
 */
fun Context?.isAvailable(): Boolean {
    return when {
        this == null -> false
        this is Activity -> !isDestroyed
        else -> true
    }
}

/**
 * The return value of resolveAttribute is ignored, so an attribute missing from the theme leaves
 * resourceId at 0.
 */
fun Context.resolveAttributeRef(@AttrRes resid: Int): Int {
    val typedValue = TypedValue()
    val theme = theme
    theme.resolveAttribute(resid, typedValue, true)
    return typedValue.resourceId
}

/**
 * Any nonzero data counts as true, and an unresolved attribute reads as false.
 */
fun Context.resolveAttributeBoolean(@AttrRes resId: Int): Boolean {
    val value = TypedValue()
    theme.resolveAttribute(resId, value, true)
    return value.data != 0
}

/**
 * Because resolveRefs is true, a reference to a color resource is followed, so data holds the
 * color itself.
 */
fun Context.resolveThemeColor(@AttrRes resid: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(resid, typedValue, true)
    return typedValue.data
}

/**
 * Maps the themeVariant integer to a variant; any value that matches neither Blue's nor White's
 * code falls back to None.
 */
fun Context.getThemeVariant(): FitifyTheme.ThemeVariant {
    val value = TypedValue()
    theme.resolveAttribute(R.attr.themeVariant, value, true)
    return when (value.data) {
        FitifyTheme.Blue.code -> FitifyTheme.Blue
        FitifyTheme.White.code -> FitifyTheme.White
        else -> FitifyTheme.None
    }
}

/**
 * Reads the framework's own dimen from the "android" package, by name, in pixels.
 */
fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(resourceId)
}

fun Context.getWidthPixels(): Int {
    return resources.displayMetrics.widthPixels
}

fun Context.isTablet() = resources.getBoolean(R.bool.is_tablet)

/** Status bar */

fun Window.setLightStatusBarText() {
    // A light appearance makes the platform draw dark status bar content, which suits a light
    // background.
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
}


fun Window.setStatusBarTextColor(isBackgroundLight: Boolean) {
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = isBackgroundLight
}


/** Navigation bar */
fun Window.setLightNavigationBarIcons() {
    // Like the status bar setter, true asks for dark navigation bar icons that suit a light
    // background.
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = true
}

fun Window.setDarkNavigationBarIcons() {
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = false
}


/**
 * This only checks the permission and never requests it, so when the permission is not granted
 * nothing happens.
 */
fun Context.checkNotificationPermission(onGranted: () -> Unit) {
    if (ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        onGranted.invoke()
    }
}
