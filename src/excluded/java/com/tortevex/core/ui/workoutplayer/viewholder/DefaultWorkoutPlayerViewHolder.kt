/*
 * Groups the workout player screen's views into one value object that implements
 * WorkoutPlayerViewHolder, so player code can reach the controls through that interface rather
 * than through a binding. The companion factory builds the holder from an inflated
 * FragmentWorkoutPlayerBinding by copying each view reference across by name.
 */
package com.tortevex.core.ui.workoutplayer.viewholder

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.tortevex.core.databinding.FragmentWorkoutPlayerBinding
import com.tortevex.core.ui.workoutplayer.WorkoutPlayerViewPagerClip
import com.tortevex.core.ui.workoutplayer.timer.WorkoutTimerView

/**
 * Nullable views that default to null let a holder be built without them. pagerClip is the only
 * non-null view and is not part of the interface, so only code holding this concrete type can
 * reach it. btnList narrows the interface's ImageView to ImageButton, which an override of a
 * read-only val allows.
 */
data class DefaultWorkoutPlayerViewHolder(
    override val viewPager: ViewPager?,
    override val timerView: WorkoutTimerView? = null,
    override val btnSettings: ImageView? = null,
    override val btnClose: ImageView?,
    override val btnPause: ImageView?,
    override val btnPlay: ImageView?,
    override val btnStop: ImageButton? = null,
    override val toolbar: Toolbar? = null,
    override val btnList: ImageButton? = null,
    override val btnNext: ImageButton? = null,
    override val txtRepsHint: TextView? = null,
    override val txtState: TextView?,
    val pagerClip: WorkoutPlayerViewPagerClip
) : WorkoutPlayerViewHolder {
    companion object {
        /**
         * Passes a value for every parameter, so none of the null defaults apply here.
         */
        fun from(binding: FragmentWorkoutPlayerBinding) = DefaultWorkoutPlayerViewHolder(
            viewPager = binding.viewPager,
            timerView = binding.timerView,
            btnSettings = binding.btnSettings,
            btnClose = binding.btnClose,
            btnPause = binding.btnPause,
            btnPlay = binding.btnPlay,
            btnStop = binding.btnStop,
            toolbar = binding.toolbar,
            btnList = binding.btnList,
            btnNext = binding.btnNext,
            txtRepsHint = binding.txtRepsHint,
            txtState = binding.txtState,
            pagerClip = binding.pagerClip
        )
    }
}
