package com.draviria.android.shared.utils.extension

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/*
 * Local date-times are kept as "local millis": their fields read in UTC, so a day stays the same day
 * whatever the device's zone.
 */

fun LocalDateTime.getLocalMillis(): Long = toDateTime(DateTimeZone.UTC).millis

fun LocalDate.getLocalMillis(): Long = toDateTimeAtStartOfDay(DateTimeZone.UTC).millis

fun LocalDateTime.withTimeAtStartOfDay(): LocalDateTime = withMillisOfDay(0)

fun Long.toLocalDateTime(): LocalDateTime = LocalDateTime(this, DateTimeZone.UTC)

fun Long.toLocalDate(): LocalDate = LocalDate(this, DateTimeZone.UTC)

fun Long.toDateTime(): DateTime = DateTime(this)
