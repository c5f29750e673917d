/*
 * Implements the premium check with Google Play Billing for one in-app product whose id comes from
 * Firebase Remote Config. startConnection opens the billing connection. Once setup succeeds, it
 * loads the product details, which set the price and notify the listener, and it queries existing
 * purchases. Completed purchases, whether found by that query or returned by the purchase flow,
 * and an already-owned item all lead to activatePremium, and new purchases are acknowledged. A
 * single instance is shared through the base class's INSTANCE field.
 */
package com.tortevex.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Client for checking for purchases using Google Play Billing
 */
class GooglePremiumHelper extends BasePremiumHelper {

	private BillingClient mBillingClient;
	private SkuDetails mSkuDetails;

	private AcknowledgePurchaseResponseListener mAcknowledgePurchaseResponseListener = result -> {

	};

	/**
	 * Receives purchase flow results; results that are not OK and a null list are ignored.
	 */
	private PurchasesUpdatedListener mPurchaseUpdateListener = (billingResult, purchases) -> {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
			for (Purchase purchase : purchases) {
				handlePurchase(purchase);
			}
		}
	};

	private SkuDetailsResponseListener mSkuDetailsResponseListener = new SkuDetailsResponseListener() {
		@Override
		public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
			// Only the first entry is used, since a single SKU is requested; the stored details
			// enable hasProductDetails and launchBillingFlow.
			if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
				SkuDetails skuDetails = skuDetailsList.get(0);
				mSkuDetails = skuDetails;
				mListener.onPriceLoaded(skuDetails.getPrice());
			} else {
				Log.e("GooglePremiumHelper", "Sku details list is empty");
			}
		}
	};

	private GooglePremiumHelper(Context context) {
		super(context);
		// Field initializers have already run at this point, so the purchase listener passed to
		// the builder is not null.
		mBillingClient = createBillingClient(context);
	}

	public static GooglePremiumHelper getInstance(Context context) {
		// The first call's context creates the instance; contexts passed in later calls are
		// ignored.
		if (INSTANCE == null) {
			INSTANCE = new GooglePremiumHelper(context);
		}
		return (GooglePremiumHelper) INSTANCE;
	}

	@Override
	public String getPrice() {
		return mSkuDetails == null ? null : mSkuDetails.getPrice();
	}

	private BillingClient createBillingClient(Context context) {
		return BillingClient.newBuilder(context)
				.setListener(mPurchaseUpdateListener)
				.enablePendingPurchases()
				.build();
	}

	@Override
	public void startConnection() {
		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					// Both queries run only after a successful setup, because the client cannot
					// serve requests before that.
					querySkuDetails();
					queryPurchases();
				} else {
					Log.e("GooglePremiumHelper", billingResult.toString());
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	private void querySkuDetails() {
		List<String> skuList = new ArrayList<>();
		// The SKU id is read from Remote Config at query time, so it reflects whichever config
		// values are active then.
		String sku = FirebaseRemoteConfig.getInstance().getString("sku");
		Timber.tag("sku").d(sku);
		skuList.add(sku);
		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
		mBillingClient.querySkuDetailsAsync(params.build(),
				mSkuDetailsResponseListener);
	}

	@Override
	public boolean hasProductDetails() {
		return mSkuDetails != null;
	}

	@Override
	public void launchBillingFlow(Activity activity) {
		// Needs the product details from querySkuDetails; check hasProductDetails before calling.
		final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
				.setSkuDetails(mSkuDetails)
				.build();
		BillingResult billingResult = mBillingClient.launchBillingFlow(activity, billingFlowParams);
		int responseCode = billingResult.getResponseCode();
		Timber.tag("PremiumHelper").i("launchBillingFlow responseCode: " + responseCode);
		// A product the user already owns counts as a purchase and unlocks premium at once.
		if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			activatePremium(true);
		}
	}

	private void handlePurchase(Purchase purchase) {
		// Pending and unspecified states are skipped, so premium waits for a completed payment.
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			// Premium is unlocked before the acknowledgement, and the acknowledgement's result
			// does not affect it.
			activatePremium(true);

			if (!purchase.isAcknowledged()) {
				AcknowledgePurchaseParams acknowledgePurchaseParams =
						AcknowledgePurchaseParams.newBuilder()
								.setPurchaseToken(purchase.getPurchaseToken())
								.build();
				mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, mAcknowledgePurchaseResponseListener);
			}
		}
	}

	private void queryPurchases() {
		QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
				.setProductType(BillingClient.ProductType.INAPP)
				.build();

		// Purchases the user already holds are replayed through handlePurchase, which restores
		// premium on a new install or after app data is cleared.
		mBillingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchases) -> {
			// Process the result.
			for (Purchase purchase : purchases) {
				handlePurchase(purchase);
			}
		});
	}
}
