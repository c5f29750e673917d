/*
 * Extension helpers that set a view's margins, padding, size, tints and images, report soft
 * keyboard visibility from window insets, and tell whether a list row is first or last. The margin
 * and padding helpers take dimension resource ids, except updateMarginsPixels, which takes raw
 * pixels. Any side passed as null keeps its current value.
 */
package com.tortevex.core.util

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.BlurTransformation

fun View.updateMargins(
    start: Int? = null, top: Int? = null,
    end: Int? = null, bottom: Int? = null
) {
    // The cast throws if layoutParams is null or not margin params. Start and end write the left
    // and right margins whatever the layout direction. Assigning params back at the end asks for a
    // new layout.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    start?.let { params.leftMargin = context.resources.getDimensionPixelSize(it) }
    top?.let { params.topMargin = context.resources.getDimensionPixelSize(it) }
    end?.let { params.rightMargin = context.resources.getDimensionPixelSize(it) }
    bottom?.let { params.bottomMargin = context.resources.getDimensionPixelSize(it) }
    layoutParams = params
}

fun View.updateMarginsPixels(
    start: Int? = null, top: Int? = null,
    end: Int? = null, bottom: Int? = null
) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    start?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    end?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}


fun View.updatePaddings(
    start: Int? = null, top: Int? = null,
    end: Int? = null, bottom: Int? = null
) {
    start?.let {
        // getDimension returns float pixels and toInt truncates, so 12.75px becomes 12, while the
        // margin helpers use getDimensionPixelSize, which rounds.
        val padding = context.resources.getDimension(it).toInt()
        setPadding(padding, paddingTop, paddingRight, paddingBottom)
    }
    top?.let {
        val padding = context.resources.getDimension(it).toInt()
        setPadding(paddingLeft, padding, paddingRight, paddingBottom)
    }
    end?.let {
        val padding = context.resources.getDimension(it).toInt()
        setPadding(paddingLeft, paddingTop, padding, paddingBottom)
    }
    bottom?.let {
        val padding = context.resources.getDimension(it).toInt()
        setPadding(paddingLeft, paddingTop, paddingRight, padding)
    }
}

fun ImageView.setGradient(
    colors: Pair<Int, Int>,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val drawable = GradientDrawable(orientation, intArrayOf(colors.first, colors.second))
    // The corner radius is a fixed 60 pixels whatever the view's size.
    drawable.cornerRadius = 60f
    setImageDrawable(drawable)
}

fun ImageView.blur(id: Int, radius: Int = 25, sampling: Int = 6) {
    // Glide loads and blurs the resource asynchronously, so the image appears after this call
    // returns.
    Glide.with(context)
        .load(id)
        .transform(BlurTransformation(radius, sampling))
        .into(this)
}

fun ImageView.setTint(@ColorRes colorId: Int) {
    imageTintList = ColorStateList.valueOf(context.getColor(colorId))
}

fun View.setBackgroundTint(@ColorRes colorId: Int) {
    backgroundTintList = ColorStateList.valueOf(context.getColor(colorId))
}

fun TextView.setStartDrawable(@DrawableRes drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
}

fun View.addKeyboardInsetListener(window: Window, keyboardCallback: (Boolean) -> Unit) {
    var isKeyboardVisible = false
    // Once the window no longer fits system windows, content draws behind the bars and keyboard,
    // so the listener's padding must keep it clear of them.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    setOnApplyWindowInsetsListener { v, windowInsets ->
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeHeight = insets.getInsets(
            WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()
        )
        // The combined inset takes the larger value on each side. A 800px keyboard over a 48px
        // navigation bar gives bottom padding 800. Left and right padding are cleared to 0.
        setPadding(0, imeHeight.top, 0, imeHeight.bottom)
        // Insets arrive many times, so the callback runs only when visibility actually changes.
        if (imeVisible != isKeyboardVisible) {
            keyboardCallback.invoke(imeVisible)
            isKeyboardVisible = imeVisible
        }
        windowInsets
    }
    // This dispatches insets now, so the padding applies without waiting for the next inset
    // change.
    requestApplyInsets()
}

fun View.setWidth(w: Int) {
    layoutParams?.let {
        it.width = w
        layoutParams = it
    } ?: run {
        // Before layout, height is still 0, so the new params get zero height.
        layoutParams = LinearLayout.LayoutParams(w, height)
    }
}

fun View.setSizePx(size: Int) {
    layoutParams?.let {
        it.width = size
        it.height = size
        layoutParams = it
    } ?: run {
        layoutParams = LinearLayout.LayoutParams(size, size)
    }
}

inline val RecyclerView.ViewHolder.isTop: Boolean get() = layoutPosition == 0
inline val RecyclerView.ViewHolder.isBottom: Boolean get() {
    // With no bindingAdapter the count is 0, so isBottom would need a layoutPosition of -1.
    return layoutPosition == (bindingAdapter?.itemCount ?: 0) - 1
}
