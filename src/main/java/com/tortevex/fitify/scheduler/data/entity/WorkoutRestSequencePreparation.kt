/*
 * A parcelable rest period that carries an optional sequence title and optional tool badges next
 * to the duration and next instance id it passes to WorkoutRest.
 */
package com.tortevex.fitify.scheduler.data.entity

import android.os.Parcelable
import com.tortevex.fitify.data.entity.workout.InstanceId
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkoutRestSequencePreparation(
    val sequenceTitle: String?,
    val toolBadges: ToolBadges?,
    override val duration: Int,
    override val nextInstanceId: InstanceId
) : WorkoutRest(duration, nextInstanceId), Parcelable
