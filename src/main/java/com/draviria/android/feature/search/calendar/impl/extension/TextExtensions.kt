/*
 * Shortens a string by trailing characters, adding an ellipsis, until its measured width fits
 * maxWidth.
 */
package com.draviria.android.feature.search.calendar.impl.extension

import android.text.TextPaint

fun ellipsize(text: String, paint: TextPaint, maxWidth: Int, ellipsis: String = "…"): String {
    // A maxWidth of zero or less means no limit, so the text is returned unchanged.
    if (maxWidth <= 0 || paint.measureText(text) <= maxWidth) {
        return text
    }

    var string = text
    var i = text.length
    // If even the bare ellipsis is too wide, the loop ends and the ellipsis alone is returned.
    while (i > 0) {
        val substring = text.substring(startIndex = 0, endIndex = --i) + ellipsis
        string = substring
        if (paint.measureText(substring) <= maxWidth) return substring
    }

    return string
}
