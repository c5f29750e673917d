/*
 * Lists three ability categories, each with a code built from its name by toLowerCase.
 */
package com.tortevex.fitify.data.entity

import com.tortevex.fitify.util.toLowerCase

enum class Ability {
    STRENGTH, CARDIO, FLEXIBILITY;

    val code = name.toLowerCase()
}
