/*
 * Holds one saved workout's time, duration, title, image and calories.
 */
package com.tortevex.common.data;

import java.util.Date;

public class WorkoutRecord {

	public int id;
	public Date datetime;
	public int duration;
	public String title;
	public String imageRes;
	public String titleRes;
	public int calories;

}
