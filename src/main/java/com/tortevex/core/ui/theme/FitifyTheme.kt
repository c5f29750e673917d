/*
 * Defines the theme variants as singleton objects, each identified by its own integer code.
 */
package com.tortevex.core.ui.theme

object FitifyTheme {
    interface ThemeVariant {
        val code: Int
    }

    object Blue : ThemeVariant {
        override val code = 0
    }

    object White : ThemeVariant {
        override val code = 1
    }

    object None : ThemeVariant {
        override val code = 2
    }
}
