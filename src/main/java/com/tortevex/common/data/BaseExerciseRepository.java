/*
 * Holds an exercise catalogue that a subclass builds once, keyed by exercise id, and turns an
 * exercise set plus the user's stored skill for that set into a scheduled workout. getExercises
 * filters the set's entries by skill range, then passes them with the ready time and rest spacing
 * to an ExerciseScheduler chosen by the set's scheduler kind. Subclasses fill sets through
 * addSetExercise so that entries hold catalogue instances. toJson exports the catalogue and every
 * set, naming resources by entry name.
 */
package com.tortevex.common.data;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseExerciseRepository implements IExerciseRepository {
	private static final String TAG = "BaseExerciseRepository";

	/**
	 * Keyed by exercise id; the constructor copies each key into the exercise's id field, so key
	 * and id agree once construction ends.
	 */
	protected SparseArray<Exercise> mExercises;

	private Context mContext;
	private PreferenceUtils mPreferenceUtils;
	private ExerciseScheduler mExerciseScheduler;

	protected BaseExerciseRepository(Context context) {
		mContext = context;
		mPreferenceUtils = new PreferenceUtils(context);
		mExerciseScheduler = new ExerciseScheduler();
		// createExercises is called from this constructor, so it runs before any subclass
		// constructor body or field initializer and must not depend on them.
		mExercises = createExercises();
		for (int i = 0; i < mExercises.size(); i++) {
			mExercises.valueAt(i).id = mExercises.keyAt(i);
		}
	}

	protected Context getContext() {
		return mContext;
	}

	private void logLongString(String msg) {
		for (int i = 0; i <= msg.length() / 3000; i++) {
			int start = i * 3000;
			int end = (i + 1) * 3000;
			end = end > msg.length() ? msg.length() : end;
			Log.v(TAG, msg.substring(start, end));
		}
	}

	protected abstract SparseArray<Exercise> createExercises();

	@Override
	public List<WorkoutExercise> getExercises(ExerciseSet set, int duration, boolean shuffle) {
		int skill = mPreferenceUtils.getSkill(set.getId());
		List<SetExercise> exercises = getSetExercisesBySkill(set, skill);
		List<WorkoutExercise> res;
		switch (set.getScheduler()) {
		case PRIORITY:
			res = mExerciseScheduler.getExercisesByPriority(exercises, duration, getReadyTime() / 1000, getRestExercise(),
					getRestSpan(skill), shuffle);
			break;
		case STRETCHING:
			res = mExerciseScheduler.getExercisesForStretching(exercises, duration, getReadyTime() / 1000, shuffle);
			break;
		default:
			res = null;
		}
		return res;
	}

	@Override
	public List<ChallengeExercise> getExercises(Challenge challenge, int day) {
		return null;
	}

	@Override
	public List<Challenge> getChallenges() {
		return null;
	}

	@Override
	public boolean hasChallenges() {
		return false;
	}

	@Override
	public Exercise getRestExercise() {
		return null;
	}

	@Override
	public SparseArray<Exercise> getExercises() {
		return mExercises;
	}

	@Override
	public int getReadyTime() {
		// Scales the preference value by 1000, so 10 becomes 10000; getExercises divides by 1000
		// again.
		return PreferenceUtils.getGetReadyTime(mContext) * 1000;
	}

	/**
	 * Maps skill to the rest span given to the priority scheduler: 0 gives 2, 1 gives 3, 2 and 3
	 * give 4, 7 and 8 give 6, 9 gives 7, 10 gives 8, and any other value, including 4 to 6, gives
	 * 5.
	 */
	protected int getRestSpan(int skill) {
		switch (skill) {
		case 0:
			return 2;
		case 1:
			return 3;
		case 2:
		case 3:
			return 4;
		case 7:
		case 8:
			return 6;
		case 9:
			return 7;
		case 10:
			return 8;
		default:
			return 5;
		}
	}

	@Override
	public Map<Integer, Set<Exercise>> getExercisesByCategory() {
		return Utils.getExercisesByCategory(mExercises);
	}

	public int getTestExerciseFirst() {
		return 0;
	}

	public int getTestExerciseSecond() {
		return 1;
	}

	@Override
	public int getFreeCustomCount() {
		return 0;
	}

	public boolean isRandomizable() {
		return true;
	}

	public String getGoogleFitActivity() {
		return "strength_training";
	}

	/**
	 * Uses the full default skill range of 0 to 10.
	 */
	protected void addSetExercise(List<SetExercise> list, int exerciseId, int priority) {
		addSetExercise(list, exerciseId, priority, 0, 10);
	}

	protected void addSetExercise(List<SetExercise> list, int exerciseId, int priority, int minSkill, int maxSkill) {
		// Looks the exercise up in the catalogue so the SetExercise holds that same instance; an
		// unknown id is logged and skipped rather than added.
		Exercise ex = mExercises.get(exerciseId);
		if (ex != null) {
			list.add(new SetExercise(ex, priority, minSkill, maxSkill));
		} else {
			Log.e(TAG, "Exercise #" + exerciseId + " does not exist!");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject root = new JSONObject();

		JSONArray exercises = new JSONArray();
		for (int i = 0; i < mExercises.size(); i++) {
			Exercise ex = mExercises.valueAt(i);
			JSONObject exercise = new JSONObject();
			int id = mExercises.keyAt(i);
			// Resource entry names are exported instead of numeric ids; the secondary category and
			// pose are resolved only when positive.
			String code = mContext.getResources().getResourceEntryName(ex.video);
			String title = mContext.getResources().getString(ex.titleRes);
			String catPrimary = mContext.getResources().getResourceEntryName(ex.categoryPrimary);
			String catSecondary = ex.categorySecondary > 0 ? mContext.getResources().getResourceEntryName(
					ex.categorySecondary) : null;
			String pose = ex.pose > 0 ? mContext.getResources().getResourceEntryName(ex.pose) : null;
			exercise.put("id", id);
			exercise.put("code", code);
			exercise.put("title", title);
			exercise.put("category_primary", catPrimary);
			exercise.put("category_secondary", catSecondary);
			// With org.json, putting a null value removes the key, so a missing secondary category
			// or pose is left out of the object.
			exercise.put("pose", pose);
			exercise.put("duration", ex.duration);
			exercise.put("change_sides", ex.changesides);
			exercise.put("sexyness", ex.sexyness);
			exercises.put(exercise);
		}
		root.put("exercises", exercises);

		JSONArray sets = new JSONArray();
		List<ExerciseSet> allSets = getSets();
		for (int i = 0; i < allSets.size(); i++) {
			ExerciseSet set = allSets.get(i);
			JSONObject jsonSet = new JSONObject();
			jsonSet.put("code", mContext.getResources().getResourceEntryName(set.getTitle()));
			jsonSet.put("premium", set.isPremium());
			jsonSet.put("calorie_coef", set.getCalorieCoef());
			jsonSet.put("difficulty_support", set.isDifficultySupported());
			jsonSet.put("scheduler", set.getScheduler().toString().toLowerCase());
			JSONArray setExercises = new JSONArray();
			List<SetExercise> ses = getExercises(set);
			SetExercise se;
			JSONObject jsonSe;
			for (int j = 0; j < ses.size(); j++) {
				se = ses.get(j);
				jsonSe = new JSONObject();
				// indexOfValue compares by reference, so this finds the id because set entries
				// hold the catalogue's own instances through addSetExercise.
				int exerciseIndex = mExercises.indexOfValue(se.getExercise());
				int exerciseId = mExercises.keyAt(exerciseIndex);
				jsonSe.put("id", exerciseId);
				jsonSe.put("priority", se.getPriority());
				jsonSe.put("min_skill", se.getMinSkill());
				jsonSe.put("max_skill", se.getMaxSkill());
				setExercises.put(jsonSe);
			}
			jsonSet.put("exercises", setExercises);
			sets.put(jsonSet);
		}
		root.put("sets", sets);

		return root;
	}

	protected List<SetExercise> getSetExercisesBySkill(ExerciseSet set, int skill) {
		List<SetExercise> setExercises = getExercises(set);
		List<SetExercise> filtered = new ArrayList<SetExercise>();
		SetExercise ex;
		for (int i = 0; i < setExercises.size(); i++) {
			ex = setExercises.get(i);
			// && binds tighter than ||, so an entry is dropped when skill is below its minimum, or
			// above a non-zero maximum; a maximum of 0 means no upper limit, so min 2 and max 0
			// keeps skill 9.
			if (skill < ex.getMinSkill() || skill > ex.getMaxSkill() && ex.getMaxSkill() != 0)
				continue;
			filtered.add(ex);
		}
		return filtered;
	}
}
