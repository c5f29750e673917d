/*
 * Lets a fragment inflate its views under its own theme and report that theme to the bottom
 * navigation through the provider interface.
 */
package com.tortevex.core.ui.base.theme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment

/**
 * Fragment that inflates its views with the given theme resource, if one is set.
 */
open class ThemeFragment(val contentLayoutId: Int, override val themeRes: Int? = null) : Fragment(contentLayoutId),
    FitifyBottomNavigationThemeProvider {

    /**
     * Set only in onGetLayoutInflater, and only when themeRes is non-null, so reading it before
     * then or without a theme throws.
     */
    lateinit var contextThemeWrapper: Context

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val theme = themeRes ?: return layoutInflater
        contextThemeWrapper = ContextThemeWrapper(activity, theme)
        // The clone keeps the inflater's setup but resolves attributes against the wrapped theme,
        // and falls back to the plain inflater if cloning returns null.
        return layoutInflater.cloneInContext(contextThemeWrapper) ?: layoutInflater
    }

}
