package com.tortevex.common.ui.custom;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/**
 * Hosts the exercises to add to a custom workout.
 */
public class AddExercisesActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new AddExercisesFragment();
    }
}
