package com.draviria.android.shared.utils.datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Reads [milliseconds] as a local wall-clock time counted from the epoch (the servers send local
 * times that way), so no time zone shifts it.
 */
fun LocalDateTime.Companion.fromEpochLocalMilliseconds(milliseconds: Long): LocalDateTime =
    Instant.fromEpochMilliseconds(milliseconds).toLocalDateTime(TimeZone.UTC)

/**
 * The inverse of [fromEpochLocalMilliseconds]: the wall-clock time as milliseconds from the epoch.
 */
val LocalDateTime.localMillis: Long
    get() = toInstant(TimeZone.UTC).toEpochMilliseconds()
