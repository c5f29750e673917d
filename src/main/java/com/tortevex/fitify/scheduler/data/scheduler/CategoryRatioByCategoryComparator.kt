/*
 * Orders category-to-ratio map entries by their category key alone, ignoring the ratio value.
 */
package com.tortevex.fitify.scheduler.data.scheduler

import com.tortevex.fitify.data.entity.SetExercise
import java.util.Comparator

class CategoryRatioByCategoryComparator : Comparator<Map.Entry<SetExercise.Category, Float>> {
    override fun compare(
        a: Map.Entry<SetExercise.Category, Float>,
        b: Map.Entry<SetExercise.Category, Float>
    ): Int =
        compareValues(a.key, b.key)
}
