/*
 * Warmup header list item: any two headers count as the same item, compared for content by their
 * fields.
 */
package com.tortevex.core.ui.workoutpreview

import com.mattskala.itemadapter.Item

data class WarmupItem(
    val isWarmupExpanded: Boolean,
    val isDone: Boolean
) : Item() {
    override fun areItemsTheSame(other: Item): Boolean = other is WarmupItem

    override fun areContentsTheSame(other: Item): Boolean = other == this
}
