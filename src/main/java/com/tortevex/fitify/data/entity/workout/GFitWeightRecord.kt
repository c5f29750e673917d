/*
 * Pairs a weight value with the date it applies to.
 */
package com.tortevex.fitify.data.entity.workout

import java.util.Date

data class GFitWeightRecord(val weight: Double, val date: Date)
