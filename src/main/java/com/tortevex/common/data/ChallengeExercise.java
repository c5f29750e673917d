/*
 * Parcelable holder that pairs an exercise with its duration and get-ready time, so one challenge
 * step can be written to and rebuilt from a Parcel.
 */
package com.tortevex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ChallengeExercise implements Parcelable {

	public static final Creator<ChallengeExercise> CREATOR = new Creator<ChallengeExercise>() {
		@Override
		public ChallengeExercise createFromParcel(Parcel in) {
			return new ChallengeExercise(in);
		}

		@Override
		public ChallengeExercise[] newArray(int size) {
			return new ChallengeExercise[size];
		}
	};

	private Exercise exercise;
	private int duration;
	private int getReadyTime;

	public ChallengeExercise(Exercise exercise, int duration, int getReadyTime) {
		this.exercise = exercise;
		this.duration = duration;
		this.getReadyTime = getReadyTime;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; the Exercise class loader
	 * is needed to rebuild the nested parcelable.
	 */
	private ChallengeExercise(Parcel in) {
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

	public int getReadyTime() {
		return getReadyTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the nested exercise first, then duration and ready time; changing this order
		// needs the same change in the Parcel constructor.
		dest.writeParcelable(exercise, flags);
		dest.writeInt(duration);
		dest.writeInt(getReadyTime);
	}
}
