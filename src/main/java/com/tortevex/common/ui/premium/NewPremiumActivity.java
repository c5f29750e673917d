/*
 * Hosts a single NewPremiumFragment, locks phones to portrait based on the is_tablet resource, and
 * forwards activity results to the first NewPremiumFragment among its fragments, so the purchase
 * flow's result reaches the premium helper.
 */
package com.tortevex.common.ui.premium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tortevex.common.R;
import com.tortevex.core.ui.base.SinglePaneActivity;

public class NewPremiumActivity extends SinglePaneActivity {
	@Override
	protected Fragment onCreateFragment() {
		return new NewPremiumFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// lock phones to portrait
		if (!getResources().getBoolean(R.bool.is_tablet)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Stops at the first match, so the result is delivered only once even if several fragments
		// are attached.
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (f instanceof NewPremiumFragment) {
				f.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}
}
