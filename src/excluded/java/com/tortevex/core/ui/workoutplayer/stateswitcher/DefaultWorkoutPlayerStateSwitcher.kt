/*
 * Drives the default player's controls for each state. The switch method sends a PlayerState to
 * one hook. Each hook shows or hides the state label, the play, pause and stop buttons and the
 * reps hint, and sets the timer's playing flag on the holder that initSwitcher supplied. The
 * get-ready and change-sides label color comes from a theme attribute, or from an orange resource
 * when the attribute is missing, and is kept after the first lookup.
 */
package com.tortevex.core.ui.workoutplayer.stateswitcher

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tortevex.core.R
import com.tortevex.core.ui.workoutplayer.PlayerState
import com.tortevex.core.ui.workoutplayer.timer.WorkoutTimerViewState
import com.tortevex.core.ui.workoutplayer.viewholder.DefaultWorkoutPlayerViewHolder

open class DefaultWorkoutPlayerStateSwitcher : BaseWorkoutPlayerStateSwitcher<DefaultWorkoutPlayerViewHolder>() {

    /**
     * This field is null until the first label-color lookup. After that it holds the color for the
     * life of this switcher.
     */
    private var changeSidesOverlayTextColor: Int? = null

    /**
     * This routing matches the base class; any state other than these four leaves the views as
     * they are.
     */
    override fun switch(state: PlayerState) {
        when (state) {
            PlayerState.PAUSED -> pause()
            PlayerState.GET_READY -> getReady()
            PlayerState.PLAYING -> play()
            PlayerState.CHANGE_SIDES -> changeSides()
            else -> {}
        }
    }

    override fun pause() = with(viewHolder) {
        txtState?.apply {
            setText(R.string.state_paused)
            setTextColor(ContextCompat.getColor(context, R.color.text_red))
            isVisible = true
        }
        btnPause?.isVisible = false
        btnStop?.isVisible = true
        btnPlay?.isVisible = true
        // The reps hint shows while paused only if initSwitcher got shouldShowReps as true; every
        // other state hides it.
        txtRepsHint?.isVisible = shouldShowReps
        timerView?.isPlaying = false
    }

    override fun play() = with(viewHolder) {
        txtState?.isVisible = false
        btnPlay?.isVisible = false
        btnPause?.isVisible = true
        btnStop?.isVisible = false
        txtRepsHint?.isVisible = false
        timerView?.isPlaying = true
    }

    override fun getReady() = with(viewHolder) {
        txtState?.apply {
            setText(R.string.state_get_ready)
            setTextColor(getOverlayChangeSidesTextColor(context))
            isVisible = true
        }
        btnPlay?.isVisible = false
        btnPause?.isVisible = true
        btnStop?.isVisible = false
        txtRepsHint?.isVisible = false
        timerView?.isPlaying = true
    }

    override fun changeSides() = with(viewHolder) {
        txtState?.apply {
            setText(R.string.state_change_sides)
            setTextColor(getOverlayGetReadyTextColor(context))
            isVisible = true
        }
        timerView?.state = WorkoutTimerViewState.ChangeSides()
        btnPause?.isVisible = true
        btnStop?.isVisible = false
        btnPlay?.isVisible = false
        txtRepsHint?.isVisible = false
        timerView?.isPlaying = true
    }

    private fun getOverlayChangeSidesTextColor(context: Context) = with(changeSidesOverlayTextColor) {
        val typedValue = TypedValue()
        val success = context.theme?.resolveAttribute(
            R.attr.changeSidesOverlayTextColor,
            typedValue,
            true
        )
        // The theme lookup runs on each call, but only the first result, or the orange fallback,
        // is stored.
        if (this == null) {
            changeSidesOverlayTextColor = if (success == true) typedValue.data else ContextCompat.getColor(context, R.color.text_orange)
        }
        checkNotNull(changeSidesOverlayTextColor)
    }

    private fun getOverlayGetReadyTextColor(context: Context) = getOverlayChangeSidesTextColor(context)
}
