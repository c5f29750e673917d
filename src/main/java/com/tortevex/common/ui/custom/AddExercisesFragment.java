/*
 * Lets the user pick exercises from a list grouped by category and returns the picks to the
 * calling activity. onCreate flattens the repository's category map into a single list of header
 * and exercise rows, and restores earlier picks from saved state. onViewCreated gives both lists
 * to SelectableExerciseListAdapter, which from then on is the source of the current selection. The
 * action bar's custom Add button packs that selection into an Intent, sets RESULT_OK and finishes
 * the activity. The home button finishes without setting a result here, and the adapter's
 * exercise-click callback opens a detail dialog.
 */
package com.tortevex.common.ui.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.ui.exercises.ExerciseDetailDialogFragment;
import com.tortevex.common.ui.exercises.ExerciseListItem;
import com.tortevex.data.ExerciseRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddExercisesFragment extends Fragment {

    /**
     * Key under which the caller reads the chosen exercises from the result Intent.
     */
    public static final String EXTRA_EXERCISES = "exercises";
    private static final String KEY_SELECTED = "selected";
    private RecyclerView mRecyclerView;
    private SelectableExerciseListAdapter mAdapter;
    private List<ExerciseListItem> mItems;
    private ExerciseRepository mExerciseRepository;
    /**
     * Starts empty so a fresh screen has no picks; it is replaced by the saved list when the
     * fragment is recreated.
     */
    private ArrayList<Exercise> mSelected = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment would not receive onOptionsItemSelected, so the home button
        // would not be handled here.
        setHasOptionsMenu(true);

        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        final Map<Integer, Set<Exercise>> categories = mExerciseRepository.getExercisesByCategory();
        mItems = createListItems(categories);
        if (savedInstanceState != null) {
            mSelected = savedInstanceState.getParcelableArrayList(KEY_SELECTED);
        }

        // Called from onCreate, when the fragment is already attached, so getActivity() returns
        // the host.
        initActionBar();
    }

    /**
     * The host is cast to AppCompatActivity to reach its support action bar.
     */
    private void initActionBar() {
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();

        // With no action bar there is no Add button, which is the only caller of onAddClick.
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);

            actionBar.setCustomView(R.layout.item_action);
            // The custom view inflated from item_action is itself the Button, so the cast is on
            // the root view.
            Button button = (Button) actionBar.getCustomView();
            button.setText(R.string.add);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClick();
                }
            });

            // The custom view's parent is the Toolbar, whose start and end content insets are both
            // set to toolbar_inset.
            Toolbar parent = (Toolbar) button.getParent();
            final int padding = getResources().getDimensionPixelSize(R.dimen.toolbar_inset);
            parent.setContentInsetsAbsolute(padding, padding);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_exercises, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // mItems and mSelected are handed over at construction; after this the adapter's
        // getSelected, not mSelected, reflects what the user has ticked.
        mAdapter = new SelectableExerciseListAdapter(getContext(), mItems, mSelected);
        mAdapter.setOnActionListener(new SelectableExerciseListAdapter.OnActionListener() {
            @Override
            public void onExerciseClick(Exercise exercise) {
                showExerciseDetail(exercise);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // handle close button click here
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onAddClick() {
        // The current selection from the adapter is what gets returned, in whatever order the
        // adapter keeps it.
        final ArrayList<Exercise> selected = mAdapter.getSelected();
        final Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_EXERCISES, selected);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * Each category header is followed by its exercises, in the map's and each set's iteration
     * order. For example, {1: {a, b}, 2: {c}} becomes [header 1, a, b, header 2, c]. A category
     * with an empty set still produces a header row.
     */
    private List<ExerciseListItem> createListItems(Map<Integer, Set<Exercise>> categories) {
        List<ExerciseListItem> result = new ArrayList<>();
        for (Map.Entry<Integer, Set<Exercise>> category : categories.entrySet()) {
            final ExerciseListItem catItem = new ExerciseListItem();
            catItem.type = ExerciseListItem.TYPE_CATEGORY;
            catItem.category = category.getKey();
            result.add(catItem);

            for (Exercise exercise : category.getValue()) {
                final ExerciseListItem exerciseItem = new ExerciseListItem();
                exerciseItem.type = ExerciseListItem.TYPE_EXERCISE;
                exerciseItem.exercise = exercise;
                result.add(exerciseItem);
            }
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's live selection so picks made since creation survive recreation and
        // are restored into mSelected in onCreate.
        outState.putParcelableArrayList(KEY_SELECTED, mAdapter.getSelected());
    }

    private void showExerciseDetail(Exercise exercise) {
        ExerciseDetailDialogFragment.newInstance(exercise).showAllowingStateLoss(getFragmentManager(), "dialog");
    }

}
