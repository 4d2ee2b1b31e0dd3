/*
 * Decodes a logo file into an ARGB_8888 Bitmap. It returns null for a null, missing or non-regular
 * file.
 */
package com.draviria.android.pkpassparser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class PkPassLogoParser {

    fun decodeBitmap(logoFile: File?): Bitmap? {
        logoFile ?: return null

        return if (!logoFile.exists() || !logoFile.isFile) {
            null
        } else {
            try {
                FileInputStream(logoFile).use {
                    // BitmapFactory returns null when the stream cannot be decoded as an image, so
                    // callers must handle null here too.
                    BitmapFactory.decodeStream(
                        it,
                        null,
                        BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 })
                }
            } catch (e: FileNotFoundException) {
                null
            }
        }
    }
}
