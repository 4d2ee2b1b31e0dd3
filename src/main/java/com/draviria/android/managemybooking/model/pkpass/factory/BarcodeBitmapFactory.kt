/*
 * Renders a pass's barcode text as an Android bitmap. The pass format name picks a ZXing format,
 * ZXing encodes the content with no margin, and each set module becomes an opaque black pixel on
 * white.
 */
package com.draviria.android.managemybooking.model.pkpass.factory

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.util.EnumMap

class BarcodeBitmapFactory {

    @Throws(WriterException::class)
    fun createBarcodeBitmap(content: String?, barcodeFormat: String?, size: Int): Bitmap {
        // Only the three listed pass format names map to an encoder format, and any other name,
        // including null, yields null.
        val format = when (barcodeFormat) {
            "PKBarcodeFormatPDF417" -> BarcodeFormat.PDF_417
            "PKBarcodeFormatAztec" -> BarcodeFormat.AZTEC
            "PKBarcodeFormatQR" -> BarcodeFormat.QR_CODE
            else -> null
        }
        val hints = getHints()
        // Size is requested for both width and height, and the MARGIN 0 hint from getHints drops
        // the quiet zone around the code.
        val matrix = MultiFormatWriter().encode(content, format, size, size, hints)
        // The dimensions come from the matrix, so the bitmap follows what the encoder produced.
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Pixels are stored row by row: with width 100, the module at x 3, y 2 lands at index
            // 203.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix[x, y]) BLACK else WHITE
            }
        }
        return createBarcodeBitmap(width, height, pixels)
    }

    private fun createBarcodeBitmap(width: Int, height: Int, pixels: IntArray): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals width because the rows sit back to back with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun getHints(): EnumMap<EncodeHintType, Any> {
        return EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            put(EncodeHintType.MARGIN, 0)
        }
    }

    private companion object {
        // Opaque ARGB colors
        const val BLACK = -0x1000000
        const val WHITE = -0x1
    }
}
