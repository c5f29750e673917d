/*
 * Lists the three goals a plan can target: losing fat, getting fitter or gaining muscle.
 */
package com.tortevex.fitify.planscheduler.entity

enum class PlanGoal {
    LOSE_FAT, GET_FITTER, GAIN_MUSCLE;
}
