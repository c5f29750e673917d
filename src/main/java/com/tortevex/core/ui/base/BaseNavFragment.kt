/*
 * Connects a BaseNavViewModel's navigation and progress events to this fragment's NavController
 * and UI. The observers use viewLifecycleOwner, so they are active only while the fragment's view
 * exists and are re-registered for each new view. Subclasses customise behaviour by overriding
 * showProgress, navigateUp and showSnack.
 */
package com.tortevex.core.ui.base

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.tortevex.core.util.navigateSafe
import com.google.android.material.snackbar.Snackbar

abstract class BaseNavFragment<VM : BaseNavViewModel>(@LayoutRes contentLayoutId: Int) :
    CoreFragment<VM>(contentLayoutId) {

    override fun registerObservers() {
        super.registerObservers()
        viewModel.onNavigate.observe(viewLifecycleOwner) { navigate(it) }
        viewModel.onNavigateUp.observe(viewLifecycleOwner) { navigateUp() }
        viewModel.onNavigateWithOptions.observe(viewLifecycleOwner) {
            navigate(it.first, it.second)
        }
        // Null progress values are skipped, so showProgress only ever receives true or false.
        viewModel.showProgress.observe(viewLifecycleOwner) { show: Boolean? ->
            if (show == null) return@observe
            showProgress(show)
        }
    }

    /**
     * Does nothing by default; subclasses that show a progress indicator override it.
     */
    protected open fun showProgress(show: Boolean) {}

    /**
     * Also reached from the toolbar's navigation click in BaseToolbarNavFragment.
     */
    protected open fun navigateUp() {
        findNavController().navigateUp()
    }

    protected fun navigate(directions: NavDirections) {
        findNavController().navigateSafe(directions)
    }

    protected fun navigate(directions: NavDirections, options: NavOptions) {
        findNavController().navigateSafe(directions, options)
    }

    protected fun navigate(@IdRes resId: Int) {
        findNavController().navigateSafe(resId)
    }

    protected open fun showSnack(msg: Int) {
        // view is null before the view is created or after it is destroyed; in that case no
        // snackbar is shown.
        view?.let { v -> Snackbar.make(v, msg, Snackbar.LENGTH_LONG).show() }
    }
}
