/*
 * fromString upper-cases the input before valueOf, which throws for names other than S, K, F or X.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.util.toUpperCase

enum class Stance {
  S, K, F, X;

  companion object {
    fun fromString(value: String): Stance = valueOf(value.toUpperCase())
  }
}
