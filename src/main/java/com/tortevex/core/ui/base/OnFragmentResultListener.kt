/*
 * Callbacks through which a host receives result Bundles from dialogs or fragments.
 */
package com.tortevex.core.ui.base

import android.os.Bundle

interface OnFragmentResultListener {
    fun onDialogResult(data: Bundle)
    fun onFragmentResult(data: Bundle)
}
