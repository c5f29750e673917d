/*
 * Shows a rest row from a fixed layout; bindView writes nothing, so the item's seconds and
 * highlight are not displayed.
 */
package com.tortevex.core.ui.workoutpreview

import android.view.View
import com.tortevex.core.R
import com.mattskala.itemadapter.ItemLayoutRenderer

class WorkoutRestRenderer :
    ItemLayoutRenderer<WorkoutRestItem, View>(WorkoutRestItem::class.java) {

    override fun getLayoutResourceId(): Int = R.layout.item_workout_rest

    override fun bindView(item: WorkoutRestItem, view: View) {

    }
}
