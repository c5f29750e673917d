/*
 * Function object that maps a predefined fitness tool to its code as text.
 */
package com.tortevex.core.ui.workoutplayer

import com.tortevex.fitify.data.entity.PredefinedFitnessTool

internal object ToolCodeTransform : (PredefinedFitnessTool) -> CharSequence {
    override fun invoke(it: PredefinedFitnessTool) = it.code
}
