package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Fit's session (see com.google.android.gms.fitness.Fitness): a named, timed activity.
 */
public class Session {

	private String mName;
	private long mStartTimeMillis;
	private long mEndTimeMillis;
	private String mActivity;
	private long mActiveTimeMillis;

	public String getName() {
		return mName;
	}

	public long getStartTime(TimeUnit unit) {
		return unit.convert(mStartTimeMillis, TimeUnit.MILLISECONDS);
	}

	public long getEndTime(TimeUnit unit) {
		return unit.convert(mEndTimeMillis, TimeUnit.MILLISECONDS);
	}

	public String getActivity() {
		return mActivity;
	}

	public long getActiveTime(TimeUnit unit) {
		return unit.convert(mActiveTimeMillis, TimeUnit.MILLISECONDS);
	}

	public static class Builder {
		private final Session mSession = new Session();

		public Builder setName(String name) {
			mSession.mName = name;
			return this;
		}

		public Builder setStartTime(long time, TimeUnit unit) {
			mSession.mStartTimeMillis = unit.toMillis(time);
			return this;
		}

		public Builder setEndTime(long time, TimeUnit unit) {
			mSession.mEndTimeMillis = unit.toMillis(time);
			return this;
		}

		public Builder setActivity(String activity) {
			mSession.mActivity = activity;
			return this;
		}

		public Builder setActiveTime(long time, TimeUnit unit) {
			mSession.mActiveTimeMillis = unit.toMillis(time);
			return this;
		}

		/**
		 * build() here checks nothing and hands back the same Session each call, while Google Fit
		 * throws if no start time is set or the end time precedes it.
		 */
		public Session build() {
			return mSession;
		}
	}
}
