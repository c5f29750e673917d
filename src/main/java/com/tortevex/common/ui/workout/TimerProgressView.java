/*
 * Draws a ring with two paints set up in the constructor. Each setter invalidates the view, so the
 * next onDraw shows the change. onDraw fits the oval inside the view, less half the thicker
 * stroke, and lays the progress arc over the full circle.
 */
package com.tortevex.common.ui.workout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: a background circle and an arc for the progress (0..1) drawn clockwise from the top.
 */
public class TimerProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public TimerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        float density = getResources().getDisplayMetrics().density;
        setStrokeWidth((int) (6 * density));
        setBackgroundStrokeWidth((int) (6 * density));
        setColor(Color.WHITE);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setStrokeWidth(int width) {
        mPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBackgroundStrokeWidth(int width) {
        mBackgroundPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Overrides View.setBackgroundColor so that it colors the ring's track rather than the view's
     * background.
     */
    @Override
    public void setBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are centered on the path, so insetting by half the wider stroke keeps the ring
        // inside the view; for example, a 6 dp stroke at density 3 is 18 px, an inset of 9.
        float inset = Math.max(mPaint.getStrokeWidth(), mBackgroundPaint.getStrokeWidth()) / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(mRect, mBackgroundPaint);
        // The arc starts at -90 degrees, which is 12 o'clock; a progress of 0.25 sweeps 90 degrees
        // to 3 o'clock, and a sweep of 360 or more draws the whole circle.
        canvas.drawArc(mRect, -90, 360 * mProgress, false, mPaint);
    }
}
