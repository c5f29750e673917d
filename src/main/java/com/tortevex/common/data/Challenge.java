/*
 * Serializable description of a challenge: its difficulty and length, display resources, round
 * count, rest duration and premium flag, plus a mutable progress value.
 */
package com.tortevex.common.data;

import com.tortevex.common.R;

import java.io.Serializable;

public class Challenge implements Serializable {
	public static final int DAYS = 30;

	/**
	 * Each difficulty carries the string resource used as its title.
	 */
	public static enum Difficulty {
		EASY(R.string.challenge_easy), MEDIUM(R.string.challenge_medium), HARD(R.string.challenge_hard);
		public int title;

		private Difficulty(int title) {
			this.title = title;
		}
	}
	
	public static enum Duration {
		SHORT, LONG;
	}

	/**
	 * Not set by the constructor, so it starts at 0 until assigned.
	 */
	public int progress;
	public int id;
	public Difficulty difficulty;
	public Duration duration;
	public int title;
	public int image;
	public int icon;
	public int rounds;
	public int restDuration;
	public boolean premium;

	public Challenge(int id, Difficulty difficulty, Duration duration, int nameId, int image, int icon, int rounds, int restDuration,
			boolean premium) {
		this.id = id;
		this.difficulty = difficulty;
		this.duration = duration;
		this.title = nameId;
		this.image = image;
		this.icon = icon;
		this.rounds = rounds;
		this.restDuration = restDuration;
		this.premium = premium;
	}
}
