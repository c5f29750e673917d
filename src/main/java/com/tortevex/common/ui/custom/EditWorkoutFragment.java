/*
 * Hosts the editor for one custom workout, either new or already stored. It keeps the
 * CustomWorkout and its exercise list, hands both to EditWorkoutAdapter, and updates the workout
 * from the adapter's listener callbacks. The same list object is shared with the adapter, so
 * drags, removals and exercises added from AddExercisesActivity all land in the list that save()
 * passes to CustomWorkoutRepository. mWorkoutChanged records whether an edit was made, and
 * pressing back then asks whether to save or discard. All state is set up in onCreate, before
 * onViewCreated builds the adapter from it.
 */
package com.tortevex.common.ui.custom;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.exercises.ExerciseDetailDialogFragment;
import com.tortevex.core.ui.BackPressable;
import com.tortevex.data.ExerciseRepository;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class EditWorkoutFragment extends Fragment implements BackPressable {

    /**
     * Argument key for an existing workout to edit. Without it, a new workout with default
     * settings is created.
     */
    public static final String ARG_CUSTOM_WORKOUT = "custom_workout";
    /**
     * Same string as ARG_CUSTOM_WORKOUT, but used only in the saved-state bundle.
     */
    private static final String KEY_CUSTOM_WORKOUT = "custom_workout";
    private static final String KEY_EXERCISES = "exercises";
    private static final String KEY_WORKOUT_CHANGED = "workout_changed";

    /**
     * Defaults for a new workout. The header spinners look these up by value in their resource
     * arrays.
     */
    private static final int DEFAULT_EXERCISE_DURATION = 30;
    private static final int DEFAULT_REST_FREQUENCY = 6;
    private static final int DEFAULT_REST_DURATION = 30;

    /**
     * Request code that onActivityResult matches to receive the exercises picked in
     * AddExercisesActivity.
     */
    private static final int REQUEST_ADD_EXERCISES = 10;

    private DatabaseHelper mDatabaseHelper;
    private CustomWorkout mCustomWorkout;
    private ArrayList<Exercise> mExercises = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private EditWorkoutAdapter mAdapter;
    private FloatingActionButton mFab;
    private ItemTouchHelper mItemTouchHelper;
    private CustomWorkoutRepository mCustomWorkoutRepository;

    /**
     * Set by value-changing edits, moves, dismissals and added exercises. It is not cleared in
     * this class and is kept across recreation through the saved state.
     */
    private boolean mWorkoutChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDatabaseHelper = DatabaseHelper.getInstance(getContext());
        ExerciseRepository exerciseRepository = ExerciseRepository.getInstance(getContext());
        mCustomWorkoutRepository = new CustomWorkoutRepository(mDatabaseHelper, exerciseRepository);

        // Saved state is checked first, so edits made before recreation take precedence over the
        // argument and the repository.
        if (savedInstanceState != null) {
            // restore workout state from savedInstanceState
            mCustomWorkout = (CustomWorkout) savedInstanceState.getSerializable(KEY_CUSTOM_WORKOUT);
            mExercises = savedInstanceState.getParcelableArrayList(KEY_EXERCISES);
            mWorkoutChanged = savedInstanceState.getBoolean(KEY_WORKOUT_CHANGED);
        } else if (getArguments() != null && getArguments().getSerializable(ARG_CUSTOM_WORKOUT) != null) {
            mCustomWorkout = (CustomWorkout) getArguments().getSerializable(ARG_CUSTOM_WORKOUT);
            // An existing workout's exercises are loaded by its id. The field is an ArrayList
            // because putParcelableArrayList needs one.
            mExercises = (ArrayList<Exercise>) mCustomWorkoutRepository.getWorkoutExercises(mCustomWorkout.id);
        } else {
            mCustomWorkout = new CustomWorkout();
            mCustomWorkout.exerciseDuration = DEFAULT_EXERCISE_DURATION;
            mCustomWorkout.restFrequency = DEFAULT_REST_FREQUENCY;
            mCustomWorkout.restDuration = DEFAULT_REST_DURATION;
        }

        // Runs only after the workout is known, because the action bar title depends on its id.
        initActionBar();
    }

    private void initActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // An id above 0 marks a workout that is already stored.
            actionBar.setTitle(mCustomWorkout.id > 0 ? R.string.edit_workout : R.string.new_workout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setCustomView(R.layout.item_action);

            // The custom view set just above serves as the save button, and its parent is cast to
            // Toolbar so both insets can be set to the same width.
            Button actionButton = (Button) actionBar.getCustomView();
            actionButton.setText(R.string.save);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSaveClick();
                }
            });
            Toolbar toolbar = (Toolbar) actionButton.getParent();
            int toolbarInset = getResources().getDimensionPixelSize(R.dimen.toolbar_inset);
            toolbar.setContentInsetsAbsolute(toolbarInset, toolbarInset);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_workout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mFab = view.findViewById(R.id.fab);

        mAdapter = new EditWorkoutAdapter(getContext());
        // The adapter gets this same list object, so its reorders and removals change mExercises
        // directly.
        mAdapter.setExercises(mExercises);
        mAdapter.setCustomWorkout(mCustomWorkout);
        mAdapter.setOnActionListener(new EditWorkoutAdapter.OnActionListener() {
            @Override
            public void onStartDrag(EditWorkoutAdapter.ExerciseViewHolder exerciseViewHolder) {
                mItemTouchHelper.startDrag(exerciseViewHolder);
            }

            @Override
            public void onTitleChange(String title) {
                // Comparing before assigning keeps rebinds, which put the current title back into
                // the field, from marking the workout changed.
                if (!title.equals(mCustomWorkout.title)) {
                    mCustomWorkout.title = title;
                    mWorkoutChanged = true;
                }
            }

            @Override
            public void onExerciseDurationChange(int exerciseDuration) {
                // Spinners report their current selection when they are set up, so only a
                // different value counts as an edit.
                if (exerciseDuration != mCustomWorkout.exerciseDuration) {
                    mCustomWorkout.exerciseDuration = exerciseDuration;
                    mWorkoutChanged = true;
                }
            }

            @Override
            public void onRestFrequencyChange(int frequency) {
                if (frequency != mCustomWorkout.restFrequency) {
                    mCustomWorkout.restFrequency = frequency;
                    mWorkoutChanged = true;
                }
            }

            @Override
            public void onRestDurationChange(int duration) {
                if (duration != mCustomWorkout.restDuration) {
                    mCustomWorkout.restDuration = duration;
                    mWorkoutChanged = true;
                }
            }

            @Override
            public void onItemMove() {
                // A reorder or removal has already been applied to the shared list, so only the
                // flag is set here.
                mWorkoutChanged = true;
            }

            @Override
            public void onItemDismiss() {
                mWorkoutChanged = true;
            }

            @Override
            public void onExerciseClick(Exercise exercise) {
                showExerciseDetail(exercise);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The callback is given the adapter. mItemTouchHelper has to exist before any handle is
        // pressed, because onStartDrag uses it.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        HeaderDividerItemDecoration itemDecoration = new HeaderDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.xml_exercise_divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddExercisesActivity();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ADD_EXERCISES:
                if (resultCode == Activity.RESULT_OK) {
                    List<Exercise> exercises = data.getParcelableArrayListExtra("exercises");
                    // Read before adding. With 3 exercises the count is 4, which is the adapter
                    // position of the first new item because the header sits at 0.
                    int firstInsertedIndex = mAdapter.getItemCount();
                    mExercises.addAll(exercises);
                    mAdapter.notifyItemRangeInserted(firstInsertedIndex, exercises.size());
                    // Scrolls so the last added exercise is visible.
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    mWorkoutChanged = true;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the edited workout, the list and the changed flag, and onCreate reads them back
        // under the same keys.
        outState.putSerializable(KEY_CUSTOM_WORKOUT, mCustomWorkout);
        outState.putParcelableArrayList(KEY_EXERCISES, mExercises);
        outState.putBoolean(KEY_WORKOUT_CHANGED, mWorkoutChanged);
    }

    /**
     * Returns true after showing the dialog when there are edits, and false otherwise.
     */
    public boolean onBackPressed() {
        if (mWorkoutChanged) {
            showSaveChangesDialog();
            return true;
        } else {
            return false;
        }
    }

    private void showSaveChangesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.save_changes);
        builder.setMessage(R.string.save_workout_changes_confirm);
        builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Goes through the same checks as the toolbar button, so with a missing title or
                // no exercises the activity stays open.
                onSaveClick();
            }
        });
        builder.setNegativeButton(R.string.discard, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes without setting a result here and drops the edits.
                getActivity().finish();
            }
        });
        builder.show();
    }

    private void startAddExercisesActivity() {
        startActivityForResult(new Intent(getActivity(), AddExercisesActivity.class), REQUEST_ADD_EXERCISES);
    }

    /**
     * Checks run in order: the title first, then at least one exercise, and only then the save.
     */
    private void onSaveClick() {
        if (TextUtils.isEmpty(mCustomWorkout.title)) {
            showEmptyTitleError();
        } else if (mExercises.size() == 0) {
            Snackbar.make(getView(), getString(R.string.click_plus_to_add_exercises), Snackbar.LENGTH_SHORT).show();
        } else {
            save();
        }
    }

    private void showEmptyTitleError() {
        // Scrolls to the header so it is on screen when the adapter rebinds it with the error.
        mRecyclerView.scrollToPosition(0);
        mAdapter.showEmptyTitleError();
    }

    private void save() {
        // Writes the workout with the exercises in their current order, then reports RESULT_OK to
        // the calling activity and closes it.
        mCustomWorkoutRepository.save(mCustomWorkout, mExercises);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void showExerciseDetail(Exercise exercise) {
        // Shows the exercise's detail dialog, and showAllowingStateLoss lets the dialog open even
        // after the fragment's state has been saved.
        ExerciseDetailDialogFragment.newInstance(exercise).showAllowingStateLoss(getFragmentManager(), "dialog");
    }
}
