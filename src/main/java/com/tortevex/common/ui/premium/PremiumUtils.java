/*
 * Reports whether any given set is premium, stopping at the first match; an empty list gives
 * false.
 */
package com.tortevex.common.ui.premium;

import com.tortevex.common.data.ExerciseSet;

import java.util.List;

class PremiumUtils {
	static boolean hasPremiumSets(List<ExerciseSet> exerciseSets) {
		for (ExerciseSet set : exerciseSets) {
			if (set.isPremium()) return true;
		}
		return false;
	}
}
