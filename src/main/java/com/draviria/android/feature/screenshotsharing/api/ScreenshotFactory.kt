/*
 * Copies the window's pixels into a bitmap with PixelCopy and writes them as a PNG file in the
 * cache directory. The file's path is then handed to the callback on the main thread.
 */
package com.draviria.android.feature.screenshotsharing.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

fun Window.getScreenshot(onScreenshotTaken: (String) -> Unit) {
    val window: Window = this
    val view = decorView.rootView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val xy = IntArray(2)
    view.getLocationInWindow(xy)
    val x = xy[0]
    val y = xy[1]

    // The copy is asynchronous, and the callback fires only when the copy succeeds and the file
    // was written.
    PixelCopy.request(window, Rect(x, y, x + view.width, y + view.height), bitmap, { result ->
        if (result == PixelCopy.SUCCESS) {
            val path = context.saveScreenshot(bitmap)
            if (path != null) onScreenshotTaken(path)
        }
    }, Handler(Looper.getMainLooper()))
}

private fun Context.saveScreenshot(bitmap: Bitmap): String? {
    return try {
        // The timestamp in the name keeps captures taken at different milliseconds in separate
        // files.
        val output = File(cacheDir, "screenshot_${System.currentTimeMillis()}")
        output.deleteOnExit()
        FileOutputStream(output).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        }
        // Return the absolute path
        return output.absolutePath
    } catch (e: IOException) {
        // Write failures are logged and turned into null, which the caller skips silently.
        Timber.e(e)
        null
    }
}
