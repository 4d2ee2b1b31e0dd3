/*
 * Turns a picture picked by URI into a downscaled JPEG in the app's external pictures folder, and
 * removes such files again. preparePicture runs on the io dispatcher and chains loadPicture, scale
 * and savePicture, returning null when decoding or writing fails. delete tries the URI as a plain
 * file first and falls back to the content resolver.
 */
package com.draviria.android.feature.personaldetails.impl.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Environment
import androidx.core.net.toFile
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext

internal class ProfilePictureLocalDataSource(
    private val context: Context,
    private val dispatchers: Dispatchers
) {

    /**
     * Prepares the profile picture file.
     *
     * It loads the picture from the given URI, scales it down if needed and
     * saves it to the local storage.
     *
     * @param pictureUri - The URI of the picture to be prepared.
     */
    suspend fun preparePicture(pictureUri: String): String? {
        return withContext(dispatchers.io) {
            // The labelled return ends only the withContext block, so preparePicture returns null
            // without scaling or saving.
            val loadedPicture = loadPicture(pictureUri) ?: return@withContext null
            val scaledPicture = scale(loadedPicture, maxSize = 512)
            savePicture(scaledPicture)
        }
    }

    /**
     * Deletes the profile picture file by the given [uri].
     */
    suspend fun delete(uri: String) {
        withContext(dispatchers.io) {
            // Only an exception, such as toFile rejecting a URI whose scheme is not file, sends
            // the deletion to the content resolver.
            runCatching {
                Uri.parse(uri).toFile().delete()
            }.onFailure {
                context.contentResolver.delete(Uri.parse(uri), null, null)
            }
        }
    }

    private fun savePicture(picture: Bitmap): String? {
        fun sizeInMb(file: File): Double {
            return file.length().toDouble() / (1024 * 1024)
        }

        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The name is fixed, so each call overwrites the previously prepared picture.
        val file = File(externalFilesDir, "profile_picture.jpg")
        var quality = MAX_QUALITY
        // Lower the JPEG quality until the file fits the size limit.
        do {
            runCatching {
                val out = FileOutputStream(file)
                picture.compress(Bitmap.CompressFormat.JPEG, quality, out)
                out.flush()
                out.close()
            }.onFailure {
                // This return leaves savePicture itself with null, because onFailure takes an
                // inline lambda.
                return null
            }
            quality -= QUALITY_STEP
        } while (sizeInMb(file) > MAX_FILE_SIZE_MB && quality >= MIN_QUALITY)
        return Uri.fromFile(file).toString()
    }

    private fun loadPicture(pictureUri: String): Bitmap? {
        return runCatching {
            val source = ImageDecoder.createSource(context.contentResolver, Uri.parse(pictureUri))
            ImageDecoder.decodeBitmap(source)
        }.getOrNullWithLog()
    }

    private fun scale(bitmap: Bitmap, maxSize: Int): Bitmap {
        if (bitmap.width <= maxSize && bitmap.height <= maxSize) return bitmap

        // For example, a 2000 by 1000 bitmap gives a ratio of 0.256, so it becomes 512 by 256 and
        // keeps its aspect ratio.
        val ratio = maxSize.toFloat() / maxOf(bitmap.width, bitmap.height)
        val width = (bitmap.width * ratio).roundToInt()
        val height = (bitmap.height * ratio).roundToInt()
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    private companion object {
        const val MAX_QUALITY = 90
        const val QUALITY_STEP = 10
        const val MIN_QUALITY = 0
        const val MAX_FILE_SIZE_MB = 0.9
    }
}
