/*
 * Keeps a premium flag in the default shared preferences and defines the billing operations that a
 * store-specific subclass must supply. A subclass fills the shared INSTANCE, loads a price, runs
 * purchases and then calls activatePremium, which stores the flag and notifies the registered
 * listener.
 */
package com.tortevex.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public abstract class BasePremiumHelper {

	protected static BasePremiumHelper INSTANCE = null;
	private static final String PREF_PREMIUM = "pref_premium";
	protected Application mContext;
	protected PremiumHelperListener mListener;

	protected BasePremiumHelper(Context context) {
		// Only the application context is kept, so the static instance holds no reference to an
		// activity.
		this.mContext = (Application) context.getApplicationContext();
	}

	public void setListener(PremiumHelperListener listener) {
		this.mListener = listener;
	}

	protected void activatePremium(boolean fromReceipt) {
		// Writing first means hasPremium already returns the new value when the listener runs; a
		// listener must be set beforehand.
		setPremium(fromReceipt);
		mListener.onPremiumActive(fromReceipt);
	}

	public boolean hasPremium() {
		return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(PREF_PREMIUM, false);
	}

	public void setPremium(boolean premium) {
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(PREF_PREMIUM, premium).apply();
	}

	public abstract String getPrice();

	public abstract boolean hasProductDetails();

	public abstract void launchBillingFlow(Activity activity);

	/**
	 * Does nothing by default; subclasses may override.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent data) {

	}

	/**
	 * Prepare billing.
	 */
	public void startConnection() {

	}

	public interface PremiumHelperListener {

		void onPriceLoaded(String price);

		void onPremiumActive(boolean fromReceipt);
	}
}
