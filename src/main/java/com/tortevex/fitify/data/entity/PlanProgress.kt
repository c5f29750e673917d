/*
 * Tracks progress through a plan as an immutable value whose transitions return new copies, stored
 * as a map with snake_case keys.
 */
package com.tortevex.fitify.data.entity

data class PlanProgress(
	val code: String? = null,
	val week: Int = 0,
	val weekDay: Int = 0,
	val planId: Int = 0,
	val planDay: Int = 0
) {
	fun toDocument(): Map<String, Any?> = mapOf(
		"code" to code,
		"week" to week,
		"week_day" to weekDay,
		"plan_id" to planId,
		"plan_day" to planDay
	)

	/**
	 * Skips the unused days of the week: workoutsPerWeek 4, weekDay 1 and planDay 5 give the next
	 * week, weekDay 0 and planDay 8.
	 */
	fun finishWeek(workoutsPerWeek: Int): PlanProgress {
		val missedDays = workoutsPerWeek - weekDay
		return PlanProgress(code, week + 1, 0, planId, planDay + missedDays)
	}

	fun finishDay(): PlanProgress = PlanProgress(code, week, weekDay + 1, planId, planDay + 1)

	/**
	 * Keeps planId; only startPlan changes it, by adding one.
	 */
	fun resetPlan(): PlanProgress = PlanProgress(null, 0, 0, planId, 0)

	fun startPlan(code: String): PlanProgress = PlanProgress(code, 0, 0, planId + 1, 0)

	companion object {
		// Numbers must be stored as Long; a missing key or other type gives 0.
		fun fromDocument(doc: Map<*, *>): PlanProgress = PlanProgress(
			code = doc["code"] as? String,
			week = (doc["week"] as? Long)?.toInt() ?: 0,
			weekDay = (doc["week_day"] as? Long)?.toInt() ?: 0,
			planId = (doc["plan_id"] as? Long)?.toInt() ?: 0,
			planDay = (doc["plan_day"] as? Long)?.toInt() ?: 0
		)
	}
}
