/*
 * Adds toolbar handling to BaseNavFragment. Once the view is created, the subclass's toolbar gets
 * a navigation click handler. The toolbar is then passed to the host activity as the support
 * action bar, with up navigation enabled when isUpEnabled is true. Titles are forwarded through
 * the same listener.
 */
package com.tortevex.core.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.util.setDebouncedNavigationOnClickListener

abstract class BaseToolbarNavFragment<VM : BaseNavViewModel>(@LayoutRes contentLayoutId: Int) :
    BaseNavFragment<VM>(contentLayoutId) {

    protected var onToolbarChangeListener: OnToolbarChangeListener? = null

    protected open val isUpEnabled: Boolean = false

    /**
     * May be null; the host is still notified with null.
     */
    protected abstract val toolbar: Toolbar?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnToolbarChangeListener) {
            this.onToolbarChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.let { initToolbar(it) }
        onToolbarChangeListener?.let { listener ->
            listener.onToolbarChanged(toolbar)
            if (isUpEnabled) {
                listener.onUpEnabled()
            }
        }
    }

    override fun onDetach() {
        // Cleared before super.onDetach, so a setTitle call after detaching does nothing.
        onToolbarChangeListener = null
        super.onDetach()
    }

    open fun setTitle(title: String?) {
        onToolbarChangeListener?.onTitleChanged(title)
    }

    private fun initToolbar(toolbar: Toolbar) {
        toolbar.setDebouncedNavigationOnClickListener {
            // A fragment that implements BackPressable can consume the click; otherwise the click
            // navigates up.
            if ((this as? BackPressable)?.onBackPressed() != true)
                navigateUp()
        }
    }
}
