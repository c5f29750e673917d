/*
 * Wraps a single int title, readable through getTitle.
 */
package com.tortevex.common.data;

public class ExerciseCategory {
	int title;

	public ExerciseCategory(int title) {
		this.title = title;
	}

	public int getTitle() {
		return title;
	}
}
