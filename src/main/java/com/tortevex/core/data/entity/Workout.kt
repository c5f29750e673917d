/*
 * Turns a workout's stored names into display strings and drawables through resource lookups by
 * name. When no resource matches, it falls back to the raw stored value.
 */
package com.tortevex.core.data.entity

import android.content.Context
import com.tortevex.core.util.getEnglishString
import com.tortevex.core.util.getResourceId
import com.tortevex.core.util.getString
import com.tortevex.core.util.getStringResourceId
import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.data.entity.workout.CoachingWorkout
import com.tortevex.fitify.data.entity.workout.CustomScheduledWorkout
import com.tortevex.fitify.data.entity.workout.Workout

fun Workout.getTitle(context: Context): String {
    // Custom scheduled and coaching workouts hold literal titles. For other workouts, the title is
    // passed as a key to the getString helper.
    return if (this is CustomScheduledWorkout || this is CoachingWorkout) title
    else context.getString(title, emptyArray())
}

fun Workout.getLogTitle(context: Context): String {
    val id = context.getStringResourceId(logTitle)
    // An id above 0 means a string resource exists, so its English text is used; otherwise
    // logTitle is returned verbatim.
    return if (id > 0) getEnglishString(context.resources, id) else logTitle
}

fun Workout.getImageResource(context: Context, gender: UserProfile.Gender): Int {
    // Prefers the gender-specific image name. If that name has no drawable, the lookup is retried
    // with imageResource.
    val imageRes = getImageResource(gender) ?: imageResource
    val id = context.getResourceId(imageRes, "drawable")
    return if (id > 0) id else context.getResourceId(imageResource, "drawable")
}
