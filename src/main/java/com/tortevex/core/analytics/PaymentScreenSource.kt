/*
 * Enumerates the origins from which a payment screen can be opened, each paired with a fixed code
 * string.
 */
package com.tortevex.core.analytics

enum class PaymentScreenSource(val code: String) {
    ONBOARDING("onboarding"),
    /**
     * This is the only entry whose code is not its constant name in lowercase, so read code
     * instead of deriving it from name().
     */
    ONBOARDING_CLOSE("onboarding_payment_close"),
    NOTIFICATION("notification"),
    APP_START("app_start"),
    PLAN_START("plan_start"),
    DEEP_LINK("deep_link"),
    CUSTOM_WORKOUT("custom_workout"),
    STANDALONE_WORKOUT("standalone_workout"),
    PLAN_DAY("plan_day"),
    PLAN_WEEK("plan_week"),
    WORKOUT_PREVIEW("workout_preview"),
    SUBSCRIPTION_EXPIRATION_BANNER("subscription_expiration_banner"),
    ACTIVITY_TRACKING("activity_tracking"),
    RECIPE_DETAIL("recipe_detail"),
    COACH_PLAN_WEEK("coach_plan_week"),
    CHAT("chat"),
    YOGA_WORKOUTS("yoga_workouts"),
    UNKNOWN("unknown")
}
