/*
 * Holds one feature description as an item for the list adapter.
 */
package com.tortevex.core.ui.purchase

import com.mattskala.itemadapter.Item

data class ProFeatureItem(
    val featureText: String
) : Item()
