package com.draviria.android.feature.search.deeplink

import timber.log.Timber

internal fun String.valueToInteger(
    onError: (Throwable) -> Unit = {}
): Int? {
    return try {
        val value = toInt()
        if (value < 0) {
            // Negative values go through the same catch as unparsable text, so both are logged,
            // passed to onError and give null.
            throw NumberFormatException("Negative integer $this")
        } else {
            value
        }
    } catch (e: NumberFormatException) {
        Timber.e(e, "Failed to parse integer $this")
        onError(e)
        null
    }
}
