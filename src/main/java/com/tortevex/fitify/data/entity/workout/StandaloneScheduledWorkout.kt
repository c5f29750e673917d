/*
 * A workout built around one ExerciseSet: every title, description, image, calorie, intensity and
 * fitness-activity property reads straight from that set, and the session type is fixed to SET.
 * The exercise and warmup lists and the reps flag are passed to the Workout base class. For
 * parceling, writeToParcel and createFromParcel must keep one field order (exercises, warmup,
 * reps, then set), and changing one without the other misreads the stream.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.Session
import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import java.util.ArrayList

class StandaloneScheduledWorkout(
    override var exercises: List<WorkoutExercise>,
    override var warmup: List<WorkoutExercise> = ArrayList(),
    override var reps: Boolean,
    val set: ExerciseSet
) : Workout(exercises, warmup, reps) {

    /**
     * title, logTitle and titleResource all return the same resource name.
     */
    override val title: String get() {
        return set.titleResName
    }

    override val logTitle: String get() {
        return set.titleResName
    }

    override val titleResource: String get() {
        return set.titleResName
    }

    override val description: String? get() {
        return set.descriptionResName
    }

    override fun getImageResource(gender: UserProfile.Gender): String {
        // Joins the base image name and the gender's code with an underscore, giving a
        // gender-specific variant of imageResource.
        return set.imageResName + "_" + gender.code
    }

    override val imageResource: String get() {
        return set.imageResName
    }

    override val calorieCoefficient: Float get() {
        return set.calorieCoefficient
    }

    override val intensity: Float get() {
        return set.intensity
    }

    override val googleFitActivity: String get() {
        return getGoogleFitActivity(set)
    }

    override val samsungHealthActivity: Int get() {
        return getSamsungHealthActivity(set)
    }

    override val sessionType: Session.Type get() {
        return Session.Type.SET
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is prefixed with its size so the reader knows how many items to read.
        parcel.writeInt(exercises.size)
        exercises.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(warmup.size)
        warmup.forEach { parcel.writeParcelable(it, flags) }
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (reps) 1 else 0)
        parcel.writeSerializable(set)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StandaloneScheduledWorkout> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): StandaloneScheduledWorkout {
            val exercisesSize = parcel.readInt()
            // The cast only retypes the list, so null entries from readParcelable are not checked
            // here.
            val exercises = List(exercisesSize) {
                parcel.readParcelable<WorkoutExercise>(StandaloneScheduledWorkout::class.java.classLoader)
            } as List<WorkoutExercise>
            val warmupSize = parcel.readInt()
            val warmup = List(warmupSize) {
                parcel.readParcelable<WorkoutExercise>(StandaloneScheduledWorkout::class.java.classLoader)
            } as List<WorkoutExercise>
            val reps = parcel.readInt() != 0
            val set = parcel.readSerializable() as ExerciseSet
            return StandaloneScheduledWorkout(exercises, warmup, reps, set)
        }

        override fun newArray(size: Int): Array<StandaloneScheduledWorkout?> {
            return arrayOfNulls(size)
        }
    }
}
