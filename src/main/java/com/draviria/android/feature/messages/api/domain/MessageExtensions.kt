package com.draviria.android.feature.messages.api.domain

/**
 * The earlier of two times, either of which may be unknown (null): a time once set stays at its first value.
 */
fun Long?.pickOlder(other: Long?): Long? = when {
    this == null -> other
    other == null -> this
    else -> minOf(this, other)
}

fun Double?.pickOlder(other: Double?): Double? = when {
    this == null -> other
    other == null -> this
    else -> minOf(this, other)
}
