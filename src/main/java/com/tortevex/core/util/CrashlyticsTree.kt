/*
 * A Timber tree that forwards logs to Crashlytics. A log that carries a throwable is recorded as a
 * non-fatal exception, with its priority, tag and message set as custom keys. A log without one
 * becomes a plain Crashlytics log line. The device language is stored once, as a custom key, when
 * the tree is created.
 */
package com.tortevex.core.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    companion object {
        private const val KEY_LANGUAGE = "language"
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }

    private val crashlytics = FirebaseCrashlytics.getInstance()

    init {
        crashlytics.setCustomKey(KEY_LANGUAGE, Locale.getDefault().language)
    }

    /**
     * Custom keys persist across calls, so a throwable logged with a null tag keeps the tag from
     * an earlier one.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when {
            t != null -> {
                crashlytics.apply {
                    setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
                    if (tag != null) {
                        setCustomKey(CRASHLYTICS_KEY_TAG, tag)
                    }
                    setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)
                }
                // The keys are set before recording so that this report carries them.
                crashlytics.recordException(t)
            }
            else -> crashlytics.log(message)
        }
    }
}
