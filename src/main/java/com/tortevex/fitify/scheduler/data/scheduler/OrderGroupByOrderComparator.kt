/*
 * Sorts OrderGroup values in ascending order of their order field, using compareValues.
 */
package com.tortevex.fitify.scheduler.data.scheduler

import java.util.Comparator

class OrderGroupByOrderComparator : Comparator<BaseWorkoutScheduler.OrderGroup> {
    override fun compare(a: BaseWorkoutScheduler.OrderGroup, b: BaseWorkoutScheduler.OrderGroup): Int =
        compareValues(a.order, b.order)
}
