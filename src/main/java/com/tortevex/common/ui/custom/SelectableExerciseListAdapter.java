/*
 * Extends the plain exercise list with checkboxes backed by a shared selection list. When a row is
 * bound, its checkbox is ticked if the selection contains that exercise. A tap on the box or the
 * row toggles membership and rebinds that row. getSelected returns the same list passed in, so the
 * caller sees the changes directly.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortevex.common.data.Exercise;
import com.tortevex.common.ui.exercises.ExerciseListAdapter;
import com.tortevex.common.ui.exercises.ExerciseListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Exercises under their category headers, each with a checkbox; the thumbnail shows the exercise.
 */
public class SelectableExerciseListAdapter extends ExerciseListAdapter {

    private final List<ExerciseListItem> mItems;
    private final ArrayList<Exercise> mSelected;

    public SelectableExerciseListAdapter(Context context, List<ExerciseListItem> items, ArrayList<Exercise> selected) {
        super(context, items);
        mItems = items;
        mSelected = selected;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        setOnItemClickListener(onActionListener::onExerciseClick);
    }

    public ArrayList<Exercise> getSelected() {
        return mSelected;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Category rows have no exercise and keep the base binding; only exercise rows get a
        // visible checkbox.
        Exercise exercise = mItems.get(position).exercise;
        if (exercise != null) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(mSelected.contains(exercise));
            holder.checkBox.setOnClickListener(v -> toggle(exercise, position));
            // Replaces the row click listener set by the base class, so only a thumbnail tap still
            // reaches onExerciseClick.
            holder.itemView.setOnClickListener(v -> toggle(exercise, position));
        }
    }

    private void toggle(Exercise exercise, int position) {
        // remove returns false when the exercise was not selected, so one call both deselects it
        // and detects the add case; matching uses Exercise.equals.
        if (!mSelected.remove(exercise)) {
            mSelected.add(exercise);
        }
        notifyItemChanged(position);
    }

    public interface OnActionListener {
        void onExerciseClick(Exercise exercise);
    }
}
