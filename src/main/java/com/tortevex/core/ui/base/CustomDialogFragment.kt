/*
 * Builds an alert-style dialog from resource ids passed in the fragment's arguments Bundle, using
 * a layout that must hold a title, a message and two button views. Callers create it through
 * newInstance, or a subclass sets buildArgs output as its arguments. onCreate reads those keys
 * back into the open fields, onCreateDialog inflates layoutId, and setupView binds the fields to
 * the views. onAttach collects the host activity and any parent fragment as listeners, and
 * onDetach clears them. Every button press, cancel and dismiss is reported to them with
 * dialogCode, so one host can tell several dialogs apart.
 */
package com.tortevex.core.ui.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.tortevex.core.R

open class CustomDialogFragment : BaseResultDialogFragment() {

    /**
     * Layout that onCreateDialog inflates; onCreate replaces it with the argument value unless
     * forceCustomLayout is true.
     */
    @LayoutRes
    protected open var layoutId: Int = R.layout.view_alert_dialog_core

    /**
     * String resource ids for the title, message and button labels; 0 means unset and makes
     * setupView hide the matching view.
     */
    @StringRes
    protected open var title: Int = 0

    @StringRes
    protected open var message: Int = 0

    @StringRes
    protected open var positiveButtonLabel: Int = 0

    @StringRes
    protected open var negativeButtonLabel: Int = 0

    /**
     * Passed unchanged to every listener callback; it stays -1 when buildArgs was given a code of
     * 0 or less, because only positive codes are stored.
     */
    protected open var dialogCode = -1

    /**
     * Copied into isCancelable at the end of onCreate, after the arguments may have replaced it.
     */
    protected open var argCancelable = true

    /**
     * Subclasses override this to true to keep their own layoutId; a Bundle from buildArgs always
     * holds a layout id, so without this the argument's layout would replace theirs.
     */
    protected open val forceCustomLayout = false

    interface OnDialogInteractionListener {
        fun onDialogPositiveClick(which: Int)

        fun onDialogNegativeClick(which: Int)

        fun onDialogCancel(which: Int)

        fun onDialogDismiss(which: Int)
    }

    /**
     * Public, so other code may add listeners, but onDetach drops those as well.
     */
    val onDialogInteractionListeners = mutableListOf<OnDialogInteractionListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key except the layout falls back to the field's current value, so a subclass
        // default survives when the key is absent. For example, buildArgs(titleRes = -1) stores no
        // title key, so title keeps its declared value. With no arguments at all, every field
        // stays as declared.
        arguments?.also { args ->
            layoutId =
                if (forceCustomLayout) layoutId else args.getInt(ARG_LAYOUT_ID, R.layout.view_alert_dialog_core)
            title = args.getInt(ARG_TITLE_ID, title)
            message = args.getInt(ARG_MESSAGE_ID, message)
            positiveButtonLabel = args.getInt(ARG_POSITIVE_BUTTON_LABEL_ID, positiveButtonLabel)
            negativeButtonLabel = args.getInt(ARG_NEGATIVE_BUTTON_LABEL_ID, negativeButtonLabel)
            dialogCode = args.getInt(ARG_DIALOG_CODE, dialogCode)
            argCancelable = args.getBoolean(ARG_CANCELABLE, argCancelable)
        }
        isCancelable = argCancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated without a parent, so the root's XML layout params are not applied; the
        // transparent window background leaves only the layout's own drawing visible.
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        setupView(view)
        dialog.setContentView(view)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity and a parent fragment can both be registered, and each then receives
        // every callback.
        if (context is OnDialogInteractionListener) {
            onDialogInteractionListeners.add(context)
        }
        (parentFragment as? OnDialogInteractionListener)?.also { onDialogInteractionListeners.add(it) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogInteractionListeners.forEach { it.onDialogCancel(dialogCode) }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a detached dialog no longer calls back into its former host.
        onDialogInteractionListeners.clear()
    }

    /**
     * Every layout used here must contain txtTitle, txtMessage, btnPositive and btnNegative,
     * because a missing id throws at the !! checks. Subclasses may override this to bind extra
     * views.
     */
    open fun setupView(view: View) = view.run {
        val txtTitle = findViewById<TextView>(R.id.txtTitle)!!
        val txtMessage = findViewById<TextView>(R.id.txtMessage)!!
        val btnPositive = findViewById<Button>(R.id.btnPositive)!!
        val btnNegative = findViewById<Button>(R.id.btnNegative)!!

        if (title != 0) {
            txtTitle.setText(title)
        } else {
            txtTitle.visibility = View.GONE
        }
        if (message != 0) {
            // The message string is parsed as HTML in legacy mode, so markup in the resource is
            // rendered rather than shown as text.
            txtMessage.text = HtmlCompat.fromHtml(requireContext().getString(message), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            txtMessage.visibility = View.GONE
        }
        if (positiveButtonLabel != 0) {
            btnPositive.text = this@CustomDialogFragment.context?.getString(positiveButtonLabel)
            // The dialog is dismissed before the click is passed to the listeners.
            btnPositive.setOnClickListener {
                dismiss()
                onPositiveButtonClick()
            }
            btnPositive.visibility = View.VISIBLE
        } else {
            btnPositive.visibility = View.GONE
        }
        if (negativeButtonLabel != 0) {
            btnNegative.text = this@CustomDialogFragment.context?.getString(negativeButtonLabel)
            btnNegative.setOnClickListener {
                dismiss()
                onNegativeButtonClick()
            }
            btnNegative.visibility = View.VISIBLE
        } else {
            btnNegative.visibility = View.GONE
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogInteractionListeners.forEach { it.onDialogDismiss(dialogCode) }
    }

    protected open fun onPositiveButtonClick() {
        onDialogInteractionListeners.forEach { it.onDialogPositiveClick(dialogCode) }
    }

    protected open fun onNegativeButtonClick() {
        onDialogInteractionListeners.forEach { it.onDialogNegativeClick(dialogCode) }
    }

    companion object {
        private const val ARG_LAYOUT_ID = "arg_layout"
        private const val ARG_TITLE_ID = "arg_title"
        private const val ARG_MESSAGE_ID = "arg_message"
        private const val ARG_POSITIVE_BUTTON_LABEL_ID = "arg_positive_id"
        private const val ARG_NEGATIVE_BUTTON_LABEL_ID = "arg_negative_id"
        private const val ARG_DIALOG_CODE = "arg_dialog_code"
        private const val ARG_CANCELABLE = "arg_cancelable"

        /**
         * Ids of 0 or less are left out of the Bundle, so the -1 defaults mean unset; the layout
         * id and the cancelable flag are always stored.
         */
        fun buildArgs(
            @LayoutRes layoutId: Int = R.layout.view_alert_dialog_core,
            @StringRes titleRes: Int = -1,
            @StringRes messageRes: Int = -1,
            @StringRes positiveButtonLabelRes: Int = -1,
            @StringRes negativeButtonLabelRes: Int = -1,
            dialogCode: Int = -1,
            cancelable: Boolean = true,
        ): Bundle {
            val args = Bundle()
            args.putInt(ARG_LAYOUT_ID, layoutId)
            if (titleRes > 0) args.putInt(ARG_TITLE_ID, titleRes)
            if (messageRes > 0) args.putInt(ARG_MESSAGE_ID, messageRes)
            if (negativeButtonLabelRes > 0) args.putInt(ARG_NEGATIVE_BUTTON_LABEL_ID, negativeButtonLabelRes)
            if (positiveButtonLabelRes > 0) args.putInt(ARG_POSITIVE_BUTTON_LABEL_ID, positiveButtonLabelRes)
            if (dialogCode > 0) args.putInt(ARG_DIALOG_CODE, dialogCode)
            args.putBoolean(ARG_CANCELABLE, cancelable)

            return args
        }

        /**
         * Always creates a plain CustomDialogFragment; a subclass has to set its own arguments,
         * for example from buildArgs.
         */
        fun newInstance(
            @LayoutRes layoutId: Int = R.layout.view_alert_dialog_core,
            @StringRes titleRes: Int = -1,
            @StringRes messageRes: Int = -1,
            @StringRes positiveButtonLabelRes: Int = -1,
            @StringRes negativeButtonLabelRes: Int = -1,
            dialogCode: Int = -1,
            cancelable: Boolean = true,
        ): CustomDialogFragment {
            return CustomDialogFragment().apply {
                arguments = buildArgs(
                    layoutId,
                    titleRes,
                    messageRes,
                    positiveButtonLabelRes,
                    negativeButtonLabelRes,
                    dialogCode,
                    cancelable
                )
            }
        }
    }
}
