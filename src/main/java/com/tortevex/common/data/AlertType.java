/*
 * Maps each notification kind to a string code plus title and message string resources, and looks
 * a kind up by its code.
 */
package com.tortevex.common.data;

import com.tortevex.common.R;

public enum AlertType {
	DAILY("notification_daily", R.string.daily_notification, R.string.notification_daily), BREAK("notification_break",
			R.string.day_without_workout, R.string.notification_break), CHALLENGE("notification_challenge",
			R.string.challenge_notification, R.string.notification_challenge);
	public String code;
	public int title, message;

	private AlertType(String code, int title, int message) {
		this.code = code;
		this.title = title;
		this.message = message;
	}

	/**
	 * Scans every constant in turn; returns null when no code matches, including for a null
	 * argument.
	 */
	public static AlertType fromCode(String code) {
		for (AlertType t : AlertType.values())
			if (t.code.equals(code))
				return t;
		return null;
	}
}
