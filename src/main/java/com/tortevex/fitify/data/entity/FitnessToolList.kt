/*
 * Holder wrapping an array of PredefinedFitnessTool values as one object.
 */
package com.tortevex.fitify.data.entity

class FitnessToolList(
    val tools: Array<PredefinedFitnessTool>
)
