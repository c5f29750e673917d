/*
 * Wraps a custom workout so it can be shown as an item in an adapter list.
 */
package com.tortevex.core.ui.customworkouts

import com.tortevex.fitify.data.entity.CustomWorkout
import com.mattskala.itemadapter.Item

data class CustomWorkoutItem(val workout: CustomWorkout) : Item()
