/*
 * Supplies a kettlebell training program to a shared workout framework by extending
 * BaseWorkoutPlan and implementing WorkoutProvider, mostly with fixed data. getLevels offers five
 * levels with ids 990 to 994. getExercises turns one of those ids into a schedule by passing (key,
 * number) pairs to the inherited addExercise. Each key must be one that buildExerciseMap registers
 * in its table of exercise definitions, which holds title, raw, image and grouping resources. Rest
 * and exercise timings are read from WorkoutPreferences each time they are requested, while the
 * round and day counts are constants. One instance is shared through getInstance, which keeps the
 * Context given on the first call.
 */
package com.tortevex.workouts;

import android.content.Context;
import android.util.SparseArray;

import com.tortevex.common.preferences.WorkoutPreferences;
import com.tortevex.common.workout.BaseWorkoutPlan;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.ScheduledExercise;
import com.tortevex.common.workout.WorkoutLevel;
import com.tortevex.common.workout.WorkoutProvider;
import com.tortevex.common.workout.WorkoutSettings;
import com.tortevex.kettlebell.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each overridden method returns either a newly built object or a value computed at call time. A
 * caller can therefore change a returned list or map without altering what the next call returns.
 */
public class KettlebellPlan extends BaseWorkoutPlan implements WorkoutProvider {

	/**
	 * Lazily created shared plan. It is set only inside getInstance and nothing in this class
	 * resets it, so the first instance and its Context stay in use from then on.
	 */
	private static KettlebellPlan instance;
	/**
	 * Context given to the first getInstance call. getRestExercise and getDurationMillis pass it
	 * to WorkoutPreferences to read the stored timings.
	 */
	private Context context;
	private WorkoutSettings settings;
	private WorkoutPreferences timing;

	/**
	 * Private, so instances come only from getInstance. The superclass receives the Context before
	 * any field here is assigned, because Java requires super(...) to run first.
	 */
	private KettlebellPlan(Context context) {
		super(context);
		this.context = context;
		// Both helper objects are created once here and are held for as long as the shared
		// instance exists.
		settings = new WorkoutSettings();
		timing = new WorkoutPreferences(context);
	}

	/**
	 * Returns the shared plan, building it on the first call. The context argument only matters on
	 * that first call. Once instance is set, later calls return the same object and ignore the
	 * Context they pass, so all preference reads keep using the first one.
	 */
	public static KettlebellPlan getInstance(Context context) {
		if (instance == null)
			instance = new KettlebellPlan(context);
		return instance;
	}

	/**
	 * Builds a new list of five levels on every call, ordered by id from 990 to 994. These ids are
	 * the values getExercises switches on, so a level added here needs a matching case there, or
	 * its schedule comes back empty.
	 */
	@Override
	public List<WorkoutLevel> getLevels() {
		ArrayList<WorkoutLevel> list = new ArrayList<WorkoutLevel>();
		// Each WorkoutLevel gets an id, a title string resource, a drawable resource and a boolean
		// flag. Of the five levels, only 994 passes true.
		list.add(new WorkoutLevel(990, R.string.full_body, R.drawable.wsetimg_full_body, false));
		list.add(new WorkoutLevel(991, R.string.core_strengthening, R.drawable.wsetimg_core, false));
		list.add(new WorkoutLevel(992, R.string.shoulder_and_back, R.drawable.wsetimg_back_and_shoulders, false));
		list.add(new WorkoutLevel(993, R.string.upper_body, R.drawable.wsetimg_upper_body, false));
		list.add(new WorkoutLevel(994, R.string.lower_body, R.drawable.wsetimg_lower_body, true));
		return list;
	}

	// The first number of each entry is a key of buildExerciseMap()
	@Override
	public List<ScheduledExercise> getExercises(WorkoutLevel level) {
		// Builds a fresh schedule for the given level by calling the inherited addExercise once
		// per line, in the order written; what each call adds to list is decided by
		// BaseWorkoutPlan. Across all cases the second argument runs from 1 to 29. Within a case,
		// the same key recurs with different second values.
		ArrayList<ScheduledExercise> list = new ArrayList<ScheduledExercise>();
		// Dispatches on the id of a level from getLevels. There is no default branch, so any other
		// id (for example 995) skips every case and the method returns the empty list created
		// above. level must not be null, since getId() is called on it directly.
		switch (level.getId()) {
		// Full-body schedule. It draws keys from every grouping used in buildExerciseMap, for
		// example 61 with R.string.cupper_body, 62 with R.string.ccore, 64 with R.string.clegs and
		// 56 with R.string.cback_and_shoulders.
		case 990:
			addExercise(list, 61, 14);
			addExercise(list, 56, 7);
			addExercise(list, 62, 5);
			addExercise(list, 64, 9);
			addExercise(list, 73, 3);
			addExercise(list, 33, 9);
			addExercise(list, 9, 5);
			addExercise(list, 14, 6);
			addExercise(list, 38, 9);
			addExercise(list, 19, 3);
			addExercise(list, 55, 7);
			addExercise(list, 37, 9);
			addExercise(list, 53, 1);
			addExercise(list, 30, 8);
			addExercise(list, 22, 4);
			addExercise(list, 16, 6);
			addExercise(list, 60, 6);
			addExercise(list, 58, 5);
			addExercise(list, 25, 5);
			addExercise(list, 27, 2);
			addExercise(list, 66, 8);
			addExercise(list, 35, 5);
			addExercise(list, 17, 7);
			addExercise(list, 48, 4);
			addExercise(list, 29, 8);
			addExercise(list, 11, 3);
			addExercise(list, 57, 1);
			addExercise(list, 49, 2);
			addExercise(list, 68, 5);
			addExercise(list, 36, 6);
			addExercise(list, 3, 6);
			addExercise(list, 12, 2);
			addExercise(list, 14, 1);
			addExercise(list, 59, 6);
			addExercise(list, 63, 5);
			addExercise(list, 69, 6);
			addExercise(list, 16, 1);
			addExercise(list, 23, 4);
			addExercise(list, 24, 2);
			addExercise(list, 50, 9);
			addExercise(list, 54, 3);
			addExercise(list, 55, 4);
			addExercise(list, 70, 9);
			addExercise(list, 1, 4);
			// This repeats the pair 11 and 3 already passed earlier in this case, as 53 and 1 is
			// also repeated. The switch passes every line through as written and drops no repeated
			// pair.
			addExercise(list, 11, 3);
			addExercise(list, 6, 5);
			addExercise(list, 37, 2);
			addExercise(list, 15, 6);
			addExercise(list, 8, 6);
			addExercise(list, 17, 1);
			addExercise(list, 20, 5);
			addExercise(list, 26, 2);
			addExercise(list, 29, 4);
			addExercise(list, 50, 3);
			addExercise(list, 72, 6);
			addExercise(list, 33, 1);
			addExercise(list, 38, 4);
			addExercise(list, 42, 3);
			addExercise(list, 53, 1);
			addExercise(list, 31, 5);
			addExercise(list, 74, 7);
			addExercise(list, 51, 5);
			addExercise(list, 30, 3);
			addExercise(list, 54, 8);
			// Apart from the opening pair 61 and 14, every entry above uses a second value from 1
			// to 9. This run uses 11 to 19. Keys reappear with larger second values; key 33, for
			// instance, is passed with 9, 1, 19, 11 and 21 across the case.
			addExercise(list, 65, 13);
			addExercise(list, 53, 11);
			addExercise(list, 56, 12);
			addExercise(list, 71, 16);
			addExercise(list, 33, 19);
			addExercise(list, 9, 15);
			addExercise(list, 14, 16);
			addExercise(list, 38, 19);
			addExercise(list, 73, 13);
			addExercise(list, 60, 16);
			addExercise(list, 19, 13);
			addExercise(list, 55, 17);
			addExercise(list, 37, 19);
			addExercise(list, 64, 19);
			addExercise(list, 30, 18);
			addExercise(list, 22, 14);
			addExercise(list, 16, 16);
			addExercise(list, 57, 11);
			addExercise(list, 25, 15);
			addExercise(list, 27, 12);
			addExercise(list, 35, 15);
			addExercise(list, 17, 17);
			addExercise(list, 58, 15);
			addExercise(list, 63, 15);
			addExercise(list, 48, 14);
			addExercise(list, 29, 18);
			addExercise(list, 67, 14);
			addExercise(list, 11, 13);
			addExercise(list, 49, 12);
			addExercise(list, 36, 16);
			addExercise(list, 3, 16);
			addExercise(list, 12, 12);
			addExercise(list, 59, 16);
			addExercise(list, 14, 11);
			addExercise(list, 16, 11);
			addExercise(list, 23, 14);
			addExercise(list, 24, 12);
			addExercise(list, 50, 19);
			addExercise(list, 54, 13);
			addExercise(list, 55, 14);
			addExercise(list, 1, 14);
			addExercise(list, 11, 13);
			addExercise(list, 6, 15);
			addExercise(list, 37, 12);
			addExercise(list, 15, 16);
			addExercise(list, 8, 16);
			addExercise(list, 17, 11);
			addExercise(list, 20, 15);
			addExercise(list, 26, 12);
			addExercise(list, 29, 14);
			addExercise(list, 50, 13);
			addExercise(list, 33, 11);
			addExercise(list, 38, 14);
			addExercise(list, 42, 13);
			addExercise(list, 53, 11);
			addExercise(list, 31, 15);
			addExercise(list, 51, 15);
			addExercise(list, 30, 13);
			addExercise(list, 54, 18);
			// Final run of the full-body case, with second values from 21 to 29.
			addExercise(list, 73, 23);
			addExercise(list, 60, 26);
			addExercise(list, 64, 29);
			addExercise(list, 53, 21);
			addExercise(list, 9, 25);
			addExercise(list, 19, 23);
			addExercise(list, 22, 24);
			addExercise(list, 25, 25);
			addExercise(list, 27, 22);
			addExercise(list, 35, 25);
			addExercise(list, 48, 24);
			addExercise(list, 11, 23);
			addExercise(list, 49, 22);
			addExercise(list, 12, 22);
			addExercise(list, 14, 21);
			addExercise(list, 58, 24);
			addExercise(list, 59, 26);
			addExercise(list, 57, 22);
			addExercise(list, 63, 25);
			addExercise(list, 16, 21);
			addExercise(list, 24, 22);
			addExercise(list, 54, 23);
			addExercise(list, 55, 24);
			addExercise(list, 1, 24);
			addExercise(list, 11, 23);
			// The pair 11 and 23 also appears twice in this run, just as 11 and 13 does in the
			// previous one.
			addExercise(list, 6, 25);
			addExercise(list, 37, 22);
			addExercise(list, 17, 21);
			addExercise(list, 20, 25);
			addExercise(list, 26, 22);
			addExercise(list, 29, 24);
			addExercise(list, 50, 23);
			addExercise(list, 33, 21);
			addExercise(list, 38, 24);
			addExercise(list, 42, 23);
			addExercise(list, 53, 21);
			addExercise(list, 31, 25);
			addExercise(list, 51, 25);
			addExercise(list, 30, 23);
			break;
		// Core schedule of 155 calls in five runs of 31. The runs' second values lie in 1 to 5, 6
		// to 10, 11 to 15, 16 to 20 and 21 to 25. Keys such as 19, 53, 54 and 55 occur in every
		// run.
		case 991:
			addExercise(list, 68, 3);
			addExercise(list, 19, 5);
			addExercise(list, 53, 4);
			addExercise(list, 3, 3);
			addExercise(list, 54, 1);
			addExercise(list, 17, 1);
			addExercise(list, 6, 5);
			addExercise(list, 55, 1);
			addExercise(list, 48, 3);
			addExercise(list, 24, 1);
			addExercise(list, 66, 4);
			addExercise(list, 12, 3);
			addExercise(list, 14, 2);
			addExercise(list, 16, 2);
			addExercise(list, 21, 5);
			addExercise(list, 23, 3);
			addExercise(list, 34, 4);
			addExercise(list, 43, 5);
			addExercise(list, 49, 1);
			addExercise(list, 62, 4);
			addExercise(list, 53, 1);
			addExercise(list, 54, 4);
			addExercise(list, 72, 1);
			addExercise(list, 17, 4);
			addExercise(list, 19, 2);
			addExercise(list, 55, 3);
			addExercise(list, 14, 5);
			addExercise(list, 67, 5);
			addExercise(list, 16, 4);
			addExercise(list, 49, 5);
			addExercise(list, 24, 4);
			// Second run of the core schedule; every second value here is between 6 and 10.
			addExercise(list, 62, 9);
			addExercise(list, 19, 10);
			addExercise(list, 53, 9);
			addExercise(list, 3, 8);
			addExercise(list, 54, 6);
			addExercise(list, 17, 6);
			addExercise(list, 6, 10);
			addExercise(list, 55, 6);
			addExercise(list, 48, 8);
			addExercise(list, 66, 9);
			addExercise(list, 24, 6);
			addExercise(list, 12, 8);
			addExercise(list, 14, 7);
			addExercise(list, 16, 7);
			addExercise(list, 21, 10);
			addExercise(list, 23, 8);
			addExercise(list, 67, 9);
			addExercise(list, 34, 9);
			addExercise(list, 43, 10);
			addExercise(list, 49, 6);
			addExercise(list, 53, 6);
			addExercise(list, 54, 9);
			addExercise(list, 68, 8);
			addExercise(list, 17, 9);
			addExercise(list, 19, 7);
			addExercise(list, 55, 8);
			addExercise(list, 14, 10);
			addExercise(list, 16, 9);
			addExercise(list, 72, 6);
			addExercise(list, 49, 10);
			addExercise(list, 24, 9);
			// Third run of the core schedule; every second value here is between 11 and 15.
			addExercise(list, 72, 11);
			addExercise(list, 19, 15);
			addExercise(list, 53, 14);
			addExercise(list, 3, 13);
			addExercise(list, 54, 11);
			addExercise(list, 17, 11);
			addExercise(list, 6, 15);
			addExercise(list, 67, 14);
			addExercise(list, 55, 11);
			addExercise(list, 48, 13);
			addExercise(list, 24, 11);
			addExercise(list, 12, 13);
			addExercise(list, 14, 12);
			addExercise(list, 68, 13);
			addExercise(list, 16, 12);
			addExercise(list, 21, 15);
			addExercise(list, 23, 13);
			addExercise(list, 34, 14);
			addExercise(list, 62, 14);
			addExercise(list, 43, 15);
			addExercise(list, 49, 11);
			addExercise(list, 53, 11);
			addExercise(list, 54, 14);
			addExercise(list, 17, 14);
			addExercise(list, 19, 12);
			addExercise(list, 55, 13);
			addExercise(list, 14, 15);
			addExercise(list, 16, 14);
			addExercise(list, 49, 15);
			addExercise(list, 66, 14);
			addExercise(list, 24, 14);
			// Fourth run of the core schedule; every second value here is between 16 and 20.
			addExercise(list, 19, 20);
			addExercise(list, 53, 19);
			addExercise(list, 3, 18);
			addExercise(list, 54, 16);
			addExercise(list, 66, 19);
			addExercise(list, 17, 16);
			addExercise(list, 6, 20);
			addExercise(list, 55, 16);
			addExercise(list, 48, 18);
			addExercise(list, 24, 16);
			addExercise(list, 12, 18);
			addExercise(list, 62, 19);
			addExercise(list, 14, 17);
			addExercise(list, 16, 17);
			addExercise(list, 21, 20);
			addExercise(list, 23, 18);
			addExercise(list, 72, 16);
			addExercise(list, 34, 19);
			addExercise(list, 43, 20);
			addExercise(list, 49, 16);
			addExercise(list, 53, 16);
			addExercise(list, 54, 19);
			addExercise(list, 17, 19);
			addExercise(list, 19, 17);
			addExercise(list, 67, 19);
			addExercise(list, 55, 18);
			addExercise(list, 14, 20);
			addExercise(list, 16, 19);
			addExercise(list, 49, 20);
			addExercise(list, 68, 18);
			addExercise(list, 24, 19);
			// Fifth and last run of the core schedule; every second value here is between 21 and
			// 25.
			addExercise(list, 19, 25);
			addExercise(list, 53, 24);
			addExercise(list, 72, 21);
			addExercise(list, 3, 23);
			addExercise(list, 66, 24);
			addExercise(list, 54, 21);
			addExercise(list, 17, 21);
			addExercise(list, 6, 25);
			addExercise(list, 62, 24);
			addExercise(list, 55, 21);
			addExercise(list, 48, 23);
			addExercise(list, 24, 21);
			addExercise(list, 12, 23);
			addExercise(list, 14, 22);
			addExercise(list, 16, 22);
			addExercise(list, 68, 23);
			addExercise(list, 21, 25);
			addExercise(list, 23, 23);
			addExercise(list, 34, 24);
			addExercise(list, 43, 25);
			addExercise(list, 49, 21);
			addExercise(list, 53, 21);
			addExercise(list, 67, 24);
			addExercise(list, 54, 24);
			addExercise(list, 17, 24);
			addExercise(list, 19, 22);
			addExercise(list, 55, 23);
			addExercise(list, 14, 25);
			addExercise(list, 16, 24);
			addExercise(list, 49, 25);
			addExercise(list, 24, 24);
			break;
		// Shoulder-and-back schedule. It leans on keys such as 9, 25, 27, 34 and 36, each bound in
		// buildExerciseMap to R.string.cback_and_shoulders as its first grouping resource.
		case 992:
			addExercise(list, 56, 3);
			addExercise(list, 53, 5);
			addExercise(list, 17, 1);
			addExercise(list, 12, 4);
			addExercise(list, 34, 5);
			addExercise(list, 62, 5);
			addExercise(list, 9, 4);
			addExercise(list, 19, 1);
			addExercise(list, 36, 5);
			addExercise(list, 14, 4);
			addExercise(list, 20, 3);
			addExercise(list, 21, 5);
			addExercise(list, 22, 3);
			addExercise(list, 25, 2);
			addExercise(list, 26, 3);
			addExercise(list, 66, 5);
			addExercise(list, 27, 1);
			addExercise(list, 16, 1);
			addExercise(list, 74, 3);
			addExercise(list, 34, 2);
			addExercise(list, 35, 4);
			addExercise(list, 36, 2);
			addExercise(list, 24, 1);
			addExercise(list, 44, 4);
			addExercise(list, 71, 5);
			addExercise(list, 17, 4);
			addExercise(list, 6, 3);
			addExercise(list, 25, 4);
			addExercise(list, 12, 1);
			addExercise(list, 69, 1);
			addExercise(list, 56, 7);
			addExercise(list, 27, 3);
			addExercise(list, 16, 4);
			addExercise(list, 14, 1);
			addExercise(list, 19, 5);
			addExercise(list, 24, 3);
			addExercise(list, 74, 8);
			addExercise(list, 53, 10);
			addExercise(list, 34, 10);
			addExercise(list, 17, 6);
			addExercise(list, 71, 10);
			addExercise(list, 12, 9);
			addExercise(list, 9, 9);
			addExercise(list, 56, 8);
			addExercise(list, 19, 6);
			addExercise(list, 36, 10);
			addExercise(list, 14, 9);
			addExercise(list, 20, 8);
			addExercise(list, 21, 10);
			addExercise(list, 22, 8);
			addExercise(list, 25, 7);
			addExercise(list, 26, 8);
			addExercise(list, 69, 6);
			addExercise(list, 27, 6);
			addExercise(list, 16, 6);
			addExercise(list, 34, 7);
			addExercise(list, 35, 9);
			addExercise(list, 36, 7);
			addExercise(list, 24, 6);
			addExercise(list, 44, 9);
			addExercise(list, 17, 9);
			addExercise(list, 6, 8);
			addExercise(list, 66, 10);
			addExercise(list, 25, 9);
			addExercise(list, 12, 6);
			addExercise(list, 27, 8);
			addExercise(list, 16, 9);
			addExercise(list, 62, 10);
			addExercise(list, 14, 6);
			addExercise(list, 19, 10);
			addExercise(list, 24, 8);
			addExercise(list, 53, 15);
			addExercise(list, 34, 15);
			addExercise(list, 17, 11);
			addExercise(list, 56, 14);
			addExercise(list, 12, 14);
			addExercise(list, 9, 14);
			addExercise(list, 19, 11);
			addExercise(list, 36, 15);
			addExercise(list, 14, 14);
			addExercise(list, 20, 13);
			addExercise(list, 74, 13);
			addExercise(list, 21, 15);
			addExercise(list, 22, 13);
			addExercise(list, 25, 12);
			addExercise(list, 26, 13);
			addExercise(list, 62, 15);
			addExercise(list, 27, 11);
			addExercise(list, 16, 11);
			addExercise(list, 34, 12);
			addExercise(list, 35, 14);
			addExercise(list, 69, 11);
			addExercise(list, 36, 12);
			addExercise(list, 24, 11);
			addExercise(list, 44, 14);
			addExercise(list, 17, 14);
			addExercise(list, 6, 13);
			addExercise(list, 25, 14);
			addExercise(list, 12, 11);
			addExercise(list, 71, 15);
			addExercise(list, 27, 13);
			addExercise(list, 16, 14);
			addExercise(list, 14, 11);
			addExercise(list, 56, 15);
			addExercise(list, 19, 15);
			addExercise(list, 66, 15);
			addExercise(list, 24, 13);
			addExercise(list, 62, 20);
			addExercise(list, 53, 20);
			addExercise(list, 34, 20);
			addExercise(list, 17, 16);
			addExercise(list, 12, 19);
			addExercise(list, 9, 19);
			addExercise(list, 66, 20);
			addExercise(list, 56, 18);
			addExercise(list, 19, 16);
			addExercise(list, 36, 20);
			addExercise(list, 14, 19);
			addExercise(list, 20, 18);
			addExercise(list, 21, 20);
			addExercise(list, 22, 18);
			addExercise(list, 71, 20);
			addExercise(list, 25, 17);
			addExercise(list, 26, 18);
			addExercise(list, 27, 16);
			addExercise(list, 16, 16);
			addExercise(list, 69, 7);
			addExercise(list, 34, 17);
			addExercise(list, 35, 19);
			addExercise(list, 36, 17);
			addExercise(list, 24, 16);
			addExercise(list, 44, 19);
			addExercise(list, 17, 19);
			addExercise(list, 6, 18);
			addExercise(list, 74, 7);
			addExercise(list, 25, 19);
			addExercise(list, 12, 16);
			addExercise(list, 27, 18);
			addExercise(list, 16, 19);
			addExercise(list, 14, 16);
			addExercise(list, 19, 20);
			addExercise(list, 24, 18);
			addExercise(list, 53, 25);
			addExercise(list, 34, 25);
			addExercise(list, 17, 21);
			addExercise(list, 62, 25);
			addExercise(list, 12, 24);
			addExercise(list, 9, 24);
			addExercise(list, 71, 25);
			addExercise(list, 19, 21);
			addExercise(list, 36, 25);
			addExercise(list, 14, 24);
			addExercise(list, 20, 23);
			addExercise(list, 66, 25);
			addExercise(list, 21, 25);
			addExercise(list, 22, 23);
			addExercise(list, 25, 22);
			addExercise(list, 26, 23);
			addExercise(list, 27, 21);
			addExercise(list, 69, 21);
			addExercise(list, 16, 21);
			addExercise(list, 34, 22);
			addExercise(list, 35, 24);
			addExercise(list, 36, 22);
			addExercise(list, 24, 21);
			addExercise(list, 44, 24);
			addExercise(list, 17, 24);
			addExercise(list, 6, 23);
			addExercise(list, 25, 24);
			addExercise(list, 74, 23);
			addExercise(list, 12, 21);
			addExercise(list, 27, 23);
			addExercise(list, 16, 24);
			addExercise(list, 14, 21);
			addExercise(list, 19, 25);
			addExercise(list, 24, 23);
			break;
		// Upper-body schedule, built around keys such as 1, 11, 37, 38, 39, 41 and 70. Several
		// pairs occur more than once in this case, such as 61 with 20 and 62 with 19. Each
		// occurrence is passed to addExercise separately.
		case 993:
			addExercise(list, 74, 3);
			addExercise(list, 56, 2);
			addExercise(list, 62, 4);
			addExercise(list, 38, 1);
			addExercise(list, 49, 2);
			addExercise(list, 65, 5);
			addExercise(list, 12, 1);
			addExercise(list, 1, 2);
			addExercise(list, 6, 3);
			addExercise(list, 37, 1);
			addExercise(list, 71, 5);
			addExercise(list, 11, 1);
			addExercise(list, 35, 3);
			addExercise(list, 39, 4);
			addExercise(list, 38, 1);
			addExercise(list, 61, 5);
			addExercise(list, 25, 4);
			addExercise(list, 27, 1);
			addExercise(list, 9, 5);
			addExercise(list, 15, 5);
			addExercise(list, 56, 5);
			addExercise(list, 48, 2);
			addExercise(list, 1, 4);
			addExercise(list, 22, 1);
			addExercise(list, 25, 5);
			addExercise(list, 70, 3);
			addExercise(list, 11, 3);
			addExercise(list, 41, 5);
			addExercise(list, 12, 4);
			addExercise(list, 36, 4);
			addExercise(list, 19, 2);
			addExercise(list, 69, 5);
			addExercise(list, 44, 5);
			addExercise(list, 37, 3);
			addExercise(list, 74, 8);
			addExercise(list, 38, 7);
			addExercise(list, 49, 8);
			addExercise(list, 12, 7);
			addExercise(list, 1, 8);
			addExercise(list, 69, 10);
			addExercise(list, 6, 9);
			addExercise(list, 37, 7);
			addExercise(list, 56, 8);
			addExercise(list, 11, 7);
			addExercise(list, 35, 9);
			addExercise(list, 39, 10);
			addExercise(list, 38, 7);
			addExercise(list, 25, 10);
			addExercise(list, 71, 10);
			addExercise(list, 27, 7);
			addExercise(list, 9, 11);
			addExercise(list, 15, 11);
			addExercise(list, 48, 8);
			addExercise(list, 65, 10);
			addExercise(list, 1, 10);
			addExercise(list, 22, 7);
			addExercise(list, 25, 11);
			addExercise(list, 62, 9);
			addExercise(list, 11, 9);
			addExercise(list, 41, 11);
			addExercise(list, 12, 10);
			addExercise(list, 61, 9);
			addExercise(list, 36, 10);
			addExercise(list, 19, 8);
			addExercise(list, 44, 11);
			addExercise(list, 70, 8);
			addExercise(list, 37, 9);
			addExercise(list, 38, 13);
			addExercise(list, 49, 14);
			addExercise(list, 56, 14);
			addExercise(list, 12, 13);
			addExercise(list, 65, 15);
			addExercise(list, 1, 14);
			addExercise(list, 6, 15);
			addExercise(list, 37, 13);
			addExercise(list, 62, 14);
			addExercise(list, 11, 13);
			addExercise(list, 35, 15);
			addExercise(list, 39, 16);
			addExercise(list, 69, 15);
			addExercise(list, 38, 13);
			addExercise(list, 25, 16);
			addExercise(list, 27, 13);
			addExercise(list, 74, 13);
			addExercise(list, 9, 17);
			addExercise(list, 15, 17);
			addExercise(list, 48, 14);
			addExercise(list, 1, 16);
			addExercise(list, 22, 13);
			addExercise(list, 61, 15);
			addExercise(list, 25, 17);
			addExercise(list, 70, 13);
			addExercise(list, 11, 15);
			addExercise(list, 41, 17);
			addExercise(list, 12, 16);
			addExercise(list, 71, 15);
			addExercise(list, 36, 16);
			addExercise(list, 19, 14);
			addExercise(list, 44, 17);
			addExercise(list, 37, 15);
			addExercise(list, 74, 18);
			addExercise(list, 38, 19);
			addExercise(list, 49, 20);
			addExercise(list, 56, 20);
			addExercise(list, 12, 19);
			addExercise(list, 1, 20);
			addExercise(list, 69, 20);
			addExercise(list, 6, 21);
			addExercise(list, 37, 19);
			addExercise(list, 11, 19);
			addExercise(list, 71, 20);
			addExercise(list, 35, 21);
			addExercise(list, 39, 22);
			addExercise(list, 38, 19);
			addExercise(list, 25, 22);
			addExercise(list, 27, 19);
			addExercise(list, 70, 18);
			addExercise(list, 9, 23);
			addExercise(list, 15, 23);
			addExercise(list, 48, 20);
			addExercise(list, 1, 22);
			addExercise(list, 22, 19);
			addExercise(list, 62, 19);
			addExercise(list, 25, 23);
			addExercise(list, 11, 21);
			addExercise(list, 41, 23);
			addExercise(list, 12, 22);
			addExercise(list, 36, 22);
			addExercise(list, 65, 20);
			addExercise(list, 19, 20);
			addExercise(list, 61, 20);
			addExercise(list, 44, 23);
			addExercise(list, 37, 21);
			addExercise(list, 61, 20);
			addExercise(list, 38, 25);
			addExercise(list, 49, 26);
			addExercise(list, 56, 25);
			addExercise(list, 12, 25);
			addExercise(list, 1, 26);
			addExercise(list, 6, 27);
			addExercise(list, 37, 25);
			addExercise(list, 11, 25);
			addExercise(list, 62, 19);
			addExercise(list, 35, 27);
			addExercise(list, 39, 28);
			addExercise(list, 38, 25);
			addExercise(list, 25, 28);
			addExercise(list, 65, 20);
			addExercise(list, 27, 25);
			addExercise(list, 9, 29);
			addExercise(list, 15, 29);
			addExercise(list, 48, 26);
			addExercise(list, 69, 20);
			addExercise(list, 1, 28);
			addExercise(list, 22, 25);
			addExercise(list, 25, 29);
			addExercise(list, 11, 27);
			addExercise(list, 41, 29);
			addExercise(list, 74, 18);
			addExercise(list, 12, 28);
			addExercise(list, 36, 28);
			addExercise(list, 19, 26);
			addExercise(list, 70, 18);
			addExercise(list, 44, 29);
			addExercise(list, 37, 27);
			addExercise(list, 71, 20);
			break;
		// Schedule for level 994, the one level flagged true in getLevels. It uses keys bound to
		// R.string.clegs, such as 29, 30, 33, 57 and 58.
		case 994:
			addExercise(list, 63, 4);
			addExercise(list, 73, 2);
			addExercise(list, 60, 4);
			addExercise(list, 29, 1);
			addExercise(list, 17, 3);
			addExercise(list, 8, 4);
			addExercise(list, 58, 3);
			addExercise(list, 50, 5);
			addExercise(list, 14, 1);
			addExercise(list, 33, 4);
			addExercise(list, 64, 5);
			addExercise(list, 15, 4);
			addExercise(list, 16, 1);
			addExercise(list, 59, 3);
			addExercise(list, 57, 1);
			addExercise(list, 30, 1);
			addExercise(list, 20, 4);
			addExercise(list, 23, 3);
			addExercise(list, 1, 2);
			addExercise(list, 24, 2);
			addExercise(list, 26, 2);
			addExercise(list, 36, 3);
			addExercise(list, 42, 2);
			addExercise(list, 43, 4);
			addExercise(list, 44, 5);
			addExercise(list, 50, 1);
			addExercise(list, 51, 2);
			addExercise(list, 31, 2);
			addExercise(list, 29, 5);
			addExercise(list, 17, 1);
			addExercise(list, 33, 1);
			addExercise(list, 16, 4);
			addExercise(list, 14, 4);
			addExercise(list, 30, 5);
			addExercise(list, 29, 6);
			addExercise(list, 63, 8);
			addExercise(list, 59, 8);
			addExercise(list, 17, 8);
			addExercise(list, 8, 9);
			addExercise(list, 58, 8);
			addExercise(list, 60, 8);
			addExercise(list, 57, 7);
			addExercise(list, 50, 10);
			addExercise(list, 14, 6);
			addExercise(list, 33, 9);
			addExercise(list, 15, 9);
			addExercise(list, 65, 10);
			addExercise(list, 64, 10);
			addExercise(list, 16, 6);
			addExercise(list, 30, 6);
			addExercise(list, 73, 7);
			addExercise(list, 20, 9);
			addExercise(list, 23, 8);
			addExercise(list, 1, 7);
			addExercise(list, 24, 7);
			addExercise(list, 26, 7);
			addExercise(list, 36, 8);
			addExercise(list, 42, 7);
			addExercise(list, 43, 9);
			addExercise(list, 44, 10);
			addExercise(list, 50, 6);
			addExercise(list, 51, 7);
			addExercise(list, 62, 9);
			addExercise(list, 31, 7);
			addExercise(list, 29, 10);
			addExercise(list, 17, 6);
			addExercise(list, 33, 6);
			addExercise(list, 16, 9);
			addExercise(list, 14, 9);
			addExercise(list, 71, 10);
			addExercise(list, 30, 10);
			addExercise(list, 65, 15);
			addExercise(list, 63, 14);
			addExercise(list, 57, 11);
			addExercise(list, 73, 12);
			addExercise(list, 60, 14);
			addExercise(list, 29, 11);
			addExercise(list, 17, 13);
			addExercise(list, 8, 14);
			addExercise(list, 59, 13);
			addExercise(list, 58, 13);
			addExercise(list, 50, 15);
			addExercise(list, 14, 11);
			addExercise(list, 33, 14);
			addExercise(list, 15, 14);
			addExercise(list, 64, 15);
			addExercise(list, 16, 11);
			addExercise(list, 30, 11);
			addExercise(list, 20, 14);
			addExercise(list, 23, 13);
			addExercise(list, 1, 12);
			addExercise(list, 24, 12);
			addExercise(list, 26, 12);
			addExercise(list, 36, 13);
			addExercise(list, 42, 12);
			addExercise(list, 43, 14);
			addExercise(list, 44, 15);
			addExercise(list, 50, 11);
			addExercise(list, 51, 12);
			addExercise(list, 62, 14);
			addExercise(list, 31, 12);
			addExercise(list, 29, 15);
			addExercise(list, 17, 11);
			addExercise(list, 33, 11);
			addExercise(list, 71, 15);
			addExercise(list, 16, 14);
			addExercise(list, 14, 14);
			addExercise(list, 30, 15);
			addExercise(list, 71, 20);
			addExercise(list, 60, 19);
			addExercise(list, 57, 16);
			addExercise(list, 65, 20);
			addExercise(list, 29, 16);
			addExercise(list, 17, 18);
			addExercise(list, 8, 19);
			addExercise(list, 63, 19);
			addExercise(list, 50, 20);
			addExercise(list, 14, 16);
			addExercise(list, 33, 19);
			addExercise(list, 59, 17);
			addExercise(list, 58, 17);
			addExercise(list, 15, 19);
			addExercise(list, 16, 16);
			addExercise(list, 30, 16);
			addExercise(list, 73, 18);
			addExercise(list, 20, 19);
			addExercise(list, 23, 18);
			addExercise(list, 1, 17);
			addExercise(list, 24, 17);
			addExercise(list, 26, 17);
			addExercise(list, 36, 18);
			addExercise(list, 42, 17);
			addExercise(list, 43, 19);
			addExercise(list, 44, 20);
			addExercise(list, 50, 16);
			addExercise(list, 51, 17);
			addExercise(list, 31, 17);
			addExercise(list, 62, 19);
			addExercise(list, 29, 20);
			addExercise(list, 17, 16);
			addExercise(list, 33, 16);
			addExercise(list, 16, 19);
			addExercise(list, 14, 19);
			addExercise(list, 30, 20);
			addExercise(list, 62, 24);
			addExercise(list, 73, 22);
			addExercise(list, 63, 24);
			addExercise(list, 58, 23);
			addExercise(list, 29, 21);
			addExercise(list, 17, 23);
			addExercise(list, 59, 23);
			addExercise(list, 8, 24);
			addExercise(list, 50, 25);
			addExercise(list, 14, 21);
			addExercise(list, 33, 24);
			addExercise(list, 15, 24);
			addExercise(list, 64, 25);
			addExercise(list, 16, 21);
			addExercise(list, 30, 21);
			addExercise(list, 20, 24);
			addExercise(list, 60, 24);
			addExercise(list, 23, 23);
			addExercise(list, 1, 22);
			addExercise(list, 24, 22);
			addExercise(list, 26, 22);
			addExercise(list, 57, 21);
			addExercise(list, 36, 23);
			addExercise(list, 42, 22);
			addExercise(list, 43, 24);
			addExercise(list, 44, 25);
			addExercise(list, 71, 25);
			addExercise(list, 50, 21);
			addExercise(list, 51, 22);
			addExercise(list, 31, 22);
			addExercise(list, 29, 25);
			addExercise(list, 17, 21);
			addExercise(list, 33, 21);
			addExercise(list, 16, 24);
			addExercise(list, 14, 24);
			addExercise(list, 65, 25);
			addExercise(list, 30, 25);
			// Every case ends with break. Without it, control would fall into the next case and
			// that level's calls would be added to the same list.
			break;
		}
		// Returns the list filled above. An id with no case yields it empty rather than null.
		return list;
	}

	/**
	 * Builds a new rest step on every call, so the rest duration is read again each time rather
	 * than cached here. The Exercise gets the rest title, the rest raw resource, that duration and
	 * true.
	 */
	@Override
	public Exercise getRestExercise() {
		// Read through the static WorkoutPreferences method, using the Context stored when the
		// shared instance was built.
		int restSeconds = WorkoutPreferences.getRestDuration(context);
		Exercise rest = new Exercise(R.string.rest,
				R.raw.kb000_rest, restSeconds, true);
		// The constructor call above passes no drawable, so the rest image is assigned to imageRes
		// directly before the object is returned.
		rest.imageRes = R.drawable.kb000_rest;
		return rest;
	}

	/**
	 * Converts the stored exercise duration to milliseconds by multiplying by 1000; a stored 30,
	 * for example, gives 30000. It is read on every call, and the int result stays in range for
	 * any stored value up to 2147483.
	 */
	@Override
	public int getDurationMillis() {
		return WorkoutPreferences.getExerciseDuration(context) * 1000;
	}

	/**
	 * Fixed value that depends on no level and no preference. Changing it affects every level of
	 * this plan at once.
	 */
	@Override
	public int getRoundCount() {
		return 54;
	}

	/**
	 * Fixed value that, like the round count, depends on no level and no preference. It applies to
	 * all five levels alike.
	 */
	@Override
	public int getDayCount() {
		return 42;
	}

	/**
	 * Builds the table of every exercise this plan can schedule, keyed by the integers that
	 * getExercises passes first. A new SparseArray is filled on each call. Keys are not
	 * contiguous: 2, 4, 5, 7 and 10, among others, are skipped, which SparseArray tolerates
	 * because it stores only the keys that are put.
	 */
	@Override
	protected SparseArray<Exercise> buildExerciseMap() {
		SparseArray<Exercise> allExercises = new SparseArray<Exercise>();
		// Each entry passes, in order, a title string, a raw resource and a drawable. Next come
		// one grouping string such as R.string.clegs and a second grouping string, or 0 when there
		// is none. Last are the value 30, a boolean and a final integer. Every entry here uses 30
		// for that sixth argument, and the final integer ranges from 4 to 10.
		allExercises.put(
				1,
				new Exercise(R.string.catchers_squat_and_press,
						R.raw.kb001_catchers_squat_and_press,
						R.drawable.kb001_catchers_squat_and_press, R.string.clegs,
						R.string.cupper_body, 30, false, 8));
		// Key 3 shows the single-grouping form: R.string.ccore followed by 0 in the second slot.
		allExercises.put(
				3,
				new Exercise(R.string.one_arm_around,
						R.raw.kb003_one_arm_around,
						R.drawable.kb003_one_arm_around,
						R.string.ccore, 0, 30, true, 6));
		allExercises.put(
				6,
				new Exercise(R.string.over_the_shoulder,
						R.raw.kb006_over_the_shoulder,
						R.drawable.kb006_over_the_shoulder,
						R.string.cupper_body, R.string.ccore, 30, false, 6));
		allExercises.put(
				8,
				new Exercise(R.string.figure_8s,
						R.raw.kb008_figure_8s,
						R.drawable.kb008_figure_8s,
						R.string.clegs, 0, 30, true, 5));
		allExercises.put(
				9,
				new Exercise(R.string.over_the_head,
						R.raw.kb009_over_the_head,
						R.drawable.kb009_over_the_head,
						R.string.cback_and_shoulders, 0, 30, false, 6));
		allExercises.put(
				11,
				new Exercise(R.string.triceps_lifts,
						R.raw.kb011_triceps_lift,
						R.drawable.kb011_triceps_lift,
						R.string.cupper_body, 0, 30, false, 9));
		allExercises.put(
				12,
				new Exercise(R.string.wood_choppers,
						R.raw.kb012_wood_choppers,
						R.drawable.kb012_wood_choppers,
						R.string.ccore, 0, 30, true, 8));
		allExercises.put(
				14,
				new Exercise(R.string.deadlift,
						R.raw.kb014_deadlift,
						R.drawable.kb014_deadlift,
						R.string.clegs, R.string.ccore, 30, false, 10));
		allExercises.put(
				15,
				new Exercise(R.string.biceps_swing,
						R.raw.kb015_biceps_swing,
						R.drawable.kb015_biceps_swing,
						R.string.cback_and_shoulders, R.string.clegs, 30, false, 5));
		allExercises.put(
				16,
				new Exercise(R.string.american_swing,
						R.raw.kb016_american_swing,
						R.drawable.kb016_american_swing,
						R.string.ccore, R.string.clegs, 30, false, 10));
		allExercises.put(
				17,
				new Exercise(R.string.russian_swing,
						R.raw.kb017_russian_swing,
						R.drawable.kb017_russian_swing,
						R.string.ccore, R.string.clegs, 30, false, 10));
		allExercises.put(
				19,
				new Exercise(R.string.bottom_up_side_swing,
						R.raw.kb019_bottom_up_side_swing,
						R.drawable.kb019_bottom_up_side_swing,
						R.string.cback_and_shoulders, R.string.ccore, 30, true, 7));
		allExercises.put(
				20,
				new Exercise(R.string.bottom_up_squat,
						R.raw.kb020_bottom_up_squat,
						R.drawable.kb020_bottom_up_squat,
						R.string.cback_and_shoulders, R.string.clegs, 30, true, 6));
		allExercises.put(
				21,
				new Exercise(R.string.kettlebell_clean,
						R.raw.kb021_kettlebell_clean,
						R.drawable.kb021_kettlebell_clean,
						R.string.cback_and_shoulders, R.string.ccore, 30, true, 6));
		allExercises.put(
				22,
				new Exercise(R.string.clean_and_press,
						R.raw.kb022_clean_and_press,
						R.drawable.kb022_clean_and_press,
						R.string.cback_and_shoulders, 0, 30, true, 7));
		allExercises.put(
				23,
				new Exercise(R.string.side_swing_catch,
						R.raw.kb023_side_swing_catch,
						R.drawable.kb023_side_swing_catch,
						R.string.clegs, R.string.ccore, 30, true, 7));
		allExercises.put(
				24,
				new Exercise(R.string.one_arm_alternating_swing,
						R.raw.kb024_one_arm_alternating_swing,
						R.drawable.kb024_one_arm_alternating_swing,
						R.string.clegs, R.string.ccore, 30, false, 8));
		allExercises.put(
				25,
				new Exercise(R.string.shoulder_press,
						R.raw.kb025_shoulder_press,
						R.drawable.kb025_shoulder_press,
						R.string.cback_and_shoulders, 0, 30, true, 6));
		allExercises.put(
				26,
				new Exercise(R.string.squat_and_press,
						R.raw.kb026_squat_and_press,
						R.drawable.kb026_squat_and_press,
						R.string.clegs, R.string.cback_and_shoulders, 30, true, 8));
		allExercises.put(
				27,
				new Exercise(R.string.bottom_up_press,
						R.raw.kb027_bottom_up_press,
						R.drawable.kb027_bottom_up_press,
						R.string.cback_and_shoulders, 0, 30, true, 7));
		allExercises.put(
				29,
				new Exercise(R.string.catchers_squat,
						R.raw.kb029_catchers_squat,
						R.drawable.kb029_catchers_squat,
						R.string.clegs, 0, 30, false, 9));
		allExercises.put(
				30,
				new Exercise(R.string.full_squat,
						R.raw.kb030_full_squat,
						R.drawable.kb030_full_squat,
						R.string.clegs, 0, 30, false, 9));
		allExercises.put(
				31,
				new Exercise(R.string.waiters_squat,
						R.raw.kb031_waiters_squat,
						R.drawable.kb031_waiters_squat,
						R.string.clegs, 0, 30, true, 8));
		allExercises.put(
				33,
				new Exercise(R.string.goblet_squat,
						R.raw.kb033_goblet_squat,
						R.drawable.kb033_goblet_squat,
						R.string.clegs, 0, 30, false, 9));
		allExercises.put(
				34,
				new Exercise(R.string.clean_ups,
						R.raw.kb034_clean_ups,
						R.drawable.kb034_clean_ups,
						R.string.cback_and_shoulders, R.string.ccore, 30, true, 5));
		allExercises.put(
				35,
				new Exercise(R.string.one_arm_row,
						R.raw.kb035_one_arm_row,
						R.drawable.kb035_one_arm_row,
						R.string.cback_and_shoulders, R.string.ccore, 30, true, 7));
		allExercises.put(
				36,
				new Exercise(R.string.one_leg_row,
						R.raw.kb036_one_leg_row,
						R.drawable.kb036_one_leg_row,
						R.string.cback_and_shoulders, R.string.clegs, 30, true, 7));
		allExercises.put(
				37,
				new Exercise(R.string.biceps_curls,
						R.raw.kb037_biceps_curls,
						R.drawable.kb037_biceps_curls,
						R.string.cupper_body, 0, 30, true, 10));
		allExercises.put(
				38,
				new Exercise(R.string.hammer_grip_curls,
						R.raw.kb038_hammer_grip_curls,
						R.drawable.kb038_hammer_grip_curls,
						R.string.cupper_body, 0, 30, true, 10));
		allExercises.put(
				39,
				new Exercise(R.string.tricep_lifts,
						R.raw.kb039_tricep_lifts,
						R.drawable.kb039_tricep_lifts,
						R.string.cback_and_shoulders, 0, 30, true, 6));
		allExercises.put(
				41,
				new Exercise(R.string.pullover,
						R.raw.kb041_pullover,
						R.drawable.kb041_pullover,
						R.string.cback_and_shoulders, 0, 30, false, 5));
		allExercises.put(
				42,
				new Exercise(R.string.forward_lunges,
						R.raw.kb042_forward_lunges,
						R.drawable.kb042_forward_lunges,
						R.string.clegs, 0, 30, false, 8));
		allExercises.put(
				43,
				new Exercise(R.string.half_get_ups,
						R.raw.kb043_half_get_ups,
						R.drawable.kb043_half_get_ups,
						R.string.clegs, R.string.ccore, 30, true, 5));
		allExercises.put(
				44,
				new Exercise(R.string.turkish_press,
						R.raw.kb044_turkish_press,
						R.drawable.kb044_turkish_press,
						R.string.clegs, R.string.cback_and_shoulders, 30, true, 5));
		allExercises.put(
				48,
				new Exercise(R.string.monkey_grip_pushups,
						R.raw.kb048_monkey_grip_pushups,
						R.drawable.kb048_monkey_grip_pushups,
						R.string.cback_and_shoulders, R.string.ccore, 30, false, 7));
		allExercises.put(
				49,
				new Exercise(R.string.side_grip_pushups,
						R.raw.kb049_side_grip_pushups,
						R.drawable.kb049_side_grip_pushups,
						R.string.cback_and_shoulders, R.string.ccore, 30, true, 7));
		allExercises.put(
				50,
				new Exercise(R.string.hamstring_curls,
						R.raw.kb050_hamstring_curls,
						R.drawable.kb050_hamstring_curls,
						R.string.clegs, R.string.ccore, 30, false, 9));
		allExercises.put(
				51,
				new Exercise(R.string.bridge_leg_spreaders,
						R.raw.kb051_bridge_leg_spreaders,
						R.drawable.kb051_bridge_leg_spreaders,
						R.string.clegs, R.string.ccore, 30, false, 8));
		// R.string.cwarmup appears only in the second grouping slot, here and for keys 56, 61, 62
		// and 63.
		allExercises.put(
				53,
				new Exercise(R.string.side_bends,
						R.raw.kb053_side_bends,
						R.drawable.kb053_side_bends,
						R.string.ccore, R.string.cwarmup, 30, true, 9));
		allExercises.put(
				54,
				new Exercise(R.string.mason_twist,
						R.raw.kb054_mason_twist,
						R.drawable.kb054_mason_twist,
						R.string.ccore, 0, 30, false, 9));
		allExercises.put(
				55,
				new Exercise(R.string.kettlebell_situps,
						R.raw.kb055_kettlebell_situps,
						R.drawable.kb055_kettlebell_situps,
						R.string.ccore, 0, 30, false, 9));
		// For keys 1 to 55, the number in the resource name matches the key (key 14 uses kb014).
		// From key 56 on it is the key plus 45: key 56 uses kb101 and key 74 uses kb119.
		allExercises.put(
				56,
				new Exercise(R.string.halos,
						R.raw.kb101_halos,
						R.drawable.kb101_halos,
						R.string.cback_and_shoulders, R.string.cwarmup, 30, false, 7));
		allExercises.put(
				57,
				new Exercise(R.string.sumo_squat,
						R.raw.kb102_sumo_squat,
						R.drawable.kb102_sumo_squat,
						R.string.clegs, 0, 30, false, 9));
		allExercises.put(
				58,
				new Exercise(R.string.sumo_jump,
						R.raw.kb103_sumo_jump,
						R.drawable.kb103_sumo_jump,
						R.string.clegs, 0, 30, false, 7));
		allExercises.put(
				59,
				new Exercise(R.string.back_and_forth_squat,
						R.raw.kb104_back_and_forth_squat,
						R.drawable.kb104_back_and_forth_squat,
						R.string.clegs, 0, 30, false, 7));
		allExercises.put(
				60,
				new Exercise(R.string.frog_jumps,
						R.raw.kb105_frog_jumps,
						R.drawable.kb105_frog_jumps,
						R.string.clegs, 0, 30, false, 7));
		allExercises.put(
				61,
				new Exercise(R.string.forearm_rotation,
						R.raw.kb106_forearm_rotation,
						R.drawable.kb106_forearm_rotation,
						R.string.cupper_body, R.string.cwarmup, 30, true, 5));
		allExercises.put(
				62,
				new Exercise(R.string.slingshot,
						R.raw.kb107_slingshot,
						R.drawable.kb107_slingshot,
						R.string.ccore, R.string.cwarmup, 30, true, 7));
		allExercises.put(
				63,
				new Exercise(R.string.around_the_leg,
						R.raw.kb108_around_the_leg,
						R.drawable.kb108_around_the_leg,
						R.string.clegs, R.string.cwarmup, 30, true, 6));
		allExercises.put(
				64,
				new Exercise(R.string.around_the_leg_balancing,
						R.raw.kb109_around_the_leg_balancing,
						R.drawable.kb109_around_the_leg_balancing,
						R.string.clegs, 0, 30, true, 6));
		allExercises.put(
				65,
				new Exercise(R.string.chest_press,
						R.raw.kb110_chest_press,
						R.drawable.kb110_chest_press,
						R.string.ccore, 0, 30, true, 5));
		allExercises.put(
				66,
				new Exercise(R.string.windmill,
						R.raw.kb111_windmill,
						R.drawable.kb111_windmill,
						R.string.ccore, 0, 30, true, 4));
		allExercises.put(
				67,
				new Exercise(R.string.bottom_loaded_windmill,
						R.raw.kb112_bottom_loaded_windmill,
						R.drawable.kb112_bottom_loaded_windmill,
						R.string.ccore, 0, 30, true, 4));
		allExercises.put(
				68,
				new Exercise(R.string.rotation_resistance,
						R.raw.kb113_rotation_resistance,
						R.drawable.kb113_rotation_resistance,
						R.string.ccore, 0, 30, false, 5));
		allExercises.put(
				69,
				new Exercise(R.string.catchers_shoulder_press,
						R.raw.kb114_catchers_shoulder_press,
						R.drawable.kb114_catchers_shoulder_press,
						R.string.cback_and_shoulders, 0, 30, false, 8));
		allExercises.put(
				70,
				new Exercise(R.string.skull_crushers,
						R.raw.kb115_skull_crushers,
						R.drawable.kb115_skull_crushers,
						R.string.cupper_body, 0, 30, false, 8));
		allExercises.put(
				71,
				new Exercise(R.string.bench_press,
						R.raw.kb116_bench_press,
						R.drawable.kb116_bench_press,
						R.string.cupper_body, 0, 30, false, 4));
		allExercises.put(
				72,
				new Exercise(R.string.elevated_twist,
						R.raw.kb117_elevated_twist,
						R.drawable.kb117_elevated_twist,
						R.string.ccore, 0, 30, false, 7));
		allExercises.put(
				73,
				new Exercise(R.string.rear_lunges,
						R.raw.kb118_rear_lunges,
						R.drawable.kb118_rear_lunges,
						R.string.clegs, 0, 30, false, 7));
		// Highest key in the table. A key added to a schedule in getExercises needs a matching put
		// here.
		allExercises.put(
				74,
				new Exercise(R.string.shoulder_press_out,
						R.raw.kb119_shoulder_press_out,
						R.drawable.kb119_shoulder_press_out,
						R.string.cback_and_shoulders, 0, 30, false, 6));
		// The caller receives the newly built array, and this method keeps no reference to it.
		return allExercises;
	}

	/**
	 * Returns a fixed identifier string, the same for every level and every caller.
	 */
	@Override
	public String getTrainingKey() {
		return "kettlebell_training";
	}

}
