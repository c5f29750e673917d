/*
 * Pairs an exercise definition with an adjustable duration and a get-ready time, and can pass
 * through an Android Parcel.
 */
package com.tortevex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class represents actual exercise which is currently performed as a part of the workout,
 * while {@link Exercise} is only the exercise definition
 */
public class WorkoutExercise implements Parcelable {
	private Exercise exercise;
	private int duration;
	private int getReadyTime;

	public WorkoutExercise(Exercise exercise, int duration, int getReadyTime) {
		this.exercise = exercise;
		this.duration = duration;
		this.getReadyTime = getReadyTime;
	}

	/**
	 * Reads the exercise, the duration and then the get-ready time, the same order writeToParcel
	 * writes them; changing either side alone would misread the fields.
	 */
	private WorkoutExercise(Parcel in) {
		this.exercise = in.readParcelable(Exercise.class.getClassLoader());
		this.duration = in.readInt();
		this.getReadyTime = in.readInt();
	}

	public Exercise getExercise() {
		return exercise;
	}

	public int getDuration() {
		return duration;
	}

	/**
	 * The only mutator, which allows durations to be adjusted after the object is created.
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getReadyTime() {
		return getReadyTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(exercise, flags);
		dest.writeInt(duration);
		dest.writeInt(getReadyTime);
	}

	/**
	 * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<WorkoutExercise> CREATOR = new Parcelable.Creator<WorkoutExercise>() {
		@Override
		public WorkoutExercise createFromParcel(Parcel in) {
			return new WorkoutExercise(in);
		}

		@Override
		public WorkoutExercise[] newArray(int size) {
			return new WorkoutExercise[size];
		}
	};
}
