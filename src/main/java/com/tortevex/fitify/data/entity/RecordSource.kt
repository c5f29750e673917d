package com.tortevex.fitify.data.entity

/**
 * Enumerates the sources from where a record was imported.
 *
 * The source may be:
 *  * Fitify: value is [FITIFY], corresponds to the backend value null.
 *  * Apple Health: value is [APPLE_HEALTH], corresponds to the backend value "apple_health".
 *  * Google Fit: value is [GOOGLE_FIT], corresponds to the backend value "google_fit".
 *  * Any other backend value maps to [UNKNOWN].
 */
enum class RecordSource {
    FITIFY,
    GOOGLE_FIT,
    APPLE_HEALTH,
    UNKNOWN;

    companion object {
        const val SOURCE_GOOGLE_FIT = "google_fit"
        const val SOURCE_APPLE_HEALTH = "apple_health"

        /**
         * Strings must match exactly, case included. Any other non-null value, including a
         * non-String, maps to UNKNOWN.
         */
        fun from(value: Any?) = when {
            value == SOURCE_GOOGLE_FIT -> GOOGLE_FIT
            value == SOURCE_APPLE_HEALTH -> APPLE_HEALTH
            value == null -> FITIFY
            else -> UNKNOWN
        }
    }
}
