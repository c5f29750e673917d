package com.tortevex.common.data;

/**
 * An app of the family shown on the congratulations (from the apps JSON).
 */
public class App {
	public String title;
	public String subtitle;
	public String icon; // icon URL
	public String packageName;
}
