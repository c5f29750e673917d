package com.tortevex.core.util

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

// navigates only when the current destination has the action, so a second tap does not crash
fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions, navOptions)
}

// resId: an action of the current destination or a destination of the graph
fun NavController.navigateSafe(@IdRes resId: Int) {
    if (currentDestination?.getAction(resId) != null || graph.findNode(resId) != null) navigate(resId)
}
