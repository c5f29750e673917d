/*
 * Integer codes, one per dialog, all distinct; the values 4 to 7 and 14 are not assigned.
 */
package com.tortevex.core.util

object DialogCodes {
    const val RATING_DIALOG_CODE = 1
    const val NEGATIVE_FEEDBACK_DIALOG_CODE = 2
    const val POSITIVE_FEEDBACK_DIALOG_CODE = 3

    /**
     * Any new dialog code must take a value that no constant here already uses.
     */
    const val DIALOG_ACHIEVEMENTS = 8
    const val DIALOG_DIFFICULTY_PICKER = 9
    const val DIALOG_DURATION_PICKER = 10
    const val DIALOG_ADD_TOOLS = 11
    const val DIALOG_ONBOARDING_KNEE_PAIN = 12
    const val DIALOG_PLAN_FINISHED = 13

    const val DIALOG_QUIT_WORKOUT = 15
    const val DIALOG_FREE_TRIAL = 16
    const val DIALOG_INTRO_DAY = 17
    const val DIALOG_RATING_FEEDBACK = 18
    const val DIALOG_RATING_VIEW = 19
    const val DIALOG_STARS_BUTTON_RATING = 20
    const val DIALOG_BMI = 21
    const val DIALOG_DOWNLOAD_REQUIRED = 22
    const val DIALOG_REPS_REPORT = 23
    const val DIALOG_REPORT_WEIGHT = 24
    const val DIALOG_REPORT_DISTANCE = 25

}
