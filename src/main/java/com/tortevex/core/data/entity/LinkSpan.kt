package com.tortevex.core.data.entity

/**
 * Holds a link URL with the start and end offsets it covers.
 */
data class LinkSpan(
    val url: String,
    val start: Int,
    val end: Int
)
