package com.tortevex.common.ui.custom;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/**
 * Hosts a new or an existing custom workout (extra custom_workout), for editing.
 */
public class EditWorkoutActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new EditWorkoutFragment();
    }
}
