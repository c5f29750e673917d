package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.planscheduler.entity.PlanWorkoutDefinition
import com.tortevex.fitify.util.toEnglishLowerCase
import com.tortevex.fitify.util.toEnglishUpperCase
import java.util.Date

data class Session(
    val id: String,
    val timestamp: Date,
    val title: String,
    val titleResource: String?,
    val duration: Int,
    val calories: Int,
    val type: Type,
    val tools: List<FitnessTool> = listOf(),
    val exerciseCount: Int,
    val planType: WorkoutType? = null,
    val planVariant: PlanWorkoutDefinition.Variant? = null,
    val planId: Int? = null,
    val day: Int? = null,
    val setCode: String? = null,
    val app: String? = null,
    val difficulty: Int? = null,
    val comment: String? = null,
    val coachPlanDayId: String? = null,
    val coachActivityId: String? = null,
    val coachActivityType: String? = null
) : Parcelable {
    companion object {
        private const val KEY_TITLE_RESOURCE = "title_resource"
        private const val KEY_TIMESTAMP = "timestamp"
        private const val KEY_TITLE = "title"
        private const val KEY_DURATION = "duration"
        private const val KEY_CALORIES = "calories"
        private const val KEY_TYPE = "type"
        private const val KEY_TOOLS = "tools"
        private const val KEY_EXERCISE_COUNT = "exercise_count"
        private const val KEY_PLAN_TYPE = "plan_type"
        private const val KEY_PLAN_VARIANT = "plan_variant"
        private const val KEY_PLAN_ID = "plan_id"
        private const val KEY_DAY = "day"
        private const val KEY_SET_CODE = "set_code"
        private const val KEY_APP = "app"

        const val KEY_COACH_PLAN_DAY_ID = "coach_plan_day_id"
        const val KEY_COACH_ACTIVITY_ID = "coach_activity_id"
        const val KEY_COACH_ACTIVITY_TYPE = "coach_activity_type"
        const val KEY_DIFFICULTY = "difficulty"
        const val KEY_COACH_FEEDBACK = "comment"
        const val KEY_RATING = "rating"

        /**
         * Builds the code from the lowercased category name. For example, a category named WARMUP
         * gives "plan_warmup", which maps to PLAN_WARMUP; a category without a matching code
         * becomes PLAN_WORKOUT.
         */
        fun getPlanSessionType(category: PlanWorkoutDefinition.Category) =
            Type.create("plan_${category.name.toEnglishLowerCase()}")

        /**
         * Returns null when title, duration, calories or type is absent or has the wrong type;
         * every other field is optional. Numeric fields are read as Long and truncated by toInt.
         */
        fun fromDocument(id: String, data: Map<String, Any?>, timestamp: Date): Session? {
            // Entries that are not strings, or that fromString maps to null, are dropped. A
            // missing key gives an empty list.
            val tools = (data[KEY_TOOLS] as List<*>?)?.mapNotNull {
                (it as? String)?.let(PredefinedFitnessTool::fromString)
            } ?: listOf()
            val planType = (data[KEY_PLAN_TYPE] as String?)?.let {
                WorkoutType.values().firstOrNull { wt -> wt.name == it.toEnglishUpperCase() }
            }
            val planVariant = (data[KEY_PLAN_VARIANT] as String?)?.let {
                PlanWorkoutDefinition.Variant.values().firstOrNull { pv -> pv.name == it.toEnglishUpperCase() }
            }
            // A missing plan id or day becomes 0, not null. A session loaded from a document
            // therefore always has non-null planId and day.
            val planId = ((data[KEY_PLAN_ID] as Long?)?.toInt()) ?: 0
            val day = ((data[KEY_DAY] as Long?)?.toInt()) ?: 0
            return Session(
                id = id,
                timestamp = timestamp,
                title = data[KEY_TITLE] as? String ?: return null,
                titleResource = data[KEY_TITLE_RESOURCE] as? String,
                duration = (data[KEY_DURATION] as? Long)?.toInt() ?: return null,
                calories = (data[KEY_CALORIES] as? Long)?.toInt() ?: return null,
                type = (data[KEY_TYPE] as? String)?.let { Type.create(it) } ?: return null,
                tools = tools,
                exerciseCount = (data[KEY_EXERCISE_COUNT] as? Long)?.toInt() ?: 0,
                planType = planType,
                planVariant = planVariant,
                planId = planId,
                day = day,
                setCode = data[KEY_SET_CODE] as? String,
                app = data[KEY_APP] as? String,
                difficulty = (data[KEY_DIFFICULTY] as? Long)?.toInt(),
                comment = data[KEY_COACH_FEEDBACK] as? String,
                coachPlanDayId = data[KEY_COACH_PLAN_DAY_ID] as? String,
                coachActivityId = data[KEY_COACH_ACTIVITY_ID] as? String,
                coachActivityType = data[KEY_COACH_ACTIVITY_TYPE] as? String
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Session> = object : Parcelable.Creator<Session> {
            // Arguments are evaluated in order, mirroring writeToParcel step for step. id,
            // timestamp, title and type are asserted non-null.
            override fun createFromParcel(parcel: Parcel) = Session(
                id = parcel.readString()!!,
                timestamp = parcel.readSerializable()!! as Date,
                title = parcel.readString()!!,
                titleResource = parcel.readString(),
                duration = parcel.readInt(),
                calories = parcel.readInt(),
                type = Type.valueOf(parcel.readString()!!),
                tools = parcel.readInt().let { count ->
                    ArrayList<FitnessTool>(count).apply {
                        // The tool count written before the tools sets how many parcelables to
                        // read, and each one is loaded with Session's class loader.
                        repeat(count) {
                            add(parcel.readParcelable(Session::class.java.classLoader)!!)
                        }
                    }
                },
                exerciseCount = parcel.readInt(),
                planType = if (parcel.readInt() == 0) null else WorkoutType.valueOf(parcel.readString()!!),
                planVariant = if (parcel.readInt() == 0) null
                    else PlanWorkoutDefinition.Variant.valueOf(parcel.readString()!!),
                planId = if (parcel.readInt() == 0) null else parcel.readInt(),
                day = if (parcel.readInt() == 0) null else parcel.readInt(),
                setCode = parcel.readString(),
                app = parcel.readString(),
                difficulty = if (parcel.readInt() == 0) null else parcel.readInt(),
                comment = parcel.readString(),
                coachPlanDayId = parcel.readString(),
                coachActivityId = parcel.readString(),
                coachActivityType = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Session>(size)
        }
    }

    enum class Type(val code: String) {
        SET("set"),
        CUSTOM("custom"),
        PLAN_WARMUP("plan_warmup"),
        PLAN_WORKOUT("plan_workout"),
        PLAN_RECOVERY("plan_recovery"),
        COACH("coach");

        companion object {
            /**
             * Never returns null: an unrecognised code such as "foo" yields PLAN_WORKOUT.
             */
            fun create(code: String): Type = values().firstOrNull { it.code == code } ?: PLAN_WORKOUT
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Converts this session to a document map
     */
    fun toDocument() = hashMapOf<String, Any?>(
        KEY_TIMESTAMP to timestamp,
        KEY_TITLE to title,
        KEY_TITLE_RESOURCE to titleResource,
        KEY_TYPE to type.code,
        KEY_TOOLS to tools.map { it.code },
        KEY_DURATION to duration,
        KEY_CALORIES to calories,
        KEY_EXERCISE_COUNT to exerciseCount,
        KEY_PLAN_TYPE to planType?.name?.toEnglishLowerCase(),
        KEY_PLAN_VARIANT to planVariant?.name?.toEnglishLowerCase(),
        KEY_PLAN_ID to planId,
        KEY_DAY to day,
        KEY_COACH_PLAN_DAY_ID to coachPlanDayId,
        KEY_COACH_ACTIVITY_ID to coachActivityId,
        KEY_COACH_ACTIVITY_TYPE to coachActivityType,
        KEY_SET_CODE to setCode,
        KEY_APP to app
    )

    /**
     * The write order here is the contract that createFromParcel depends on. Adding or reordering
     * a field requires the same change on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The Date is stored as a Serializable, and createFromParcel casts it back.
        dest.writeSerializable(timestamp)
        dest.writeString(title)
        dest.writeString(titleResource)
        dest.writeInt(duration)
        dest.writeInt(calories)
        // The enum name is written here, not the code that the document uses, because
        // createFromParcel restores it with valueOf.
        dest.writeString(type.name)
        // Writing the size first lets the reader know how many tool parcelables follow.
        dest.writeInt(tools.size)
        for (tool in tools) {
            dest.writeParcelable(tool, flags)
        }
        dest.writeInt(exerciseCount)
        // Nullable non-string fields are written as a 0/1 marker followed by the value only when
        // one exists. For example, a planId of 5 writes 1, then 5, while a null planId writes just
        // 0.
        if (planType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(planType.name)
        }
        if (planVariant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(planVariant.name)
        }
        if (planId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(planId)
        }
        if (day == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(day)
        }
        // Strings need no marker because writeString and readString carry null themselves.
        dest.writeString(setCode)
        dest.writeString(app)
        if (difficulty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(difficulty)
        }
        dest.writeString(comment)
        dest.writeString(coachPlanDayId)
        dest.writeString(coachActivityId)
        dest.writeString(coachActivityType)
    }
}
