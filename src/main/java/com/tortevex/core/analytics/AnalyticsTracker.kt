/*
 * Collects the app's analytics calls and sends each one to every registered AnalyticsSink. Callers
 * first add sinks with registerSink. Each log method then turns domain objects such as workouts,
 * exercises, plans, banners and purchases into an event name and a flat string-keyed parameter
 * map, and hands them to logEvent. logEvent goes through pipe, which reaches each sink in
 * registration order. A few methods also call, or only call, a sink-specific hook for sign-up,
 * workout finish, purchase and user properties. The sink list is the only shared state, and the
 * companion object holds the event names, parameter keys and user-property keys.
 */
package com.tortevex.core.analytics

import android.content.Context
import android.os.Build
import com.tortevex.core.data.entity.getLogTitle
import com.tortevex.core.notification.NotificationType
import com.tortevex.core.util.isEnglish
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.FitnessPlan
import com.tortevex.fitify.data.entity.FitnessPlanDay
import com.tortevex.fitify.data.entity.PlanProgress
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.UserAbility
import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.data.entity.workout.PlanScheduledWorkout
import com.tortevex.fitify.data.entity.workout.Workout
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.google.android.gms.common.api.Scope
import java.util.Date

/**
 * context is read for display density in logSignUpEvent and for building workout log titles
 * through getLogTitle. It is internal, so it is visible to the rest of the module.
 */
class AnalyticsTracker(internal val context: Context) {

    /**
     * Sinks in the order they were added. Nothing here removes entries, so a sink added twice
     * receives every later event twice.
     */
    private val sinks = mutableListOf<AnalyticsSink>()

    /**
     * Appends only. Events logged before this call are not replayed, so a sink misses everything
     * logged before it was registered.
     */
    fun registerSink(sink: AnalyticsSink) {
        sinks.add(sink)
    }

    /**
     * Runs callback once for each sink, with that sink as receiver, so unqualified calls inside
     * the lambda resolve to AnalyticsSink members. With no sinks it does nothing, and every log
     * method becomes a no-op. If one sink throws, the loop stops and the sinks after it miss that
     * event.
     */
    private fun pipe(callback: AnalyticsSink.() -> Unit) {
        sinks.forEach {
            callback(it)
        }
    }

    /**
     * Inside the lambda the sink is the innermost implicit receiver, so logEvent here resolves to
     * the sink's own logEvent and does not recurse. params defaults to null. Methods that omit it
     * send null rather than an empty map, so sinks receive both forms.
     */
    fun logEvent(name: String, params: Map<String, Any>? = null) = pipe { logEvent(name, params) }

    /**
     * Always logs signup with the provider, then may log a second device-gated event, and finally
     * calls the sink hook.
     */
    fun logSignUpEvent(provider: String) {
        logEvent(EVENT_SIGNUP, mapOf(PARAM_PROVIDER_ID to provider))
        // The extra event needs both a density of at least 3.0 and Android 10 (API 29) or newer.
        // Density 3.0 on API 29 logs it. Density 2.75 on API 33 does not, and neither does density
        // 3.5 on API 28.
        if (context.resources.displayMetrics.density >= 3f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            logEvent(EVENT_SIGNUP_GOODDVC, mapOf(PARAM_PROVIDER_ID to provider))
        }
        // The sink-specific sign-up hook takes no provider and runs after both generic events.
        pipe { logSignUpEvent() }
    }

    /**
     * The start event carries title, duration, tool count, a warmup flag, per-tool flags and, for
     * plan workouts, the plan keys. One language event follows it.
     */
    fun logWorkoutStartEvent(workout: Workout) {
        // Duration is stored twice, once as the number and once as its string. A 30-minute workout
        // gives 30 under workout_duration and "30" under workout_duration_nominal.
        val map = mutableMapOf<String, Any>(
            PARAM_WORKOUT_TITLE to workout.getLogTitle(context),
            PARAM_WORKOUT_DURATION to workout.durationInMins,
            PARAM_WORKOUT_DURATION_NOMINAL to workout.durationInMins.toString(),
            PARAM_TOOLS_COUNT to workout.tools.size,
            PARAM_WARMUP to workout.warmup.isNotEmpty(),
        )
        // Adds one boolean per PredefinedFitnessTool value, keyed tool_<code>. Every start event
        // therefore carries the full tool set: true for tools this workout uses and false for the
        // rest.
        PredefinedFitnessTool.values().forEach { tool ->
            map["tool_${tool.code}"] = workout.tools.contains(tool)
        }
        // Only plan-scheduled workouts get the plan_* keys. Other workouts keep just the generic
        // ones.
        if (workout is PlanScheduledWorkout) {
            addPlanWorkoutParams(workout, map)
        }

        logEvent(EVENT_WORKOUT_START, map)
        // Exactly one of the two language events is logged, always after the main event and always
        // with an empty map.
        if (isEnglish()) {
            logEvent(EVENT_ENGLISH_WORKOUT_START, emptyMap())
        } else {
            logEvent(EVENT_NON_ENGLISH_WORKOUT_START, emptyMap())
        }
    }

    /**
     * The finish event has a smaller parameter set than start: no tool count, warmup or tool
     * flags.
     */
    fun logWorkoutFinishEvent(workout: Workout) {
        val map = mutableMapOf<String, Any>(
            PARAM_WORKOUT_TITLE to workout.getLogTitle(context),
            PARAM_WORKOUT_DURATION to workout.durationInMins,
            PARAM_WORKOUT_DURATION_NOMINAL to workout.durationInMins.toString(),
        )
        if (workout is PlanScheduledWorkout) {
            addPlanWorkoutParams(workout, map)
        }
        // The generic finish event goes out before the sink hook below, so every sink sees both,
        // in that order.
        logEvent(EVENT_WORKOUT_FINISH, map)
        pipe { logWorkoutFinishEvent() }
    }

    /**
     * Shares the event name share with logAchievementShareEvent. Only content_type tells a workout
     * share from an achievement share.
     */
    fun logWorkoutShareEvent(workout: Workout) {
        val map = mutableMapOf<String, Any>(
            "content_type" to "workout",
            PARAM_WORKOUT_TITLE to workout.getLogTitle(context),
            PARAM_WORKOUT_DURATION to workout.durationInMins,
        )
        logEvent("share", map)
    }

    /**
     * The achievement share sends only the content_type key, with no workout data.
     */
    fun logAchievementShareEvent() {
        val map = mutableMapOf<String, Any>(
            "content_type" to "achievement",
        )
        logEvent("share", map)
    }

    /**
     * difficulty is sent as a string, for example 4 becomes "4". rating is also stringified. When
     * rating is null its key is left out entirely rather than sent empty.
     */
    fun logWorkoutRatingEvent(workout: Workout, sessionId: String, difficulty: Int, rating: Int? = null) {
        val map = mutableMapOf<String, Any>(
            PARAM_WORKOUT_TITLE to workout.getLogTitle(context),
            PARAM_WORKOUT_DURATION to workout.durationInMins,
            PARAM_SESSION_ID to sessionId,
            PARAM_DIFFICULTY to difficulty.toString(),
        )
        if (rating != null) {
            map[PARAM_RATING] = rating.toString()
        }
        if (workout is PlanScheduledWorkout) {
            addPlanWorkoutParams(workout, map)
        }

        logEvent(EVENT_WORKOUT_RATING, map)
    }

    /**
     * Writes into the caller's map in place, reading every value from the plan workout held in
     * workout.workout, not from the outer Workout. It must run before logEvent so the keys are
     * part of the logged map. The caller's existing keys use other names, so nothing is
     * overwritten.
     */
    private fun addPlanWorkoutParams(
        workout: PlanScheduledWorkout,
        map: MutableMap<String, Any>
    ) {
        map[PARAM_PLAN_WORKOUT_ID] = workout.workout.id
        map[PARAM_PLAN_WORKOUT_CATEGORY] = workout.workout.category.name
        map[PARAM_PLAN_WORKOUT_DIFFICULTY] = workout.workout.difficulty
        map[PARAM_PLAN_WORKOUT_DAY] = workout.workout.day
        // type is optional. When it is null, the plan_workout_type key is absent instead of
        // holding a placeholder.
        workout.workout.type?.also { t ->
            map[PARAM_PLAN_WORKOUT_TYPE] = t.name
        }
        map[PARAM_PLAN_WORKOUT_VARIANT] = workout.workout.variant.name
        // plan_workout_tool holds the tool's enum name. The same string also serves as the prefix
        // for the per-tool keys below.
        map[PARAM_PLAN_WORKOUT_TOOL] = workout.workout.tool.name
        // Each tool in tools adds plan_workout_tool_<code> set to 1. Tools the workout lacks get
        // no key at all, unlike the tool_<code> flags, which are written as false.
        workout.workout.tools.forEach {
            map[PARAM_PLAN_WORKOUT_TOOL + '_' + it.code] = 1
        }
    }

    /**
     * Logs the generic event with an empty map, then calls the sink hook of the same name.
     */
    fun logWorkoutAwesomeOrScheduleEvent() {
        logEvent(EVENT_WORKOUT_AWESOME_OR_SCHEDULE, emptyMap())
        pipe { logWorkoutAwesomeOrScheduleEvent() }
    }

    /**
     * Title, session, exercise title, exercise code and feedback are always present.
     */
    fun logWorkoutFeedbackEvent(workout: Workout, sessionId: String, exercise: Exercise, feedback: String, feedbackOther: String? = null) {
        val map = mutableMapOf<String, Any>(
            PARAM_WORKOUT_TITLE to workout.getLogTitle(context),
            PARAM_SESSION_ID to sessionId,
            PARAM_EXERCISE_TITLE to exercise.title,
            PARAM_EXERCISE_CODE to exercise.code,
            PARAM_FEEDBACK to feedback,
        )
        // feedbackOther is added only when it is non-null. An empty string is still sent.
        if (feedbackOther != null) {
            map[PARAM_FEEDBACK_OTHER] = feedbackOther
        }
        logEvent(EVENT_WORKOUT_FEEDBACK, map)
    }

    /**
     * The day offset, hours and minutes are passed through as Ints, with no range check here.
     */
    fun logWorkoutScheduleEvent(selectedDayOffset: Int, hours: Int, minutes: Int) {
        val map = mutableMapOf<String, Any>(
            PARAM_SELECTED_DAY_OFFSET to selectedDayOffset,
            PARAM_HOURS to hours,
            PARAM_MINUTES to minutes,
        )
        logEvent(EVENT_WORKOUT_SCHEDULE, map)
    }

    /**
     * Start, pause and resume carry only the exercise title and code. Skip adds the sexyness value
     * and workout data.
     */
    fun logExerciseStartEvent(exercise: WorkoutExercise) {
        val map = mutableMapOf<String, Any>(
            PARAM_EXERCISE_TITLE to exercise.exercise.title,
            PARAM_EXERCISE_CODE to exercise.exercise.code,
        )
        logEvent(EVENT_EXERCISE_START, map)
    }

    /**
     * Mixes exercise fields, read through exercise.exercise, with the workout title and duration,
     * so the skip can be tied to its workout.
     */
    fun logExerciseSkipEvent(exercise: WorkoutExercise, workout: Workout) {
        val map = mutableMapOf<String, Any>(
            PARAM_EXERCISE_TITLE to exercise.exercise.title,
            PARAM_EXERCISE_CODE to exercise.exercise.code,
            PARAM_EXERCISE_SEXYNESS to exercise.exercise.sexyness,
            PARAM_WORKOUT_TITLE to workout.getLogTitle(context),
            PARAM_WORKOUT_DURATION to workout.durationInMins,
        )
        logEvent(EVENT_EXERCISE_SKIP, map)
    }

    fun logExercisePauseEvent(exercise: WorkoutExercise) {
        val map = mutableMapOf<String, Any>(
            PARAM_EXERCISE_TITLE to exercise.exercise.title,
            PARAM_EXERCISE_CODE to exercise.exercise.code,
        )
        logEvent(EVENT_EXERCISE_PAUSE, map)
    }

    fun logExerciseResumeEvent(exercise: WorkoutExercise) {
        val map = mutableMapOf<String, Any>(
            PARAM_EXERCISE_TITLE to exercise.exercise.title,
            PARAM_EXERCISE_CODE to exercise.exercise.code,
        )
        logEvent(EVENT_EXERCISE_RESUME, map)
    }

    /**
     * Goes only to each sink's purchase hook. No generic logEvent is sent, so a sink that handles
     * only logEvent never sees purchases. The price stays in micros as a Long.
     */
    fun logPurchaseEvent(sku: String, priceAmountMicros: Long, currencyCode: String) {
        pipe {
            logPurchaseEvent(sku, priceAmountMicros, currencyCode)
        }
    }

    /**
     * type.name is the enum constant name, so renaming a NotificationType constant changes the
     * logged value. The click event below uses the same key.
     */
    fun logNotificationShowEvent(type: NotificationType) {
        val map = mutableMapOf<String, Any>(
            PARAM_NOTIFICATION_TYPE to type.name,
        )
        logEvent(EVENT_NOTIFICATION_SHOW, map)
    }

    /**
     * Both receive events carry an empty map, not null.
     */
    fun logNotificationWelcomeReceiveEvent() {
        logEvent(EVENT_NOTIFICATION_WELCOME_RECEIVE, emptyMap())
    }

    fun logNotificationDiscountReceiveEvent() {
        logEvent(EVENT_NOTIFICATION_DISCOUNT_RECEIVE, emptyMap())
    }

    fun logNotificationClickEvent(type: NotificationType) {
        val map = mutableMapOf<String, Any>(
            PARAM_NOTIFICATION_TYPE to type.name,
        )
        logEvent(EVENT_NOTIFICATION_CLICK, map)
    }

    fun logWorkoutPreviewEvent() {
        logEvent(EVENT_WORKOUT_PREVIEW, emptyMap())
    }

    /**
     * key and value are logged as free strings. No check ties them to known settings.
     */
    fun logPlanSettingsChangeEvent(key: String, value: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_KEY to key,
            PARAM_VALUE to value,
        )
        logEvent(EVENT_PLAN_SETTINGS_CHANGE, map)
    }

    /**
     * Only the playlist key is sent, under the same key parameter used by plan settings.
     */
    fun logMusicPlaylistEvent(key: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_KEY to key,
        )
        logEvent(EVENT_MUSIC_PLAYLIST, map)
    }

    /**
     * Plan detail, start and leave all log just the plan code.
     */
    fun logPlanDetailEvent(plan: FitnessPlan) {
        val map = mutableMapOf<String, Any>(
            PARAM_PLAN_CODE to plan.code,
        )
        logEvent(EVENT_PLAN_DETAIL, map)
    }

    fun logPlanStartEvent(plan: FitnessPlan) {
        val map = mutableMapOf<String, Any>(
            PARAM_PLAN_CODE to plan.code,
        )
        logEvent(EVENT_PLAN_START, map)
    }

    fun logPlanLeaveEvent(plan: FitnessPlan) {
        val map = mutableMapOf<String, Any>(
            PARAM_PLAN_CODE to plan.code,
        )
        logEvent(EVENT_PLAN_LEAVE, map)
    }

    /**
     * Day finish, auto-finish and skip build the same four keys from the FitnessPlanDay and differ
     * only in event name. workoutType is logged by its enum name, while planDay and weekDay keep
     * their own types.
     */
    fun logPlanDayFinish(day: FitnessPlanDay) {
        val map = mutableMapOf<String, Any>(
            PARAM_PLAN_CODE to day.planCode,
            PARAM_PLAN_WORKOUT_TYPE to day.workoutType.name,
            PARAM_PLAN_WORKOUT_DAY to day.planDay,
            PARAM_PLAN_WEEK_DAY to day.weekDay,
        )
        logEvent(EVENT_PLAN_DAY_FINISH, map)
    }

    fun logPlanDayAutoFinish(day: FitnessPlanDay) {
        val map = mutableMapOf<String, Any>(
            PARAM_PLAN_CODE to day.planCode,
            PARAM_PLAN_WORKOUT_TYPE to day.workoutType.name,
            PARAM_PLAN_WORKOUT_DAY to day.planDay,
            PARAM_PLAN_WEEK_DAY to day.weekDay,
        )
        logEvent(EVENT_PLAN_DAY_AUTO_FINISH, map)
    }

    fun logPlanDaySkip(day: FitnessPlanDay) {
        val map = mutableMapOf<String, Any>(
            PARAM_PLAN_CODE to day.planCode,
            PARAM_PLAN_WORKOUT_TYPE to day.workoutType.name,
            PARAM_PLAN_WORKOUT_DAY to day.planDay,
            PARAM_PLAN_WEEK_DAY to day.weekDay,
        )
        logEvent(EVENT_PLAN_DAY_SKIP, map)
    }

    /**
     * The week number comes from progress, not from plan. Only the plan code is read from plan.
     */
    fun logPlanWeekFinish(plan: FitnessPlan, progress: PlanProgress) {
        val map = mutableMapOf<String, Any>(
            PARAM_PLAN_CODE to plan.code,
            PARAM_PLAN_WEEK to progress.week,
        )
        logEvent(EVENT_PLAN_WEEK_FINISH, map)
    }

    /**
     * Tool download and removal log the tool by its code, not its enum name.
     */
    fun logDownloadTool(tool: PredefinedFitnessTool) {
        val map = mutableMapOf<String, Any>(
            PARAM_TOOL to tool.code,
        )
        logEvent(EVENT_DOWNLOAD_TOOL, map)
    }

    fun logRemoveTool(tool: PredefinedFitnessTool) {
        val map = mutableMapOf<String, Any>(
            PARAM_TOOL to tool.code,
        )
        logEvent(EVENT_REMOVE_TOOL, map)
    }

    /**
     * Impression and click carry both banner name and placement. Conversion and dismiss below
     * carry only the name.
     */
    fun logBannerImpression(name: String, placement: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_BANNER to name,
            PARAM_PLACEMENT to placement,
        )
        logEvent(EVENT_BANNER_IMPRESSION, map)
    }

    fun logBannerClick(name: String, placement: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_BANNER to name,
            PARAM_PLACEMENT to placement,
        )
        logEvent(EVENT_BANNER_CLICK, map)
    }

    fun logBannerConversion(name: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_BANNER to name,
        )
        logEvent(EVENT_BANNER_CONVERSION, map)
    }

    fun logBannerDismiss(name: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_BANNER to name,
        )
        logEvent(EVENT_BANNER_DISMISS, map)
    }

    /**
     * The custom-dialog request, its positive or negative answer, and the two store in-app
     * requests all log review_request. They differ only in the review_type value.
     */
    fun logCustomReviewRequest() {
        val map = mutableMapOf<String, Any>(
            PARAM_REVIEW_TYPE to PARAM_REVIEW_TYPE_CUSTOM_DIALOG,
        )
        logEvent(EVENT_REVIEW_REQUEST, map)
    }

    /**
     * positive picks custom_dialog_positive; otherwise custom_dialog_negative is sent.
     */
    fun logCustomReviewRequestAnswer(positive: Boolean) {
        val map = mutableMapOf<String, Any>(
            PARAM_REVIEW_TYPE to if (positive) PARAM_REVIEW_TYPE_CUSTOM_DIALOG_POSITIVE else PARAM_REVIEW_TYPE_CUSTOM_DIALOG_NEGATIVE,
        )
        logEvent(EVENT_REVIEW_REQUEST, map)
    }

    fun logGooglePlayInAppReviewRequest() {
        val map = mutableMapOf<String, Any>(
            PARAM_REVIEW_TYPE to PARAM_REVIEW_TYPE_GOOGLE_PLAY_INAPP,
        )
        logEvent(EVENT_REVIEW_REQUEST, map)
    }

    fun logHuaweiInAppCommentsRequest() {
        val map = mutableMapOf<String, Any>(
            PARAM_REVIEW_TYPE to PARAM_REVIEW_TYPE_HUAWEI_INAPP,
        )
        logEvent(EVENT_REVIEW_REQUEST, map)
    }

    /**
     * Logged with an empty map, not null.
     */
    fun logOnboardingStarted() {
        logEvent(EVENT_ONBOARDING_START, emptyMap())
    }

    /**
     * variant and theme are free strings chosen by the caller.
     */
    fun logOnboardingWelcome(variant: String, theme: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_ONBOARDING_WELCOME_VARIANT to variant,
            PARAM_ONBOARDING_WELCOME_THEME to theme,
        )
        logEvent(EVENT_ONBOARDING_WELCOME, map)
    }

    /**
     * The single flag records whether the watch app was installed when integration was turned on.
     */
    fun logHuaweiWatchIntegrationEnabled(isWatchAppInstalled: Boolean) {
        val map = mutableMapOf<String, Any>(
            PARAM_WATCH_APP_INSTALLED to isWatchAppInstalled,
        )
        logEvent(EVENT_HUAWEI_WATCH_ENABLED, map)
    }

    /**
     * Uses the same parameters as logWorkoutStartEvent plus an optional reason. No language event
     * follows.
     */
    fun logWorkoutLeave(workout: Workout, reason: String? = null) {
        val map = mutableMapOf<String, Any>(
            PARAM_WORKOUT_TITLE to workout.getLogTitle(context),
            PARAM_WORKOUT_DURATION to workout.durationInMins,
            PARAM_WORKOUT_DURATION_NOMINAL to workout.durationInMins.toString(),
            PARAM_TOOLS_COUNT to workout.tools.size,
            PARAM_WARMUP to workout.warmup.isNotEmpty(),
        )
        // reason is added only when non-null, under the key reason.
        if (reason != null) {
            map[PARAM_WORKOUT_LEAVE_REASON] = reason
        }
        PredefinedFitnessTool.values().forEach { tool ->
            map["tool_${tool.code}"] = workout.tools.contains(tool)
        }
        if (workout is PlanScheduledWorkout) {
            addPlanWorkoutParams(workout, map)
        }

        logEvent(EVENT_WORKOUT_LEAVE, map)
    }

    /**
     * Uses the same feedback key as logWorkoutFeedbackEvent, but under its own event name.
     */
    fun logWorkoutLeaveFeedback(feedback: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_FEEDBACK to feedback,
        )
        logEvent(EVENT_WORKOUT_LEAVE_FEEDBACK, map)
    }

    /**
     * screen and source are always present, source by its code. promo is added only for a non-null
     * promoCode.
     */
    fun logPaymentScreenShown(promoCode: String?, source: PaymentScreenSource, screen: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_SCREEN to screen,
        )
        if (promoCode != null) {
            map[PARAM_PROMO] = promoCode
        }
        map[PARAM_SOURCE] = source.code
        logEvent(EVENT_PAYWALL, map)
    }

    /**
     * The map starts empty. Only promo is optional; screen, sku, period, currency, gateway and
     * value are always added. value stays a Float.
     */
    fun logPurchaseFlowStart(
        promoCode: String?,
        sku: String,
        period: String,
        currency: String,
        gateway: String,
        value: Float,
        screen: String,
    ) {
        val map = mutableMapOf<String, Any>()
        if (promoCode != null) {
            map[PARAM_PROMO] = promoCode
        }
        map[PARAM_SCREEN] = screen
        map[PARAM_SKU] = sku
        map[PARAM_PERIOD] = period
        map[PARAM_CURRENCY] = currency
        map[PARAM_GATEWAY] = gateway
        map[PARAM_VALUE] = value
        logEvent(EVENT_PURCHASE_START, map)
    }

    fun logPurchaseFlowCanceled() {
        // No params argument, so sinks receive null here.
        logEvent(EVENT_PURCHASE_CANCEL)
    }

    /**
     * Each of the three flags is the result of grantedScopes.contains for one fixed fitness scope.
     * Other scopes in the set are ignored, and an empty set gives three false flags. screen is
     * added only when given.
     */
    fun logGoogleFitEnabled(grantedScopes: Set<Scope>, screen: String? = null) {
        val map = mutableMapOf<String, Any>(
            PARAM_GOOGLE_FIT_ACTIVITY_WRITE to grantedScopes.contains(Scope("https://www.googleapis.com/auth/fitness.activity.write")),
            PARAM_GOOGLE_FIT_BODY_READ to grantedScopes.contains(Scope("https://www.googleapis.com/auth/fitness.body.read")),
            PARAM_GOOGLE_FIT_BODY_WRITE to grantedScopes.contains(Scope("https://www.googleapis.com/auth/fitness.body.write")),
        )
        if (screen != null) {
            map[PARAM_SCREEN] = screen
        }
        logEvent(EVENT_GOOGLE_FIT_ENABLED, map)
    }

    /**
     * Same event, with screen fixed to onboarding_health.
     */
    fun logGoogleFitEnabledFromOnboarding(grantedScopes: Set<Scope>) {
        logGoogleFitEnabled(grantedScopes, PARAM_SCREEN_ONBOARDING_HEALTH)
    }

    /**
     * Reuses the public user-property key weight as an event parameter. The Double is sent
     * unchanged.
     */
    fun logProgressPicAdded(weight: Double) {
        val map = mutableMapOf<String, Any>(
            PROPERTY_WEIGHT to weight,
        )
        logEvent(EVENT_PROGRESS_PIC_ADD, map)
    }

    /**
     * A combined picture is tagged before_after; a single one is tagged progress_pic.
     */
    fun logProgressPicShare(combinedPic: Boolean) {
        val map = mutableMapOf<String, Any>(
            PARAM_PROGRESS_PICS_CONTENT to if (combinedPic) PARAM_PROGRESS_PICS_CONTENT_BEFORE_AFTER else PARAM_PROGRESS_PICS_CONTENT_PROGRESS_PIC,
        )
        logEvent(EVENT_PROGRESS_PIC_SHARE, map)
    }

    /**
     * Always logs plan_list. Users who are not pro also get plan_list_free. Both are sent with
     * null params.
     */
    fun logPlanList(pro: Boolean) {
        logEvent(EVENT_PLAN_LIST)
        if (!pro) {
            logEvent(EVENT_PLAN_LIST_FREE)
        }
    }

    fun logWorkoutCategories() {
        logEvent(EVENT_WORKOUT_CATEGORIES)
    }

    /**
     * EVENT_APP_REVIEW_REQUEST and PARAM_APP_REVIEW_TYPE hold the same strings as
     * EVENT_REVIEW_REQUEST and PARAM_REVIEW_TYPE. These requests therefore share event name and
     * key with the custom-dialog and store ones, and only the variant value sets them apart.
     */
    fun logAppReviewRequest(variant: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_APP_REVIEW_TYPE to variant,
        )
        logEvent(EVENT_APP_REVIEW_REQUEST, map)
    }

    /**
     * Sent with null params.
     */
    fun logAppReviewResponsePositive() {
        logEvent(EVENT_APP_REVIEW_RESPONSE_POSITIVE)
    }

    /**
     * When stars is null the event carries an empty map, not null. Otherwise it carries the Int
     * rating.
     */
    fun logAppReviewResponseNegative(stars: Int?) {
        val map = mutableMapOf<String, Any>()
        if (stars != null) {
            map[PARAM_APP_REVIEW_RATING] = stars
        }
        logEvent(EVENT_APP_REVIEW_RESPONSE_NEGATIVE, map)
    }

    /**
     * Free-text feedback goes under the key feedback.
     */
    fun logAppReviewFeedback(feedback: String) {
        val map = mutableMapOf<String, Any>(
            PARAM_APP_REVIEW_FEEDBACK to feedback,
        )
        logEvent(EVENT_APP_REVIEW_FEEDBACK, map)
    }

    /**
     * Screen, font and display values are logged exactly as passed, with no rounding. The three
     * carrier flags are worked out by the caller.
     */
    fun logAppStart(
        screenWidth: Int,
        screenHeight: Int,
        screenDensity: Float,
        fontScale: Float,
        displayScale: Float,
        hasMobileCarrierTMobile: Boolean,
        hasMobileCarrierO2: Boolean,
        hasMobileCarrierVodafone: Boolean,
    ) {
        // buildMap yields a read-only map, so sinks cannot add keys to it.
        val map = buildMap<String, Any> {
            put(PROPERTY_SCREEN_WIDTH, screenWidth)
            put(PROPERTY_SCREEN_HEIGHT, screenHeight)
            put(PROPERTY_SCREEN_DENSITY, screenDensity)
            put(PROPERTY_FONT_SCALE, fontScale)
            put(PROPERTY_DISPLAY_SCALE, displayScale)
            put(PROPERTY_MOBILE_CARRIER_TMOBILE, hasMobileCarrierTMobile)
            put(PROPERTY_MOBILE_CARRIER_O2, hasMobileCarrierO2)
            put(PROPERTY_MOBILE_CARRIER_VODAFONE, hasMobileCarrierVodafone)
        }
        logEvent(EVENT_APP_START, map)
    }

    /**
     * The URL and both timestamps are forwarded unchanged. The timestamps stay Longs.
     */
    fun logInstallReferrerConversion(url: String, referrerClickTimestampSeconds: Long, installBeginTimestampSeconds: Long) {
        val map = mutableMapOf<String, Any>(
            PARAM_URL to url,
            PARAM_CLICK_TIME to referrerClickTimestampSeconds,
            PARAM_INSTALL_TIME to installBeginTimestampSeconds,
        )
        logEvent(EVENT_INSTALL_REFERRER_CONVERSION, map)
    }

    /**
     * success, assetarioEnabled, the user, device, app-version and attribution fields are always
     * present. error and predictedValue appear only when non-null.
     */
    fun logPriceLevelPrediction(
        success: Boolean,
        error: String?,
        predictedValue: Int?,

        assetarioEnabled: Boolean,
        userId: String,
        predictionType: String,

        deviceMake: String,
        deviceModel: String,
        devicePlatform: String,
        devicePlatformVersion: String,
        deviceFamily: String,
        deviceLanguage: String,
        appVersion: String,

        attributionNetwork: String,
    ) {
        val map = buildMap<String, Any> {
            put(PARAM_SUCCESS, success)
            if (error != null) {
                put(PARAM_ERROR, error)
            }
            if (predictedValue != null) {
                // predictedValue is sent as a string, for example 3 becomes "3".
                put(PARAM_PREDICTED_VALUE, predictedValue.toString())
            }
            put(PARAM_ASSETARIO_ENABLED, assetarioEnabled)
            put(PARAM_USER_ID, userId)
            put(PARAM_PREDICTION_TYPE, predictionType)

            put(PARAM_DEVICE_MAKE, deviceMake)
            put(PARAM_DEVICE_MODEL, deviceModel)
            put(PARAM_DEVICE_PLATFORM_NAME, devicePlatform)
            put(PARAM_DEVICE_PLATFORM_VERSION, devicePlatformVersion)
            put(PARAM_DEVICE_FAMILY, deviceFamily)
            put(PARAM_DEVICE_LANGUAGE, deviceLanguage)

            put(PARAM_ATTRIBUTION_NETWORK, attributionNetwork)
            put(PARAM_APP_VERSION, appVersion)
        }

        logEvent(EVENT_ASSETARIO_PREDICT, map)
    }

    /**
     * position is sent as the Int given. This method does not fix whether it starts at 0 or 1.
     */
    fun logCoachSelected(coachId: String, position: Int) {
        val map = buildMap<String, Any> {
            put(PARAM_COACH_ID, coachId)
            put(PARAM_POSITION, position)
        }
        logEvent(EVENT_COACH_SELECT, map)
    }

    fun logCoachDetailPresented(coachId: String) {
        val map = buildMap<String, Any> {
            put(PARAM_COACH_ID, coachId)
        }
        logEvent(EVENT_COACH_DETAIL, map)
    }

    /**
     * Sent with null params.
     */
    fun logPaywallPrimary2NoPromo() {
        logEvent(EVENT_PAYWALL_PRIMARY2_NO_PROMO)
    }

    /**
     * For each sink, a new SetUserPropertiesAction is built from the arguments and this tracker,
     * then invoked with that sink. The constructor takes name before profile, unlike this method's
     * parameter order.
     */
    fun setUserProperties(
        profile: UserProfile,
        userId: String,
        name: String?,
        email: String?,
        ability: UserAbility,
        pro: Boolean,
        hasPlus: Boolean,
        registered: Date,
    ) {
        pipe {
            // this@AnalyticsTracker is the tracker. The trailing (this) is the current sink.
            SetUserPropertiesAction(userId, name, profile, email, ability, pro, hasPlus, registered, this@AnalyticsTracker)(this)
        }
    }

    /**
     * value may be null and is forwarded as null to every sink.
     */
    fun setUserProperty(name: String, value: String?) {
        pipe {
            setUserProperty(name, value)
        }
    }

    /**
     * All event names are public, as are the PROPERTY_ keys from apex onward, so other code can
     * use them with logEvent or setUserProperty directly. PARAM_ keys and the earlier PROPERTY_
     * keys are private.
     */
    companion object {
        const val EVENT_APP_START = "app_start"
        const val EVENT_APP_REVIEW_REQUEST = "review_request"
        const val EVENT_APP_REVIEW_RESPONSE_POSITIVE = "review_response_positive"
        const val EVENT_APP_REVIEW_RESPONSE_NEGATIVE = "review_response_negative"
        const val EVENT_APP_REVIEW_FEEDBACK = "review_response_feedback"
        const val EVENT_SIGNUP = "signup"
        const val EVENT_SIGNUP_GOODDVC = "signup_gooddvc"
        const val EVENT_PURCHASE_START = "begin_checkout"
        const val EVENT_PURCHASE_CANCEL = "cancel_checkout"
        const val EVENT_WORKOUT_START = "workout_start"
        const val EVENT_WORKOUT_FINISH = "workout_finish"
        const val EVENT_WORKOUT_RATING = "workout_rating"
        const val EVENT_WORKOUT_AWESOME_OR_SCHEDULE = "workout_awesome_or_schedule"
        const val EVENT_WORKOUT_FEEDBACK = "workout_feedback"
        const val EVENT_WORKOUT_SCHEDULE = "workout_schedule"
        const val EVENT_EXERCISE_START = "exercise_start"
        const val EVENT_EXERCISE_SKIP = "exercise_skip"
        const val EVENT_EXERCISE_PAUSE = "exercise_pause"
        const val EVENT_EXERCISE_RESUME = "exercise_resume"
        const val EVENT_NOTIFICATION_SHOW = "notification_show"
        const val EVENT_NOTIFICATION_WELCOME_RECEIVE = "notification_welcome_receive"
        const val EVENT_NOTIFICATION_DISCOUNT_RECEIVE = "notification_discount_receive"
        const val EVENT_NOTIFICATION_CLICK = "notification_click"
        const val EVENT_WORKOUT_PREVIEW = "workout_preview"
        const val EVENT_PLAN_SETTINGS_CHANGE = "plan_settings_change"
        const val EVENT_MUSIC_PLAYLIST = "music_playlist"
        const val EVENT_PLAN_DETAIL = "plan_detail"
        const val EVENT_PLAN_START = "plan_start"
        const val EVENT_PLAN_LEAVE = "plan_leave"
        const val EVENT_PLAN_WEEK_FINISH = "plan_week_finish"
        const val EVENT_PLAN_DAY_FINISH = "plan_day_finish"
        const val EVENT_PLAN_DAY_SKIP = "plan_day_skip"
        const val EVENT_PLAN_DAY_AUTO_FINISH = "plan_day_auto_finish"
        const val EVENT_DOWNLOAD_TOOL = "download_tool"
        const val EVENT_REMOVE_TOOL = "remove_tool"
        const val EVENT_BANNER_IMPRESSION = "banner_impression"
        const val EVENT_BANNER_CLICK = "banner_click"
        const val EVENT_BANNER_CONVERSION = "banner_conversion"
        const val EVENT_BANNER_DISMISS = "banner_dismiss"
        const val EVENT_YOGA_BANNER_IMPRESSION = "yoga_banner_impression"
        const val EVENT_YOGA_BANNER_CLICK = "yoga_banner_click"
        const val EVENT_INSTALL_REFERRER_CONVERSION = "installreferrer_conversion"
        const val EVENT_ENGLISH_WORKOUT_START = "english_workout_start"
        const val EVENT_NON_ENGLISH_WORKOUT_START = "non_english_workout_start"
        /**
         * Holds the same string as EVENT_APP_REVIEW_REQUEST.
         */
        const val EVENT_REVIEW_REQUEST = "review_request"
        const val EVENT_PAYWALL = "paywall"
        const val EVENT_PAYWALL_PRIMARY2_NO_PROMO = "paywall_primary2_no_promo"
        const val EVENT_RECIPE_DISCOVER = "recipe_discover"
        const val EVENT_WORKOUT_LEAVE = "workout_leave"
        const val EVENT_WORKOUT_LEAVE_FEEDBACK = "workout_leave_feedback"
        const val EVENT_ONBOARDING_START = "onboarding_start"
        const val EVENT_ONBOARDING_WELCOME = "onboarding_welcome"
        const val EVENT_CONGRATS_IMAGE_SHARE = "congrats_image_share"
        const val EVENT_HUAWEI_WATCH_ENABLED = "huawei_watch_enable"
        const val EVENT_ASSETARIO_PREDICT = "assetario_predict"
        const val EVENT_GOOGLE_FIT_ENABLED = "gfit_enable"
        const val EVENT_PROGRESS_PIC_ADD = "progress_pic_add"
        const val EVENT_PROGRESS_PIC_SHARE = "progress_pic_share"
        const val EVENT_ONBOARDING_PLAN_SUMMARY = "onboarding_plan_summary"
        const val EVENT_ONBOARDING_SIGNUP = "onboarding_signup"
        const val EVENT_ONBOARDING_SIGNIN = "onboarding_signin"
        const val EVENT_AD_ELIGIBLE = "ad_eligible"
        const val EVENT_AF_CONVERSION = "af_conversion"
        const val EVENT_REMOTE_CONFIG_FETCH = "remote_config_fetch"
        const val EVENT_COACH_SELECT = "coach_select"
        const val EVENT_COACH_DETAIL = "coach_detail"
        const val EVENT_PLAN_LIST = "plan_list"
        const val EVENT_PLAN_LIST_FREE = "plan_list_free"
        const val EVENT_WORKOUT_CATEGORIES = "workout_categories"

        /**
         * Parameter keys. Several repeat the same string under different names, such as rating and
         * review_type.
         */
        private const val PARAM_SCREEN = "screen"
        private const val PARAM_SOURCE = "source"
        private const val PARAM_PROMO = "promo"
        private const val PARAM_SKU = "sku"
        private const val PARAM_PERIOD = "period"
        private const val PARAM_CURRENCY = "currency"
        private const val PARAM_GATEWAY = "gateway"
        private const val PARAM_VALUE = "value"
        private const val PARAM_KEY = "key"
        private const val PARAM_WATCH_APP_INSTALLED = "watch_app_installed"
        private const val PARAM_GOOGLE_FIT_ACTIVITY_WRITE = "fitness_activity_write_granted"
        private const val PARAM_GOOGLE_FIT_BODY_READ = "fitness_body_read_granted"
        private const val PARAM_GOOGLE_FIT_BODY_WRITE = "fitness_body_write_granted"
        private const val PARAM_PROGRESS_PICS_CONTENT = "content"
        private const val PARAM_PROGRESS_PICS_CONTENT_BEFORE_AFTER = "before_after"
        private const val PARAM_PROGRESS_PICS_CONTENT_PROGRESS_PIC = "progress_pic"
        private const val PARAM_URL = "url"
        private const val PARAM_CLICK_TIME = "click_time"
        private const val PARAM_INSTALL_TIME = "install_time"
        private const val PARAM_APP_REVIEW_RATING = "rating"
        private const val PARAM_APP_REVIEW_FEEDBACK = "feedback"
        private const val PARAM_APP_REVIEW_TYPE = "review_type"
        private const val PARAM_APP_VERSION = "app_version"
        private const val PARAM_SESSION_ID = "session_id"
        private const val PARAM_DIFFICULTY = "difficulty"
        /**
         * Same string as PARAM_APP_REVIEW_RATING.
         */
        private const val PARAM_RATING = "rating"
        private const val PARAM_COACH_ID = "coach_id"
        private const val PARAM_POSITION = "position"

        private const val PARAM_PLAN_CODE = "plan_code"
        private const val PARAM_PLAN_WEEK = "plan_week"
        private const val PARAM_PLAN_WEEK_DAY = "plan_week_day"
        private const val PARAM_PLAN_WORKOUT_DAY = "plan_workout_day"
        private const val PARAM_PLAN_WORKOUT_VARIANT = "plan_workout_variant"
        private const val PARAM_PLAN_WORKOUT_TYPE = "plan_workout_type"
        private const val PARAM_PLAN_WORKOUT_ID = "plan_workout_id"
        private const val PARAM_PLAN_WORKOUT_DIFFICULTY = "plan_workout_difficulty"
        private const val PARAM_PLAN_WORKOUT_CATEGORY = "plan_workout_category"
        /**
         * Also the prefix for the per-tool keys built in addPlanWorkoutParams.
         */
        private const val PARAM_PLAN_WORKOUT_TOOL = "plan_workout_tool"
        private const val PARAM_TOOL = "tool"
        private const val PARAM_BANNER = "banner"
        private const val PARAM_PLACEMENT = "placement"
        private const val PARAM_REVIEW_TYPE = "review_type"
        private const val PARAM_REVIEW_TYPE_GOOGLE_PLAY_INAPP = "google_play_inapp_review_api"
        private const val PARAM_REVIEW_TYPE_CUSTOM_DIALOG = "custom_dialog"
        private const val PARAM_REVIEW_TYPE_CUSTOM_DIALOG_POSITIVE = "custom_dialog_positive"
        private const val PARAM_REVIEW_TYPE_CUSTOM_DIALOG_NEGATIVE = "custom_dialog_negative"
        private const val PARAM_REVIEW_TYPE_HUAWEI_INAPP = "huawei_inapp_comments_api"
        private const val PARAM_WORKOUT_TITLE = "workout_title"
        private const val PARAM_WORKOUT_DURATION = "workout_duration"
        private const val PARAM_WORKOUT_DURATION_NOMINAL = "workout_duration_nominal"
        private const val PARAM_SELECTED_DAY_OFFSET = "selected_day_offset"
        private const val PARAM_HOURS = "hours"
        private const val PARAM_MINUTES = "minutes"
        private const val PARAM_EXERCISE_TITLE = "exercise_title"
        private const val PARAM_EXERCISE_CODE = "exercise_code"
        private const val PARAM_EXERCISE_SEXYNESS = "exercise_sexyness"
        private const val PARAM_PROVIDER_ID = "provider_id"
        private const val PARAM_NOTIFICATION_TYPE = "notification_type"
        private const val PARAM_WORKOUT_LEAVE_REASON = "reason"
        private const val PARAM_FEEDBACK = "feedback"
        private const val PARAM_FEEDBACK_OTHER = "feedback_other"
        private const val PARAM_TOOLS_COUNT = "tools_count"
        private const val PARAM_WARMUP = "warmup"
        private const val PARAM_ONBOARDING_WELCOME_VARIANT = "variant"
        private const val PARAM_ONBOARDING_WELCOME_THEME = "theme"

        private const val PARAM_ASSETARIO_ENABLED = "assetario_enabled"
        private const val PARAM_USER_ID = "user_id"
        private const val PARAM_PREDICTION_TYPE = "prediction_type"
        private const val PARAM_DEVICE_MAKE = "device_make"
        private const val PARAM_DEVICE_MODEL = "device_model"
        private const val PARAM_DEVICE_FAMILY = "device_family"
        private const val PARAM_DEVICE_LANGUAGE = "device_language"
        private const val PARAM_DEVICE_PLATFORM_NAME = "device_platform_name"
        private const val PARAM_DEVICE_PLATFORM_VERSION = "device_platform_version"
        private const val PARAM_ATTRIBUTION_NETWORK = "attribution_network"
        private const val PARAM_SUCCESS = "success"
        private const val PARAM_ERROR = "error"
        private const val PARAM_PREDICTED_VALUE = "predicted_value"
        private const val PARAM_SCREEN_ONBOARDING_HEALTH = "onboarding_health"
        /**
         * Keys for the three carrier flags logged by logAppStart.
         */
        private const val PROPERTY_MOBILE_CARRIER_TMOBILE = "app_tmobile_cz"
        private const val PROPERTY_MOBILE_CARRIER_O2 = "app_o2_cz"
        private const val PROPERTY_MOBILE_CARRIER_VODAFONE = "app_vodafone_cz"
        private const val PROPERTY_DISPLAY_SCALE = "display_scale"
        private const val PROPERTY_FONT_SCALE = "font_scale"
        private const val PROPERTY_SCREEN_WIDTH = "screen_width"
        private const val PROPERTY_SCREEN_HEIGHT = "screen_height"
        private const val PROPERTY_SCREEN_DENSITY = "screen_density"
        private const val PROPERTY_EMAIL = "email"
        private const val PROPERTY_ABILITY_CARDIO = "ability_cardio"
        private const val PROPERTY_ABILITY_FLEXIBILITY = "ability_flexibility"
        private const val PROPERTY_ABILITY_STRENGTH = "ability_strength"
        private const val PROPERTY_ABILITY_DEFAULT = "ability_default"
        private const val PROPERTY_PRO = "pro"
        private const val PROPERTY_PLUS = "plus"
        private const val PROPERTY_REGISTERED = "registered"
        /**
         * From here on the PROPERTY_ keys are public.
         */
        const val PROPERTY_APEX = "apex"
        const val PROPERTY_FIRST_OPEN = "first_open"
        const val PROPERTY_NAME = "name"
        const val PROPERTY_AGE = "age"
        const val PROPERTY_BIRTHDAY = "birthday"
        const val PROPERTY_UNITS = "units"
        const val PROPERTY_BODY_TYPE = "body_type"
        const val PROPERTY_SOURCE = "source"
        const val PROPERTY_APPSFLYER_ID = "appsflyer_id"
        const val PROPERTY_GENDER = "gender"
        const val PROPERTY_HEIGHT = "height"
        const val PROPERTY_HEIGHT_CM = "height_cm"
        const val PROPERTY_WEIGHT = "weight"
        const val PROPERTY_WEIGHT_KG = "weight_kg"
        const val PROPERTY_GOAL = "goal"
        const val PROPERTY_GOAL_WEIGHT_KG = "goal_weight_kg"
        const val PROPERTY_SLEEP_DURATION = "sleep_duration"
        const val PROPERTY_ENERGY_LEVEL = "energy_level"
        const val PROPERTY_WORKOUT_FREQUENCY = "workout_frequency"
        const val PROPERTY_WALKING_DURATION = "walking_duration"
        const val PROPERTY_WATER_INTAKE = "water_intake"
        const val PROPERTY_TYPICAL_DAY = "typical_day"
        const val PROPERTY_FITNESS = "fitness"
        const val PROPERTY_MAX_IMPACT = "max_impact"
        const val PROPERTY_LATEST_IDEAL_WEIGHT = "latest_ideal_weight"
        const val PROPERTY_PLAN_PACE = "plan_pace"
        const val PROPERTY_PUSH_UP_COUNT = "push_up_count"
    }
}
