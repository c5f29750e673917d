/*
 * Pulls an early video frame as an exercise thumbnail. Remote exercises read the file from
 * getVideoFile, and other exercises read a raw resource named by the exercise code. Any failure is
 * logged and gives null.
 */
package com.tortevex.core.ui.workoutplayer

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.tortevex.core.data.entity.getVideoFile
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise

import timber.log.Timber

/**
 * Implementation of ExerciseThumbnailExtractor, which creates/retrieves thumbnail images from
 * videos.
 */
class DefaultExerciseThumbnailExtractor : ExerciseThumbnailExtractor {

    /**
     * Never throws: an exception from either path is logged and turned into null, and the
     * retriever itself can also return null.
     */
    override fun extractThumbnail(context: Context, exercise: WorkoutExercise): Bitmap? {
        return try {
            if (exercise.exercise.remote) {
                extractThumbnailFromVideoFile(context, exercise)
            } else {
                extractThumbnailFromVideoResource(context, exercise)
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun extractThumbnailFromVideoResource(
        context: Context,
        exercise: WorkoutExercise
    ): Bitmap? {
        val uri = Uri.parse("android.resource://" + context.packageName + "/raw/" + exercise.exercise.code)

        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)

            // The time is in microseconds, and OPTION_PREVIOUS_SYNC takes the sync frame at or
            // before 10 µs, which is the video's opening keyframe.
            return retriever.getFrameAtTime(10L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
        } finally {
            // Release runs even when setDataSource throws, so the retriever is freed on every
            // path.
            retriever.release()
        }
    }

    private fun extractThumbnailFromVideoFile(context: Context, exercise: WorkoutExercise): Bitmap? {
        val videoFile = exercise.exercise.getVideoFile(context)
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoFile.path)
            return retriever.getFrameAtTime(10L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
        } finally {
            retriever.release()
        }
    }
}
