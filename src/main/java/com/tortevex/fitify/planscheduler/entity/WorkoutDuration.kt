/*
 * Declares an empty marker interface that PlanWorkoutDuration implements.
 */
package com.tortevex.fitify.planscheduler.entity

interface WorkoutDuration
