/*
 * Wraps Joda-Time reads of the current date and time, month arithmetic, and parsing in a
 * Serializable instance. Both the parser and the millisecond conversion treat local date-times as
 * UTC, so they reverse each other.
 */
package com.draviria.android.search.utils

import com.evtevia.skypicker.extension.millis

import java.io.Serializable

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

class Clock : Serializable {

    fun nowMillis() = LocalDate.now().millis

    fun nowLocalDate() = LocalDate.now()

    fun nowLocalDateTime() = LocalDateTime.now()

    fun plusMonths(localDateTime: LocalDateTime, months: Int) =
        localDateTime.plusMonths(months)

    /**
     * Expects text like 2020-01-31T13:45:00. Any parse failure is logged and returned as null
     * rather than thrown.
     */
    fun parseLocalDateTime(text: String): LocalDateTime? {
        return try {
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
                .withZoneUTC()
                .parseLocalDateTime(text)
        } catch (e: Exception) {
            Timber.w(e, "Could not parse $text")
            null
        }
    }

    fun toMillis(time: LocalDateTime?): Long? {
        // A null input gives null. Otherwise the local fields are read as a UTC instant.
        return time?.toDateTime(DateTimeZone.UTC)?.millis
    }
}
