/*
 * Declares read access to exercises, sets, challenges and the rest exercise, including per-day
 * challenge lists and workouts generated for a set, duration and shuffle flag.
 */
package com.tortevex.common.data;

import android.util.SparseArray;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds all exercises, challenges and sets.
 */
public interface IExerciseRepository {

	List<ChallengeExercise> getExercises(Challenge challenge, int day);

	List<WorkoutExercise> getExercises(ExerciseSet set, int duration, boolean shuffle);

	int getReadyTime();

	List<ExerciseSet> getSets();

	List<SetExercise> getExercises(ExerciseSet set);

	List<Challenge> getChallenges();

	boolean hasChallenges();

	int getFreeCustomCount();

	SparseArray<Exercise> getExercises();

	Map<Integer, Set<Exercise>> getExercisesByCategory();

	Exercise getRestExercise();
}
