package com.tortevex.common.util;

public class BuildFlags {

	/**
	 * Demo build (the player opens on a sample exercise, for store screenshots): not this build.
	 */
	public static boolean isDemo() {
		return false;
	}
}
