/*
 * Row of playback buttons that forwards taps to an optional action listener and switches between a
 * pause button and stop-plus-play buttons according to playback state.
 */
package com.tortevex.core.ui.workoutplayer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tortevex.core.databinding.ViewWorkoutPlayerControlsBinding
import com.tortevex.core.util.setDebouncedOnClickListener

class WorkoutPlayerControlsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = ViewWorkoutPlayerControlsBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
        // Each handler reads listener at tap time, so a listener assigned after construction is
        // used, and taps do nothing while it is null.
        binding.btnPause.setOnClickListener {
            listener?.onPauseClick()
        }
        // Stop uses the debounced click helper, while the other buttons use plain click listeners.
        binding.btnStop.setDebouncedOnClickListener { listener?.onStopClick() }
        binding.btnPlay.setOnClickListener { listener?.onPlayClick() }
        binding.btnNext.setOnClickListener { listener?.onNextClick() }
    }

    interface OnActionListener {
        fun onPauseClick()
        fun onStopClick()
        fun onPlayClick()
        fun onNextClick()
    }

    /**
     * When playing, only pause shows; otherwise stop and play show. Next keeps its visibility in
     * both cases.
     */
    fun setPlaying(playing: Boolean) {
        binding.btnPause.visibility = if (playing) View.VISIBLE else View.GONE
        binding.btnStop.visibility = if (playing) View.GONE else View.VISIBLE
        binding.btnPlay.visibility = if (playing) View.GONE else View.VISIBLE
    }

    var listener: OnActionListener? = null
}
