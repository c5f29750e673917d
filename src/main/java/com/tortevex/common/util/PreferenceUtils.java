/*
 * Reads and writes user settings and app counters in the default shared preferences. Static
 * methods take a context for settings read during workouts, while instance methods use the context
 * given at construction. Several keys carry an id suffix, so skill and challenge progress are
 * stored separately for each set or challenge. The launch and workout counters, together with the
 * feedback flag, decide when to ask for a rating.
 */
package com.tortevex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class PreferenceUtils {

	public static final String PREF_WORKOUT_COUNT = "workout_count";
	public static final String PREF_LAUNCH_COUNT = "launch_count";
	public static final String PREF_FEEDBACK = "feedback";
	public static final String PREF_WEIGHT = "weight";
	public static final String PREF_HEIGHT = "height";
	public static final String PREF_UNITS = "units";
	public static final String PREF_SKILL = "skill";
	public static final String PREF_COACH_TYPE = "coach_type";
	public static final String PREF_PROMO_VISIBLE = "promo_visible";
	public static final String PREF_GET_READY_TIME = "get_ready_time";
	public static final String PREF_REST_TIME = "rest_time";
	public static final String PREF_GOOGLE_FIT = "google_fit";
	public static final String PREF_CHALLENGE_PROGRESS = "challenge_progress";
	public static final String PREF_RANDOMIZE = "randomize";
	public static final String COACH_TYPE_BEEP = "beep";
	public static final String COACH_TYPE_VOICE = "voice";
	/**
	 * Kilograms per pound, used to convert imperial weights.
	 */
	private static final double LB_IN_KG = 0.45359237;
	private static final int DEFAULT_WEIGHT = 75;
	private static final int DEFAULT_SKILL = 5;
	private static final int MIN_SKILL = 0;
	private static final int MAX_SKILL = 10;
	private static final int DEFAULT_REST_TIME = 30;
	private static final int DEFAULT_GET_READY_TIME = 10;
	private Context mContext;

	public PreferenceUtils(Context context) {
		mContext = context;
	}

	/**
	 * Returns the weight in kilograms, falling back to 75 when it is unset, zero or unreadable.
	 */
	public static float getWeight(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		float weight = 0;
		try {
			// Weight is stored as text and a decimal comma is accepted, e.g. "72,5" is read as
			// 72.5; a parse failure leaves weight at 0.
			String weightText = prefs.getString(PREF_WEIGHT, String.valueOf(0)).replace(",", ".");
			weight = TextUtils.isEmpty(weightText) ? 0 : Float.valueOf(weightText);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String units = prefs.getString(PREF_UNITS, "metric");
		// Imperial values are in pounds, e.g. 165 becomes 165 × 0.45359237 ≈ 74.84 kg.
		if (units.equals("imperial")) {
			weight = (float) (weight * LB_IN_KG);
		}
		// Checked after conversion, so the default is always in kilograms.
		if (weight == 0) {
			weight = DEFAULT_WEIGHT;
		}
		return weight;
	}

	public static int getGetReadyTime(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Stored as text. An unset value gives 10, and a value that is not an integer string makes
		// Integer.valueOf throw.
		return Integer.valueOf(prefs.getString(PREF_GET_READY_TIME, String.valueOf(DEFAULT_GET_READY_TIME)));
	}

	public static int getRestTime(Context context) {
		return DEFAULT_REST_TIME;
	}

	public String getCoachType() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		return prefs.getString(PREF_COACH_TYPE, COACH_TYPE_VOICE);
	}

	public void incrementWorkoutCount() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		int count = prefs.getInt(PREF_WORKOUT_COUNT, 0);
		prefs.edit().putInt(PREF_WORKOUT_COUNT, count + 1).apply();
	}

	public void incrementLaunchCount() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		int count = prefs.getInt(PREF_LAUNCH_COUNT, 0);
		prefs.edit().putInt(PREF_LAUNCH_COUNT, count + 1).apply();
	}

	public void setFeedback() {
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(PREF_FEEDBACK, true).apply();
	}

	/**
	 * Clears both counters and the rated flag, so the rating prompt returns only after 2 more
	 * workouts and 3 more launches.
	 */
	public void resetFeedback() {
		PreferenceManager.getDefaultSharedPreferences(mContext)
				.edit()
				.putInt(PREF_WORKOUT_COUNT, 0)
				.putInt(PREF_LAUNCH_COUNT, 0)
				.putBoolean(PREF_FEEDBACK, false)
				.apply();
	}

	public boolean shouldShowRatingPrompt() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		int workoutCount = prefs.getInt(PREF_WORKOUT_COUNT, 0);
		int launchCount = prefs.getInt(PREF_LAUNCH_COUNT, 0);
		boolean rated = prefs.getBoolean(PREF_FEEDBACK, false);
		// All three conditions must hold, e.g. 2 workouts and 2 launches still return false.
		return !rated && workoutCount >= 2 && launchCount >= 3;
	}

	public int getSkill(int setId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		// Keys look like skill_<setId>; a set that has never been adjusted starts at 5.
		return prefs.getInt(PREF_SKILL + "_" + setId, DEFAULT_SKILL);
	}

	public void setSkill(int setId, int skill) {
		PreferenceManager.getDefaultSharedPreferences(mContext)
				.edit()
				.putInt(PREF_SKILL + "_" + setId, skill)
				.apply();
	}

	/**
	 * Clamps the new skill to the range 0 through 10 and stores it, e.g. skill 9 with change 3
	 * gives 12, which is saved as 10.
	 */
	public int updateSkill(int setId, int change) {
		int skill = getSkill(setId) + change;
		skill = Math.max(MIN_SKILL, skill);
		skill = Math.min(MAX_SKILL, skill);
		setSkill(setId, skill);
		return skill;
	}

	public boolean isGoogleFitEnabled() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		// Off unless the user has turned Google Fit on.
		return prefs.getBoolean(PREF_GOOGLE_FIT, false);
	}

	public int getChallengeProgress(int challengeId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		// Keys look like challenge_progress_<challengeId>; an unknown challenge reports 0.
		return prefs.getInt(PREF_CHALLENGE_PROGRESS + "_" + challengeId, 0);
	}

	public void setChallengeProgress(int challengeId, int progress) {
		PreferenceManager.getDefaultSharedPreferences(mContext)
				.edit()
				.putInt(PREF_CHALLENGE_PROGRESS + "_" + challengeId, progress)
				.apply();
	}

	public boolean isRandomizationEnabled() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		return prefs.getBoolean(PREF_RANDOMIZE, false);
	}

	public void setRandomizationEnabled(boolean enabled) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		prefs.edit().putBoolean(PREF_RANDOMIZE, enabled).apply();
	}

	public boolean isPromoVisible() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		// The promo shows until hidePromo stores false.
		return prefs.getBoolean(PREF_PROMO_VISIBLE, true);
	}

	public void hidePromo() {
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(PREF_PROMO_VISIBLE, false).apply();
	}
}
