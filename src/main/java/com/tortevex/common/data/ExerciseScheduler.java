package com.tortevex.common.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Responsible for creating a set of exercises randomly from a given set, taking all constraints into account
 */
public class ExerciseScheduler {

	/**
	 * Public; every method here takes restSpan as a parameter instead of reading this constant.
	 */
	public static final int REST_SPAN = 5;
	/**
	 * Fewest exercises that should follow the last rest; reduced to 1 when restSpan is 2 or less.
	 */
	private static final int LAST_WITHOUT_REST = 2;
	/**
	 * Assumed length of every exercise when estimating the rest count, not the exercises' real
	 * durations.
	 */
	private static final int EXERCISE_DURATION = 30;

	/**
	 * Calculates the duration of an exercise set
	 *
	 * @param set         the exercise set
	 * @param maxPriority maximum priority of the set (SetExercise has priority field)
	 * @return the duration of the set in seconds
	 */
	int calculateSetDuration(List<SetExercise> set, int maxPriority) {
		int duration = 0;
		for (SetExercise e : set) {
			if (e.getPriority() <= maxPriority) {
				duration += e.getExercise().getDuration();
			}
		}
		return duration;
	}

	/**
	 * Adds all exercises with priority <= maxPriority to a list
	 *
	 * @param set         the exercise set
	 * @param maxPriority maximum priority (including) allowed to be added
	 * @param exercises   the list of exercises (output param)
	 */
	void addExercisesWithPriority(List<SetExercise> set, int maxPriority, List<Exercise> exercises) {
		for (SetExercise e : set) {
			if (e.getPriority() <= maxPriority) {
				exercises.add(e.getExercise());
			}
		}
	}

	/**
	 * Finds the maximum priority that fits the time. Exercises will be included only if they have
	 * priority <= result
	 *
	 * @param set         the exercise set
	 * @param time        the max time the exercises should take
	 * @param maxPriority maximum priority of set (SetExercise has priority field)
	 * @return priority of the last fitting set
	 */
	int findPriorityToFitDuration(List<SetExercise> set, int time, int maxPriority) {
		// Priority 0 is never measured; the first check is against duration 0. With time 100 and
		// totals 60 (p≤1) and 120 (p≤2), this returns 1. If everything fits it returns
		// maxPriority, and a negative time gives -1.
		int duration = 0;
		int i = 0;
		for (; duration <= time && i <= maxPriority; i++, duration = calculateSetDuration(set, i)) {
		}
		return i - 1;
	}

	/**
	 * One block is setsTogether exercises plus one rest. With time 600, duration 30, setsTogether
	 * 5 and rest 20, a block is 170, giving 3 rests with 90 s left over (3 exercises, so kept).
	 * With time 520 the leftover is 10 s (0 exercises), so it drops to 2.
	 */
	int getRestCount(int time, int duration, int setsTogether, int lastSetsTogether, int restTime) {
		int singleRestDuration = (duration * setsTogether + restTime);
		int restCount = time / singleRestDuration;
		if ((time % singleRestDuration) / duration < lastSetsTogether) restCount--;
		return restCount;
	}

	/**
	 * Adds rest exercise into the current set every few exercises
	 *
	 * @param exercises       the list of exercises
	 * @param restSpan        number of exercises between rests
	 * @param lastWithoutRest not used
	 * @param restExercise    the rest exercise
	 * @param restCount       maximum number of rests to add
	 */
	void addRests(List<Exercise> exercises, int restSpan, int lastWithoutRest, Exercise restExercise, int restCount) {
		// Size is taken before inserting so that only the original exercises are walked. Each rest
		// shifts later items, hence i + shift. restSpan must be above zero. With 7 exercises and
		// restSpan 3, rests land before originals 3 and 6, never after the last one.
		int size = exercises.size();

		int shift = 0;
		for (int i = 0; i < size; i++) {
			if (i % restSpan == 0 && i > 0 && shift < restCount) {
				exercises.add(i + shift, restExercise);
				shift++;
			}
		}
	}

	/**
	 * Generates a set of _workout_ exercises (exercises with repeats and countduwn) which fit the given duration
	 *
	 * @param exercises           source set of exercises
	 * @param targetDuration      the targetDuration time to fit all exercises
	 * @param getReadyTime        the get ready duration (for 3, 2, 1, GO)
	 * @param restExercisePrimary the rest exercise between circuits
	 * @param restSpan            number of exercises between rests
	 * @param shuffle             perform randomization to the set of exercises?
	 * @return list of WorkoutExercises
	 */
	public List<WorkoutExercise> getExercisesByPriority(List<SetExercise> exercises, int targetDuration, int
			getReadyTime, Exercise restExercisePrimary, int restSpan, boolean shuffle) {
		List<Exercise> result = new ArrayList<>();
		// remaining time is time for set exercises without rest breaks
		int lastWithRest = restSpan <= LAST_WITHOUT_REST ? LAST_WITHOUT_REST - 1 : LAST_WITHOUT_REST;
		// Estimated with the nominal EXERCISE_DURATION, so the real total can differ from
		// targetDuration.
		int restCount = getRestCount(targetDuration, EXERCISE_DURATION, restSpan, lastWithRest,
				restExercisePrimary.getDuration());
		int remainingTime = targetDuration - (restExercisePrimary.getDuration() * restCount);
		// group exercises
		int maxPriority = Integer.MAX_VALUE;
		// The set must have a positive total duration, or the division below throws.
		int setDuration = calculateSetDuration(exercises, maxPriority);
		// Whole passes through the entire set, e.g. 500 s left and a 180 s set gives 2 passes and
		// 140 s remaining.
		int fullGroupCount = remainingTime / setDuration;
		// count all full groups for the fill duration
		for (int i = 0; i < fullGroupCount; i++) {
			addExercisesWithPriority(exercises, maxPriority, result);
			remainingTime -= setDuration;
		}
		// find the highest priority whose exercises fit the remaining time
		maxPriority = findPriorityToFitDuration(exercises, remainingTime, getMaxPriority(exercises));
		int remainingTimePart = remainingTime - calculateSetDuration(exercises, maxPriority);

		// Only part of this next priority level is used, chosen at random to fill
		// remainingTimePart.
		int partialPriority = maxPriority + 1;

		// pick random exercises of the next priority to fill the rest of the time
		List<Integer> newRandomExercise = selectRandomExercises(exercises, partialPriority, remainingTimePart);

		// Walks by index because the random picks are indices, which keeps duplicate entries of
		// one exercise apart.
		for (int i = 0; i < exercises.size(); i++) {
			SetExercise e = exercises.get(i);
			if (e.getPriority() <= maxPriority) {
				result.add(e.getExercise());
			} else if (e.getPriority() == partialPriority && remainingTimePart > 0) {
				// add randomly selected exercise of the partial group
				if (newRandomExercise.contains(i)) {
					result.add(e.getExercise());
					// Picks are added in set order and adding stops once the leftover is used, so
					// a late pick can be left out.
					remainingTimePart -= e.getExercise().getDuration();
				}
			}
		}
		// Shuffled before rests are inserted, so rest spacing stays regular.
		if (shuffle) Collections.shuffle(result);
		addRests(result, restSpan, lastWithRest, restExercisePrimary, restCount);
		// create workout exercises
		List<WorkoutExercise> workoutExercises = new ArrayList<>();
		for (Exercise e : result) {
			// Rests get no get-ready countdown.
			workoutExercises.add(new WorkoutExercise(e, e.getDuration(), e.isRest() ? 0 : getReadyTime));
		}
		return workoutExercises;
	}

	private List<Integer> selectRandomExercises(List<SetExercise> exercises, int priority, int len) {
		List<Integer> newRandomExercise = new ArrayList<>();
		for (int idx = 0; idx < exercises.size(); idx++) {
			if (exercises.get(idx).getPriority() == priority) newRandomExercise.add(idx);
		}
		Collections.shuffle(newRandomExercise);
		List<Integer> exercisesToAdd = new ArrayList<>();
		// Keeps taking while any time is left, so the picks can exceed len by up to one exercise.
		while (len > 0 && newRandomExercise.size() > 0) {
			int idx = newRandomExercise.get(0);
			newRandomExercise.remove(0);
			exercisesToAdd.add(idx);
			len -= exercises.get(idx).getExercise().getDuration();
		}
		return exercisesToAdd;
	}

	/**
	 * Generates a set of _workout_ exercises (exercises with repeats and countdown) which fit the given duration
	 *
	 * @param exercises      source list of exercises
	 * @param targetDuration the targetDuration time to fit all exercises
	 * @param getReadyTime   the get ready duration (for 3, 2, 1, GO)
	 * @param shuffle        perform randomization to the set of exercises?
	 * @return list of WorkoutExercises
	 */
	public List<WorkoutExercise> getExercisesForStretching(List<SetExercise> exercises, int targetDuration, int
			getReadyTime, boolean shuffle) {
		List<WorkoutExercise> workoutExercises = new ArrayList<>();

		// At least priority 1 is always used, even if it overruns; remainingTime then goes
		// negative and durations shrink.
		int maxPriority = Math.max(1, findPriorityToFitDuration(exercises, targetDuration, getMaxPriority(exercises)));
		int setDuration = calculateSetDuration(exercises, maxPriority);
		for (SetExercise e : exercises) {
			if (e.getPriority() <= maxPriority) {
				Exercise ex = e.getExercise();
				workoutExercises.add(new WorkoutExercise(ex, ex.getDuration(), getReadyTime));
			}
		}
		int remainingTime = targetDuration - setDuration;
		int totalDuration = setDuration;
		// distribute remaining time to exercises
		for (WorkoutExercise we : workoutExercises) {
			// Proportional share, truncated: set 120, remaining 60, exercise 30 gives +15.
			int duration = (int) ((float) we.getDuration() / setDuration * remainingTime);
			we.setDuration(we.getDuration() + duration);
			totalDuration += duration;
		}
		// fix exercises afterwards based on if exercises' duration is too long / short
		for (WorkoutExercise we : workoutExercises) {
			if (totalDuration > targetDuration) {
				we.setDuration(we.getDuration() - 1);
				totalDuration--;
			} else if (totalDuration < targetDuration) {
				we.setDuration(we.getDuration() + 1);
				totalDuration++;
			}
		}

		// Shuffled after durations are set, so each duration stays with its exercise.
		if (shuffle) Collections.shuffle(workoutExercises);

		return workoutExercises;
	}

	/**
	 * Generates a set of _workout_ exercises (exercises with repeats and countdown) which fit the given duration
	 *
	 * @param exercises    source list of exercises
	 * @param restExercise the rest exercise between circuits
	 * @param duration     the exercises' duration
	 * @param restSpan     number of exercises between rests
	 * @param restDuration the duration of a rest break
	 * @param totalTime    total workout duration
	 * @param getReadyTime the get ready duration (for 3, 2, 1, GO)
	 * @return list of WorkoutExercises
	 */
	public List<WorkoutExercise> getCircuitTraining(List<Exercise> exercises, Exercise restExercise, int duration,
	                                                int restSpan, int restDuration, int totalTime, int getReadyTime) {
		List<WorkoutExercise> result = new ArrayList<>();

		int time = 0;
		int restCount = 0;
		int exIdx = 0;
		// exercises must be non-empty and duration positive, or the loop never ends. The last
		// exercise can overrun totalTime.
		while (time < totalTime) {
			// rest
			if (restCount == 0 && restSpan > 0 && time > 0) {
				WorkoutExercise we = new WorkoutExercise(restExercise, restDuration, 0);
				time += restDuration;
				result.add(we);
			}
			// exercise
			Exercise e = exercises.get(exIdx);
			WorkoutExercise we = new WorkoutExercise(e, duration, getReadyTime);
			time += duration;
			result.add(we);
			if (restSpan > 0) {
				restCount++;
				restCount %= restSpan;
			}
			exIdx++;
			exIdx %= exercises.size();
		}
		return result;
	}

	/**
	 * Returns 0 for an empty list or for one with no positive priority.
	 */
	private int getMaxPriority(List<SetExercise> exercises) {
		int max = 0;
		for (SetExercise e : exercises) {
			if (e.getPriority() > max) max = e.getPriority();
		}
		return max;
	}

}
