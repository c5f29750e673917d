package com.tortevex.common.data;

import java.io.Serializable;

public class CustomWorkout implements Serializable {
	public long id;
	public String title;
	public int exerciseDuration; // Duration of a single exercise
	public int restFrequency; // Insert a rest every [restFrequency] exercises
	public int restDuration; // Rest duration
	/**
	 * Filled in from the exercise list by updateWorkoutInfo before each save.
	 */
	public int exerciseCount; // Number of exercises
	public int cycleDuration; // Total duration of workout
}
