/*
 * Provides one label/value row of the workout editor header, inflated from its binding.
 * EditWorkoutHeaderView sets the label once when it builds the row, and later sets the value and
 * its color.
 */
package com.tortevex.core.ui.customworkouts.editor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.tortevex.core.databinding.ViewEditWorkoutHeaderItemBinding

class EditWorkoutHeaderItemView : FrameLayout {
    private val binding: ViewEditWorkoutHeaderItemBinding

    /**
     * The getters cast the displayed CharSequence to String. They return what the setters stored.
     */
    var label: String
      get() = binding.txtLabel.text as String
      set(value) { binding.txtLabel.text = value }

    var value: String
      get() = binding.txtValue.text as String
      set(value) { binding.txtValue.text = value }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = ViewEditWorkoutHeaderItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * colorRes is a resource id, not a color value; it is resolved here against this view's
     * context.
     */
    fun setValueTextColor(colorRes: Int) {
        binding.txtValue.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
