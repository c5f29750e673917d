/*
 * Layout that, when clipping is enabled, cuts a circular hole out of its children's drawing. The
 * circle sits near the bottom edge in portrait and near the trailing edge in landscape. Its radius
 * and offset come from dimension resources that are read on every draw. One Path is reused across
 * draws and reset each time.
 */
package com.tortevex.core.ui.workoutplayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.tortevex.core.R
import java.util.Locale

class WorkoutPlayerViewPagerClip(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val path = Path()
    /**
     * The setter calls invalidate so the change appears on the next draw.
     */
    var isClippingEnabled: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun dispatchDraw(canvas: Canvas) {
        if (isClippingEnabled) {
            val maskWidth = resources.getDimension(R.dimen.workout_timer_mask_radius)
            val maskOffset = resources.getDimension(R.dimen.workout_timer_mask_offset)
            path.reset()

            // Orientation is judged from the display size, not the view size.
            if (resources.displayMetrics.run { widthPixels > heightPixels }) {
                // landscape
                val isLtr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR
                // Mirrors the circle across text directions: with width 1000, offset 100 and
                // radius 60, centerX is 960 in LTR and 40 in RTL.
                val centerX = if (isLtr) width - maskOffset + maskWidth else maskOffset - maskWidth
                val centerY = height.toFloat() / 2
                path.addCircle(centerX, centerY, maskWidth, Path.Direction.CW)

            } else {
                // portrait
                val centerX = width.toFloat() / 2
                val centerY = height - maskOffset + maskWidth
                path.addCircle(centerX, centerY, maskWidth, Path.Direction.CW)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Both branches exclude the circle from drawing; clipOutPath is the API 26 and
                // later form of a DIFFERENCE clip.
                canvas.clipOutPath(path)
            } else {
                canvas.clipPath(path, Region.Op.DIFFERENCE)
            }
        }
        super.dispatchDraw(canvas)
    }
}
