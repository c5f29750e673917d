/*
 * Plays an exercise video on a looping player drawn into a texture view, and the view stays
 * invisible until the first frame renders. The player is built when the view is created, released
 * when the view leaves the window and rebuilt when it is attached again, so playExercise does
 * nothing between a detach and the next attach. The first-frame callback gets the clip duration,
 * and by default it applies forcedPlayReversed and shows the view.
 */
package com.tortevex.core.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import com.tortevex.core.databinding.ViewVideoBinding
import com.tortevex.core.util.createExerciseMediaSource
import com.tortevex.core.util.isRunningTest
import com.tortevex.fitify.data.entity.Exercise

class VideoView(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewVideoBinding.inflate(LayoutInflater.from(context), this)
    private var exoPlayer: ExoPlayer? = null
    /**
     * Gets player.duration in milliseconds, and replacing it drops the default step that shows the
     * view and applies forcedPlayReversed.
     */
    var onRenderedFirstFrame: (Long) -> Unit = {
        playReversed = forcedPlayReversed
        alpha = 1f
    }

    var forcedPlayReversed: Boolean = false

    var playReversed: Boolean = false
        set(value) {
            field = value
            // Mirrors the texture horizontally and does not change the playback direction.
            binding.textureView.scaleX = if (value) -1f else 1f
        }

    init {
        initializePlayer()
        // Stays hidden until onRenderedFirstFrame sets alpha back to 1.
        alpha = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (exoPlayer == null) initializePlayer()
    }

    override fun onDetachedFromWindow() {
        releasePlayer()
        super.onDetachedFromWindow()
    }

    private fun initializePlayer() {
        val player = ExoPlayer.Builder(context).build()
        exoPlayer = player
        player.setVideoTextureView(binding.textureView)
        // Under tests the player prepares but does not start playing on its own.
        player.playWhenReady = !isRunningTest()
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                this@VideoView.onRenderedFirstFrame.invoke(player.duration)
            }
        })
    }

    fun playExercise(exercise: Exercise) {
        val mediaSource: MediaSource = createExerciseMediaSource(context, exercise)
        // Passing true resets the position, so each new exercise plays from its start.
        exoPlayer?.setMediaSource(mediaSource, true)
        exoPlayer?.prepare()
    }

    private fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer = null
    }

    class RawResourceDataSourceFactory(val context: Context) : DataSource.Factory {
        /**
         * Builds a new data source for raw app resources on each call.
         */
        override fun createDataSource(): DataSource {
            return RawResourceDataSource(context)
        }
    }
}
