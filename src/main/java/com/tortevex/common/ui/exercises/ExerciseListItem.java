/*
 * One list row: type picks a category header, which uses category, or an exercise row, which uses
 * exercise.
 */
package com.tortevex.common.ui.exercises;

import com.tortevex.common.data.Exercise;

public class ExerciseListItem {
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_EXERCISE = 2;

    public int type;
    public int category;
    public Exercise exercise;
    public boolean selected;
}
