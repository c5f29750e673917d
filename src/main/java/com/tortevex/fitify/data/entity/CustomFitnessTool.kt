package com.tortevex.fitify.data.entity

import kotlinx.parcelize.Parcelize

/**
 * Value class that can hold the code of any fitness tool.
 */
@Parcelize
@JvmInline
value class CustomFitnessTool(override val code: String) : FitnessTool {
    /**
     * Running and bodyweight are not displayed.
     * */
    val shouldBeDisplayed
        get() = code != RUNNING_CODE && code != BODYWEIGHT_CODE

    /**
     * These codes are matched exactly and case-sensitively by shouldBeDisplayed, which hides those
     * two tools.
     */
    companion object {
        const val RUNNING_CODE = "running"
        const val BODYWEIGHT_CODE = "bodyweight"
    }
}
