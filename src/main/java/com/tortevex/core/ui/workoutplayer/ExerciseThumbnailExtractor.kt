package com.tortevex.core.ui.workoutplayer

import android.content.Context
import android.graphics.Bitmap

import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise

/**
 * Callers must handle a null bitmap when no frame could be read.
 */
interface ExerciseThumbnailExtractor {

    /**
     * Extract thumbnail of a given workout exercise. First frame of the video is returned.
     *
     * @param context context.
     * @param exercise exercise to extract thumbnail for.
     * @return a Bitmap with the thumbnail of the provided video (the first frame of it), or null.
     */
    fun extractThumbnail(context: Context, exercise: WorkoutExercise): Bitmap?
}
