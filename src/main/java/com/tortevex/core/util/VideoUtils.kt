/*
 * Builds the ExoPlayer media source that plays an exercise's video. Remote exercises play a local
 * file obtained through getVideoFile. Other exercises play a raw resource through VideoView's
 * raw-resource data source factory. In both cases, a progressive media source is created from a
 * MediaItem URI.
 */
package com.tortevex.core.util

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.tortevex.core.data.entity.getVideoFile
import com.tortevex.core.data.entity.getVideoResource
import com.tortevex.core.ui.custom.VideoView
import com.tortevex.fitify.data.entity.Exercise

fun createExerciseMediaSource(context: Context, exercise: Exercise): MediaSource {
    return if (exercise.remote) {
        val dataSourceFactory = FileDataSource.Factory()
        val file = exercise.getVideoFile(context)
        val uri = Uri.fromFile(file)
        val dataSpec = DataSpec(uri)

        // A separate FileDataSource is opened on the file's DataSpec. The MediaItem is built from
        // the URI this source reports, and the source is closed once the media source exists. An
        // open failure is only printed.
        val fileDataSource = FileDataSource()
        try {
            fileDataSource.open(dataSpec)
        } catch (e: FileDataSource.FileDataSourceException) {
            e.printStackTrace()
        }

        ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(fileDataSource.uri!!))
            .also { fileDataSource.close() }
    } else {
        // Local exercises resolve their raw resource id and wrap it in a raw-resource URI that the
        // factory's data source can read.
        val dataSourceFactory = VideoView.RawResourceDataSourceFactory(context)
        ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(exercise.getVideoResource(context))))
    }
}
