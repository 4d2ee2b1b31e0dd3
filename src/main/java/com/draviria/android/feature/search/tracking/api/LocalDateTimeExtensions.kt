/*
 * Converts kotlinx-datetime values into java.time OffsetDateTime values fixed at the UTC offset.
 */
package com.draviria.android.feature.search.tracking.api

import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaLocalDateTime

/**
 * The wall-clock fields are kept as they are and labelled UTC, with no zone conversion.
 */
fun LocalDateTime.toOffsetDateTime(): OffsetDateTime {
    return OffsetDateTime.of(toJavaLocalDateTime(), ZoneOffset.UTC)
}

fun Instant.toOffsetDateTime(): OffsetDateTime {
    return toJavaInstant().atOffset(ZoneOffset.UTC)
}
