/*
 * Formats a kotlinx LocalDateTime through java.time with a fixed ISO-style pattern.
 */
package com.draviria.android.shared.utils.datetime

import java.time.format.DateTimeFormatter

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

/**
 * @return ISO 8601 String representation without fractional seconds
 */
public fun LocalDateTime.formatIsoWithoutSecFraction(): String {
    // The pattern ends at seconds, so 10:05:30.250 prints 10:05:30.
    return toJavaLocalDateTime().format(
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    )
}
