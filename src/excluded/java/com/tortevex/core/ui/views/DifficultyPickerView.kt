/*
 * Shows a difficulty level from 1 to maxDifficulty, with plus and minus buttons, an icon and a
 * text label. Every write to difficulty goes through its setter, which calls
 * renderViewIfDifficultyInBounds. That method either pulls the value back into range by writing
 * the property again, or draws the icon and label. maxDifficulty is the length of the
 * difficulty_icon array, and init reads the XML flag before the first render at the end of each
 * constructor.
 */
package com.tortevex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortevex.core.R
import com.tortevex.core.databinding.DifficultyPickerLayoutBinding
import com.tortevex.core.util.createDifficultyLabel

class DifficultyPickerView : ConstraintLayout {

    private val binding: DifficultyPickerLayoutBinding

    /**
     * The initial 3 is stored without running the setter, so nothing is drawn until the
     * constructor calls the render method.
     */
    var difficulty: Int = 3
        set(value) {
            field = value
            renderViewIfDifficultyInBounds(value)
        }
    /**
     * Read from XML in init. A later change shows only at the next render.
     */
    var useExtendedDifficultyLabel: Boolean = false

    /** Highest difficulty level. That's how many difficulty levels are available.*/
    val maxDifficulty: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DifficultyPickerLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.btnPlus.setOnClickListener {
            difficulty += 1
            renderViewIfDifficultyInBounds(difficulty)
        }
        binding.btnMinus.setOnClickListener {
            difficulty -= 1
            renderViewIfDifficultyInBounds(difficulty)
        }
        val array = resources.obtainTypedArray(R.array.difficulty_icon)
        maxDifficulty = array.length()
        array.recycle()
        init(attrs)
        renderViewIfDifficultyInBounds(difficulty)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DifficultyPickerLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.btnPlus.setOnClickListener {
            difficulty += 1
            renderViewIfDifficultyInBounds(difficulty)
        }
        binding.btnMinus.setOnClickListener {
            difficulty -= 1
            renderViewIfDifficultyInBounds(difficulty)
        }
        val array = resources.obtainTypedArray(R.array.difficulty_icon)
        maxDifficulty = array.length()
        array.recycle()
        init(attrs)
        renderViewIfDifficultyInBounds(difficulty)
    }

    fun init(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DifficultyPickerView)
        useExtendedDifficultyLabel =
            typedArray.getBoolean(R.styleable.DifficultyPickerView_useExtendedDifficultyLabel, false)
        typedArray.recycle()
    }

    private fun renderViewIfDifficultyInBounds(difficulty: Int) {
        // out-of-bounds values are stepped back by one level; the setter then renders again
        if (difficulty > maxDifficulty) {
            // With maxDifficulty 9, setting 11 writes 10 and then 9 through nested setter calls,
            // and only 9 is drawn.
            this.difficulty--
            return
        }
        if (difficulty < 1) {
            this.difficulty++
            return
        }

        val array = resources.obtainTypedArray(R.array.difficulty_icon)
        // Level n shows entry n-1 of difficulty_icon.
        binding.imgDifficultyIndicator.setImageResource(array.getResourceId(difficulty - 1, 0))
        array.recycle()

        binding.txtDifficulty.text = if (useExtendedDifficultyLabel) {
            createDifficultyLabel(difficulty, maxDifficulty, resources)
        } else {
            // Levels fall into three equal groups. With maxDifficulty 9, levels 1 to 3 give name
            // 0, levels 4 to 6 give name 1, and levels 7 to 9 give name 2.
            val index = (difficulty - 1) / (maxDifficulty / 3)
            resources.getStringArray(R.array.difficulty_name)[index]
        }
    }
}
