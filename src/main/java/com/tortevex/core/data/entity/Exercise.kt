/*
 * Finds an exercise's thumbnail, video and sound. Bundled resources are named after its code. When
 * the exercise is remote, the media comes from files under filesDir/exercises/<toolCode>/ instead.
 * The binding helpers choose between the two sources by the remote flag.
 */
package com.tortevex.core.data.entity

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tortevex.core.util.getDrawableResourceId
import com.tortevex.core.util.getRawResourceId
import com.tortevex.fitify.data.entity.Exercise
import java.io.File

fun Exercise.getThumbnailResource(context: Context): Int {
    return context.getDrawableResourceId(code)
}

fun Exercise.getThumbnailFile(context: Context): File {
    return File(
        context.filesDir, "exercises/$toolCode/thumbnails/$code.jpg"
    )
}

/**
 * Glide receives either a File or a resource id. CenterInside runs before RoundedCorners, so the
 * corners are rounded on the fitted image.
 */
fun Exercise.bindThumbnailImageWithRadius(context: Context, imageView: ImageView, radius: Int) {
    Glide.with(context)
        .load(if (remote) getThumbnailFile(context) else getThumbnailResource(context))
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(CenterInside(), RoundedCorners(radius))
            )
        )
        .into(imageView)
}

/**
 * Decodes the file synchronously on the calling thread. If the file is missing, decodeFile returns
 * null and the ImageView is cleared.
 */
fun Exercise.bindThumbnailWithoutRadius(imageView: ImageView) {
    if (remote) {
        val imgFile = getThumbnailFile(imageView.context)
        val bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        imageView.setImageBitmap(bitmap)
    } else {
        imageView.setImageResource(getThumbnailResource(imageView.context))
    }
}

fun Exercise.getVideoResource(context: Context): Int {
    return context.getRawResourceId(code)
}

fun Exercise.getVideoFile(context: Context): File {
    return File(context.filesDir, "exercises/$toolCode/videos/$code.mp4")
}

/**
 * The bundled voice-over uses the code plus "_vo" (code "squat" gives "squat_vo"), while the
 * remote file under sounds uses the plain code.
 */
fun Exercise.getSoundResource(context: Context): Int {
    return context.getRawResourceId("${code}_vo")
}

fun Exercise.getSoundFile(context: Context): File {
    return File(context.filesDir, "exercises/$toolCode/sounds/$code.mp3")
}
