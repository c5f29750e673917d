/*
 * Adapts a plan workout definition and its exercise set into a Workout, deriving display, calorie
 * and health-platform values from them. The base class treats it as reps-based only when the
 * definition's type exists and its reps flag is true. Image names prefer the type's data and fall
 * back to the set when the type is null. toSession bundles the derived values into a Session, and
 * parceling writes the lists, definition and set in the order that createFromParcel reads them
 * back.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.Session
import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.planscheduler.entity.PlanWorkoutDefinition
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import java.util.ArrayList
import java.util.Date

/**
 * Represents a plan scheduled workout
 */
class PlanScheduledWorkout(
    override var exercises: List<WorkoutExercise>,
    override var warmup: List<WorkoutExercise> = ArrayList(),
    val workout: PlanWorkoutDefinition,
    val set: ExerciseSet
) : Workout(exercises, warmup, workout.type?.reps == true) {

    override val title: String
        get() = workout.getTitleResId()

    override val description: String?
        get() = when (workout.category) {
            // Only WORKOUT definitions use the type's description, so a null type gives a null
            // description here instead of falling back to the set.
            PlanWorkoutDefinition.Category.WORKOUT -> workout.type?.descriptionRes
            else -> set.descriptionResName
        }

    val workoutCategory get() = workout.category

    override val titleResource get() = workout.getTitleResId()

    /**
     * No remote image is offered, so callers rely on the resource names below.
     */
    override fun getImageUrl(gender: UserProfile.Gender, showPeople: Boolean): String? = null

    /**
     * Result is the chosen image name, an underscore, then the gender code.
     */
    override fun getImageResource(gender: UserProfile.Gender): String =
        (workout.type?.imageRes ?: set.imageResName) + "_" + gender.code

    override val imageResource: String get() = workout.type?.imageRes ?: set.imageResName

    override val calorieCoefficient get() = set.calorieCoefficient

    override val intensity get() = set.intensity

    override val googleFitActivity get() = getGoogleFitActivity(set)

    override val samsungHealthActivity get() = getSamsungHealthActivity(set)

    override val sessionType: Session.Type get() = Session.getPlanSessionType(workout.category)

    override fun toSession(
        id: String,
        timestamp: Date,
        realDurationInSec: Int,
        weight: Double,
        title: String,
        appName: String
    ) = Session(
        id,
        timestamp,
        title,
        titleResource,
        realDurationInSec,
        getCalories(weight, realDurationInSec),
        sessionType,
        tools,
        exerciseCount,
        workout.type,
        workout.variant,
        workout.id,
        workout.day,
        workout.getExerciseSetCode(),
        appName
    )

    override fun describeContents() = 0

    override val logTitle: String
        get() = "Plan Workout"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exercises.size)
        // Each list goes out as its size followed by its items, which lets the reader size
        // MutableList before reading.
        exercises.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(warmup.size)
        warmup.forEach { parcel.writeParcelable(it, flags) }
        // The definition writes itself inline without a class header, so the reader must call its
        // CREATOR directly at this same point.
        workout.writeToParcel(parcel, flags)
        parcel.writeSerializable(set)
    }

    companion object CREATOR : Parcelable.Creator<PlanScheduledWorkout> {
        override fun createFromParcel(parcel: Parcel): PlanScheduledWorkout {
            // Arguments are evaluated in order, matching the write sequence; reordering either
            // side misreads the parcel.
            return PlanScheduledWorkout(
                MutableList(parcel.readInt()) { parcel.readParcelable(PlanScheduledWorkout::class.java.classLoader)!! },
                MutableList(parcel.readInt()) { parcel.readParcelable(PlanScheduledWorkout::class.java.classLoader)!! },
                PlanWorkoutDefinition.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ExerciseSet
            )
        }

        override fun newArray(size: Int): Array<PlanScheduledWorkout?> {
            return arrayOfNulls(size)
        }
    }
}
