/*
 * Uppercases only the first character in the given locale, which can yield several characters, and
 * returns empty strings unchanged.
 */
package com.draviria.android.feature.search.results.ui.extensions

import java.util.Locale

internal fun String.firstCharUpperCase(locale: Locale): String {
    return if (isNotEmpty()) {
        this[0].uppercase(locale = locale) + this.substring(startIndex = 1)
    } else {
        this
    }
}
