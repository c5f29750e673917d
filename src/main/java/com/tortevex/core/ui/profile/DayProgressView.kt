/*
 * Draws one day's bar in a progress chart by setting an inner view's height to a fraction of a
 * fixed maximum dimension.
 */
package com.tortevex.core.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tortevex.core.R
import com.tortevex.core.databinding.ViewDayProgressBinding
import kotlin.math.roundToInt

class DayProgressView : FrameLayout {
    private val binding: ViewDayProgressBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = ViewDayProgressBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        if (isInEditMode) {
            // Shows a sample bar in the layout editor preview.
            setProgress(0.83333f)
        }
    }

    fun setProgress(progress: Float) {
        val dimen = resources.getDimensionPixelSize(R.dimen.day_progress_view_max_height)
        // progress is a fraction of the maximum height. Values above 1 give full height; otherwise
        // the height is the rounded product, so 0.5 with a 120px maximum gives 60px.
        if (progress > 1) {
            binding.progressView.layoutParams.height = dimen
        } else {
            binding.progressView.layoutParams.height = (dimen * progress).roundToInt()
        }
    }

    companion object {
        val TAG: String = DayProgressView::class.java.name
    }
}
