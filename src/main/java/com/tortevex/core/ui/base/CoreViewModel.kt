package com.tortevex.core.ui.base

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel

/**
 * Class for all view models for the new "core" UI functionality.
 */
abstract class CoreViewModel(app: Application) : AndroidViewModel(app) {

    // region core callbacks

    /**
     * Initializes the view model with the arguments stored in a [Bundle].
     *
     * @param arguments the bundle with arguments to initialize this view model.
     */
    open fun initWithBundle(arguments: Bundle) {}

    /**
     * Gets executed when this view model has been created.
     */
    open fun onCreate() {}

    /**
     * Gets executed when this view model needs to save its state.
     *
     * @param outState the bundle to store the state in.
     */
    open fun onSaveInstanceState(outState: Bundle) {}

    /**
     * Gets executed when the view model should restore its state.
     *
     * @param savedInstanceState the bundle with the stored state.
     */
    open fun onRestoreSavedInstanceState(savedInstanceState: Bundle) {}

    // endregion

    // region other functions

    /**
     * Whether this view model has been initialized.
     */
    var isInitialized: Boolean = false

    // endregion
}
