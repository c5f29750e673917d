/*
 * Wraps a coach plan day activity as a Workout: title, description and image come from the
 * activity, and the sessions it builds carry the plan day and activity ids. It keeps the sequences
 * next to the flat exercise list and round-trips both through a Parcel, with writeToParcel and
 * Creator sharing one field order.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.FirestoreCoachPlanDayActivity
import com.tortevex.fitify.data.entity.Session
import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import java.util.Date

data class CoachingWorkout(
    override var exercises: List<WorkoutExercise>,
    val sequences: List<WorkoutSequence>,
    val activity: FirestoreCoachPlanDayActivity,
    val dayId: String,
    private val repsBased: Boolean) : Workout(
    exercises,
    reps = repsBased
), Parcelable {

    /**
     * Always false here, whatever repsBased holds; repsBased still reaches the base constructor
     * and the parcel.
     */
    override val isRepsBased: Boolean get() = false

    override val title: String
        get() = activity.title

    override val description: String?
        get() = activity.description

    /**
     * An empty string when the activity has no image, while getImageUrl returns that null as is
     * and ignores gender and showPeople.
     */
    override val imageResource: String
        get() = activity.image ?: ""

    override fun getImageUrl(gender: UserProfile.Gender, showPeople: Boolean): String? {
        return activity.image
    }

    override val sessionType: Session.Type
        get() = Session.Type.COACH

    override fun toSession(
        id: String,
        timestamp: Date,
        realDurationInSec: Int,
        weight: Double,
        title: String,
        appName: String
    ): Session {
        // Calories come from getCalories with the weight and real duration, and the coach ids let
        // the session be matched back to its plan day and activity.
        return Session(
            id,
            timestamp,
            title,
            null,
            duration = realDurationInSec,
            calories = getCalories(weight, realDurationInSec),
            type = sessionType,
            tools = tools,
            exerciseCount = exerciseCount,
            app = appName,
            coachPlanDayId = dayId,
            coachActivityId = activity.id,
            coachActivityType = activity.type)
    }

    override val logTitle: String
        get() = "Human Coaching Workout"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sequences and the activity are written inline with no type markers, so the reader calls
     * their CREATOR directly; repsBased is stored as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(exercises.size)
        exercises.forEach { out.writeParcelable(it, flags) }
        out.writeInt(sequences.size)
        sequences.forEach { it.writeToParcel(out, flags) }
        activity.writeToParcel(out, flags)
        out.writeString(dayId)
        out.writeInt(if (repsBased) 1 else 0)
    }

    class Creator : Parcelable.Creator<CoachingWorkout> {
        override fun createFromParcel(parcel: Parcel): CoachingWorkout {
            val exerciseCount = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val exercises = List(exerciseCount) {
                parcel.readParcelable<WorkoutExercise>(CoachingWorkout::class.java.classLoader)
            } as List<WorkoutExercise>
            val sequenceCount = parcel.readInt()
            val sequences = List(sequenceCount) {
                WorkoutSequence.CREATOR.createFromParcel(parcel)
            }
            val activity =
                FirestoreCoachPlanDayActivity.CREATOR.createFromParcel(parcel)
            // dayId is written as a non-null value, so a null read here throws instead of building
            // a workout.
            val dayId = parcel.readString()!!
            val repsBased = parcel.readInt() != 0
            return CoachingWorkout(
                exercises,
                sequences,
                activity,
                dayId,
                repsBased)
        }

        override fun newArray(size: Int): Array<CoachingWorkout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoachingWorkout> = Creator()
    }
}
