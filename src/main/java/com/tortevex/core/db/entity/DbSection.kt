/*
 * Converts a section into a record linked to its category only by the category code, with a
 * position supplied by the caller and a nullable title resource name.
 */
package com.tortevex.core.db.entity

import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.ExerciseSetSection

data class DbSection(
    val code: String,

    val title: String?,

    val categoryCode: String,

    val position: Int
) {
    constructor(section: ExerciseSetSection, category: ExerciseSetCategory, position: Int) : this(
        section.code,
        section.titleResName,
        category.code,
        position
    )
}
