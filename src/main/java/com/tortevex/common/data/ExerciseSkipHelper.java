/*
 * Builds a ranked list of replacements for one exercise in a running workout. Candidates are
 * sorted by descending sexyness and must differ from the current exercise and its two neighbours.
 * Up to three passes are tried, each only while the list is shorter than maxCount: catalog
 * exercises not in the workout, then the workout's own exercises, then the set's exercises. The
 * first two passes also require the current exercise's primary category; the third does not.
 */
package com.tortevex.common.data;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ExerciseSkipHelper {

	/**
	 * Orders higher sexyness first, so each pass tries the most appealing candidates before the
	 * rest.
	 */
	private static final Comparator<Exercise> mSexynessComparator = new Comparator<Exercise>() {
		@Override
		public int compare(Exercise e1, Exercise e2) {
			return e1.getSexyness() < e2.getSexyness() ? 1 : (e1.getSexyness() > e2.getSexyness() ? -1 : 0);
		}
	};

	public LinkedList<Exercise> getSkipCandidates(SparseArray<Exercise> allExercises,
												  List<SetExercise> set, List<Exercise> exercises, int exerciseIdx, int maxCount) {
		Exercise current = exercises.get(exerciseIdx);
		// At either end of the workout the missing neighbour is null, and the != checks then
		// exclude nothing for it.
		Exercise previous = (exerciseIdx > 0 ? exercises.get(exerciseIdx - 1) : null);
		Exercise next = (exerciseIdx < exercises.size() - 1 ? exercises.get(exerciseIdx + 1) : null);

		LinkedList<Exercise> result = new LinkedList<>();

		Set<Exercise> remainingExercises = getExcludedExercises(allExercises, exercises);
		ArrayList<Exercise> remaining = new ArrayList<>(remainingExercises);
		Collections.sort(remaining, mSexynessComparator);
		addSkipCandidates(remaining, result, current, previous, next, maxCount);

		// Once a pass has started, a full list still grows on ties: with maxCount 2 and scores 5,
		// 3, 3, 1 it ends with 5, 3 and 3.
		if (result.size() < maxCount) {
			remaining = new ArrayList<>(exercises);
			Collections.sort(remaining, mSexynessComparator);
			addSkipCandidates(remaining, result, current, previous, next, maxCount);
		}

		// check set as well
		if (result.size() < maxCount) {
			List<Exercise> setExercises = new ArrayList<>();
			for (SetExercise e : set) {
				setExercises.add(e.getExercise());
			}
			Collections.sort(setExercises, mSexynessComparator);
			for (Exercise e : setExercises) {
				if (e != current && e != previous && e != next && !result.contains(e) && (
						result.size() < maxCount || e.getSexyness() >= result.peekLast().getSexyness())
						) {
					result.add(e);
				}
			}
		}

		return result;
	}

	void addSkipCandidates(Collection<Exercise> candidates, LinkedList<Exercise> destination, Exercise
			current, Exercise previous, Exercise next, int maxCount) {
		for (Exercise e : candidates) {
			if (e.getCategoryPrimary() == current.getCategoryPrimary() && e != current && e != previous &&
					e != next && !destination.contains(e) && (
					destination.size() < maxCount || e.getSexyness() >= destination.peekLast()
							.getSexyness())
					) destination.add(e);
		}
	}

	/**
	 * Uses HashSet membership, so exclusion follows Exercise's equals and hashCode rather than
	 * identity.
	 */
	Set<Exercise> getExcludedExercises(SparseArray<Exercise> allExercises, List<Exercise> exercises) {
		Set<Exercise> thisSet = new HashSet<>(exercises);
		Set<Exercise> remaining = new HashSet<>();
		for (int i = 0; i < allExercises.size(); i++) {
			Exercise e = allExercises.valueAt(i);
			if (!thisSet.contains(e)) remaining.add(e);
		}
		return remaining;
	}

}
