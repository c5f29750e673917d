/*
 * Feeds a RecyclerView that edits one custom workout. Adapter position 0 is a header row with a
 * title field and three spinners for exercise duration, rest frequency and rest duration. Each
 * later position shows one exercise from the list, shifted by one. Every user edit goes out
 * through OnActionListener and is not written into the workout here, so the listener and the
 * workout must be set before rows are created or bound. The move and dismiss callbacks change the
 * exercise list in place, then notify both RecyclerView and the listener.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.Exercise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * View types returned by getItemViewType, where only position 0 is the header.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_EXERCISE = 1;

    /**
     * Held by reference, not copied, so the owner and this adapter see the same moves, removals
     * and additions. The header is not in the list, so index i here is adapter position i + 1.
     */
    private List<Exercise> mExercises = new ArrayList<>();
    private Context mContext;
    private CustomWorkout mCustomWorkout;
    private OnActionListener mOnActionListener;
    /**
     * One-shot flag: showEmptyTitleError sets it, and the next header bind clears it once the
     * error is shown.
     */
    private boolean mEmptyTitleError;

    public EditWorkoutAdapter(Context context) {
        mContext = context;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.mOnActionListener = onActionListener;
    }

    /**
     * Stores the given list itself, so a caller that changes it later must send the matching
     * notify call, as onItemMove and onItemDismiss do here.
     */
    public void setExercises(List<Exercise> exercises) {
        mExercises = exercises;
    }

    public void setCustomWorkout(CustomWorkout customWorkout) {
        this.mCustomWorkout = customWorkout;
    }

    /**
     * Rebinds only the header row, so its title field can show the required-title error.
     */
    public void showEmptyTitleError() {
        mEmptyTitleError = true;
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.item_edit_workout_header, parent, false);
                final HeaderViewHolder headerHolder = new HeaderViewHolder(headerView);
                // Focus goes to the title only while the workout has no title, for example a new
                // workout. This needs setCustomWorkout to have been called first.
                if (TextUtils.isEmpty(mCustomWorkout.title)) {
                    headerHolder.title.requestFocus();
                }
                // The watcher is added once per created holder rather than on each bind, so it
                // does not pile up on rebinds. The setText in onBindViewHolder also fires it with
                // the current title.
                headerHolder.title.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mOnActionListener.onTitleChange(s.toString());
                    }
                });
                viewHolder = headerHolder;
                break;

            case TYPE_EXERCISE:
                View exerciseView = inflater.inflate(R.layout.item_exercise_sortable, parent, false);
                viewHolder = new ExerciseViewHolder(exerciseView);
                break;
        }
        // Stays null for any view type other than the two above.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.title.setText(mCustomWorkout.title);
                // The error appears on this bind only. Clearing the flag keeps a later rebind,
                // such as after scrolling, from showing it again.
                if (mEmptyTitleError) {
                    headerHolder.title.setError(mContext.getString(R.string.workout_title_required));
                    mEmptyTitleError = false;
                }

                // setup exercise duration
                final int[] exerciseDurationValues = mContext.getResources().getIntArray(R.array.exercise_duration_values);
                // Formats each value into one label, in the same order as the array, so a spinner
                // position indexes straight into exerciseDurationValues.
                String[] exerciseDurationStrings = createStringArray(R.string.duration_value_in_seconds, exerciseDurationValues);
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<>(mContext, R.layout.item_spinner, exerciseDurationStrings);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                headerHolder.exerciseDuration.setAdapter(adapter);
                headerHolder.exerciseDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Reports the numeric value, not the label. This also runs for the
                        // selection set below, which hands the current value back to the listener.
                        mOnActionListener.onExerciseDurationChange(exerciseDurationValues[position]);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Selects by value, not by position: indexOf finds where the stored duration sits
                // in the resource array.
                headerHolder.exerciseDuration.setSelection(indexOf(exerciseDurationValues, mCustomWorkout.exerciseDuration));

                // setup rest frequency
                final int[] restFrequencyValues = mContext.getResources().getIntArray(R.array.rest_frequency_values);
                // Plural forms are picked per value. The entry whose value is 0 is then
                // overwritten with the no-rests label.
                String[] restFrequencyStrings = createQtyStringArray(R.plurals.every_y_exercises, restFrequencyValues);
                restFrequencyStrings[indexOf(restFrequencyValues, 0)] = mContext.getResources().getString(R.string.no_rests);
                adapter = new ArrayAdapter<>(mContext, R.layout.item_spinner, restFrequencyStrings);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                headerHolder.restFrequency.setAdapter(adapter);
                headerHolder.restFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        mOnActionListener.onRestFrequencyChange(restFrequencyValues[position]);
                        // Rest duration can only be edited while rests are on, so a frequency of 0
                        // disables its spinner.
                        headerHolder.restDuration.setEnabled(restFrequencyValues[position] > 0);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                headerHolder.restFrequency.setSelection(indexOf(restFrequencyValues, mCustomWorkout.restFrequency));

                // setup rest duration
                final int[] restDurationValues = mContext.getResources().getIntArray(R.array.rest_duration_values);
                String[] restDurationStrings = createStringArray(R.string.duration_value_in_seconds, restDurationValues);
                adapter = new ArrayAdapter<>(mContext, R.layout.item_spinner, restDurationStrings);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                headerHolder.restDuration.setAdapter(adapter);
                headerHolder.restDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        mOnActionListener.onRestDurationChange(restDurationValues[position]);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Same pattern as the other two spinners: the adapter, then the listener, then a
                // selection by stored value.
                headerHolder.restDuration.setSelection(indexOf(restDurationValues, mCustomWorkout.restDuration));

                break;

            case TYPE_EXERCISE:
                final ExerciseViewHolder exerciseHolder = (ExerciseViewHolder) holder;
                // Adapter position 1 maps to list index 0 because the header comes first.
                final Exercise exercise = mExercises.get(position - 1);
                exerciseHolder.title.setText(exercise.getTitle(mContext));
                // dontTransform stops Glide from applying its default image transformations to the
                // thumbnail.
                Glide.with(mContext).load(exercise.getThumbnail()).apply(new RequestOptions().dontTransform()).into(exerciseHolder.thumbnail);
                exerciseHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnActionListener.onExerciseClick(exercise);
                    }
                });

                // Pressing the handle starts a drag at once through the listener. Returning false
                // leaves the touch unconsumed, so the view's other touch handling still receives
                // it.
                exerciseHolder.handle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            mOnActionListener.onStartDrag(exerciseHolder);
                        }
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the exercise count to make room for the header, so an empty list still
        // yields 1.
        return mExercises.size() + 1;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // exclude header
        fromPosition--;
        toPosition--;

        // Swapping neighbours one step at a time moves the item and shifts the ones between by one
        // place. Moving from index 1 to 3 swaps (1,2) then (2,3), so [a,b,c,d] becomes [a,c,d,b].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mExercises, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mExercises, i, i - 1);
            }
        }
        // Adds the header offset back, because RecyclerView expects adapter positions.
        notifyItemMoved(fromPosition + 1, toPosition + 1);
        mOnActionListener.onItemMove();
    }

    @Override
    public void onItemDismiss(int position) {
        // exclude header
        mExercises.remove(position - 1);
        notifyItemRemoved(position);
        mOnActionListener.onItemDismiss();
    }

    /**
     * Formats res once per value, so the result has the same length and order as values.
     */
    private String[] createStringArray(int res, int[] values) {
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            strings[i] = mContext.getResources().getString(res, values[i]);
        }
        return strings;
    }

    private String[] createQtyStringArray(int res, int[] values) {
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            Resources resources = mContext.getResources();
            // Each value is passed twice: once as the quantity that picks the plural form, and
            // once as the format argument.
            strings[i] = resources.getQuantityString(res, values[i], values[i]);
        }
        return strings;
    }

    /**
     * Linear search that returns the first index holding value, or -1 when the value is absent.
     */
    private int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header, and every other position is an exercise.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_EXERCISE;
        }
    }

    /**
     * Finds the header's title field and three spinners once, when the holder is created.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        EditText title;
        Spinner exerciseDuration;
        Spinner restFrequency;
        Spinner restDuration;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            exerciseDuration = itemView.findViewById(R.id.spinner_exercise_duration);
            restFrequency = itemView.findViewById(R.id.spinner_rest_frequency);
            restDuration = itemView.findViewById(R.id.spinner_rest_duration);
        }
    }

    /**
     * Finds the exercise row's title, thumbnail and drag handle once, when the holder is created.
     */
    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView thumbnail;
        View handle;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            handle = itemView.findViewById(R.id.handle);
        }
    }

    /**
     * Callbacks through which the adapter reports every user edit. The adapter calls them without
     * a null check.
     */
    public interface OnActionListener {
        void onStartDrag(ExerciseViewHolder exerciseViewHolder);

        void onTitleChange(String title);

        void onExerciseDurationChange(int exerciseDuration);

        void onRestFrequencyChange(int frequency);

        void onRestDurationChange(int duration);

        void onItemMove();

        void onItemDismiss();

        void onExerciseClick(Exercise exercise);
    }
}
