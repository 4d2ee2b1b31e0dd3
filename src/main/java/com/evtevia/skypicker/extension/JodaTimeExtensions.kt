/*
 * Joda-Time conversions that read local values and raw millis as UTC. Epoch seconds come from
 * whole-millisecond division, intervals are built from pairs of millis, and Moshi-based string
 * parsing yields null on any failure.
 */
package com.evtevia.skypicker.extension

import com.squareup.moshi.Moshi

import kotlin.Pair

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.chrono.ISOChronology

/**
 * Integer division truncates, so 1999 ms is 1 second.
 */
val DateTime.seconds: Long get() = this.millis / 1000L

val LocalDateTime.millis: Long
    get() = this.toDateTimeInUtc().millis

val LocalDateTime.seconds: Long
    get() = this.millis / 1000L

fun LocalDateTime.toDateTimeInUtc(): DateTime {
    return this.toDateTime(DateTimeZone.UTC)
}

fun LocalDateTime.withTimeAtStartOfDay(): LocalDateTime {
    return this.toDateTimeInUtc().withTimeAtStartOfDay().toLocalDateTime()
}

/**
 * Rounds minutes up to the next quarter hour and leaves seconds as they are. For example, 10:52:30
 * has remainder 7, gains 8 minutes and becomes 11:00:30, while 10:15 stays unchanged.
 */
fun LocalDateTime.ceilQuarterHour(): LocalDateTime {
    return (this.minuteOfHour % 15)
            .takeIf { it != 0 }
            ?.let { this.plusMinutes(15 - it) } ?: this
}

val LocalDate.millis: Long
    get() = this.toLocalDateTimeAtStartOfDay().millis

val LocalDate.seconds: Long
    get() = this.toLocalDateTimeAtStartOfDay().seconds

fun LocalDate.toLocalDateTimeAtStartOfDay(): LocalDateTime {
    return this.toLocalDateTime(LocalTime.MIDNIGHT)
}

fun LocalTime.toLocalDateTimeToday(): LocalDateTime {
    return this.toDateTimeToday(DateTimeZone.UTC).toLocalDateTime()
}

/**
 * Unlike the other Long conversions, this one uses the default time zone.
 */
fun Long.toDateTime(): DateTime {
    return DateTime(this)
}

fun Long.toLocalDateTime(): LocalDateTime {
    return LocalDateTime(this, DateTimeZone.UTC)
}

fun Long.toLocalDate(): LocalDate {
    return LocalDate(this, DateTimeZone.UTC)
}

fun Long.toLocalTime(): LocalTime {
    return LocalTime(this, DateTimeZone.UTC)
}

/**
 * Splits the millis into days down to millis, with no months or years, so 90,000,000 gives 1 day
 * and 1 hour.
 */
fun Long.toPeriod(): Period {
    return Period(this, PeriodType.dayTime(), ISOChronology.getInstanceUTC())
}

fun Pair<Long, Long>.toDuration(): Duration {
    return Duration(this.first, this.second)
}

fun Pair<Long, Long>.toInterval(): Interval {
    return Interval(this.first, this.second)
}

fun Pair<Long, Long>.toIntervalInUtc(): Interval {
    return Interval(this.first, this.second, DateTimeZone.UTC)
}

/**
 * Returns null where Interval rejects the pair, such as when end comes before start.
 */
fun Pair<Long, Long>.toIntervalInUtcOrNull(): Interval? {
    return try {
        Interval(this.first, this.second, DateTimeZone.UTC)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Any throwable, including a missing adapter, becomes null.
 */
fun String.toDateTime(moshi: Moshi): DateTime? {
    return try {
        moshi.adapter(DateTime::class.java).fromJsonValue(this)
    } catch (e: Throwable) {
        null
    }
}

fun String.toLocalDate(moshi: Moshi): LocalDate? {
    return try {
        moshi.adapter(LocalDate::class.java).fromJsonValue(this)
    } catch (e: Throwable) {
        null
    }
}
