/*
 * Pushes a user snapshot to a sink: the user ID first, then string properties for profile,
 * abilities, subscription flags, registration time and the AppsFlyer ID from the tracker's
 * context. Name and email are sent only when present. The shared profile is briefly switched to
 * metric for height and weight, then restored.
 */
package com.tortevex.core.analytics

import com.appsflyer.AppsFlyerLib
import com.tortevex.fitify.data.entity.UnitSystem
import com.tortevex.fitify.data.entity.UserAbility
import com.tortevex.fitify.data.entity.UserProfile
import java.util.Date

internal class SetUserPropertiesAction(
    private val userId: String,
    private val name: String?,
    private val profile: UserProfile,
    private val email: String?,
    private val ability: UserAbility,
    private val pro: Boolean,
    private val hasPlus: Boolean,
    private val registered: Date,
    private val tracker: AnalyticsTracker
): (AnalyticsSink) -> Unit {

    override fun invoke(sink: AnalyticsSink) {
        sink.setUserId(userId)
        name?.let { sink.setUserProperty("name", it) }
        sink.setUserProperty("gender", profile.gender.name)
        // Goal and fitness may be null and are still sent as null, unlike name and email.
        sink.setUserProperty("goal", profile.goal?.name)
        sink.setUserProperty("fitness", profile.fitness?.name)
        sink.setUserProperty("age", profile.age.toString())
        sink.setUserProperty("birthday", profile.birthday)
        // height and weight are always reported in metric units
        val unit = profile.unit
        profile.unit = UnitSystem.METRIC
        sink.setUserProperty("height", profile.height.toString())
        sink.setUserProperty("weight", profile.weight.toString())
        sink.setUserProperty("max_impact", profile.maxImpact.toString())
        email?.let { sink.setUserProperty("email", it) }
        sink.setUserProperty("ability_default", profile.defaultAbility.toString())
        sink.setUserProperty("ability_strength", ability.strength.toString())
        sink.setUserProperty("ability_cardio", ability.cardio.toString())
        sink.setUserProperty("ability_flexibility", ability.flexibility.toString())
        sink.setUserProperty("pro", pro.toString())
        sink.setUserProperty("plus", hasPlus.toString())
        // Sent as epoch milliseconds, for example a Date of 1000 ms after the epoch gives "1000".
        sink.setUserProperty("registered", registered.time.toString())
        sink.setUserProperty("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(tracker.context))
        // Puts back the saved unit; if an earlier sink call throws, this line is not reached and
        // the profile stays METRIC.
        profile.unit = unit
    }

}
