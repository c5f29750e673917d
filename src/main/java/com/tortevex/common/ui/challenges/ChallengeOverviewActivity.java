/*
 * Supplies SinglePaneActivity with a new ChallengeOverviewFragment as its one content fragment.
 */
package com.tortevex.common.ui.challenges;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/**
 * Hosts a challenge's days (extra challenge).
 */
public class ChallengeOverviewActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new ChallengeOverviewFragment();
    }
}
