/*
 * Draws a circular timer ring: a background circle, a clockwise gradient arc from twelve o'clock
 * sized by a 0..1 progress value, an optional change-sides segment centred on six o'clock, and a
 * shadowed thumb dot at the arc's tip. Colours come from styled attributes read once in init, and
 * setState picks which gradient pair and thumb colour apply. updateView rebuilds the oval and both
 * sweep-gradient shaders from the measured size and current colours, so it runs after measuring
 * and after any colour or duration change. setProgress only invalidates, because progress is used
 * solely at draw time.
 */
package com.tortevex.core.ui.workoutplayer.timer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.tortevex.core.R
import com.tortevex.core.util.dip
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class WorkoutTimerProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs),
    IWorkoutTimerStateView {

    /**
     * Gradient colours currently in use, chosen by setForegroundColor; both stay 0 until a state
     * is set.
     */
    private var colorStart = 0
    private var colorEnd = 0

    /**
     * Fraction of the ring given to the change-sides segment; 0 or less hides the segment
     * entirely.
     */
    private var changeSidesDuration = 0f // Value between 0..1

    // Rect for oval to draw progress in
    private val progressOval = RectF()

    // Paints
    private val progressBackgroundPaint = Paint()
    private val progressPaint = Paint()
    private val changeSidesPaint = Paint()
    private val progressThumbPaint = Paint()

    // Progress gradient matrix
    private val progressMatrix = Matrix()

    // Settings
    private var thumbRadius = dip(6)

    /**
     * Colours that replace the state's gradient pair when useAmbientColors is set; the thumb
     * colour is not replaced.
     */
    private val ambientColorStart = ContextCompat.getColor(context, R.color.white_50)
    private val ambientColorEnd = ContextCompat.getColor(context, R.color.white)
    private val thumbColor: Int
    private val getReadyThumbColor: Int

    @ColorInt
    private val changeSidesColorStart: Int
    private val changeSidesColorEnd: Int

    private val getReadyColorStart: Int
    private val getReadyColorEnd: Int

    private val exerciseColorStart: Int
    private val exerciseColorEnd: Int

    /**
     * Fraction of a full turn shown by the arc and thumb; 0.5 puts the tip at six o'clock until
     * setProgress is called.
     */
    private var exerciseProgress = 0.5f
    /**
     * Read only in onDraw; changing it does not redraw the view by itself, so a redraw has to be
     * requested separately.
     */
    var isThumbVisible = true

    init {
        // Each attribute falls back to a default: dip sizes for the stroke widths and thumb size,
        // and 0 for every colour.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WorkoutTimerProgressView)
        // Background
        progressBackgroundPaint.style = Paint.Style.STROKE
        progressBackgroundPaint.strokeWidth = typedArray.getDimensionPixelSize(
            R.styleable.WorkoutTimerProgressView_backgroundStrokeWidth,
            dip(5)
        ).toFloat()

        progressBackgroundPaint.color = typedArray.getColor(
            R.styleable.WorkoutTimerProgressView_backgroundStrokeColor, 0
        )
        progressBackgroundPaint.isAntiAlias = true

        // Foreground
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth =
            typedArray.getDimensionPixelSize(R.styleable.WorkoutTimerProgressView_strokeWidth, dip(8))
                .toFloat()
        // ChangeSides
        changeSidesPaint.style = Paint.Style.STROKE
        // Reads the same strokeWidth attribute as the progress arc, so the change-sides segment
        // lies exactly over it.
        changeSidesPaint.strokeWidth =
            typedArray.getDimensionPixelSize(R.styleable.WorkoutTimerProgressView_strokeWidth, dip(8))
                .toFloat()
        changeSidesPaint.strokeCap = Paint.Cap.ROUND
        changeSidesPaint.isAntiAlias = true

        // Thumb
        thumbColor = typedArray.getColor(R.styleable.WorkoutTimerProgressView_thumbColor, 0)
        getReadyThumbColor = typedArray.getColor(R.styleable.WorkoutTimerProgressView_getReadyThumbColor, 0)
        progressThumbPaint.style = Paint.Style.FILL
        progressThumbPaint.color = thumbColor
        progressThumbPaint.isAntiAlias = true
        // The shadow's blur radius and downward offset both come from the same dimension; the
        // horizontal offset is zero.
        progressThumbPaint.setShadowLayer(
            resources.getDimensionPixelSize(R.dimen.exercise_thumb_shadow_radius).toFloat(),
            0f,
            resources.getDimensionPixelSize(R.dimen.exercise_thumb_shadow_radius).toFloat(),
            ResourcesCompat.getColor(resources, R.color.black_25, context.theme)
        )
        // Overwrites the initial dip(6); updateView shrinks the ring by twice this value so the
        // thumb stays inside the view.
        thumbRadius =
            typedArray.getDimensionPixelSize(R.styleable.WorkoutTimerProgressView_thumbSize, dip(6))

        // Foreground colors
        changeSidesColorStart = typedArray.getColor(R.styleable.WorkoutTimerProgressView_changeSidesStartColor, 0)
        changeSidesColorEnd = typedArray.getColor(R.styleable.WorkoutTimerProgressView_changeSidesEndColor, 0)
        getReadyColorStart = typedArray.getColor(R.styleable.WorkoutTimerProgressView_getReadyStartColor, 0)
        getReadyColorEnd = typedArray.getColor(R.styleable.WorkoutTimerProgressView_getReadyEndColor, 0)
        exerciseColorStart = typedArray.getColor(R.styleable.WorkoutTimerProgressView_exerciseStartColor, 0)
        exerciseColorEnd = typedArray.getColor(R.styleable.WorkoutTimerProgressView_exerciseEndColor, 0)

        // Recycled only after every attribute has been read, since the array must not be used
        // afterwards.
        typedArray.recycle()
    }

    /**
     * Only invalidates, because neither the oval nor the shaders depend on progress.
     */
    fun setProgress(progress: Float) {
        this.exerciseProgress = progress
        invalidate()
    }

    /**
     * Rebuilds geometry and shaders before redrawing; the new duration takes effect in the next
     * onDraw.
     */
    fun setChangeSidesDuration(duration: Float) {
        this.changeSidesDuration = duration
        updateView()
        invalidate()
    }

    /**
     * useAmbientColors replaces only the gradient pair; the thumb always takes the given
     * thumbColor. updateView must follow because the shaders are built from colorStart and
     * colorEnd.
     */
    private fun setForegroundColor(@ColorInt colorStart: Int, @ColorInt colorEnd: Int, @ColorInt thumbColor: Int, useAmbientColors: Boolean) {
        if (useAmbientColors) {
            this.colorStart = ambientColorStart
            this.colorEnd = ambientColorEnd
        } else {
            this.colorStart = colorStart
            this.colorEnd = colorEnd
        }
        this.progressThumbPaint.color = thumbColor
        updateView()
        invalidate()
    }

    /**
     * Takes the spec sizes whatever their mode, so the view fills the space the parent offers,
     * then rebuilds the oval for that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
        updateView()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Canvas angles run clockwise from three o'clock, so starting at 270° begins at twelve
        // o'clock; progress 0.25 sweeps 90° to three o'clock.
        val sweep = exerciseProgress * 360
        val changeSidesSweep: Float

        canvas.drawOval(progressOval, progressBackgroundPaint)
        canvas.drawArc(progressOval, 270f, sweep, false, progressPaint)

        if (changeSidesDuration > 0) {
            // The segment spans progress 0.5 - d/2 to 0.5 + d/2, centred on six o'clock (90°).
            // With d = 0.2 it starts at 54° and covers progress 0.4 to 0.6.
            val startAngle = 90f - (180f * changeSidesDuration)
            // Fills the segment only as far as progress has reached: past its end it is full (d =
            // 0.2, p = 0.7 gives 72°); inside it grows from its start (p = 0.5 gives 36°, ending
            // at 90°); before it nothing is drawn.
            changeSidesSweep = when {
                exerciseProgress > 0.5f + changeSidesDuration / 2 -> {
                    360f * changeSidesDuration
                }
                exerciseProgress > 0.5f - changeSidesDuration / 2 -> {
                    360 * (changeSidesDuration/2 + (exerciseProgress - 0.5f))
                }
                else -> 0f
            }
            canvas.drawArc(progressOval, startAngle, changeSidesSweep, false, changeSidesPaint)
        }
        // Thumb offset from the centre on the oval's stroke line: sin gives x, and cos gives y,
        // which is subtracted below because screen y grows downward; p = 0 lands at twelve
        // o'clock, p = 0.25 at three o'clock.
        val cx: Float =
            progressOval.width() / 2f * sin(exerciseProgress * (2 * PI)).toFloat()
        val cy: Float =
            progressOval.height() / 2f * cos(exerciseProgress * (2 * PI)).toFloat()

        if (isThumbVisible)
            canvas.drawCircle(this.width / 2f + cx, this.height / 2f - cy,
                thumbRadius.toFloat(), progressThumbPaint
            )
    }

    /**
     * Before the first measure the measured size is 0, so onMeasure calls this again. A 200×300
     * view with thumbRadius 6 gets a 188-pixel circle centred at (100, 150).
     */
    fun updateView() {
        val width = measuredWidth
        val height = measuredHeight
        val cx = width / 2f; val cy = height / 2f
        var diameter = min(width, height)
        diameter -= thumbRadius * 2

        progressOval.left = cx - diameter / 2f
        progressOval.right = cx + diameter / 2f
        progressOval.top = cy - diameter / 2f
        progressOval.bottom = cy + diameter / 2f

        // A sweep gradient starts at three o'clock; rotating it 266° puts its start 4° before the
        // arc's 270° start, so the arc begins near colorStart and the colour seam lies just behind
        // it.
        val shader = SweepGradient(cx, cy,
            colorStart, colorEnd)
        progressMatrix.reset()
        progressMatrix.preRotate(266f, cx, cy)
        shader.setLocalMatrix(progressMatrix)
        progressPaint.shader = shader

        // Uses the same rotation matrix as the progress gradient.
        val changeSidesShader = SweepGradient(cx, cy,
            changeSidesColorStart, changeSidesColorEnd)
        changeSidesShader.setLocalMatrix(progressMatrix)
        changeSidesPaint.shader = changeSidesShader
    }

    /**
     * Only GetReady switches to its own gradient and thumb colours; ChangeSides, Charging and
     * Exercise all use the exercise colours.
     */
    override fun setState(state: WorkoutTimerViewState) {
        var start = exerciseColorStart
        var end = exerciseColorEnd
        var thumb = thumbColor
        if (state is WorkoutTimerViewState.GetReady) {
            start = getReadyColorStart
            end = getReadyColorEnd
            thumb = getReadyThumbColor
        }
        setForegroundColor(start, end, thumb, state.useAmbientColors)
    }
}
