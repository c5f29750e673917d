/*
 * Mutable pair of a day number and whether that day is completed.
 */
package com.tortevex.common.data;

public class ChallengeDay {
	public int day;
	public boolean completed;
}
