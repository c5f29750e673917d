/*
 * Provides a fixed workout catalogue as one shared object: a table of exercises keyed by small
 * integer ids, five sets with ids 990 to 994, and for each set a long ordered run of (exercise id,
 * integer) pairs. createExercises builds a SparseArray from each exercise id to an Exercise
 * carrying its string, raw, drawable and category values, while getSets and getExercises say which
 * of those ids each set uses and in what order. The set lists and the map are tied together only
 * by the private id constants at the bottom of the class, and every exercise id handed to
 * addSetExercise here has a matching put in createExercises. Rest and get-ready timings are not
 * stored but read from preferences through PreferenceUtils on each call, using the context
 * captured when getInstance first ran. Callers must go through getInstance because the constructor
 * is private.
 */
package com.tortevex.data;

import android.content.Context;
import android.util.SparseArray;

import com.tortevex.common.data.BaseExerciseRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseScheduler;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.IExerciseRepository;
import com.tortevex.common.data.SetExercise;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the data hooks of BaseExerciseRepository and the IExerciseRepository contract with
 * literal data: the set list, per-set exercise sequences, the exercise table, the rest and ready
 * timings, and three fixed identifiers. Lists and maps are rebuilt from literals on each call
 * rather than cached here; only the context and two helper objects live between calls.
 */
public class ExerciseRepository extends BaseExerciseRepository implements IExerciseRepository {

    /**
     * Context from the first getInstance call. getRestExercise and getReadyTime both hand it to
     * PreferenceUtils, so every preference read this class makes comes from this one context for
     * as long as the singleton exists.
     */
    private Context mContext;
    /**
     * Created once per instance in the constructor and held for the life of the singleton; it is
     * not replaced by any method shown here.
     */
    private ExerciseScheduler mExerciseScheduler;
    /**
     * Built from the same context passed to the superclass and stored in mContext, so all three
     * refer to the same object.
     */
    private PreferenceUtils mPreferenceUtils;

    /**
     * Set once by getInstance and never cleared, so after the first call the same object, together
     * with the context it captured, is returned for as long as the class stays loaded.
     */
    private static ExerciseRepository INSTANCE = null;

    /**
     * Private so that getInstance is the only route to an object. The context goes to the
     * superclass first, since Java requires the super call before any field assignment; the
     * scheduler and preference helper are then built, the latter from that same context.
     */
    private ExerciseRepository(Context context) {
        super(context);
        this.mContext = context;
        this.mExerciseScheduler = new ExerciseScheduler();
        this.mPreferenceUtils = new PreferenceUtils(context);
    }

    /**
     * Returns the single shared instance, creating it on first use.
     *
     * @param context
     * @return
     */
    public static ExerciseRepository getInstance(Context context) {
        // Only the first caller's context is ever used: when INSTANCE is already set, the argument
        // is ignored. For example getInstance(a) followed by getInstance(b) returns the object
        // built with a both times, and its preference reads keep going through a.
        if (INSTANCE == null) {
            INSTANCE = new ExerciseRepository(context);
        }
        return INSTANCE;
    }

    /**
     * Builds a new list of the five sets on each call, so a caller that adds to or reorders the
     * returned list does not affect later calls. Each ExerciseSet gets a set id constant, a title
     * from com.tortevex.core.R.string, an image from com.tortevex.common.R.drawable and a boolean.
     * The ids passed first are the same constants getExercises switches on, so a set added here
     * also needs a matching case there; otherwise getExercises finds no case for it and hands back
     * an empty list.
     */
    @Override
    public List<ExerciseSet> getSets() {
        List<ExerciseSet> sets = new ArrayList<>();
        // First of the five sets; the list order here is the order callers receive them, FULL_BODY
        // through LOWER_BODY, matching the ascending set ids 990 to 994.
        sets.add(new ExerciseSet(FULL_BODY, R.string.full_body, com.tortevex.common.R.drawable.wsetimg_full_body, false));
        sets.add(new ExerciseSet(CORE_STRENGTHENING, R.string.core_strengthening, com.tortevex.common.R.drawable.wsetimg_core, false));
        sets.add(new ExerciseSet(SHOULDER_AND_BACK, R.string.shoulder_and_back, com.tortevex.common.R.drawable.wsetimg_back_and_shoulders, false));
        sets.add(new ExerciseSet(UPPER_BODY, R.string.upper_body, com.tortevex.common.R.drawable.wsetimg_upper_body, false));
        // The only set constructed with true as its last argument; the other four pass false.
        sets.add(new ExerciseSet(LOWER_BODY, R.string.lower_body, com.tortevex.common.R.drawable.wsetimg_lower_body, true));

        return sets;
    }

    /**
     * Returns the ordered exercise sequence for one set by switching on set.getId(). Every
     * addSetExercise call receives the same output list, an exercise id constant and a second
     * integer, and the calls run in source order, so the order of lines inside a case is the order
     * handed over. Nothing here removes repeats: the same exercise id is passed many times within
     * one case. Ids outside 990 to 994 match no case and there is no default branch, so the result
     * is an empty list; a null set throws NullPointerException at the getId call.
     */
    @Override
    public List<SetExercise> getExercises(ExerciseSet set) {
        // Starts empty and is returned through the List type. An unmatched set id leaves it empty,
        // which is the only result for such ids.
        ArrayList<SetExercise> setExercises = new ArrayList<>();

        // The case labels are private static final int constants, which Java accepts as
        // compile-time constants in a switch. Each case ends in break, so no case runs into the
        // next, and a set id is matched by value, not by the ExerciseSet object.
        switch(set.getId()) {
        // 162 calls drawing on most of the exercise ids. The second argument sits mostly below 10
        // in the opening stretch, moves to 11 to 19 in the middle and 21 to 29 at the end; for
        // instance DEADLIFT is passed with 6, 1, 16, 11 and 21, in that order.
        case FULL_BODY:
            addSetExercise(setExercises, FOREARM_ROTATION, 14);
            addSetExercise(setExercises, HALOS, 7);
            addSetExercise(setExercises, SLINGSHOT, 5);
            addSetExercise(setExercises, AROUND_THE_LEG_BALANCING, 9);
            addSetExercise(setExercises, REAR_LUNGES, 3);
            addSetExercise(setExercises, GOBLET_SQUAT, 9);
            addSetExercise(setExercises, OVER_THE_HEAD, 5);
            addSetExercise(setExercises, DEADLIFT, 6);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 9);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 3);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 7);
            addSetExercise(setExercises, BICEPS_CURLS, 9);
            addSetExercise(setExercises, SIDE_BENDS, 1);
            addSetExercise(setExercises, FULL_SQUAT, 8);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 4);
            addSetExercise(setExercises, AMERICAN_SWING, 6);
            addSetExercise(setExercises, FROG_JUMPS, 6);
            addSetExercise(setExercises, SUMO_JUMP, 5);
            addSetExercise(setExercises, SHOULDER_PRESS, 5);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 2);
            addSetExercise(setExercises, WINDMILL, 8);
            addSetExercise(setExercises, ONE_ARM_ROW, 5);
            addSetExercise(setExercises, RUSSIAN_SWING, 7);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 4);
            addSetExercise(setExercises, CATCHERS_SQUAT, 8);
            addSetExercise(setExercises, TRICEPS_LIFTS, 3);
            addSetExercise(setExercises, SUMO_SQUAT, 1);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 2);
            addSetExercise(setExercises, ROTATION_RESISTANCE, 5);
            addSetExercise(setExercises, ONE_LEG_ROW, 6);
            addSetExercise(setExercises, ONE_ARM_AROUND, 6);
            addSetExercise(setExercises, WOOD_CHOPPERS, 2);
            addSetExercise(setExercises, DEADLIFT, 1);
            addSetExercise(setExercises, BACK_AND_FORTH_SQUAT, 6);
            addSetExercise(setExercises, AROUND_THE_LEG, 5);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 6);
            addSetExercise(setExercises, AMERICAN_SWING, 1);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 4);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 2);
            addSetExercise(setExercises, HAMSTRING_CURLS, 9);
            addSetExercise(setExercises, MASON_TWIST, 3);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 4);
            addSetExercise(setExercises, SKULL_CRUSHERS, 9);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 4);
            addSetExercise(setExercises, TRICEPS_LIFTS, 3);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 5);
            addSetExercise(setExercises, BICEPS_CURLS, 2);
            addSetExercise(setExercises, BICEPS_SWING, 6);
            addSetExercise(setExercises, FIGURE_8S, 6);
            addSetExercise(setExercises, RUSSIAN_SWING, 1);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 5);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 2);
            addSetExercise(setExercises, CATCHERS_SQUAT, 4);
            addSetExercise(setExercises, HAMSTRING_CURLS, 3);
            addSetExercise(setExercises, ELEVATED_TWIST, 6);
            addSetExercise(setExercises, GOBLET_SQUAT, 1);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 4);
            addSetExercise(setExercises, FORWARD_LUNGES, 3);
            addSetExercise(setExercises, SIDE_BENDS, 1);
            addSetExercise(setExercises, WAITERS_SQUAT, 5);
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 7);
            addSetExercise(setExercises, BRIDGE_LEG_SPREADERS, 5);
            addSetExercise(setExercises, FULL_SQUAT, 3);
            addSetExercise(setExercises, MASON_TWIST, 8);
            // From here the second arguments rise into the 11 to 19 range, many of them ten above
            // an earlier entry for the same exercise: GOBLET_SQUAT 9 near the top becomes 19,
            // OVER_THE_HEAD 5 becomes 15, HAMMER_GRIP_CURLS 9 becomes 19.
            addSetExercise(setExercises, CHEST_PRESS, 13);
            addSetExercise(setExercises, SIDE_BENDS, 11);
            addSetExercise(setExercises, HALOS, 12);
            addSetExercise(setExercises, BENCH_PRESS, 16);
            addSetExercise(setExercises, GOBLET_SQUAT, 19);
            addSetExercise(setExercises, OVER_THE_HEAD, 15);
            addSetExercise(setExercises, DEADLIFT, 16);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 19);
            addSetExercise(setExercises, REAR_LUNGES, 13);
            addSetExercise(setExercises, FROG_JUMPS, 16);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 13);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 17);
            addSetExercise(setExercises, BICEPS_CURLS, 19);
            addSetExercise(setExercises, AROUND_THE_LEG_BALANCING, 19);
            addSetExercise(setExercises, FULL_SQUAT, 18);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 14);
            addSetExercise(setExercises, AMERICAN_SWING, 16);
            addSetExercise(setExercises, SUMO_SQUAT, 11);
            addSetExercise(setExercises, SHOULDER_PRESS, 15);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 12);
            addSetExercise(setExercises, ONE_ARM_ROW, 15);
            addSetExercise(setExercises, RUSSIAN_SWING, 17);
            addSetExercise(setExercises, SUMO_JUMP, 15);
            addSetExercise(setExercises, AROUND_THE_LEG, 15);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 14);
            addSetExercise(setExercises, CATCHERS_SQUAT, 18);
            addSetExercise(setExercises, BOTTOM_LOADED_WINDMILL, 14);
            addSetExercise(setExercises, TRICEPS_LIFTS, 13);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 12);
            addSetExercise(setExercises, ONE_LEG_ROW, 16);
            addSetExercise(setExercises, ONE_ARM_AROUND, 16);
            addSetExercise(setExercises, WOOD_CHOPPERS, 12);
            addSetExercise(setExercises, BACK_AND_FORTH_SQUAT, 16);
            addSetExercise(setExercises, DEADLIFT, 11);
            addSetExercise(setExercises, AMERICAN_SWING, 11);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 14);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 12);
            addSetExercise(setExercises, HAMSTRING_CURLS, 19);
            addSetExercise(setExercises, MASON_TWIST, 13);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 14);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 14);
            addSetExercise(setExercises, TRICEPS_LIFTS, 13);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 15);
            addSetExercise(setExercises, BICEPS_CURLS, 12);
            addSetExercise(setExercises, BICEPS_SWING, 16);
            addSetExercise(setExercises, FIGURE_8S, 16);
            addSetExercise(setExercises, RUSSIAN_SWING, 11);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 15);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 12);
            addSetExercise(setExercises, CATCHERS_SQUAT, 14);
            addSetExercise(setExercises, HAMSTRING_CURLS, 13);
            addSetExercise(setExercises, GOBLET_SQUAT, 11);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 14);
            addSetExercise(setExercises, FORWARD_LUNGES, 13);
            addSetExercise(setExercises, SIDE_BENDS, 11);
            addSetExercise(setExercises, WAITERS_SQUAT, 15);
            addSetExercise(setExercises, BRIDGE_LEG_SPREADERS, 15);
            addSetExercise(setExercises, FULL_SQUAT, 13);
            addSetExercise(setExercises, MASON_TWIST, 18);
            // Last stretch of the full-body list, with second arguments from 21 to 29;
            // REAR_LUNGES, for example, has now been passed 3, 13 and 23 across the three
            // stretches.
            addSetExercise(setExercises, REAR_LUNGES, 23);
            addSetExercise(setExercises, FROG_JUMPS, 26);
            addSetExercise(setExercises, AROUND_THE_LEG_BALANCING, 29);
            addSetExercise(setExercises, SIDE_BENDS, 21);
            addSetExercise(setExercises, OVER_THE_HEAD, 25);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 23);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 24);
            addSetExercise(setExercises, SHOULDER_PRESS, 25);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 22);
            addSetExercise(setExercises, ONE_ARM_ROW, 25);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 24);
            addSetExercise(setExercises, TRICEPS_LIFTS, 23);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 22);
            addSetExercise(setExercises, WOOD_CHOPPERS, 22);
            addSetExercise(setExercises, DEADLIFT, 21);
            addSetExercise(setExercises, SUMO_JUMP, 24);
            addSetExercise(setExercises, BACK_AND_FORTH_SQUAT, 26);
            addSetExercise(setExercises, SUMO_SQUAT, 22);
            addSetExercise(setExercises, AROUND_THE_LEG, 25);
            addSetExercise(setExercises, AMERICAN_SWING, 21);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 22);
            addSetExercise(setExercises, MASON_TWIST, 23);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 24);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 24);
            addSetExercise(setExercises, TRICEPS_LIFTS, 23);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 25);
            addSetExercise(setExercises, BICEPS_CURLS, 22);
            addSetExercise(setExercises, RUSSIAN_SWING, 21);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 25);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 22);
            addSetExercise(setExercises, CATCHERS_SQUAT, 24);
            addSetExercise(setExercises, HAMSTRING_CURLS, 23);
            addSetExercise(setExercises, GOBLET_SQUAT, 21);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 24);
            addSetExercise(setExercises, FORWARD_LUNGES, 23);
            addSetExercise(setExercises, SIDE_BENDS, 21);
            addSetExercise(setExercises, WAITERS_SQUAT, 25);
            addSetExercise(setExercises, BRIDGE_LEG_SPREADERS, 25);
            addSetExercise(setExercises, FULL_SQUAT, 23);
            break;

        // 155 calls over a narrower pool of 22 distinct exercise ids, several of them repeated
        // many times, such as MASON_TWIST and RUSSIAN_SWING. Second arguments begin between 1 and
        // 5 and end in the low to mid twenties.
        case CORE_STRENGTHENING:
            addSetExercise(setExercises, ROTATION_RESISTANCE, 3);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 5);
            addSetExercise(setExercises, SIDE_BENDS, 4);
            addSetExercise(setExercises, ONE_ARM_AROUND, 3);
            addSetExercise(setExercises, MASON_TWIST, 1);
            addSetExercise(setExercises, RUSSIAN_SWING, 1);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 5);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 1);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 3);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 1);
            addSetExercise(setExercises, WINDMILL, 4);
            addSetExercise(setExercises, WOOD_CHOPPERS, 3);
            addSetExercise(setExercises, DEADLIFT, 2);
            addSetExercise(setExercises, AMERICAN_SWING, 2);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 5);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 3);
            addSetExercise(setExercises, CLEAN_UPS, 4);
            addSetExercise(setExercises, HALF_GET_UPS, 5);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 1);
            addSetExercise(setExercises, SLINGSHOT, 4);
            addSetExercise(setExercises, SIDE_BENDS, 1);
            addSetExercise(setExercises, MASON_TWIST, 4);
            addSetExercise(setExercises, ELEVATED_TWIST, 1);
            addSetExercise(setExercises, RUSSIAN_SWING, 4);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 2);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 3);
            addSetExercise(setExercises, DEADLIFT, 5);
            addSetExercise(setExercises, BOTTOM_LOADED_WINDMILL, 5);
            addSetExercise(setExercises, AMERICAN_SWING, 4);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 5);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 4);
            // Second stretch of the core list: values sit about five above the opening entries for
            // the same exercise, e.g. SLINGSHOT 4 then 9 and BOTTOM_UP_SIDE_SWING 5 then 10.
            // Across the whole case SLINGSHOT is passed 4, 9, 14, 19 and 24.
            addSetExercise(setExercises, SLINGSHOT, 9);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 10);
            addSetExercise(setExercises, SIDE_BENDS, 9);
            addSetExercise(setExercises, ONE_ARM_AROUND, 8);
            addSetExercise(setExercises, MASON_TWIST, 6);
            addSetExercise(setExercises, RUSSIAN_SWING, 6);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 10);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 6);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 8);
            addSetExercise(setExercises, WINDMILL, 9);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 6);
            addSetExercise(setExercises, WOOD_CHOPPERS, 8);
            addSetExercise(setExercises, DEADLIFT, 7);
            addSetExercise(setExercises, AMERICAN_SWING, 7);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 10);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 8);
            addSetExercise(setExercises, BOTTOM_LOADED_WINDMILL, 9);
            addSetExercise(setExercises, CLEAN_UPS, 9);
            addSetExercise(setExercises, HALF_GET_UPS, 10);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 6);
            addSetExercise(setExercises, SIDE_BENDS, 6);
            addSetExercise(setExercises, MASON_TWIST, 9);
            addSetExercise(setExercises, ROTATION_RESISTANCE, 8);
            addSetExercise(setExercises, RUSSIAN_SWING, 9);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 7);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 8);
            addSetExercise(setExercises, DEADLIFT, 10);
            addSetExercise(setExercises, AMERICAN_SWING, 9);
            addSetExercise(setExercises, ELEVATED_TWIST, 6);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 10);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 9);
            addSetExercise(setExercises, ELEVATED_TWIST, 11);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 15);
            addSetExercise(setExercises, SIDE_BENDS, 14);
            addSetExercise(setExercises, ONE_ARM_AROUND, 13);
            addSetExercise(setExercises, MASON_TWIST, 11);
            addSetExercise(setExercises, RUSSIAN_SWING, 11);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 15);
            addSetExercise(setExercises, BOTTOM_LOADED_WINDMILL, 14);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 11);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 13);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 11);
            addSetExercise(setExercises, WOOD_CHOPPERS, 13);
            addSetExercise(setExercises, DEADLIFT, 12);
            addSetExercise(setExercises, ROTATION_RESISTANCE, 13);
            addSetExercise(setExercises, AMERICAN_SWING, 12);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 15);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 13);
            addSetExercise(setExercises, CLEAN_UPS, 14);
            addSetExercise(setExercises, SLINGSHOT, 14);
            addSetExercise(setExercises, HALF_GET_UPS, 15);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 11);
            addSetExercise(setExercises, SIDE_BENDS, 11);
            addSetExercise(setExercises, MASON_TWIST, 14);
            addSetExercise(setExercises, RUSSIAN_SWING, 14);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 12);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 13);
            addSetExercise(setExercises, DEADLIFT, 15);
            addSetExercise(setExercises, AMERICAN_SWING, 14);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 15);
            addSetExercise(setExercises, WINDMILL, 14);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 14);
            // Fourth stretch of the core list, with second arguments mostly between 16 and 20; the
            // pattern of five-step increases continues, e.g. BOTTOM_UP_SIDE_SWING moves from 15 to
            // 20 here.
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 20);
            addSetExercise(setExercises, SIDE_BENDS, 19);
            addSetExercise(setExercises, ONE_ARM_AROUND, 18);
            addSetExercise(setExercises, MASON_TWIST, 16);
            addSetExercise(setExercises, WINDMILL, 19);
            addSetExercise(setExercises, RUSSIAN_SWING, 16);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 20);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 16);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 18);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 16);
            addSetExercise(setExercises, WOOD_CHOPPERS, 18);
            addSetExercise(setExercises, SLINGSHOT, 19);
            addSetExercise(setExercises, DEADLIFT, 17);
            addSetExercise(setExercises, AMERICAN_SWING, 17);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 20);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 18);
            addSetExercise(setExercises, ELEVATED_TWIST, 16);
            addSetExercise(setExercises, CLEAN_UPS, 19);
            addSetExercise(setExercises, HALF_GET_UPS, 20);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 16);
            addSetExercise(setExercises, SIDE_BENDS, 16);
            addSetExercise(setExercises, MASON_TWIST, 19);
            addSetExercise(setExercises, RUSSIAN_SWING, 19);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 17);
            addSetExercise(setExercises, BOTTOM_LOADED_WINDMILL, 19);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 18);
            addSetExercise(setExercises, DEADLIFT, 20);
            addSetExercise(setExercises, AMERICAN_SWING, 19);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 20);
            addSetExercise(setExercises, ROTATION_RESISTANCE, 18);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 19);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 25);
            addSetExercise(setExercises, SIDE_BENDS, 24);
            addSetExercise(setExercises, ELEVATED_TWIST, 21);
            addSetExercise(setExercises, ONE_ARM_AROUND, 23);
            addSetExercise(setExercises, WINDMILL, 24);
            addSetExercise(setExercises, MASON_TWIST, 21);
            addSetExercise(setExercises, RUSSIAN_SWING, 21);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 25);
            addSetExercise(setExercises, SLINGSHOT, 24);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 21);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 23);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 21);
            addSetExercise(setExercises, WOOD_CHOPPERS, 23);
            addSetExercise(setExercises, DEADLIFT, 22);
            addSetExercise(setExercises, AMERICAN_SWING, 22);
            addSetExercise(setExercises, ROTATION_RESISTANCE, 23);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 25);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 23);
            addSetExercise(setExercises, CLEAN_UPS, 24);
            addSetExercise(setExercises, HALF_GET_UPS, 25);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 21);
            addSetExercise(setExercises, SIDE_BENDS, 21);
            addSetExercise(setExercises, BOTTOM_LOADED_WINDMILL, 24);
            addSetExercise(setExercises, MASON_TWIST, 24);
            addSetExercise(setExercises, RUSSIAN_SWING, 24);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 22);
            addSetExercise(setExercises, KETTLEBELL_SITUPS, 23);
            addSetExercise(setExercises, DEADLIFT, 25);
            addSetExercise(setExercises, AMERICAN_SWING, 24);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 25);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 24);
            break;

        // 176 calls. Values climb in steps of about five from stretch to stretch, and an exercise
        // can appear twice per stretch with different numbers: DEADLIFT is passed 4, 1, 9, 6, 14,
        // 11, 19, 16, 24 and 21 in that order.
        case SHOULDER_AND_BACK:
            addSetExercise(setExercises, HALOS, 3);
            addSetExercise(setExercises, SIDE_BENDS, 5);
            addSetExercise(setExercises, RUSSIAN_SWING, 1);
            addSetExercise(setExercises, WOOD_CHOPPERS, 4);
            addSetExercise(setExercises, CLEAN_UPS, 5);
            addSetExercise(setExercises, SLINGSHOT, 5);
            addSetExercise(setExercises, OVER_THE_HEAD, 4);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 1);
            addSetExercise(setExercises, ONE_LEG_ROW, 5);
            addSetExercise(setExercises, DEADLIFT, 4);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 3);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 5);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 3);
            addSetExercise(setExercises, SHOULDER_PRESS, 2);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 3);
            addSetExercise(setExercises, WINDMILL, 5);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 1);
            addSetExercise(setExercises, AMERICAN_SWING, 1);
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 3);
            addSetExercise(setExercises, CLEAN_UPS, 2);
            addSetExercise(setExercises, ONE_ARM_ROW, 4);
            addSetExercise(setExercises, ONE_LEG_ROW, 2);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 1);
            addSetExercise(setExercises, TURKISH_PRESS, 4);
            addSetExercise(setExercises, BENCH_PRESS, 5);
            addSetExercise(setExercises, RUSSIAN_SWING, 4);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 3);
            addSetExercise(setExercises, SHOULDER_PRESS, 4);
            addSetExercise(setExercises, WOOD_CHOPPERS, 1);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 1);
            addSetExercise(setExercises, HALOS, 7);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 3);
            addSetExercise(setExercises, AMERICAN_SWING, 4);
            addSetExercise(setExercises, DEADLIFT, 1);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 5);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 3);
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 8);
            addSetExercise(setExercises, SIDE_BENDS, 10);
            addSetExercise(setExercises, CLEAN_UPS, 10);
            addSetExercise(setExercises, RUSSIAN_SWING, 6);
            addSetExercise(setExercises, BENCH_PRESS, 10);
            addSetExercise(setExercises, WOOD_CHOPPERS, 9);
            addSetExercise(setExercises, OVER_THE_HEAD, 9);
            addSetExercise(setExercises, HALOS, 8);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 6);
            addSetExercise(setExercises, ONE_LEG_ROW, 10);
            addSetExercise(setExercises, DEADLIFT, 9);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 8);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 10);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 8);
            addSetExercise(setExercises, SHOULDER_PRESS, 7);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 8);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 6);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 6);
            addSetExercise(setExercises, AMERICAN_SWING, 6);
            addSetExercise(setExercises, CLEAN_UPS, 7);
            addSetExercise(setExercises, ONE_ARM_ROW, 9);
            addSetExercise(setExercises, ONE_LEG_ROW, 7);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 6);
            addSetExercise(setExercises, TURKISH_PRESS, 9);
            addSetExercise(setExercises, RUSSIAN_SWING, 9);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 8);
            addSetExercise(setExercises, WINDMILL, 10);
            addSetExercise(setExercises, SHOULDER_PRESS, 9);
            addSetExercise(setExercises, WOOD_CHOPPERS, 6);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 8);
            addSetExercise(setExercises, AMERICAN_SWING, 9);
            addSetExercise(setExercises, SLINGSHOT, 10);
            addSetExercise(setExercises, DEADLIFT, 6);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 10);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 8);
            // Third stretch of the shoulder-and-back list, with most second arguments between 11
            // and 15; SIDE_BENDS and CLEAN_UPS each move from 10 to 15 here.
            addSetExercise(setExercises, SIDE_BENDS, 15);
            addSetExercise(setExercises, CLEAN_UPS, 15);
            addSetExercise(setExercises, RUSSIAN_SWING, 11);
            addSetExercise(setExercises, HALOS, 14);
            addSetExercise(setExercises, WOOD_CHOPPERS, 14);
            addSetExercise(setExercises, OVER_THE_HEAD, 14);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 11);
            addSetExercise(setExercises, ONE_LEG_ROW, 15);
            addSetExercise(setExercises, DEADLIFT, 14);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 13);
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 13);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 15);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 13);
            addSetExercise(setExercises, SHOULDER_PRESS, 12);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 13);
            addSetExercise(setExercises, SLINGSHOT, 15);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 11);
            addSetExercise(setExercises, AMERICAN_SWING, 11);
            addSetExercise(setExercises, CLEAN_UPS, 12);
            addSetExercise(setExercises, ONE_ARM_ROW, 14);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 11);
            addSetExercise(setExercises, ONE_LEG_ROW, 12);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 11);
            addSetExercise(setExercises, TURKISH_PRESS, 14);
            addSetExercise(setExercises, RUSSIAN_SWING, 14);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 13);
            addSetExercise(setExercises, SHOULDER_PRESS, 14);
            addSetExercise(setExercises, WOOD_CHOPPERS, 11);
            addSetExercise(setExercises, BENCH_PRESS, 15);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 13);
            addSetExercise(setExercises, AMERICAN_SWING, 14);
            addSetExercise(setExercises, DEADLIFT, 11);
            addSetExercise(setExercises, HALOS, 15);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 15);
            addSetExercise(setExercises, WINDMILL, 15);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 13);
            addSetExercise(setExercises, SLINGSHOT, 20);
            addSetExercise(setExercises, SIDE_BENDS, 20);
            addSetExercise(setExercises, CLEAN_UPS, 20);
            addSetExercise(setExercises, RUSSIAN_SWING, 16);
            addSetExercise(setExercises, WOOD_CHOPPERS, 19);
            addSetExercise(setExercises, OVER_THE_HEAD, 19);
            addSetExercise(setExercises, WINDMILL, 20);
            addSetExercise(setExercises, HALOS, 18);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 16);
            addSetExercise(setExercises, ONE_LEG_ROW, 20);
            addSetExercise(setExercises, DEADLIFT, 19);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 18);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 20);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 18);
            addSetExercise(setExercises, BENCH_PRESS, 20);
            addSetExercise(setExercises, SHOULDER_PRESS, 17);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 18);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 16);
            addSetExercise(setExercises, AMERICAN_SWING, 16);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 7);
            addSetExercise(setExercises, CLEAN_UPS, 17);
            addSetExercise(setExercises, ONE_ARM_ROW, 19);
            addSetExercise(setExercises, ONE_LEG_ROW, 17);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 16);
            addSetExercise(setExercises, TURKISH_PRESS, 19);
            addSetExercise(setExercises, RUSSIAN_SWING, 19);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 18);
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 7);
            addSetExercise(setExercises, SHOULDER_PRESS, 19);
            addSetExercise(setExercises, WOOD_CHOPPERS, 16);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 18);
            addSetExercise(setExercises, AMERICAN_SWING, 19);
            addSetExercise(setExercises, DEADLIFT, 16);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 20);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 18);
            // Final stretch of this case, values mostly 21 to 25; RUSSIAN_SWING ends the sequence
            // 1, 4, 6, 9, 11, 14, 16, 19, 21, 24 across the case.
            addSetExercise(setExercises, SIDE_BENDS, 25);
            addSetExercise(setExercises, CLEAN_UPS, 25);
            addSetExercise(setExercises, RUSSIAN_SWING, 21);
            addSetExercise(setExercises, SLINGSHOT, 25);
            addSetExercise(setExercises, WOOD_CHOPPERS, 24);
            addSetExercise(setExercises, OVER_THE_HEAD, 24);
            addSetExercise(setExercises, BENCH_PRESS, 25);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 21);
            addSetExercise(setExercises, ONE_LEG_ROW, 25);
            addSetExercise(setExercises, DEADLIFT, 24);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 23);
            addSetExercise(setExercises, WINDMILL, 25);
            addSetExercise(setExercises, KETTLEBELL_CLEAN, 25);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 23);
            addSetExercise(setExercises, SHOULDER_PRESS, 22);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 23);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 21);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 21);
            addSetExercise(setExercises, AMERICAN_SWING, 21);
            addSetExercise(setExercises, CLEAN_UPS, 22);
            addSetExercise(setExercises, ONE_ARM_ROW, 24);
            addSetExercise(setExercises, ONE_LEG_ROW, 22);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 21);
            addSetExercise(setExercises, TURKISH_PRESS, 24);
            addSetExercise(setExercises, RUSSIAN_SWING, 24);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 23);
            addSetExercise(setExercises, SHOULDER_PRESS, 24);
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 23);
            addSetExercise(setExercises, WOOD_CHOPPERS, 21);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 23);
            addSetExercise(setExercises, AMERICAN_SWING, 24);
            addSetExercise(setExercises, DEADLIFT, 21);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 25);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 23);

            break;

        // 166 calls. Both TRICEPS_LIFTS and TRICEP_LIFTS appear; they are different constants, 11
        // and 39, with their own map entries, so they are handled as two separate exercises.
        // Values step by about six per stretch and each HAMMER_GRIP_CURLS value is given twice in
        // a row of the stretch: 1, 1, 7, 7, 13, 13, 19, 19, 25, 25.
        case UPPER_BODY:
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 3);
            addSetExercise(setExercises, HALOS, 2);
            addSetExercise(setExercises, SLINGSHOT, 4);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 1);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 2);
            addSetExercise(setExercises, CHEST_PRESS, 5);
            addSetExercise(setExercises, WOOD_CHOPPERS, 1);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 2);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 3);
            addSetExercise(setExercises, BICEPS_CURLS, 1);
            addSetExercise(setExercises, BENCH_PRESS, 5);
            addSetExercise(setExercises, TRICEPS_LIFTS, 1);
            addSetExercise(setExercises, ONE_ARM_ROW, 3);
            addSetExercise(setExercises, TRICEP_LIFTS, 4);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 1);
            addSetExercise(setExercises, FOREARM_ROTATION, 5);
            addSetExercise(setExercises, SHOULDER_PRESS, 4);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 1);
            addSetExercise(setExercises, OVER_THE_HEAD, 5);
            addSetExercise(setExercises, BICEPS_SWING, 5);
            addSetExercise(setExercises, HALOS, 5);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 2);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 4);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 1);
            addSetExercise(setExercises, SHOULDER_PRESS, 5);
            addSetExercise(setExercises, SKULL_CRUSHERS, 3);
            addSetExercise(setExercises, TRICEPS_LIFTS, 3);
            addSetExercise(setExercises, PULLOVER, 5);
            addSetExercise(setExercises, WOOD_CHOPPERS, 4);
            addSetExercise(setExercises, ONE_LEG_ROW, 4);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 2);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 5);
            addSetExercise(setExercises, TURKISH_PRESS, 5);
            addSetExercise(setExercises, BICEPS_CURLS, 3);
            // Second stretch of the upper-body list, second arguments mostly 7 to 11;
            // SHOULDER_PRESS_OUT moves from 3 to 8 and SIDE_GRIP_PUSHUPS from 2 to 8.
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 8);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 7);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 8);
            addSetExercise(setExercises, WOOD_CHOPPERS, 7);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 8);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 10);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 9);
            addSetExercise(setExercises, BICEPS_CURLS, 7);
            addSetExercise(setExercises, HALOS, 8);
            addSetExercise(setExercises, TRICEPS_LIFTS, 7);
            addSetExercise(setExercises, ONE_ARM_ROW, 9);
            addSetExercise(setExercises, TRICEP_LIFTS, 10);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 7);
            addSetExercise(setExercises, SHOULDER_PRESS, 10);
            addSetExercise(setExercises, BENCH_PRESS, 10);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 7);
            addSetExercise(setExercises, OVER_THE_HEAD, 11);
            addSetExercise(setExercises, BICEPS_SWING, 11);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 8);
            addSetExercise(setExercises, CHEST_PRESS, 10);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 10);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 7);
            addSetExercise(setExercises, SHOULDER_PRESS, 11);
            addSetExercise(setExercises, SLINGSHOT, 9);
            addSetExercise(setExercises, TRICEPS_LIFTS, 9);
            addSetExercise(setExercises, PULLOVER, 11);
            addSetExercise(setExercises, WOOD_CHOPPERS, 10);
            addSetExercise(setExercises, FOREARM_ROTATION, 9);
            addSetExercise(setExercises, ONE_LEG_ROW, 10);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 8);
            addSetExercise(setExercises, TURKISH_PRESS, 11);
            addSetExercise(setExercises, SKULL_CRUSHERS, 8);
            addSetExercise(setExercises, BICEPS_CURLS, 9);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 13);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 14);
            addSetExercise(setExercises, HALOS, 14);
            addSetExercise(setExercises, WOOD_CHOPPERS, 13);
            addSetExercise(setExercises, CHEST_PRESS, 15);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 14);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 15);
            addSetExercise(setExercises, BICEPS_CURLS, 13);
            addSetExercise(setExercises, SLINGSHOT, 14);
            addSetExercise(setExercises, TRICEPS_LIFTS, 13);
            addSetExercise(setExercises, ONE_ARM_ROW, 15);
            addSetExercise(setExercises, TRICEP_LIFTS, 16);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 15);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 13);
            addSetExercise(setExercises, SHOULDER_PRESS, 16);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 13);
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 13);
            addSetExercise(setExercises, OVER_THE_HEAD, 17);
            addSetExercise(setExercises, BICEPS_SWING, 17);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 14);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 16);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 13);
            addSetExercise(setExercises, FOREARM_ROTATION, 15);
            addSetExercise(setExercises, SHOULDER_PRESS, 17);
            addSetExercise(setExercises, SKULL_CRUSHERS, 13);
            addSetExercise(setExercises, TRICEPS_LIFTS, 15);
            addSetExercise(setExercises, PULLOVER, 17);
            addSetExercise(setExercises, WOOD_CHOPPERS, 16);
            addSetExercise(setExercises, BENCH_PRESS, 15);
            addSetExercise(setExercises, ONE_LEG_ROW, 16);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 14);
            addSetExercise(setExercises, TURKISH_PRESS, 17);
            addSetExercise(setExercises, BICEPS_CURLS, 15);
            // Fourth stretch of the upper-body list, values mostly 18 to 23; after it the last
            // stretch reaches 25 to 29, so OVER_THE_HEAD runs 5, 11, 17, 23, 29 through the case.
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 18);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 19);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 20);
            addSetExercise(setExercises, HALOS, 20);
            addSetExercise(setExercises, WOOD_CHOPPERS, 19);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 20);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 20);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 21);
            addSetExercise(setExercises, BICEPS_CURLS, 19);
            addSetExercise(setExercises, TRICEPS_LIFTS, 19);
            addSetExercise(setExercises, BENCH_PRESS, 20);
            addSetExercise(setExercises, ONE_ARM_ROW, 21);
            addSetExercise(setExercises, TRICEP_LIFTS, 22);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 19);
            addSetExercise(setExercises, SHOULDER_PRESS, 22);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 19);
            addSetExercise(setExercises, SKULL_CRUSHERS, 18);
            addSetExercise(setExercises, OVER_THE_HEAD, 23);
            addSetExercise(setExercises, BICEPS_SWING, 23);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 20);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 22);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 19);
            addSetExercise(setExercises, SLINGSHOT, 19);
            addSetExercise(setExercises, SHOULDER_PRESS, 23);
            addSetExercise(setExercises, TRICEPS_LIFTS, 21);
            addSetExercise(setExercises, PULLOVER, 23);
            addSetExercise(setExercises, WOOD_CHOPPERS, 22);
            addSetExercise(setExercises, ONE_LEG_ROW, 22);
            addSetExercise(setExercises, CHEST_PRESS, 20);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 20);
            addSetExercise(setExercises, FOREARM_ROTATION, 20);
            addSetExercise(setExercises, TURKISH_PRESS, 23);
            addSetExercise(setExercises, BICEPS_CURLS, 21);
            addSetExercise(setExercises, FOREARM_ROTATION, 20);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 25);
            addSetExercise(setExercises, SIDE_GRIP_PUSHUPS, 26);
            addSetExercise(setExercises, HALOS, 25);
            addSetExercise(setExercises, WOOD_CHOPPERS, 25);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 26);
            addSetExercise(setExercises, OVER_THE_SHOULDER, 27);
            addSetExercise(setExercises, BICEPS_CURLS, 25);
            addSetExercise(setExercises, TRICEPS_LIFTS, 25);
            addSetExercise(setExercises, SLINGSHOT, 19);
            addSetExercise(setExercises, ONE_ARM_ROW, 27);
            addSetExercise(setExercises, TRICEP_LIFTS, 28);
            addSetExercise(setExercises, HAMMER_GRIP_CURLS, 25);
            addSetExercise(setExercises, SHOULDER_PRESS, 28);
            addSetExercise(setExercises, CHEST_PRESS, 20);
            addSetExercise(setExercises, BOTTOM_UP_PRESS, 25);
            addSetExercise(setExercises, OVER_THE_HEAD, 29);
            addSetExercise(setExercises, BICEPS_SWING, 29);
            addSetExercise(setExercises, MONKEY_GRIP_PUSHUPS, 26);
            addSetExercise(setExercises, CATCHERS_SHOULDER_PRESS, 20);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 28);
            addSetExercise(setExercises, CLEAN_AND_PRESS, 25);
            addSetExercise(setExercises, SHOULDER_PRESS, 29);
            addSetExercise(setExercises, TRICEPS_LIFTS, 27);
            addSetExercise(setExercises, PULLOVER, 29);
            addSetExercise(setExercises, SHOULDER_PRESS_OUT, 18);
            addSetExercise(setExercises, WOOD_CHOPPERS, 28);
            addSetExercise(setExercises, ONE_LEG_ROW, 28);
            addSetExercise(setExercises, BOTTOM_UP_SIDE_SWING, 26);
            addSetExercise(setExercises, SKULL_CRUSHERS, 18);
            addSetExercise(setExercises, TURKISH_PRESS, 29);
            addSetExercise(setExercises, BICEPS_CURLS, 27);
            addSetExercise(setExercises, BENCH_PRESS, 20);

            break;

        // 181 calls, the longest list, and the set getSets marks with true. It also mixes in
        // exercise ids used by the upper-body case, such as CHEST_PRESS and BENCH_PRESS. Values
        // step by five per stretch and an exercise can appear twice in one stretch: CATCHERS_SQUAT
        // is passed 1, 5, 6, 10, 11, 15, 16, 20, 21 and 25.
        case LOWER_BODY:
            addSetExercise(setExercises, AROUND_THE_LEG, 4);
            addSetExercise(setExercises, REAR_LUNGES, 2);
            addSetExercise(setExercises, FROG_JUMPS, 4);
            addSetExercise(setExercises, CATCHERS_SQUAT, 1);
            addSetExercise(setExercises, RUSSIAN_SWING, 3);
            addSetExercise(setExercises, FIGURE_8S, 4);
            addSetExercise(setExercises, SUMO_JUMP, 3);
            addSetExercise(setExercises, HAMSTRING_CURLS, 5);
            addSetExercise(setExercises, DEADLIFT, 1);
            addSetExercise(setExercises, GOBLET_SQUAT, 4);
            addSetExercise(setExercises, AROUND_THE_LEG_BALANCING, 5);
            addSetExercise(setExercises, BICEPS_SWING, 4);
            addSetExercise(setExercises, AMERICAN_SWING, 1);
            addSetExercise(setExercises, BACK_AND_FORTH_SQUAT, 3);
            addSetExercise(setExercises, SUMO_SQUAT, 1);
            addSetExercise(setExercises, FULL_SQUAT, 1);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 4);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 3);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 2);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 2);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 2);
            addSetExercise(setExercises, ONE_LEG_ROW, 3);
            addSetExercise(setExercises, FORWARD_LUNGES, 2);
            addSetExercise(setExercises, HALF_GET_UPS, 4);
            addSetExercise(setExercises, TURKISH_PRESS, 5);
            addSetExercise(setExercises, HAMSTRING_CURLS, 1);
            addSetExercise(setExercises, BRIDGE_LEG_SPREADERS, 2);
            addSetExercise(setExercises, WAITERS_SQUAT, 2);
            addSetExercise(setExercises, CATCHERS_SQUAT, 5);
            addSetExercise(setExercises, RUSSIAN_SWING, 1);
            addSetExercise(setExercises, GOBLET_SQUAT, 1);
            addSetExercise(setExercises, AMERICAN_SWING, 4);
            addSetExercise(setExercises, DEADLIFT, 4);
            addSetExercise(setExercises, FULL_SQUAT, 5);
            // Second stretch of the lower-body list, values mostly 5 to 10; AROUND_THE_LEG moves
            // from 4 to 8 and FIGURE_8S from 4 to 9.
            addSetExercise(setExercises, CATCHERS_SQUAT, 6);
            addSetExercise(setExercises, AROUND_THE_LEG, 8);
            addSetExercise(setExercises, BACK_AND_FORTH_SQUAT, 8);
            addSetExercise(setExercises, RUSSIAN_SWING, 8);
            addSetExercise(setExercises, FIGURE_8S, 9);
            addSetExercise(setExercises, SUMO_JUMP, 8);
            addSetExercise(setExercises, FROG_JUMPS, 8);
            addSetExercise(setExercises, SUMO_SQUAT, 7);
            addSetExercise(setExercises, HAMSTRING_CURLS, 10);
            addSetExercise(setExercises, DEADLIFT, 6);
            addSetExercise(setExercises, GOBLET_SQUAT, 9);
            addSetExercise(setExercises, BICEPS_SWING, 9);
            addSetExercise(setExercises, CHEST_PRESS, 10);
            addSetExercise(setExercises, AROUND_THE_LEG_BALANCING, 10);
            addSetExercise(setExercises, AMERICAN_SWING, 6);
            addSetExercise(setExercises, FULL_SQUAT, 6);
            addSetExercise(setExercises, REAR_LUNGES, 7);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 9);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 8);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 7);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 7);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 7);
            addSetExercise(setExercises, ONE_LEG_ROW, 8);
            addSetExercise(setExercises, FORWARD_LUNGES, 7);
            addSetExercise(setExercises, HALF_GET_UPS, 9);
            addSetExercise(setExercises, TURKISH_PRESS, 10);
            addSetExercise(setExercises, HAMSTRING_CURLS, 6);
            addSetExercise(setExercises, BRIDGE_LEG_SPREADERS, 7);
            addSetExercise(setExercises, SLINGSHOT, 9);
            addSetExercise(setExercises, WAITERS_SQUAT, 7);
            addSetExercise(setExercises, CATCHERS_SQUAT, 10);
            addSetExercise(setExercises, RUSSIAN_SWING, 6);
            addSetExercise(setExercises, GOBLET_SQUAT, 6);
            addSetExercise(setExercises, AMERICAN_SWING, 9);
            addSetExercise(setExercises, DEADLIFT, 9);
            addSetExercise(setExercises, BENCH_PRESS, 10);
            addSetExercise(setExercises, FULL_SQUAT, 10);
            addSetExercise(setExercises, CHEST_PRESS, 15);
            addSetExercise(setExercises, AROUND_THE_LEG, 14);
            addSetExercise(setExercises, SUMO_SQUAT, 11);
            addSetExercise(setExercises, REAR_LUNGES, 12);
            addSetExercise(setExercises, FROG_JUMPS, 14);
            addSetExercise(setExercises, CATCHERS_SQUAT, 11);
            addSetExercise(setExercises, RUSSIAN_SWING, 13);
            addSetExercise(setExercises, FIGURE_8S, 14);
            addSetExercise(setExercises, BACK_AND_FORTH_SQUAT, 13);
            addSetExercise(setExercises, SUMO_JUMP, 13);
            addSetExercise(setExercises, HAMSTRING_CURLS, 15);
            addSetExercise(setExercises, DEADLIFT, 11);
            addSetExercise(setExercises, GOBLET_SQUAT, 14);
            addSetExercise(setExercises, BICEPS_SWING, 14);
            addSetExercise(setExercises, AROUND_THE_LEG_BALANCING, 15);
            addSetExercise(setExercises, AMERICAN_SWING, 11);
            addSetExercise(setExercises, FULL_SQUAT, 11);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 14);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 13);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 12);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 12);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 12);
            addSetExercise(setExercises, ONE_LEG_ROW, 13);
            addSetExercise(setExercises, FORWARD_LUNGES, 12);
            addSetExercise(setExercises, HALF_GET_UPS, 14);
            addSetExercise(setExercises, TURKISH_PRESS, 15);
            addSetExercise(setExercises, HAMSTRING_CURLS, 11);
            addSetExercise(setExercises, BRIDGE_LEG_SPREADERS, 12);
            addSetExercise(setExercises, SLINGSHOT, 14);
            addSetExercise(setExercises, WAITERS_SQUAT, 12);
            addSetExercise(setExercises, CATCHERS_SQUAT, 15);
            addSetExercise(setExercises, RUSSIAN_SWING, 11);
            addSetExercise(setExercises, GOBLET_SQUAT, 11);
            addSetExercise(setExercises, BENCH_PRESS, 15);
            addSetExercise(setExercises, AMERICAN_SWING, 14);
            addSetExercise(setExercises, DEADLIFT, 14);
            addSetExercise(setExercises, FULL_SQUAT, 15);
            // Fourth stretch of the lower-body list, values mostly 15 to 20; the fifth, starting
            // with SLINGSHOT at 24, closes the list with values from 21 to 25.
            addSetExercise(setExercises, BENCH_PRESS, 20);
            addSetExercise(setExercises, FROG_JUMPS, 19);
            addSetExercise(setExercises, SUMO_SQUAT, 16);
            addSetExercise(setExercises, CHEST_PRESS, 20);
            addSetExercise(setExercises, CATCHERS_SQUAT, 16);
            addSetExercise(setExercises, RUSSIAN_SWING, 18);
            addSetExercise(setExercises, FIGURE_8S, 19);
            addSetExercise(setExercises, AROUND_THE_LEG, 19);
            addSetExercise(setExercises, HAMSTRING_CURLS, 20);
            addSetExercise(setExercises, DEADLIFT, 16);
            addSetExercise(setExercises, GOBLET_SQUAT, 19);
            addSetExercise(setExercises, BACK_AND_FORTH_SQUAT, 17);
            addSetExercise(setExercises, SUMO_JUMP, 17);
            addSetExercise(setExercises, BICEPS_SWING, 19);
            addSetExercise(setExercises, AMERICAN_SWING, 16);
            addSetExercise(setExercises, FULL_SQUAT, 16);
            addSetExercise(setExercises, REAR_LUNGES, 18);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 19);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 18);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 17);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 17);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 17);
            addSetExercise(setExercises, ONE_LEG_ROW, 18);
            addSetExercise(setExercises, FORWARD_LUNGES, 17);
            addSetExercise(setExercises, HALF_GET_UPS, 19);
            addSetExercise(setExercises, TURKISH_PRESS, 20);
            addSetExercise(setExercises, HAMSTRING_CURLS, 16);
            addSetExercise(setExercises, BRIDGE_LEG_SPREADERS, 17);
            addSetExercise(setExercises, WAITERS_SQUAT, 17);
            addSetExercise(setExercises, SLINGSHOT, 19);
            addSetExercise(setExercises, CATCHERS_SQUAT, 20);
            addSetExercise(setExercises, RUSSIAN_SWING, 16);
            addSetExercise(setExercises, GOBLET_SQUAT, 16);
            addSetExercise(setExercises, AMERICAN_SWING, 19);
            addSetExercise(setExercises, DEADLIFT, 19);
            addSetExercise(setExercises, FULL_SQUAT, 20);
            addSetExercise(setExercises, SLINGSHOT, 24);
            addSetExercise(setExercises, REAR_LUNGES, 22);
            addSetExercise(setExercises, AROUND_THE_LEG, 24);
            addSetExercise(setExercises, SUMO_JUMP, 23);
            addSetExercise(setExercises, CATCHERS_SQUAT, 21);
            addSetExercise(setExercises, RUSSIAN_SWING, 23);
            addSetExercise(setExercises, BACK_AND_FORTH_SQUAT, 23);
            addSetExercise(setExercises, FIGURE_8S, 24);
            addSetExercise(setExercises, HAMSTRING_CURLS, 25);
            addSetExercise(setExercises, DEADLIFT, 21);
            addSetExercise(setExercises, GOBLET_SQUAT, 24);
            addSetExercise(setExercises, BICEPS_SWING, 24);
            addSetExercise(setExercises, AROUND_THE_LEG_BALANCING, 25);
            addSetExercise(setExercises, AMERICAN_SWING, 21);
            addSetExercise(setExercises, FULL_SQUAT, 21);
            addSetExercise(setExercises, BOTTOM_UP_SQUAT, 24);
            addSetExercise(setExercises, FROG_JUMPS, 24);
            addSetExercise(setExercises, SIDE_SWING_CATCH, 23);
            addSetExercise(setExercises, CATCHERS_SQUAT_AND_PRESS, 22);
            addSetExercise(setExercises, ONE_ARM_ALTERNATING_SWING, 22);
            addSetExercise(setExercises, SQUAT_AND_PRESS, 22);
            addSetExercise(setExercises, SUMO_SQUAT, 21);
            addSetExercise(setExercises, ONE_LEG_ROW, 23);
            addSetExercise(setExercises, FORWARD_LUNGES, 22);
            addSetExercise(setExercises, HALF_GET_UPS, 24);
            addSetExercise(setExercises, TURKISH_PRESS, 25);
            addSetExercise(setExercises, BENCH_PRESS, 25);
            addSetExercise(setExercises, HAMSTRING_CURLS, 21);
            addSetExercise(setExercises, BRIDGE_LEG_SPREADERS, 22);
            addSetExercise(setExercises, WAITERS_SQUAT, 22);
            addSetExercise(setExercises, CATCHERS_SQUAT, 25);
            addSetExercise(setExercises, RUSSIAN_SWING, 21);
            addSetExercise(setExercises, GOBLET_SQUAT, 21);
            addSetExercise(setExercises, AMERICAN_SWING, 24);
            addSetExercise(setExercises, DEADLIFT, 24);
            addSetExercise(setExercises, CHEST_PRESS, 25);
            addSetExercise(setExercises, FULL_SQUAT, 25);
            break;
        }
        
        // Reached by every case and by an unmatched id; the caller receives the same list object
        // that the addSetExercise calls above were given.
        return setExercises;
    }

    /**
     * Builds a new rest entry on every call from the current rest-time preference, so a changed
     * setting takes effect on the next call without rebuilding the singleton. It uses a
     * four-argument Exercise constructor with the rest title, the kb000 raw media, the preference
     * value and true, then sets thumbnail separately because no drawable is among those arguments.
     * The value goes in as read, while getReadyTime multiplies its value by 1000.
     */
    @Override
    public Exercise getRestExercise() {
        // Static read through PreferenceUtils with the retained context; whatever value comes
        // back, including zero, is passed into the Exercise unchanged.
        int restTime = PreferenceUtils.getRestTime(mContext);
        // The rest entry uses the kb000 media name, below every media number in createExercises,
        // and it is not put into the exercise map, so it cannot be found by looking up an exercise
        // id.
        Exercise result = new Exercise(R.string.rest, com.tortevex.common.R.raw.kb000_rest, restTime, true);
        // Direct field write after construction; the drawable shares the kb000_rest name with the
        // raw media passed above.
        result.thumbnail = com.tortevex.common.R.drawable.kb000_rest;
        return result;
    }

    /**
     * Reads the get-ready preference and multiplies it by 1000, e.g. a stored 10 returns 10000 and
     * a stored 0 returns 0. The result is an int, so it stays exact only while the stored value is
     * at most 2147483; larger values wrap around.
     */
    @Override
    public int getReadyTime() {

        int readyTime = PreferenceUtils.getGetReadyTime(mContext);
        return readyTime * 1000;
    }

    /**
     * Builds the id-to-Exercise table as a SparseArray, which maps int keys to objects without
     * boxing them. Every entry uses the same eight-argument constructor: a name string, a raw
     * media id, a drawable id, a first R.string.c* value, a second R.string.c* value or 0, the
     * number 30, a boolean and a final int between 4 and 10. All 60 keys are distinct, so no put
     * replaces another; adding a second put for an existing key would silently overwrite the
     * first, since SparseArray.put replaces. A new map is built on each call.
     */
    @Override
    protected SparseArray<Exercise> createExercises() {

        // Keys are put in ascending order, from 1 up to 74, so each put adds at the end of
        // SparseArray's sorted key array. Inserting a new id out of order still works, because
        // SparseArray keeps its keys sorted whatever the insertion order.
        SparseArray<Exercise> exercisesMap = new SparseArray<>();

        // Key 1, the lowest exercise id; its media names carry kb001, matching the id as they do
        // for every key up to 55.
        exercisesMap.put(CATCHERS_SQUAT_AND_PRESS,
                new Exercise(
                        com.tortevex.common.R.string.catchers_squat_and_press,
                        com.tortevex.common.R.raw.kb001_catchers_squat_and_press,
                        com.tortevex.common.R.drawable.kb001_catchers_squat_and_press,
                        R.string.clegs,
                        R.string.cupper_body,
                        30,
                        false, 8));
        // First entry passing 0 as the fifth argument; 0 appears in that slot wherever an exercise
        // has only one R.string.c* value, as with ONE_ARM_AROUND, FIGURE_8S and OVER_THE_HEAD.
        exercisesMap.put(ONE_ARM_AROUND,
                new Exercise(
                        com.tortevex.common.R.string.one_arm_around,
                        com.tortevex.common.R.raw.kb003_one_arm_around,
                        com.tortevex.common.R.drawable.kb003_one_arm_around,
                        R.string.ccore,
                        0,
                        30,
                        true, 6));
        exercisesMap.put(OVER_THE_SHOULDER,
                new Exercise(
                        com.tortevex.common.R.string.over_the_shoulder,
                        com.tortevex.common.R.raw.kb006_over_the_shoulder,
                        com.tortevex.common.R.drawable.kb006_over_the_shoulder,
                        R.string.cupper_body,
                        R.string.ccore,
                        30,
                        false, 6));
        exercisesMap.put(FIGURE_8S,
                new Exercise(
                        com.tortevex.common.R.string.figure_8s,
                        com.tortevex.common.R.raw.kb008_figure_8s,
                        com.tortevex.common.R.drawable.kb008_figure_8s,
                        R.string.clegs,
                        0,
                        30,
                        true, 5));
        exercisesMap.put(OVER_THE_HEAD,
                new Exercise(
                        com.tortevex.common.R.string.over_the_head,
                        com.tortevex.common.R.raw.kb009_over_the_head,
                        com.tortevex.common.R.drawable.kb009_over_the_head,
                        R.string.cback_and_shoulders,
                        0,
                        30,
                        false, 6));
        exercisesMap.put(TRICEPS_LIFTS,
                new Exercise(
                        com.tortevex.common.R.string.triceps_lifts,
                        com.tortevex.common.R.raw.kb011_triceps_lift,
                        com.tortevex.common.R.drawable.kb011_triceps_lift,
                        R.string.cupper_body,
                        0,
                        30,
                        false, 9));
        // WOOD_CHOPPERS is passed to addSetExercise in all five set lists, so this single entry
        // backs every one of those calls.
        exercisesMap.put(WOOD_CHOPPERS,
                new Exercise(
                        com.tortevex.common.R.string.wood_choppers,
                        com.tortevex.common.R.raw.kb012_wood_choppers,
                        com.tortevex.common.R.drawable.kb012_wood_choppers,
                        R.string.ccore,
                        0,
                        30,
                        true, 8));
        // One of five entries whose last argument is 10, the top of the 4 to 10 range;
        // AMERICAN_SWING, RUSSIAN_SWING, BICEPS_CURLS and HAMMER_GRIP_CURLS are the other four.
        exercisesMap.put(DEADLIFT,
                new Exercise(
                        com.tortevex.common.R.string.deadlift,
                        com.tortevex.common.R.raw.kb014_deadlift,
                        com.tortevex.common.R.drawable.kb014_deadlift,
                        R.string.clegs,
                        R.string.ccore,
                        30,
                        false, 10));
        exercisesMap.put(BICEPS_SWING,
                new Exercise(
                        com.tortevex.common.R.string.biceps_swing,
                        com.tortevex.common.R.raw.kb015_biceps_swing,
                        com.tortevex.common.R.drawable.kb015_biceps_swing,
                        R.string.cback_and_shoulders,
                        R.string.clegs,
                        30,
                        false, 5));
        exercisesMap.put(AMERICAN_SWING,
                new Exercise(
                        com.tortevex.common.R.string.american_swing,
                        com.tortevex.common.R.raw.kb016_american_swing,
                        com.tortevex.common.R.drawable.kb016_american_swing,
                        R.string.ccore,
                        R.string.clegs,
                        30,
                        false, 10));
        exercisesMap.put(RUSSIAN_SWING,
                new Exercise(
                        com.tortevex.common.R.string.russian_swing,
                        com.tortevex.common.R.raw.kb017_russian_swing,
                        com.tortevex.common.R.drawable.kb017_russian_swing,
                        R.string.ccore,
                        R.string.clegs,
                        30,
                        false, 10));
        exercisesMap.put(BOTTOM_UP_SIDE_SWING,
                new Exercise(
                        com.tortevex.common.R.string.bottom_up_side_swing,
                        com.tortevex.common.R.raw.kb019_bottom_up_side_swing,
                        com.tortevex.common.R.drawable.kb019_bottom_up_side_swing,
                        R.string.cback_and_shoulders,
                        R.string.ccore,
                        30,
                        true, 7));
        exercisesMap.put(BOTTOM_UP_SQUAT,
                new Exercise(
                        com.tortevex.common.R.string.bottom_up_squat,
                        com.tortevex.common.R.raw.kb020_bottom_up_squat,
                        com.tortevex.common.R.drawable.kb020_bottom_up_squat,
                        R.string.cback_and_shoulders,
                        R.string.clegs,
                        30,
                        true, 6));
        exercisesMap.put(KETTLEBELL_CLEAN,
                new Exercise(
                        com.tortevex.common.R.string.kettlebell_clean,
                        com.tortevex.common.R.raw.kb021_kettlebell_clean,
                        com.tortevex.common.R.drawable.kb021_kettlebell_clean,
                        R.string.cback_and_shoulders,
                        R.string.ccore,
                        30,
                        true, 6));
        exercisesMap.put(CLEAN_AND_PRESS,
                new Exercise(
                        com.tortevex.common.R.string.clean_and_press,
                        com.tortevex.common.R.raw.kb022_clean_and_press,
                        com.tortevex.common.R.drawable.kb022_clean_and_press,
                        R.string.cback_and_shoulders,
                        0,
                        30,
                        true, 7));
        exercisesMap.put(SIDE_SWING_CATCH,
                new Exercise(
                        com.tortevex.common.R.string.side_swing_catch,
                        com.tortevex.common.R.raw.kb023_side_swing_catch,
                        com.tortevex.common.R.drawable.kb023_side_swing_catch,
                        R.string.clegs,
                        R.string.ccore,
                        30,
                        true, 7));
        exercisesMap.put(ONE_ARM_ALTERNATING_SWING,
                new Exercise(
                        com.tortevex.common.R.string.one_arm_alternating_swing,
                        com.tortevex.common.R.raw.kb024_one_arm_alternating_swing,
                        com.tortevex.common.R.drawable.kb024_one_arm_alternating_swing,
                        R.string.clegs,
                        R.string.ccore,
                        30,
                        false, 8));
        exercisesMap.put(SHOULDER_PRESS,
                new Exercise(
                        com.tortevex.common.R.string.shoulder_press,
                        com.tortevex.common.R.raw.kb025_shoulder_press,
                        com.tortevex.common.R.drawable.kb025_shoulder_press,
                        R.string.cback_and_shoulders,
                        0,
                        30,
                        true, 6));
        exercisesMap.put(SQUAT_AND_PRESS,
                new Exercise(
                        com.tortevex.common.R.string.squat_and_press,
                        com.tortevex.common.R.raw.kb026_squat_and_press,
                        com.tortevex.common.R.drawable.kb026_squat_and_press,
                        R.string.clegs,
                        R.string.cback_and_shoulders,
                        30,
                        true, 8));
        exercisesMap.put(BOTTOM_UP_PRESS,
                new Exercise(
                        com.tortevex.common.R.string.bottom_up_press,
                        com.tortevex.common.R.raw.kb027_bottom_up_press,
                        com.tortevex.common.R.drawable.kb027_bottom_up_press,
                        R.string.cback_and_shoulders,
                        0,
                        30,
                        true, 7));
        // Key 29; there is no key 28 in the map, and the id constants below have no 28 either.
        exercisesMap.put(CATCHERS_SQUAT,
                new Exercise(
                        com.tortevex.common.R.string.catchers_squat,
                        com.tortevex.common.R.raw.kb029_catchers_squat,
                        com.tortevex.common.R.drawable.kb029_catchers_squat,
                        R.string.clegs,
                        0,
                        30,
                        false, 9));
        // Same eight arguments as the other entries; only the line breaks differ, with the name
        // string on the constructor's first line.
        exercisesMap.put(FULL_SQUAT,
                new Exercise(com.tortevex.common.R.string.full_squat,
                        com.tortevex.common.R.raw.kb030_full_squat,
                        com.tortevex.common.R.drawable.kb030_full_squat,
                        R.string.clegs,
                        0,
                        30,
                        false, 9));
        exercisesMap.put(WAITERS_SQUAT,
                new Exercise(com.tortevex.common.R.string.waiters_squat,
                        com.tortevex.common.R.raw.kb031_waiters_squat,
                        com.tortevex.common.R.drawable.kb031_waiters_squat,
                        R.string.clegs,
                        0,
                        30,
                        true, 8));
        exercisesMap.put(GOBLET_SQUAT,
                new Exercise(com.tortevex.common.R.string.goblet_squat,
                        com.tortevex.common.R.raw.kb033_goblet_squat,
                        com.tortevex.common.R.drawable.kb033_goblet_squat,
                        R.string.clegs,
                        0,
                        30,
                        false, 9));
        exercisesMap.put(CLEAN_UPS,
                new Exercise(
                        com.tortevex.common.R.string.clean_ups,
                        com.tortevex.common.R.raw.kb034_clean_ups,
                        com.tortevex.common.R.drawable.kb034_clean_ups,
                        R.string.cback_and_shoulders,
                        R.string.ccore,
                        30,
                        true, 5));
        exercisesMap.put(ONE_ARM_ROW,
                new Exercise(
                        com.tortevex.common.R.string.one_arm_row,
                        com.tortevex.common.R.raw.kb035_one_arm_row,
                        com.tortevex.common.R.drawable.kb035_one_arm_row,
                        R.string.cback_and_shoulders,
                        R.string.ccore,
                        30,
                        true, 7));
        // Here the fifth and sixth arguments, R.string.clegs and 30, share one line; the argument
        // order is unchanged.
        exercisesMap.put(ONE_LEG_ROW,
                new Exercise(
                        com.tortevex.common.R.string.one_leg_row,
                        com.tortevex.common.R.raw.kb036_one_leg_row,
                        com.tortevex.common.R.drawable.kb036_one_leg_row,
                        R.string.cback_and_shoulders,
                        R.string.clegs, 30,
                        true, 7));
        exercisesMap.put(BICEPS_CURLS,
                new Exercise(
                        com.tortevex.common.R.string.biceps_curls,
                        com.tortevex.common.R.raw.kb037_biceps_curls,
                        com.tortevex.common.R.drawable.kb037_biceps_curls,
                        R.string.cupper_body,
                        0,
                        30,
                        true, 10));
        exercisesMap.put(HAMMER_GRIP_CURLS,
                new Exercise(
                        com.tortevex.common.R.string.hammer_grip_curls,
                        com.tortevex.common.R.raw.kb038_hammer_grip_curls,
                        com.tortevex.common.R.drawable.kb038_hammer_grip_curls,
                        R.string.cupper_body,
                        0,
                        30,
                        true, 10));
        // Key 39, distinct from TRICEPS_LIFTS at 11: each has its own media, and this one has
        // cback_and_shoulders, true and 6 where that one has cupper_body, false and 9.
        exercisesMap.put(TRICEP_LIFTS,
                new Exercise(
                        com.tortevex.common.R.string.tricep_lifts,
                        com.tortevex.common.R.raw.kb039_tricep_lifts,
                        com.tortevex.common.R.drawable.kb039_tricep_lifts,
                        R.string.cback_and_shoulders,
                        0,
                        30,
                        true, 6));
        exercisesMap.put(PULLOVER,
                new Exercise(
                        com.tortevex.common.R.string.pullover,
                        com.tortevex.common.R.raw.kb041_pullover,
                        com.tortevex.common.R.drawable.kb041_pullover,
                        R.string.cback_and_shoulders,
                        0,
                        30,
                        false, 5));
        // Key 42 is the id getTestExerciseSecond returns, so this entry needs to stay in the map
        // for that id to resolve to an Exercise.
        exercisesMap.put(FORWARD_LUNGES,
                new Exercise(
                        com.tortevex.common.R.string.forward_lunges,
                        com.tortevex.common.R.raw.kb042_forward_lunges,
                        com.tortevex.common.R.drawable.kb042_forward_lunges,
                        R.string.clegs,
                        0,
                        30,
                        false, 8));
        exercisesMap.put(HALF_GET_UPS,
                new Exercise(
                        com.tortevex.common.R.string.half_get_ups,
                        com.tortevex.common.R.raw.kb043_half_get_ups,
                        com.tortevex.common.R.drawable.kb043_half_get_ups,
                        R.string.clegs,
                        R.string.ccore,
                        30,
                        true, 5));
        exercisesMap.put(TURKISH_PRESS,
                new Exercise(
                        com.tortevex.common.R.string.turkish_press,
                        com.tortevex.common.R.raw.kb044_turkish_press,
                        com.tortevex.common.R.drawable.kb044_turkish_press,
                        R.string.clegs,
                        R.string.cback_and_shoulders,
                        30,
                        true, 5));
        exercisesMap.put(MONKEY_GRIP_PUSHUPS,
                new Exercise(
                        com.tortevex.common.R.string.monkey_grip_pushups,
                        com.tortevex.common.R.raw.kb048_monkey_grip_pushups,
                        com.tortevex.common.R.drawable.kb048_monkey_grip_pushups,
                        R.string.cback_and_shoulders,
                        R.string.ccore,
                        30,
                        false, 7));
        exercisesMap.put(SIDE_GRIP_PUSHUPS,
                new Exercise(
                        com.tortevex.common.R.string.side_grip_pushups,
                        com.tortevex.common.R.raw.kb049_side_grip_pushups,
                        com.tortevex.common.R.drawable.kb049_side_grip_pushups,
                        R.string.cback_and_shoulders,
                        R.string.ccore,
                        30,
                        true, 7));
        exercisesMap.put(HAMSTRING_CURLS,
                new Exercise(
                        com.tortevex.common.R.string.hamstring_curls,
                        com.tortevex.common.R.raw.kb050_hamstring_curls,
                        com.tortevex.common.R.drawable.kb050_hamstring_curls,
                        R.string.clegs,
                        R.string.ccore,
                        30,
                        false, 9));
        exercisesMap.put(BRIDGE_LEG_SPREADERS,
                new Exercise(
                        com.tortevex.common.R.string.bridge_leg_spreaders,
                        com.tortevex.common.R.raw.kb051_bridge_leg_spreaders,
                        com.tortevex.common.R.drawable.kb051_bridge_leg_spreaders,
                        R.string.clegs,
                        R.string.ccore,
                        30,
                        false, 8));
        // One of five entries whose fifth argument is R.string.cwarmup; HALOS, FOREARM_ROTATION,
        // SLINGSHOT and AROUND_THE_LEG are the others.
        exercisesMap.put(SIDE_BENDS,
                new Exercise(
                        com.tortevex.common.R.string.side_bends,
                        com.tortevex.common.R.raw.kb053_side_bends,
                        com.tortevex.common.R.drawable.kb053_side_bends,
                        R.string.ccore,
                        R.string.cwarmup,
                        30,
                        true, 9));
        // Key 54 is the id getTestExerciseFirst returns, so removing or renumbering this entry
        // would leave that id without an Exercise in the map.
        exercisesMap.put(MASON_TWIST,
                new Exercise(
                        com.tortevex.common.R.string.mason_twist,
                        com.tortevex.common.R.raw.kb054_mason_twist,
                        com.tortevex.common.R.drawable.kb054_mason_twist,
                        R.string.ccore,
                        0,
                        30,
                        false, 9));
        exercisesMap.put(KETTLEBELL_SITUPS,
                new Exercise(
                        com.tortevex.common.R.string.kettlebell_situps,
                        com.tortevex.common.R.raw.kb055_kettlebell_situps,
                        com.tortevex.common.R.drawable.kb055_kettlebell_situps,
                        R.string.ccore,
                        0,
                        30,
                        false, 9));
        // From key 56 onward the media numbering jumps to kb101, so an id N of 56 or more uses kb
        // number N plus 45; here 56 plus 45 gives kb101, and REAR_LUNGES at 73 uses kb118.
        exercisesMap.put(HALOS,
                new Exercise(
                        com.tortevex.common.R.string.halos,
                        com.tortevex.common.R.raw.kb101_halos,
                        com.tortevex.common.R.drawable.kb101_halos,
                        R.string.cback_and_shoulders,
                        R.string.cwarmup,
                        30,
                        false, 7));
        exercisesMap.put(SUMO_SQUAT,
                new Exercise(
                        com.tortevex.common.R.string.sumo_squat,
                        com.tortevex.common.R.raw.kb102_sumo_squat,
                        com.tortevex.common.R.drawable.kb102_sumo_squat,
                        R.string.clegs,
                        0,
                        30,
                        false, 9));
        exercisesMap.put(SUMO_JUMP,
                new Exercise(
                        com.tortevex.common.R.string.sumo_jump,
                        com.tortevex.common.R.raw.kb103_sumo_jump,
                        com.tortevex.common.R.drawable.kb103_sumo_jump,
                        R.string.clegs,
                        0,
                        30,
                        false, 7));
        exercisesMap.put(BACK_AND_FORTH_SQUAT,
                new Exercise(
                        com.tortevex.common.R.string.back_and_forth_squat,
                        com.tortevex.common.R.raw.kb104_back_and_forth_squat,
                        com.tortevex.common.R.drawable.kb104_back_and_forth_squat,
                        R.string.clegs,
                        0,
                        30,
                        false, 7));
        exercisesMap.put(FROG_JUMPS,
                new Exercise(
                        com.tortevex.common.R.string.frog_jumps,
                        com.tortevex.common.R.raw.kb105_frog_jumps,
                        com.tortevex.common.R.drawable.kb105_frog_jumps,
                        R.string.clegs,
                        0,
                        30,
                        false, 7));
        exercisesMap.put(FOREARM_ROTATION,
                new Exercise(
                        com.tortevex.common.R.string.forearm_rotation,
                        com.tortevex.common.R.raw.kb106_forearm_rotation,
                        com.tortevex.common.R.drawable.kb106_forearm_rotation,
                        R.string.cupper_body,
                        R.string.cwarmup,
                        30,
                        true, 5));
        exercisesMap.put(SLINGSHOT,
                new Exercise(
                        com.tortevex.common.R.string.slingshot,
                        com.tortevex.common.R.raw.kb107_slingshot,
                        com.tortevex.common.R.drawable.kb107_slingshot,
                        R.string.ccore,
                        R.string.cwarmup,
                        30,
                        true, 7));
        exercisesMap.put(AROUND_THE_LEG,
                new Exercise(
                        com.tortevex.common.R.string.around_the_leg,
                        com.tortevex.common.R.raw.kb108_around_the_leg,
                        com.tortevex.common.R.drawable.kb108_around_the_leg,
                        R.string.clegs,
                        R.string.cwarmup,
                        30,
                        true, 6));
        exercisesMap.put(AROUND_THE_LEG_BALANCING,
                new Exercise(
                        com.tortevex.common.R.string.around_the_leg_balancing,
                        com.tortevex.common.R.raw.kb109_around_the_leg_balancing,
                        com.tortevex.common.R.drawable.kb109_around_the_leg_balancing,
                        R.string.clegs,
                        0,
                        30,
                        true, 6));
        exercisesMap.put(CHEST_PRESS,
                new Exercise(
                        com.tortevex.common.R.string.chest_press,
                        com.tortevex.common.R.raw.kb110_chest_press,
                        com.tortevex.common.R.drawable.kb110_chest_press,
                        R.string.ccore,
                        0,
                        30,
                        true, 5));
        // Last argument 4, the lowest value in the table, which WINDMILL shares with
        // BOTTOM_LOADED_WINDMILL and BENCH_PRESS.
        exercisesMap.put(WINDMILL,
                new Exercise(
                        com.tortevex.common.R.string.windmill,
                        com.tortevex.common.R.raw.kb111_windmill,
                        com.tortevex.common.R.drawable.kb111_windmill,
                        R.string.ccore,
                        0,
                        30,
                        true, 4));
        exercisesMap.put(BOTTOM_LOADED_WINDMILL,
                new Exercise(
                        com.tortevex.common.R.string.bottom_loaded_windmill,
                        com.tortevex.common.R.raw.kb112_bottom_loaded_windmill,
                        com.tortevex.common.R.drawable.kb112_bottom_loaded_windmill,
                        R.string.ccore,
                        0,
                        30,
                        true, 4));
        exercisesMap.put(ROTATION_RESISTANCE,
                new Exercise(
                        com.tortevex.common.R.string.rotation_resistance,
                        com.tortevex.common.R.raw.kb113_rotation_resistance,
                        com.tortevex.common.R.drawable.kb113_rotation_resistance,
                        R.string.ccore,
                        0,
                        30,
                        false, 5));
        exercisesMap.put(CATCHERS_SHOULDER_PRESS,
                new Exercise(
                        com.tortevex.common.R.string.catchers_shoulder_press,
                        com.tortevex.common.R.raw.kb114_catchers_shoulder_press,
                        com.tortevex.common.R.drawable.kb114_catchers_shoulder_press,
                        R.string.cback_and_shoulders,
                        0,
                        30,
                        false, 8));
        exercisesMap.put(SKULL_CRUSHERS,
                new Exercise(
                        com.tortevex.common.R.string.skull_crushers,
                        com.tortevex.common.R.raw.kb115_skull_crushers,
                        com.tortevex.common.R.drawable.kb115_skull_crushers,
                        R.string.cupper_body,
                        0,
                        30,
                        false, 8));
        exercisesMap.put(BENCH_PRESS,
                new Exercise(
                        com.tortevex.common.R.string.bench_press,
                        com.tortevex.common.R.raw.kb116_bench_press,
                        com.tortevex.common.R.drawable.kb116_bench_press,
                        R.string.cupper_body,
                        0,
                        30,
                        false, 4));
        exercisesMap.put(ELEVATED_TWIST,
                new Exercise(
                        com.tortevex.common.R.string.elevated_twist,
                        com.tortevex.common.R.raw.kb117_elevated_twist,
                        com.tortevex.common.R.drawable.kb117_elevated_twist,
                        R.string.ccore,
                        0,
                        30,
                        false, 7));
        exercisesMap.put(REAR_LUNGES,
                new Exercise(
                        com.tortevex.common.R.string.rear_lunges,
                        com.tortevex.common.R.raw.kb118_rear_lunges,
                        com.tortevex.common.R.drawable.kb118_rear_lunges,
                        R.string.clegs,
                        0,
                        30,
                        false, 7));
        // Highest key, 74, using kb119, which is 74 plus 45. An entry for a new id above 74 placed
        // after this one keeps the ascending insertion order.
        exercisesMap.put(SHOULDER_PRESS_OUT,
                new Exercise(
                        com.tortevex.common.R.string.shoulder_press_out,
                        com.tortevex.common.R.raw.kb119_shoulder_press_out,
                        com.tortevex.common.R.drawable.kb119_shoulder_press_out,
                        R.string.cback_and_shoulders,
                        0,
                        30,
                        false, 6));

        // Nothing in this method keeps the map; it is handed back as built.
        return exercisesMap;
    }

    /**
     * Returns the same fixed activity string on every call, independent of the set, the
     * preferences or the context.
     */
    @Override
    public String getGoogleFitActivity() {
        return "kettlebell_training";
    }

    /**
     * Returns the MASON_TWIST id, 54, which has a map entry and appears in the core and full-body
     * lists. Any replacement id needs a matching put in createExercises, or a lookup by it in that
     * SparseArray gets null.
     */
    @Override
    public int getTestExerciseFirst() {
        return MASON_TWIST;
    }

    /**
     * Returns the FORWARD_LUNGES id, 42, which has a map entry and appears in the lower-body and
     * full-body lists; together with getTestExerciseFirst it names two different exercises.
     */
    @Override
    public int getTestExerciseSecond() {
        return FORWARD_LUNGES;
    }

    /**
     * Exercise ids shared by the map keys in createExercises and the addSetExercise calls in
     * getExercises. The numbers are not contiguous, and for ids up to 55 each equals the kb number
     * in that exercise's media names.
     */
    private static final int CATCHERS_SQUAT_AND_PRESS = 1;
    private static final int ONE_ARM_AROUND = 3;
    private static final int AROUND_THE_BODY = 4;
    private static final int OVER_THE_SHOULDER = 6;
    private static final int FULL_CIRCLE_AROUND = 7;
    private static final int FIGURE_8S = 8;
    private static final int OVER_THE_HEAD = 9;
    private static final int OVER_THE_HEAD_WITH_JUMP = 10;
    /**
     * TRICEPS_LIFTS, 11, and TRICEP_LIFTS, 39, differ by one letter but are separate ids with
     * separate map entries, so a mix-up between them selects different media and values.
     */
    private static final int TRICEPS_LIFTS = 11;
    private static final int WOOD_CHOPPERS = 12;
    private static final int DEADLIFT = 14;
    private static final int BICEPS_SWING = 15;
    private static final int AMERICAN_SWING = 16;
    private static final int RUSSIAN_SWING = 17;
    private static final int ONE_ARM_BALANCING = 18;
    private static final int BOTTOM_UP_SIDE_SWING = 19;
    private static final int BOTTOM_UP_SQUAT = 20;
    private static final int KETTLEBELL_CLEAN = 21;
    private static final int CLEAN_AND_PRESS = 22;
    private static final int SIDE_SWING_CATCH = 23;
    private static final int ONE_ARM_ALTERNATING_SWING = 24;
    private static final int SHOULDER_PRESS = 25;
    private static final int SQUAT_AND_PRESS = 26;
    private static final int BOTTOM_UP_PRESS = 27;
    private static final int CATCHERS_SQUAT = 29;
    private static final int FULL_SQUAT = 30;
    private static final int WAITERS_SQUAT = 31;
    private static final int HIGH_PULL = 32;
    private static final int GOBLET_SQUAT = 33;
    private static final int CLEAN_UPS = 34;
    private static final int ONE_ARM_ROW = 35;
    private static final int ONE_LEG_ROW = 36;
    private static final int BICEPS_CURLS = 37;
    private static final int HAMMER_GRIP_CURLS = 38;
    private static final int TRICEP_LIFTS = 39;
    private static final int PULLOVER = 41;
    private static final int FORWARD_LUNGES = 42;
    private static final int HALF_GET_UPS = 43;
    private static final int TURKISH_PRESS = 44;
    private static final int TURKISH_GETUPS = 45;
    private static final int BENT_OVER_ROW = 46;
    private static final int UP_AND_DOWNS = 47;
    private static final int MONKEY_GRIP_PUSHUPS = 48;
    private static final int SIDE_GRIP_PUSHUPS = 49;
    private static final int HAMSTRING_CURLS = 50;
    private static final int BRIDGE_LEG_SPREADERS = 51;
    private static final int KETTLEBELL_BURPEES = 52;
    private static final int SIDE_BENDS = 53;
    private static final int MASON_TWIST = 54;
    private static final int KETTLEBELL_SITUPS = 55;
    /**
     * From here the ids keep counting by one while the media names restart at kb101, so HALOS 56
     * maps to kb101 and SHOULDER_PRESS_OUT 74 to kb119.
     */
    private static final int HALOS = 56;
    private static final int SUMO_SQUAT = 57;
    private static final int SUMO_JUMP = 58;
    private static final int BACK_AND_FORTH_SQUAT = 59;
    private static final int FROG_JUMPS = 60;
    private static final int FOREARM_ROTATION = 61;
    private static final int SLINGSHOT = 62;
    private static final int AROUND_THE_LEG = 63;
    private static final int AROUND_THE_LEG_BALANCING = 64;
    private static final int CHEST_PRESS = 65;
    private static final int WINDMILL = 66;
    private static final int BOTTOM_LOADED_WINDMILL = 67;
    private static final int ROTATION_RESISTANCE = 68;
    private static final int CATCHERS_SHOULDER_PRESS = 69;
    private static final int SKULL_CRUSHERS = 70;
    private static final int BENCH_PRESS = 71;
    private static final int ELEVATED_TWIST = 72;
    private static final int REAR_LUNGES = 73;
    private static final int SHOULDER_PRESS_OUT = 74;


    /**
     * Set ids used by getSets and by the case labels in getExercises. They start at 990, well
     * above the highest exercise id, 74, so a set id never equals an exercise id.
     */
    private static final int FULL_BODY = 990;
    private static final int CORE_STRENGTHENING = 991;
    private static final int SHOULDER_AND_BACK = 992;
    private static final int UPPER_BODY = 993;
    private static final int LOWER_BODY = 994;
}
