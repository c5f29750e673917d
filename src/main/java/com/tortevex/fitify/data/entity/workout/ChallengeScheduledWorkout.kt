/*
 * Adapts one day of a challenge and its exercise set into a Workout, taking titles and image from
 * the challenge and the description, calorie coefficient and activity codes from the set.
 * writeToParcel and the nested Creator must agree on one field order: challenge, serialized set,
 * day, exercise count, then each exercise.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.Challenge
import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.Session
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import kotlinx.parcelize.parcelableCreator

class ChallengeScheduledWorkout(
    val challenge: Challenge,
    val set: ExerciseSet,
    val day: Int,
    override var exercises: List<WorkoutExercise>
) : Workout(exercises, ArrayList(), false) {

    override val title: String
        get() = challenge.titleRes

    override val description: String?
        get() = set.descriptionResName

    override val logTitle: String
        get() = challenge.titleRes

    override val titleResource: String
        get() = challenge.titleRes

    override val imageResource: String
        get() = challenge.imageRes

    override val calorieCoefficient: Float get() {
        return set.calorieCoefficient
    }

    override val googleFitActivity: String
        get() = getGoogleFitActivity(set)

    override val samsungHealthActivity: Int
        get() = getSamsungHealthActivity(set)

    override val sessionType: Session.Type
        get() = Session.Type.SET

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exercises carry a count prefix so the reader knows how many parcelables follow, and the
     * challenge is written inline with no type marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        challenge.writeToParcel(out, flags)
        out.writeSerializable(set)
        out.writeInt(day)
        out.writeInt(exercises.size)
        exercises.forEach { out.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<ChallengeScheduledWorkout> {
        override fun createFromParcel(parcel: Parcel): ChallengeScheduledWorkout {
            // Reads the challenge inline through its parcelize creator, matching the untyped write
            // above.
            val challenge = parcelableCreator<Challenge>().createFromParcel(parcel)
            val set = parcel.readSerializable() as ExerciseSet
            val day = parcel.readInt()
            val size = parcel.readInt()
            // Builds exactly size entries in the written order, using this class's loader to
            // resolve WorkoutExercise.
            @Suppress("UNCHECKED_CAST")
            val exercises = List(size) {
                parcel.readParcelable<WorkoutExercise>(ChallengeScheduledWorkout::class.java.classLoader)
            } as List<WorkoutExercise>
            return ChallengeScheduledWorkout(challenge, set, day, exercises)
        }

        override fun newArray(size: Int): Array<ChallengeScheduledWorkout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeScheduledWorkout> = Creator()
    }
}
