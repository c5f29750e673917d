/*
 * Attaches a priority and a skill range to an exercise inside a set, and cannot be changed after
 * construction.
 */
package com.tortevex.common.data;

/**
 * Class represents a single exercise with a priority and (optionally more)
 * */
public class SetExercise {
	private Exercise exercise;
	private int priority;
	/**
	 * The two-argument constructor keeps the default range from 0 to 10.
	 */
	private int minSkill = 0;
	private int maxSkill = 10;

	public SetExercise(Exercise exercise, int priority) {
		this.exercise = exercise;
		this.priority = priority;
	}

	public SetExercise(Exercise exercise, int priority, int minSkill, int maxSkill) {
		this.exercise = exercise;
		this.priority = priority;
		this.minSkill = minSkill;
		this.maxSkill = maxSkill;
	}

	public Exercise getExercise() {
		return exercise;
	}

	public int getPriority() {
		return priority;
	}

	public int getMinSkill() {
		return minSkill;
	}

	public int getMaxSkill() {
		return maxSkill;
	}
}
