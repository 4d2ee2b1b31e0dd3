/*
 * Draws a string into an ARGB_8888 bitmap with an anti-aliased Paint, then optionally trims it to
 * its visible pixels and optionally pads it. It returns the bitmap together with a baseline value.
 * Each intermediate bitmap that gets replaced is recycled, so only the returned one stays usable.
 */
package com.draviria.android.orbit.utils

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.core.graphics.applyCanvas

/**
 * Helper class used for rendering text into a Bitmap
 */
internal class TextRenderer(private var textSize: Float, private var textColor: Int, private var typeface: Typeface) {

    class BaselinedBitmap(val bitmap: Bitmap, val baseline: Int)

    @Suppress("MagicNumber")
    fun render(
        text: String,
        cropExactly: Boolean = false,
        paddingLeft: Int = 0,
        paddingTop: Int = 0,
        paddingRight: Int = 0,
        paddingBottom: Int = 0
    ): BaselinedBitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@TextRenderer.textSize
            color = this@TextRenderer.textColor
            typeface = this@TextRenderer.typeface
        }

        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)

        /**
         * In crop mode the canvas gets 8 extra pixels in each dimension, 4 per side, so pixels
         * drawn just past textBounds survive until the alpha crop.
         */
        val delta = if (cropExactly) 8 else 0

        val tempBitmap = Bitmap.createBitmap(
            textBounds.width() + delta,
            textBounds.height() + delta,
            Bitmap.Config.ARGB_8888
        )
        tempBitmap.applyCanvas {
            val offset = delta / 2f
            // Subtracting the bounds origin puts the text's top-left at the offset. For example,
            // with delta 8, left 1 and top -20, the text is drawn at (3, 24).
            drawText(text, offset - textBounds.left, offset - textBounds.top, paint)
        }

        // remove transparent areas surrounding the text
        val bitmap = if (cropExactly) {
            cropBitmapTransparency(tempBitmap).also { tempBitmap.recycle() }
        } else {
            tempBitmap
        }

        // add padding
        val paddedBitmap = if (paddingLeft > 0 || paddingTop > 0 || paddingRight > 0 || paddingBottom > 0) {
            Bitmap.createBitmap(
                bitmap.width + paddingLeft + paddingRight,
                bitmap.height + paddingTop + paddingBottom,
                Bitmap.Config.ARGB_8888
            ).applyCanvas {
                drawBitmap(bitmap, paddingLeft.toFloat(), paddingTop.toFloat(), null)
            }.also { bitmap.recycle() }
        } else {
            bitmap
        }

        /**
         * Without cropping, this is the distance from the bitmap's bottom edge up to the baseline.
         * For example, a bounds bottom of 5 plus paddingBottom 2 gives 7.
         */
        val baseline = if (cropExactly) 0 else textBounds.bottom + paddingBottom
        return BaselinedBitmap(paddedBitmap, baseline)
    }

    private fun cropBitmapTransparency(sourceBitmap: Bitmap): Bitmap {
        var minX = sourceBitmap.width
        var minY = sourceBitmap.height
        var maxX = -1
        var maxY = -1
        for (y in 0 until sourceBitmap.height) {
            for (x in 0 until sourceBitmap.width) {
                // Shifting right by 24 and masking with 255 isolates alpha; the mask clears the
                // sign bits that the shift copies in.
                val alpha = sourceBitmap.getPixel(x, y) shr 24 and 255
                if (alpha > 0) {
                    if (x < minX) {
                        minX = x
                    }
                    if (x > maxX) {
                        maxX = x
                    }
                    if (y < minY) {
                        minY = y
                    }
                    if (y > maxY) {
                        maxY = y
                    }
                }
            }
        }
        // If no pixel had any alpha, maxX is still -1, so a 1x1 bitmap is returned. Otherwise the
        // +1 makes the bounds inclusive: columns 4 through 10 give a width of 7.
        return if (maxX < minX || maxY < minY) {
            Bitmap.createBitmap(1, 1, sourceBitmap.config)
        } else {
            Bitmap.createBitmap(sourceBitmap, minX, minY, maxX - minX + 1, maxY - minY + 1)
        }
    }

    private companion object
}
