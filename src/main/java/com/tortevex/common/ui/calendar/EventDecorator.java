/*
 * Marks calendar days with a row of dots, one for each workout on that day, up to three. Instances
 * with count 1, 2 and 3 split the days by their count.
 */
package com.tortevex.common.ui.calendar;

import android.util.SparseIntArray;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class EventDecorator implements DayViewDecorator {

    private static final int MAX_DOTS = 3;
    private SparseIntArray dates;
    private int count;
    private int spacing;
    private int radius;
    private int color;

    public EventDecorator(int radius, int color, int count, int spacing, SparseIntArray dates) {
        this.radius = radius;
        this.color = color;
        this.count = count;
        this.spacing = spacing;
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Below MAX_DOTS the count must match exactly; at MAX_DOTS any larger count also matches,
        // so 5 workouts draw 3 dots. Days missing from dates read as 0 and match none.
        return count < MAX_DOTS ? dates.get(day.hashCode()) == count : dates.get(day.hashCode()) >= count;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new MultiDotSpan(radius, color, count, spacing));
    }
}
