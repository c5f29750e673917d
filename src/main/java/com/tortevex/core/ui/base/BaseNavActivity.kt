/*
 * Hosts the Navigation host fragment and routes back presses and screen results through it. A back
 * press first goes to the first child fragment of the host, if that fragment implements
 * BackPressable. If that fragment does not handle it, the NavController pops, and the activity
 * finishes when nothing is left to pop. Child fragments drive the support action bar through the
 * toolbar callbacks. A result Bundle is delivered by popping the back stack and passing it to the
 * first child fragment after the pop, through a one-shot back-stack listener.
 */
package com.tortevex.core.ui.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import com.tortevex.core.R
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.util.addOnBackPressedCallback
import kotlin.properties.Delegates

abstract class BaseNavActivity<VM : BaseNavViewModel> : CoreActivity<VM>(), OnToolbarChangeListener,
    OnFragmentResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addOnBackPressedCallback {
            // Only the first child of the nav host is asked. A missing fragment, or one that is
            // not BackPressable, gives null.
            val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                ?.childFragmentManager?.fragments?.get(0) as? BackPressable
            // Comparing with true treats both null and false as "not handled".
            if (fragment?.onBackPressed() != true) {
                // popBackStack returns false when there is nothing to pop, so the activity closes
                // instead.
                if (!findNavController(R.id.nav_host_fragment).popBackStack()) {
                    finish()
                }
            }
        }
    }

    override fun onToolbarChanged(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
    }

    override fun onUpEnabled() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onTitleChanged(title: String?) {
        setTitle(title)
    }

    private fun navigateBackWithResultInternal(result: Bundle, invokeBackStackListener: Boolean) {
        val childFragmentManager = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager

        // Delegates.notNull lets the lambda refer to its own listener so it can remove itself. The
        // listener is assigned before anything reads it.
        var backStackListener: FragmentManager.OnBackStackChangedListener by Delegates.notNull()
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val fragment =
                childFragmentManager!!.fragments[0] as NavigationResult
            fragment.onNavigationResult(result)
            // the listener only delivers a single result
            childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        }

        childFragmentManager?.addOnBackStackChangedListener(backStackListener)

        findNavController(R.id.nav_host_fragment).popBackStack()

        // Dialog results run the listener right away instead of waiting for a back-stack change.
        // Because the listener removes itself, a later change cannot deliver the same Bundle
        // twice.
        if (invokeBackStackListener) {
            backStackListener.onBackStackChanged()
        }
    }

    /**
     * Fragment results are delivered only once the pop changes the child back stack.
     */
    override fun onFragmentResult(data: Bundle) {
        navigateBackWithResultInternal(data, false)
    }

    override fun onDialogResult(data: Bundle) {
        navigateBackWithResultInternal(data, true)
    }
}
