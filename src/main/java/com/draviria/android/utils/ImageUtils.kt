/*
 * Builds image locations for places, airlines and country flags, and blurs bitmaps through
 * RenderScript.
 */
package com.draviria.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import java.util.Locale

fun formatPlaceImageUrl(placeId: String, rc: Int = 0): String {
    // An rc above zero adds a suffix, so rc = 3 gives "<id>-rc3.webp", while zero or negative
    // gives "<id>.webp".
    return "https://images.travelapp.example/photos/600x330/$placeId${if (rc > 0) "-rc$rc" else ""}.webp"
}

fun formatAirlineImageUrl(airlineId: String, rc: Int = 0): String {
    return "https://images.travelapp.example/airlines/64/$airlineId${if (rc > 0) "-rc$rc" else ""}.png"
}

fun formatCountryFlagUrl(countryCode: String, omitPrefix: Boolean = false): String {

    // Root locale keeps lowercasing independent of the device language; "GP" maps to "fr", giving
    // country_flags/fr.png, and "" gives unknown.png.
    val lowerCode = countryCode.lowercase(Locale.ROOT)
    val code = when (lowerCode) {
        "um" -> "us"
        "hm" -> "au" // Heard Island and McDonald Islands
        "bq" -> "nl" // Caribbean Netherlands
        "bv", "sj" -> "no" // Norwegian territories
        "gp", "gf", "re", "pm" -> "fr" // French territories
        "" -> "unknown"
        else -> lowerCode
    }

    return "${if (omitPrefix) "" else "file:///android_asset/"}country_flags/$code.png"

}

fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float): Bitmap {
    val script = RenderScript.create(context)
    // Copies to a mutable ARGB_8888 bitmap to match the four 8-bit channel element U8_4; the
    // blurred pixels are written back into this copy.
    val ret = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val input = Allocation.createFromBitmap(script, ret, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED)
    val output = Allocation.createTyped(script, input.type)
    val blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
    blur.setInput(input)
    blur.setRadius(radius)
    blur.forEach(output)
    blur.destroy()
    output.copyTo(ret)
    input.destroy()
    output.destroy()
    script.destroy()
    // The input bitmap is recycled here, so callers must use only the returned copy.
    bitmap.recycle()
    return ret
}
