package com.tortevex.common.ui.exercises;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/**
 * Hosts the exercises of a set, or all exercises by category.
 */
public class ExerciseListActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new ExerciseListFragment();
    }
}
