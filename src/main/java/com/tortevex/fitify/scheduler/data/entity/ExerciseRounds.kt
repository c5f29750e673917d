/*
 * Describes where an exercise sits in a workout. roundOrSet gives the current round or set with
 * its total, and exercise gives the exercise's position with its total, each as a CurrentToCount
 * pair. Rounds and Sets cover workouts with several rounds or sets, SingleRound fixes roundOrSet
 * at 1 of 1, and Unavailable reports 0 of 0 for both. Each hand-written class writes its Ints to a
 * Parcel and reads them back in the same order; Unavailable and CurrentToCount use @Parcelize
 * instead.
 */
package com.tortevex.fitify.scheduler.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface ExerciseRounds : Parcelable {

    val roundOrSet: CurrentToCount
    val exercise: CurrentToCount

    interface Multiple : ExerciseRounds {

        /**
         * The round pair comes before the exercise pair, both here and in the parcel; as a data
         * class, two Rounds with the same four values are equal.
         */
        data class Rounds(
            private val roundPosition: Int,
            private val roundCount: Int,
            private val exercisePosition: Int,
            private val exerciseCount: Int
        ) : Multiple {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            /**
             * Built once at construction from the private fields, so each instance keeps the pair
             * it was created with.
             */
            override val roundOrSet = CurrentToCount(roundPosition, roundCount)
            override val exercise: CurrentToCount = CurrentToCount(exercisePosition, exerciseCount)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(roundPosition)
                parcel.writeInt(roundCount)
                parcel.writeInt(exercisePosition)
                parcel.writeInt(exerciseCount)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Rounds> {
                override fun createFromParcel(parcel: Parcel) = Rounds(parcel)

                override fun newArray(size: Int): Array<Rounds?> =
                    arrayOfNulls(size)
            }
        }

        /**
         * Unlike Rounds, the exercise pair comes first and the set pair second, so Sets(2, 5, 1,
         * 3) means exercise 2 of 5 in set 1 of 3; being a plain class, it compares by identity.
         */
        class Sets(
            private val exercisePosition: Int,
            private val exerciseCount: Int,
            private val setPosition: Int,
            private val setCount: Int
        ) : Multiple {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override val roundOrSet: CurrentToCount = CurrentToCount(setPosition, setCount)
            override val exercise: CurrentToCount = CurrentToCount(exercisePosition, exerciseCount)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(exercisePosition)
                parcel.writeInt(exerciseCount)
                parcel.writeInt(setPosition)
                parcel.writeInt(setCount)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Sets> {
                override fun createFromParcel(parcel: Parcel) = Sets(parcel)

                override fun newArray(size: Int): Array<Sets?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Only the exercise pair is stored and parcelled, because the round pair is constant.
     */
    class SingleRound(
        private val exercisePosition: Int,
        private val exerciseCount: Int
    ) : ExerciseRounds {

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
        )

        /**
         * A single round always reports round 1 of 1.
         */
        override val roundOrSet: CurrentToCount = CurrentToCount(1, 1)
        override val exercise: CurrentToCount = CurrentToCount(exercisePosition, exerciseCount)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(exercisePosition)
            parcel.writeInt(exerciseCount)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SingleRound> {
            override fun createFromParcel(parcel: Parcel) = SingleRound(parcel)

            override fun newArray(size: Int): Array<SingleRound?> =
                arrayOfNulls(size)
        }
    }

    @Parcelize
    object Unavailable : ExerciseRounds {
        /**
         * Zero counts mean no position is known, and roundSize returns 0 here.
         */
        override val roundOrSet: CurrentToCount = CurrentToCount(0, 0)
        override val exercise: CurrentToCount = CurrentToCount(0, 0)
    }

    @Parcelize
    data class CurrentToCount(
        val current: Int,
        val count: Int
    ) : Parcelable {
        /**
         * Builds a new Pair on each read, with current first and count second.
         */
        val asPair get() = Pair(current, count)
    }

    /**
     * Default getter shared by every implementation: SingleRound(3, 8) gives 8, and Sets(2, 5, 1,
     * 3) gives 5.
     */
    val roundSize get() = exercise.count
}
