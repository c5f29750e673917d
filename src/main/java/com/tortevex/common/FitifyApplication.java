/*
 * Sets up notification channels and the premium helper when the process starts, with the
 * application itself as the helper's listener. The helper's price and premium callbacks are then
 * relayed to every screen registered through addPremiumListener, so screens register here rather
 * than with the helper.
 */
package com.tortevex.common;

import android.app.Application;

import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.NotificationHelper;
import com.tortevex.common.util.PremiumHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class FitifyApplication extends Application implements BasePremiumHelper.PremiumHelperListener {

	private final List<BasePremiumHelper.PremiumHelperListener> mPremiumListeners = new ArrayList<>();

	@Override
	public void onCreate() {
		super.onCreate();
		new NotificationHelper(this).initNotificationChannels();
		BasePremiumHelper premiumHelper = PremiumHelperFactory.getInstance(this);
		premiumHelper.setListener(this);
		premiumHelper.startConnection();
	}

	public void addPremiumListener(BasePremiumHelper.PremiumHelperListener listener) {
		mPremiumListeners.add(listener);
	}

	public void removePremiumListener(BasePremiumHelper.PremiumHelperListener listener) {
		mPremiumListeners.remove(listener);
	}

	@Override
	public void onPriceLoaded(String price) {
		// Iterates over a copy so a listener may remove itself, or add another, during the
		// callback without a ConcurrentModificationException.
		for (BasePremiumHelper.PremiumHelperListener listener : new ArrayList<>(mPremiumListeners)) {
			listener.onPriceLoaded(price);
		}
	}

	@Override
	public void onPremiumActive(boolean fromReceipt) {
		for (BasePremiumHelper.PremiumHelperListener listener : new ArrayList<>(mPremiumListeners)) {
			listener.onPremiumActive(fromReceipt);
		}
	}
}
