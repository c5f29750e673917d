/*
 * Sink that forwards events, user ID and user properties to Firebase Analytics, leaving the
 * sign-up, workout and purchase hooks as the base no-ops.
 */
package com.tortevex.core.analytics

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsSink(
    private val analytics: FirebaseAnalytics
) : AnalyticsSink() {

    /**
     * A null params map reaches Firebase as a null Bundle.
     */
    override fun logEvent(name: String, params: Map<String, Any>?) = analytics.logEvent(name, params?.toBundle())

    override fun setUserId(id: String) = analytics.setUserId(id)

    override fun setUserProperty(name: String, value: String?) = analytics.setUserProperty(name, value)

}
