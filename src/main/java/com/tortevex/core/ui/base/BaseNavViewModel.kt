/*
 * Holds navigation requests as single events and a progress flag that fragments observe.
 * Subclasses call navigate or navigateUp, and BaseNavFragment carries the request out on its
 * NavController.
 */
package com.tortevex.core.ui.base

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.tortevex.core.util.SingleLiveEvent
import com.tortevex.core.util.call
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

open class BaseNavViewModel(app: Application) : CoreViewModel(app) {
    val onNavigate = SingleLiveEvent<NavDirections>()
    val onNavigateUp = SingleLiveEvent<Unit>()
    val onNavigateWithOptions = SingleLiveEvent<Pair<NavDirections, NavOptions>>()

    private val _showProgress = MutableStateFlow(false)

    /**
     * debounce(100) passes a value on only after 100 ms with no newer one. For example,
     * showProgress(true) followed by showProgress(false) 50 ms later reaches observers only as
     * false.
     */
    @FlowPreview
    val showProgress: LiveData<Boolean> = _showProgress.debounce(100).asLiveData()

    fun navigateUp() {
        onNavigateUp.call()
    }

    protected fun navigate(navDirections: NavDirections) {
        onNavigate.value = navDirections
    }

    protected fun navigate(navDirections: NavDirections, navOptions: NavOptions) {
        onNavigateWithOptions.value = Pair(navDirections, navOptions)
    }

    fun showProgress(show: Boolean) {
        _showProgress.value = show
    }
}
