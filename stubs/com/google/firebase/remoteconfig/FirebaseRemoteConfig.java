package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is served by no registry).
 * Nothing is fetched here, so every key answers the real library's default for a string: "".
 */
public class FirebaseRemoteConfig {

	private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

	public static FirebaseRemoteConfig getInstance() {
		return INSTANCE;
	}

	/**
	 * Ignores its key; the real library returns fetched or default values first.
	 */
	public String getString(String key) {
		return "";
	}
}
