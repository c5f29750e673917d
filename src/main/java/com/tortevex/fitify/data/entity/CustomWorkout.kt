package com.tortevex.fitify.data.entity

import android.os.Parcelable
import com.tortevex.fitify.util.Constants.Time.SECONDS_IN_MINUTE_F
import com.tortevex.fitify.util.InvalidFormatException
import com.tortevex.fitify.util.toUpperCase
import kotlinx.android.parcel.Parcelize
import java.util.Date
import kotlin.math.roundToInt

@Parcelize
data class CustomWorkout(
    var id: String?,
    var title: String,
    var exerciseDuration: Int,
    var getReadyDuration: Int,
    var restPeriod: Int,
    var restDuration: Int,
    var exercisesCount: Int = 0,
    var duration: Int = 0,
    var tools: Set<PredefinedFitnessTool> = mutableSetOf(),
    var exercises: MutableList<CustomWorkoutExercise> = mutableListOf()
) : Parcelable {

    /**
     * Reads the stored duration, not calculateDuration, so it stays 0 until duration is set, as
     * fromDocument does. It divides by SECONDS_IN_MINUTE_F and rounds to the nearest whole minute.
     */
    val durationInMins: Int
        get() = (duration / SECONDS_IN_MINUTE_F).roundToInt()

    /**
     * Leaves exercisesCount and duration at 0 and tools empty; only the exercise list is supplied.
     */
    constructor(
        id: String?,
        title: String,
        exerciseDuration: Int,
        getReadyDuration: Int,
        restPeriod: Int,
        restDuration: Int,
        exercises: MutableList<CustomWorkoutExercise>
    ) : this(
        id,
        title,
        exerciseDuration,
        getReadyDuration,
        restPeriod,
        restDuration,
        0,
        0,
        mutableSetOf(),
        exercises
    )

    /**
     * An item's own duration is used when positive; otherwise rests take restDuration and other
     * items take exerciseDuration. Only non-rest items add getReadyDuration. Example:
     * exerciseDuration 30, getReadyDuration 5, restPeriod 2, restDuration 20 and three
     * zero-duration exercises give E,E,R,E, so 35+35+20+35=125.
     */
    fun calculateDuration(): Int =
        exercisesInclRests().sumBy { (if (it.duration > 0) it.duration else if (it.isRest) restDuration else exerciseDuration) + if (it.isRest) 0 else getReadyDuration }

    // Inserts a rest after every restPeriod exercises
    private fun exercisesInclRests(): List<CustomWorkoutExercise> {
        val exercisesInclRests = mutableListOf<CustomWorkoutExercise>()
        exercises.forEachIndexed { index, item ->
            if (index > 0 && restPeriod > 0 && index % restPeriod == 0)
                exercisesInclRests.add(CustomWorkoutExercise(Exercise("bo000_rest",
                    "Rest", restDuration, rest = true), restDuration))
            exercisesInclRests.add(item)
        }
        return exercisesInclRests
    }

    fun toDocument(): Map<String, Any> {
        val doc = HashMap<String, Any>()
        doc[KEY_TITLE] = title
        doc[KEY_EXERCISE_DURATION] = exerciseDuration
        doc[KEY_GET_READY_DURATION] = getReadyDuration
        doc[KEY_REST_PERIOD] = restPeriod
        doc[KEY_REST_DURATION] = restDuration
        val exercisesList = mutableListOf<Any>()
        for (exercise in exercises) {
            val exerciseDoc = HashMap<String, Any?>()
            exerciseDoc[KEY_EXERCISE_CODE] = exercise.exercise.code
            exerciseDoc[KEY_DURATION] = exercise.duration
            exercisesList += exerciseDoc
        }
        doc[KEY_EXERCISES] = exercisesList
        // The total, including inserted rests, is saved so the summary fromDocument can read it
        // without loading exercises.
        doc[KEY_DURATION] = calculateDuration()
        // Tools come from the exercises, not from the tools field. Bodyweight is left out and
        // duplicates are removed.
        doc[KEY_TOOLS] = exercises
            .map { it.exercise.tool.code }
            .filterNot { it == PredefinedFitnessTool.BODYWEIGHT.code }
            .toSet()
            .toList()
        // created is written only when id is null; updated is rewritten on every call.
        if (id == null)
            doc[KEY_CREATED] = Date()
        doc[KEY_UPDATED] = Date()
        return doc
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_EXERCISE_DURATION = "exercise_duration"
        private const val KEY_GET_READY_DURATION = "get_ready_duration"
        private const val KEY_REST_PERIOD = "rest_period"
        private const val KEY_REST_DURATION = "rest_duration"
        private const val KEY_DURATION = "duration"
        private const val KEY_CREATED = "created"
        private const val KEY_UPDATED = "updated"
        private const val KEY_EXERCISES = "exercises"
        private const val KEY_TOOLS = "tools"
        private const val KEY_EXERCISE_CODE = "exercise_code"

        @Throws(InvalidFormatException::class)
        fun fromDocument(id: String, data: Map<String, Any>): CustomWorkout {
            // Numbers must arrive as Long: any other numeric type fails the as? Long cast and
            // throws.
            val title = data[KEY_TITLE] as? String ?: throw InvalidFormatException("Invalid title")
            val exerciseDuration = (data[KEY_EXERCISE_DURATION] as? Long)?.toInt()
                ?: throw InvalidFormatException("Invalid exercise_duration")
            val getReadyDuration = (data[KEY_GET_READY_DURATION] as? Long)?.toInt()
                ?: throw InvalidFormatException("Invalid get_ready_duration")
            val restPeriod = (data[KEY_REST_PERIOD] as? Long)?.toInt()
                ?: throw InvalidFormatException("Invalid rest_period")
            val restDuration = (data[KEY_REST_DURATION] as? Long)?.toInt()
                ?: throw InvalidFormatException("Invalid rest_duration")
            // Counts every stored entry, including ones the full fromDocument may later drop.
            val exercisesCount =
                (data[KEY_EXERCISES] as? List<Any?>)?.size ?: throw InvalidFormatException("Invalid exercises")
            val duration = (data[KEY_DURATION] as? Long)?.toInt()
                ?: throw InvalidFormatException("Invalid duration")

            val toolCodes = data[KEY_TOOLS] as? List<String> ?: throw InvalidFormatException("Invalid tools")
            val tools = parseTools(toolCodes)

            // Exercises stay empty in this form; the three-argument overload fills them.
            return CustomWorkout(
                id,
                title,
                exerciseDuration,
                getReadyDuration,
                restPeriod,
                restDuration,
                exercisesCount,
                duration,
                tools
            )
        }

        @Throws(InvalidFormatException::class)
        fun fromDocument(id: String, data: Map<String, Any>, getExercise: (String) -> Exercise?): CustomWorkout {
            val workout = fromDocument(id, data)
            // Entries that are not maps are skipped. A map missing its code or duration throws.
            val exercisesData = (data[KEY_EXERCISES] as? List<Any?>)?.filterIsInstance<Map<*, *>>()
                ?: throw InvalidFormatException("Invalid exercises")
            workout.exercises = exercisesData
                .mapNotNull {
                    val exerciseCode = it[KEY_EXERCISE_CODE] as? String
                        ?: throw InvalidFormatException("Invalid exercise_code")
                    val exercise = getExercise(exerciseCode)
                    val duration = (it[KEY_DURATION] as? Long)?.toInt()
                        ?: throw InvalidFormatException("Invalid duration")
                    // Codes the lookup does not resolve are dropped by mapNotNull, except
                    // bo000_rest, which is rebuilt here with its stored duration.
                    if (exercise != null) {
                        CustomWorkoutExercise(exercise, duration)
                    } else if (exerciseCode == "bo000_rest") {
                        val rest = Exercise("bo000_rest", "Rest", duration, rest = true)
                        CustomWorkoutExercise(rest, duration)
                    } else null
                }
                .toMutableList()
            return workout
        }

        private fun parseTools(data: List<String>): Set<PredefinedFitnessTool> {
            return data.map {
                // Codes are matched against the enum name after uppercasing; unmatched codes are
                // dropped.
                PredefinedFitnessTool.values().find { value -> value.name == it.toUpperCase() }
            }.filterNotNull().toSet()
        }
    }
}
