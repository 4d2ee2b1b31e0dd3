/*
 * Converts seconds to milliseconds; multiplying by 1000L makes even the Int version compute in
 * Long, so large Int values don't overflow.
 */
package com.draviria.android.extension

internal fun Int.convertSecondsToMillis(): Long {
    return this * 1000L
}

internal fun Long.convertSecondsToMillis(): Long {
    return this * 1000L
}
