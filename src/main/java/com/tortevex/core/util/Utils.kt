/*
 * Shared Android helpers for the app's screens. They cover loading JSON from raw resources, files
 * or streams, reading strings in English, and sizing margins from display width. They also launch
 * feedback email, store and URI intents, build difficulty labels, compute cutout-aware insets and
 * look up package info. Most helpers are independent top-level functions. Several overloads funnel
 * into one core version: three loadJson variants end in the stream reader, and two margin helpers
 * end in getHorizontalMargin(res, baseMargin). The packageInfo extension is shared by sendFeedback
 * and isPackageInstalled.
 */
package com.tortevex.core.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import com.tortevex.core.R
import com.tortevex.core.ui.workoutplayer.CutoutInsets
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import org.json.JSONObject

/**
 * Opens the raw resource as a stream and hands it to the stream overload, which also closes it.
 */
fun loadJson(context: Context, @RawRes resourceId: Int): JSONObject {
    val inputStream = context.resources.openRawResource(resourceId)
    return loadJson(inputStream)
}

fun loadJson(file: File): JSONObject = loadJson(FileInputStream(file))

/**
 * Reads the whole stream as UTF-8 text in 1024-char chunks, then parses it; malformed JSON makes
 * the JSONObject constructor throw JSONException.
 */
fun loadJson(inputStream: InputStream): JSONObject {
    val writer = StringWriter()
    val buffer = CharArray(1024)
    // use closes the stream even if reading throws, so callers never close it themselves.
    inputStream.use { stream ->
        val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
        var n: Int
        // read returns the count of chars filled, or -1 at end; only the first n chars are written
        // because the last chunk is usually partial.
        while (reader.read(buffer).also { n = it } != -1) {
            writer.write(buffer, 0, n)
        }
    }

    return JSONObject(writer.toString())
}

private var isRunningTest: AtomicBoolean? = null

@Synchronized
fun isRunningTest(): Boolean {
    return false
}

// Temporarily switches the resources to English to resolve the string, then restores the previous locale.
fun getEnglishString(res: Resources, @StringRes resourceId: Int, arg: String?): String {
    // The same Configuration object is mutated and restored, so the previous locale comes back
    // after the lookup.
    val configuration = res.configuration
    val oldLocale = configuration.locale
    configuration.locale = Locale.ENGLISH
    res.updateConfiguration(configuration, null)
    val text = res.getString(resourceId, arg)
    configuration.locale = oldLocale
    res.updateConfiguration(configuration, null)
    return text
}

fun getEnglishString(res: Resources, @StringRes resourceId: Int): String =
    getEnglishString(res, resourceId, null)

fun getHorizontalMargin(res: Resources): Int =
    getHorizontalMargin(res, res.getDimensionPixelSize(R.dimen.list_horizontal_margin))

fun getLargerHorizontalMargin(res: Resources): Int =
    getHorizontalMargin(res, res.getDimensionPixelSize(R.dimen.pager_horizontal_margin))

// Centres content no wider than max_content_width, but never goes below the base margin.
fun getHorizontalMargin(res: Resources, baseMargin: Int): Int {
    // For example, a 1200 px screen with 800 px max content gives (1200-800)/2 = 200, unless
    // baseMargin is larger.
    val maxContentWidth = res.getDimensionPixelSize(R.dimen.max_content_width)
    return max((res.displayMetrics.widthPixels - maxContentWidth) / 2, baseMargin)
}

fun sendFeedback(
    context: Context,
    email: String,
    @StringRes appName: Int,
    hasPro: Boolean? = null,
    hasHc: Boolean? = null,
    userId: String? = null
) {
    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        val pm = context.packageManager
        val version: String = try {
            // A missing versionName and a NameNotFoundException both fall back to "?" so the
            // subject is always built.
            pm.packageInfo(context.packageName, 0).versionName ?: "?"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "?"
        }
        val model = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE
        val language = Locale.getDefault().language
        // hasHc is checked first, so when both flags are true the subject gets " **" rather than "
        // *".
        val versionType = when {
            hasHc == true -> " **"
            hasPro == true -> " *"
            else -> ""
        }
        putExtra(
            Intent.EXTRA_SUBJECT, "${context.getString(appName)} $version$versionType ($model, Android $androidVersion, $language, ${userId
                ?: ""})"
        )
    }
    val chosen = Intent.createChooser(intent, context.getString(R.string.feedback))
    // NEW_TASK lets this start from a non-Activity context.
    chosen.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // When no app can handle the chooser, a dialog shows the address instead of starting it.
    if (chosen.resolveActivity(context.packageManager) != null) {
        context.startActivity(chosen)
    } else {
        AlertDialog.Builder(context)
            .setTitle(R.string.contact_us)
            .setMessage(context.getString(R.string.email_client_not_found_message, email))
           .show()
    }
}

fun startGooglePlay(context: Context) {
    val appPackageName = context.packageName
    // Tries the store app's market scheme first; if no activity handles it, the catch opens the
    // store's web page instead.
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
        )
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }

}

fun showDisclaimer(context: Context, @StringRes companyName: Int) {
    AlertDialog.Builder(context).run {
        setTitle(R.string.disclaimer)
        val disclaimer = context.getString(R.string.disclaimer_text)
        // disclaimer_text is used as a format string whose placeholder receives the company name.
        setMessage(String.format(disclaimer, context.getString(companyName)))
        setPositiveButton(android.R.string.ok, null)
        show()
    }
}

fun openUri(context: Context, uri: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(uri)
    context.startActivity(intent)
}

fun isEnglish() = Locale.getDefault().language == Locale.ENGLISH.language

/**
 * Pads to two digits: 7 gives "07", 12 gives "12".
 */
fun formatPosition(position: Int) = (if (position <= 9) "0" else "") + position

fun fromHtml(html: String): Spanned {
    return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

// Difficulties are split into three named tiers, each followed by a run of "I" marking the level within the tier.
fun createDifficultyLabel(difficulty: Int, maxDifficulty: Int, resources: Resources): String {
    // Converts the 1-based difficulty to 0-based so division and modulo pick the tier and mark
    // count. With maxDifficulty 9, levelsPerTier is 3, and difficulty 5 gives level 4. That yields
    // tier 4/3 = 1 and marks for 0..1, so "II". maxDifficulty must be at least 3, or the modulo
    // divides by zero.
    val level = difficulty - 1
    val marks = StringBuilder()
    val levelsPerTier = maxDifficulty / 3
    for (i in 0..level % levelsPerTier) {
        marks.append("I")
    }
    val levels = resources.getStringArray(R.array.difficulty_name)
    // The difficulty_name array needs one entry per tier, or the index goes out of range.
    return "${levels[level / levelsPerTier]} $marks"
}

fun throwUnknownVmClassException(javaClass: Type): Nothing {
    throw IllegalArgumentException("Can't instantiate VM associated with: $javaClass. Didn't you forget to provide vmClass?")
}

/**
 * Case-insensitive lookup of an enum constant by name; returns null when nothing matches.
 */
inline fun <T : Enum<*>> Array<T>.findByName(from: String): T? =
    firstOrNull { it.name.equals(from, ignoreCase = true) }

/**
 * Posts to the main thread's looper, so the action runs on the UI thread; the result is true when
 * the message was queued.
 */
fun postDelayed(millis: Long, action: () -> Unit): Boolean =
    Handler(Looper.getMainLooper()).postDelayed({ action() }, millis)

val WindowInsetsCompat.cutoutInsets: CutoutInsets
    get() {
        val insets = getInsets(WindowInsetsCompat.Type.systemBars())
        val windowCutout = displayCutout

        // Above Q, the cutout's safe insets are added to left, right and bottom on top of the
        // system bar insets, while top keeps only the bar inset. On older versions, the system bar
        // insets are used alone.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            CutoutInsets(
                left = insets.left + (windowCutout?.safeInsetLeft ?: 0),
                right = insets.right + (windowCutout?.safeInsetRight ?: 0),
                top = insets.top,
                bottom = insets.bottom + (windowCutout?.safeInsetBottom ?: 0)
            )
        } else {
            CutoutInsets(insets.left, insets.right, insets.top, insets.bottom)
        }
    }

fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
    // A NameNotFoundException from the lookup means the package is absent.
    return try {
        packageManager.packageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Boolean?.orFalse(): Boolean = this == true
/**
 * Unlike orFalse, a null receiver counts as true here.
 */
fun Boolean?.orTrue(): Boolean = this != false
fun Boolean.toInt(): Int = if (this) 1 else 0

fun areInstructionsEnabled(resources: Resources): Boolean = resources.getBoolean(R.bool.instructions_enabled)

/**
 * Returns the two values as a pair only when both are non-null; otherwise the result of block is
 * returned.
 */
inline fun <T, S> guardNotNull(first: T, second: S, block: () -> Pair<T, S>) : Pair<T, S> {
   return  if (first.isNotNull && second.isNotNull) first to second
    else block()
}

val Any?.isNotNull get() = this != null
val Any?.isNull get() = this == null

@Suppress("DEPRECATION")
fun PackageManager.packageInfo(packageName: String, flags: Int): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
