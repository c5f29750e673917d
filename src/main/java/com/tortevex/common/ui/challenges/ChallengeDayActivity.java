package com.tortevex.common.ui.challenges;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/**
 * Hosts a challenge day's exercises (extras challenge, day).
 */
public class ChallengeDayActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new ChallengeDayFragment();
    }
}
