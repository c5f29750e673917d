/*
 * Lists the user's saved custom workouts, showing an empty view when there are none, and drives
 * creating, editing, starting and deleting them. onCreate builds the repository on the shared
 * DatabaseHelper, and onViewCreated wires the FAB and the adapter callbacks. onActivityCreated
 * calls loadWorkouts, which runs again only when the editor returns RESULT_OK. The FAB opens the
 * editor, or the purchase screen once a user without premium has reached the free count. Deletion
 * goes through a popup menu and a confirmation dialog, then removes the row in place instead of
 * reloading.
 */
package com.tortevex.common.ui.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class CustomWorkoutsFragment extends Fragment {

    /**
     * The same request code serves both creating and editing, since either outcome is handled by
     * reloading.
     */
    private static final int REQUEST_EDIT_WORKOUT = 10;
    private RecyclerView mRecyclerView;
    private FloatingActionButton mFab;
    /**
     * After loadWorkouts this is the same list the adapter binds, so removing from it in delete
     * also shrinks the adapter's rows.
     */
    private List<CustomWorkout> mCustomWorkouts = new ArrayList<>();
    private CustomWorkoutsAdapter mAdapter;
    private CustomWorkoutRepository mCustomWorkoutRepository;
    private View mEmpty;
    private ExerciseRepository mExerciseRepository;
    private BasePremiumHelper mPremiumHelper;

    public CustomWorkoutsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DatabaseHelper dbHelper = DatabaseHelper.getInstance(getContext());
        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        mCustomWorkoutRepository = new CustomWorkoutRepository(dbHelper, mExerciseRepository);
        mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_workouts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mFab = view.findViewById(R.id.fab);
        mEmpty = view.findViewById(R.id.empty);
        mFab.setOnClickListener(v -> {
            // The limit counts the rows currently shown. For example, with a free count of 3, a
            // user without premium who already has 3 workouts is sent to purchase instead of the
            // editor.
            if (!mPremiumHelper.hasPremium() && mAdapter.getItemCount() >= mExerciseRepository.getFreeCustomCount()) {
                startPremiumActivity();
            } else {
                startNewWorkoutActivity();
            }
        });

        mAdapter = new CustomWorkoutsAdapter(getContext());
        mAdapter.setOnActionListener(new CustomWorkoutsAdapter.OnActionListener() {
            @Override
            public void onStartClick(CustomWorkout item) {
                startWorkout(item);
            }

            @Override
            public void onEditClick(CustomWorkout item) {
                startEditWorkoutActivity(item);
            }

            @Override
            public void onMoreClick(View anchor, CustomWorkout item) {
                showPopupMenu(anchor, item);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so mAdapter and mEmpty already exist when
        // loadWorkouts uses them.
        loadWorkouts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_EDIT_WORKOUT:
                if (resultCode == Activity.RESULT_OK) {
                    // Any other result, such as the user backing out, leaves the list as it is.
                    loadWorkouts();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void loadWorkouts() {
        // Replaces the list reference and hands the new list to the adapter, so later deletes act
        // on freshly loaded data.
        mCustomWorkouts = mCustomWorkoutRepository.getCustomWorkouts();
        mAdapter.setData(mCustomWorkouts);
        mAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Visibility follows the adapter's count, so this must run after the adapter's data
        // changes.
        mEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void startNewWorkoutActivity() {
        Intent intent = new Intent(getActivity(), EditWorkoutActivity.class);
        startActivityForResult(intent, REQUEST_EDIT_WORKOUT);
    }

    private void startEditWorkoutActivity(CustomWorkout item) {
        Intent intent = new Intent(getActivity(), EditWorkoutActivity.class);
        // Editing passes the workout under "custom_workout", while a new workout starts the same
        // activity with no extra.
        intent.putExtra("custom_workout", item);
        startActivityForResult(intent, REQUEST_EDIT_WORKOUT);
    }

    private void startWorkout(CustomWorkout item) {
        Intent intent = new Intent(getActivity(), TimePickerActivity.class);
        intent.putExtra("custom_workout", item);
        startActivity(intent);
    }

    private void startPremiumActivity() {
        final Intent intent = new Intent(getActivity(), Utils.getPremiumPurchaseActivity());
        // Started without a result, so nothing refreshes here after a purchase; the FAB check
        // reads hasPremium again on its next tap.
        startActivity(intent);
    }

    private void showPopupMenu(View anchor, CustomWorkout item) {
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        popupMenu.inflate(R.menu.custom_workout_popup);
        popupMenu.setGravity(Gravity.END);
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.delete:
                    showDeleteDialog(item);
                    return true;
            }
            return false;
        });
        popupMenu.show();
    }

    private void showDeleteDialog(final CustomWorkout item) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete);
        builder.setMessage(R.string.delete_custom_workout_confirmation);
        builder.setPositiveButton(R.string.delete, (dialog, which) -> delete(item));
        // A null listener on Cancel just dismisses the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void delete(CustomWorkout item) {
        // The record is deleted from storage by id before the in-memory list is touched.
        mCustomWorkoutRepository.delete(item.id);
        // The item is the object the adapter took from this same list, so indexOf finds its
        // current position.
        final int index = mCustomWorkouts.indexOf(item);
        mCustomWorkouts.remove(index);
        // Notifies only the removed position, so the other rows are not rebound.
        mAdapter.notifyItemRemoved(index);
        // Deleting the last workout brings back the empty view.
        updateEmptyView();
    }
}
