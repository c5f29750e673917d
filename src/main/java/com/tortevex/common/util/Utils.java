package com.tortevex.common.util;

import android.content.Context;
import android.util.SparseArray;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.ui.premium.NewPremiumActivity;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Utils {

	/**
	 * Exercises grouped by their primary category (a string resource id), in the order of the exercises.
	 */
	public static Map<Integer, Set<Exercise>> getExercisesByCategory(SparseArray<Exercise> exercises) {
		Map<Integer, Set<Exercise>> result = new LinkedHashMap<>();
		for (int i = 0; i < exercises.size(); i++) {
			Exercise exercise = exercises.valueAt(i);
			Set<Exercise> category = result.get(exercise.categoryPrimary);
			if (category == null) {
				category = new LinkedHashSet<>();
				result.put(exercise.categoryPrimary, category);
			}
			category.add(exercise);
		}
		return result;
	}

	/**
	 * The language the coach speaks: the app's.
	 */
	public static Locale getTextToSpeechLanguage(Context context) {
		return context.getResources().getConfiguration().getLocales().get(0);
	}

	public static Class<?> getPremiumPurchaseActivity() {
		return NewPremiumActivity.class;
	}

	/**
	 * Google Play build (billing through Google Play).
	 */
	public static boolean isGmsBuild() {
		return true;
	}

	/**
	 * Entry name of the string resource of the home banner's title.
	 */
	public static String getBannerTitle() {
		return FirebaseRemoteConfig.getInstance().getString("banner_title");
	}

	/**
	 * The number put into the banner's title.
	 */
	public static String getBannerTitlePlaceholder() {
		return FirebaseRemoteConfig.getInstance().getString("banner_title_placeholder");
	}

	/**
	 * Where the banner leads; empty for the Fitify app in the store.
	 */
	public static String getBannerUrl() {
		return FirebaseRemoteConfig.getInstance().getString("banner_url");
	}
}
