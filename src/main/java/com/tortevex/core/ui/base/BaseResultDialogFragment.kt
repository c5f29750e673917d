/*
 * Bottom-sheet dialog that hands a result Bundle to its host activity's onDialogResult, provided
 * the activity implements OnFragmentResultListener.
 */
package com.tortevex.core.ui.base

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BaseResultDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only between onAttach and onDetach; outside that window triggerResult does nothing.
     */
    private var onDialogResultListener: OnFragmentResultListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentResultListener) {
            onDialogResultListener = context
        }
    }

    protected fun triggerResult(data: Bundle) {
        onDialogResultListener?.onDialogResult(data)
    }

    override fun onDetach() {
        super.onDetach()
        onDialogResultListener = null
    }

    companion object {
        const val ARG_RESULT_DIALOG_CODE = "result_dialog_code"
    }
}
