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

    override fun getTitle(): String {
        return set.titleResName
    }

    override fun getLogTitle(): String {
        return set.titleResName
    }

    override fun getTitleResource(): String {
        return set.titleResName
    }

    override fun getDescription(): String {
        return set.descriptionResName
    }

    override fun getImageResource(gender: UserProfile.Gender): String {
        return set.imageResName + "_" + gender.code
    }

    override fun getImageResource(): String {
        return set.imageResName
    }

    override fun getCalorieCoefficient(): Float {
        return set.calorieCoefficient
    }

    override fun getIntensity(): Float {
        return set.intensity
    }

    override fun getGoogleFitActivity(): String {
        return getGoogleFitActivity(set)
    }

    override fun getSamsungHealthActivity(): Int {
        return getSamsungHealthActivity(set)
    }

    override fun getSessionType(): Session.Type {
        return Session.Type.SET
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exercises.size)
        exercises.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(warmup.size)
        warmup.forEach { parcel.writeParcelable(it, flags) }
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
