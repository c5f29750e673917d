/*
 * Names the two measurement systems, each with a lower-cased code, and parses names by
 * upper-casing them before valueOf.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.util.toLowerCase
import com.tortevex.fitify.util.toUpperCase

enum class UnitSystem {
  METRIC, IMPERIAL;

  val code = name.toLowerCase()

  fun isMetric() = (this == METRIC)

  companion object {
    fun fromString(value: String): UnitSystem = valueOf(value.toUpperCase())
  }
}
