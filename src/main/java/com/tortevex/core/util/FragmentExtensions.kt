/*
 * Extension helpers that give a Fragment direct access to its Context, Activity and Window:
 * resource lookups, lifecycle-bound coroutines, finishing the activity, screen metrics, and the
 * status bar's color and appearance. The resource and color helpers go through requireContext(),
 * so calling them while the fragment is not attached throws. Each of the three "launchWhen"
 * helpers starts on the fragment's lifecycleScope and then calls repeatOnLifecycle, so its block
 * restarts every time the chosen state is reached again and is cancelled whenever the lifecycle
 * falls below that state.
 */
package com.tortevex.core.util

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Fragment.getDrawableResourceIdWithFallback(code: String, fallbackResourceId: Int) =
    requireContext().getDrawableResourceIdWithFallback(code, fallbackResourceId)

fun Fragment.getDrawableResourceId(code: String) =
    requireContext().getDrawableResourceId(code)

fun Fragment.getDrawable(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(requireContext(), id)

fun Fragment.getColor(@ColorRes id: Int) = ContextCompat.getColor(requireContext(), id)

/**
 * The && short-circuits, so viewLifecycleOwner, which throws when there is no view, is only read
 * once a view exists; at least INITIALIZED then excludes only DESTROYED.
 */
val Fragment.isViewInitialized: Boolean
    get() = view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
        Lifecycle.State.INITIALIZED
    )

fun Fragment.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch(context, start, block)
}

/**
 * The outer coroutine runs in the fragment's scope, but the repeat follows the view's lifecycle,
 * so viewLifecycleOwner must be available when the coroutine starts.
 */
fun Fragment.launchWhenViewCreated(block: suspend CoroutineScope.() -> Unit): Job = launch {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, block)
}

/**
 * Unlike launchWhenViewCreated, this repeats on the fragment's own lifecycle, not the view's.
 */
fun Fragment.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = launch {
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
}

fun Fragment.launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
    repeatOnLifecycle(Lifecycle.State.RESUMED, block)
}

/**
 * The intent is used only when result is non-null; otherwise the activity finishes without a
 * result being set here.
 */
fun Fragment.finishActivity(result: Int? = null, intent: Intent? = null) {
    requireActivity().apply {
        result?.let { setResult(it, intent) }
        finish()
    }
}

val Fragment.widthPixels
    get() = resources.displayMetrics.widthPixels

val Fragment.heightPixels
    get() = resources.displayMetrics.heightPixels

inline val Fragment.isOrientationLandscape
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Fragment.setStatusBarColor(
    @ColorRes newColor: Int,
    animationDuration: Long = 0,
    force: Boolean = false
) {
    // Guards the requireActivity()/requireContext() calls below, which would throw on a detached
    // fragment.
    if (!isAdded) return

    // Clears translucency and enables bar backgrounds so the color set below is actually drawn.
    if (force) {
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
    val color = ContextCompat.getColor(requireContext(), newColor)
    val contrastWhite = ColorUtils.calculateContrast(color, Color.WHITE)
    val contrastBlack = ColorUtils.calculateContrast(color, Color.BLACK)
    // Dark text when black contrasts at least as well with the bar color as white does
    val useDarkText = contrastBlack >= contrastWhite
    val window = requireActivity().window
    if (animationDuration == 0L) {
        window.statusBarColor = color
    } else {
        // The animation starts from whatever color the bar currently has, and the listener
        // re-checks isAdded because the animator can keep running after the fragment is detached.
        ValueAnimator.ofArgb(requireActivity().window.statusBarColor, color)
            .setDuration(animationDuration).apply {
                addUpdateListener {
                    if (isAdded) {
                        window.statusBarColor = it.animatedValue as Int
                    }
                }
                start()
            }
    }
    // Text color is applied at once, not when the animation ends.
    window.setStatusBarTextColor(useDarkText)
}

fun Fragment.setStatusBarTransparent() {
    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
}

fun Fragment.setSystemUiLightStatusBar(isLightStatusBar: Boolean) {
    val window = requireActivity().window
    // On API 30 and above, the mask limits the change to the light-status-bar bit, and a value of
    // 0 clears it; a null controller leaves the bar unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val color = if (isLightStatusBar) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
        window.insetsController?.setSystemBarsAppearance(
            color,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        @Suppress("DEPRECATION")
        val color = if (isLightStatusBar)
            // This older path also toggles the light navigation bar flag, while other
            // systemUiVisibility bits are kept by the or / and-inv masking.
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        else
            window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
        window.decorView.systemUiVisibility = color
    }
}
