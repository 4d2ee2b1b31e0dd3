/*
 * Trims text one character at a time and appends the ellipsis until the measured width fits
 * maxWidth. If nothing fits, it returns the ellipsis alone. Text that already fits, or a
 * non-positive maxWidth, comes back unchanged.
 */
package com.draviria.android.extension

import android.text.TextPaint

fun ellipsize(text: String, paint: TextPaint, maxWidth: Int, ellipsis: String = "…"): String {
    if (maxWidth <= 0) return text
    if (paint.measureText(text) <= maxWidth) return text

    var len = text.length
    var partEllipsis = text
    while (len > 0) {
        partEllipsis = "${text.substring(0, --len)}$ellipsis"
        if (paint.measureText(partEllipsis) <= maxWidth) break
    }

    return partEllipsis
}
