/*
 * Changes a ConstraintLayout by copying its constraints into a ConstraintSet, applying one edit
 * and writing the set back.
 */
package com.tortevex.core.util

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.setHorizontalBias(targetViewId: Int, bias: Float) = applySet {
    it.setHorizontalBias(targetViewId, bias)
}

fun ConstraintLayout.applySet(setAction: (ConstraintSet) -> Unit) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    setAction(constraintSet)
    constraintSet.applyTo(this)
}

fun ConstraintLayout.setDimensionRatio(targetViewId: Int, ratio: Float) = applySet {
    // The ratio is passed as text, so 1.5f becomes "1.5".
    it.setDimensionRatio(targetViewId, ratio.toString())
}
