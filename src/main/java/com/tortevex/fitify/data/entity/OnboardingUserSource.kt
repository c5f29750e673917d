/*
 * Lists onboarding user sources, each deriving a lowercase code and a resource name from its
 * constant name.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.util.toLowerCase

enum class OnboardingUserSource {
	UNKNOWN,
	GOOGLE_PLAY,
	APPGALLERY,
	TV,
	RADIO_PODCAST,
	FRIENDS_FAMILY,
	FACEBOOK,
	INSTAGRAM,
	GOOGLE_SEARCH,
	YOUTUBE,
	TIKTOK,
	PINTEREST,
	OTHER;

    val code = name.toLowerCase()

    /**
     * Rebuilt on each access, e.g. GOOGLE_PLAY gives "onboarding_source_google_play".
     */
    val resourceName: String
        get() {
            val sourceName = name.lowercase()
            return "onboarding_source_$sourceName"
        }

	companion object {
		/**
		 * Keeps declaration order and drops only UNKNOWN.
		 */
		fun valuesWithoutUnknown(): List<OnboardingUserSource> {
			return entries.filter { it != UNKNOWN }
		}
	}
}
