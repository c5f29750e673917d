/*
 * Image reference given as a URL string, which also serves as its model.
 */
package com.tortevex.core.data.util

import kotlinx.parcelize.Parcelize

@Parcelize
data class UrlImageRef(val url: String) : ImageRef(url)
