/*
 * Carries one exercise of a session across Android components by writing its fields to a Parcel
 * and reading them back. Each nullable Int and the nested custom exercise are preceded by a 0/1
 * presence flag, so createFromParcel must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.tortevex.fitify.data.entity

import android.os.Parcel
import android.os.Parcelable

data class SessionExercise(
  val code: String,
  val duration: Int?,
  val reps: Int?,
  val getReadyDuration: Int?,
  val feedback: String?,
  val feedbackOther: String?,
  val customExercise: SessionCustomExercise?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<SessionExercise> {
    override fun createFromParcel(parcel: Parcel): SessionExercise {
      // code is read with a non-null assertion, so a parcel whose first string is null throws
      // here.
      return SessionExercise(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SessionCustomExercise.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<SessionExercise?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    if (duration == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(duration)
    }
    if (reps == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(reps)
    }
    if (getReadyDuration == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(getReadyDuration)
    }
    // Nullable strings need no presence flag because a Parcel string can itself hold null.
    parcel.writeString(feedback)
    parcel.writeString(feedbackOther)
    if (customExercise == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      customExercise.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }
}
