/*
 * Shows exercises in a vertical RecyclerView in one of two modes, chosen by the fragment
 * arguments. When an exercise set is passed, it titles the action bar with the set, enables the up
 * button and lists the exercises of the passed workout entries in their given order. Otherwise it
 * takes all exercises grouped by category from the repository and lists each category as a header
 * row followed by its exercises. onCreate reads the arguments and must run before onViewCreated
 * builds the rows. Tapping a row opens a detail dialog for that exercise.
 */
package com.tortevex.common.ui.exercises;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.WorkoutExercise;
import com.tortevex.data.ExerciseRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExerciseListFragment extends Fragment {


    /**
     * Argument keys: the set is read as a Serializable, the workout entries as a Parcelable list,
     * and the duration as an int.
     */
    public static final String ARG_EXERCISE_SET = "exercise_set";
    public static final String ARG_WORKOUT_EXERCISES = "workout_exercises";
    public static final String ARG_DURATION = "duration";

    private ExerciseRepository mExerciseRepository;
    /**
     * Null unless it is passed in the arguments; being non-null selects the workout mode in both
     * onCreate and onViewCreated.
     */
    private ExerciseSet mExerciseSet;
    /**
     * Stays 0 when there are no arguments or the key is absent, since getInt defaults to 0.
     */
    private int mDuration;

    public ExerciseListFragment() {
        // Required empty public constructor
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mExerciseRepository = ExerciseRepository.getInstance(getContext());

        if (getArguments() != null) {
            mExerciseSet = (ExerciseSet) getArguments().getSerializable(ARG_EXERCISE_SET);
            mDuration = getArguments().getInt(ARG_DURATION);
        }

        // The host must be an AppCompatActivity, or this cast throws; in the category mode the
        // action bar is left untouched.
        if (mExerciseSet != null) {
            // enable "up" button
            ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (ab != null) {
                ab.setTitle(mExerciseSet.getTitle());
                ab.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exercise_list, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<ExerciseListItem> items;
        if (mExerciseSet != null) {
            // Arguments that carry a set must also carry the workout entry list, because the list
            // is iterated directly with no null check.
            items = createWorkoutListItems(getArguments().getParcelableArrayList(ARG_WORKOUT_EXERCISES));
        }
        else {
            Map<Integer, Set<Exercise>> map = mExerciseRepository.getExercisesByCategory();
            items = createListItems(map);
        }

        ExerciseListAdapter adapter = new ExerciseListAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ExerciseListAdapter.OnItemClickListener() {
            @Override public void onItemClick(Exercise exercise) {
                showExerciseDetail(exercise);
            }
        });
    }

    /**
     * Flattens the map into rows: for each entry, one category header holding the key, then one
     * row per exercise in its set. For example, {1:{A,B}, 2:{C}} gives header 1, A, B, header 2,
     * C. The order follows the map's and sets' own iteration order, and an empty set still yields
     * its header.
     */
    private List<ExerciseListItem> createListItems(Map<Integer, Set<Exercise>> map) {
        List<ExerciseListItem> result = new ArrayList<>();
        for (Map.Entry<Integer, Set<Exercise>> entry : map.entrySet()) {
            ExerciseListItem category = new ExerciseListItem();
            category.type = ExerciseListItem.TYPE_CATEGORY;
            category.category = entry.getKey();
            result.add(category);
            for (Exercise exercise : entry.getValue()) {
                ExerciseListItem item = new ExerciseListItem();
                item.type = ExerciseListItem.TYPE_EXERCISE;
                item.exercise = exercise;
                result.add(item);
            }
        }
        return result;
    }

    private List<ExerciseListItem> createListItems(List<Exercise> exercises) {
        List<ExerciseListItem> result = new ArrayList<>();
        for (Exercise exercise : exercises) {
            ExerciseListItem item = new ExerciseListItem();
            item.type = ExerciseListItem.TYPE_EXERCISE;
            item.exercise = exercise;
            result.add(item);
        }
        return result;
    }

    /**
     * Keeps only the exercise from each workout entry and adds no category headers, so the rows
     * are a flat sequence in the order given.
     */
    private List<ExerciseListItem> createWorkoutListItems(List<WorkoutExercise> workoutExercises) {
        List<ExerciseListItem> result = new ArrayList<>();
        for (WorkoutExercise workoutExercise : workoutExercises) {
            ExerciseListItem item = new ExerciseListItem();
            item.type = ExerciseListItem.TYPE_EXERCISE;
            item.exercise = workoutExercise.getExercise();
            result.add(item);
        }
        return result;
    }

    private void showExerciseDetail(Exercise exercise) {
        // The dialog is attached to this fragment's child fragment manager under the tag "dialog",
        // so it belongs to this fragment rather than to the activity.
        ExerciseDetailDialogFragment.newInstance(exercise)
                .showAllowingStateLoss(getChildFragmentManager(), "dialog");
    }
}
