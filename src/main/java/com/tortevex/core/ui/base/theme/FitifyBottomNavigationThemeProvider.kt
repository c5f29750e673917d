package com.tortevex.core.ui.base.theme

/**
 * A custom theme provider, which allows affecting Fitify's custom bottom navigation theme resource id for individual screens.
 */
interface FitifyBottomNavigationThemeProvider {

    /**
     * Theme resource id for the bottom navigation, or null for the default one.
     */
    val themeRes: Int?

}
