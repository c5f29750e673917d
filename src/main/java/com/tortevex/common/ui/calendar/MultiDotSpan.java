/*
 * Draws count dots of one colour centred under a calendar day's text line.
 */
package com.tortevex.common.ui.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class MultiDotSpan implements LineBackgroundSpan {

    private final float radius;

    private final int color;
    private final int count;
    private final float spacing;

    public MultiDotSpan(float radius, int color, int count, float spacing) {
        this.radius = radius;
        this.color = color;
        this.count = count;
        this.spacing = spacing;
    }

    @Override
    public void drawBackground(
            Canvas canvas, Paint paint,
            int left, int right, int top, int baseline, int bottom,
            CharSequence charSequence,
            int start, int end, int lineNum
    ) {
        final int oldColor = paint.getColor();
        // A color of 0 keeps the paint's current colour; the old colour is restored after drawing
        // so later text uses it.
        if (color != 0) {
            paint.setColor(color);
        }

        // The dots are 2*radius+spacing apart, which centres the row: left 0, right 100, radius 4,
        // spacing 6 and count 3 give centres at 36, 50 and 64.
        float startX = (left + right) / 2 - (count - 1) * (radius + spacing / 2);

        for (int i = 0; i < count; i++) {
            // y is bottom + radius, so the top of each dot touches the bottom edge of the line.
            canvas.drawCircle(i * (2 * radius + spacing) + startX, bottom + radius, radius, paint);
        }
        paint.setColor(oldColor);
    }
}
