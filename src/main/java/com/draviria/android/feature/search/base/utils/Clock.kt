/*
 * Supplies today's date and parses date-time strings, returning null with a logged warning on
 * failure.
 */
package com.draviria.android.feature.search.base.utils

import java.io.Serializable

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

/**
 * Clock abstraction for reading the current date and parsing date-time strings.
 */
internal class Clock : Serializable {

    fun nowLocalDate(): LocalDate = LocalDate.now()

    fun parseLocalDateTime(text: String): LocalDateTime? = try {
        // Text must match the pattern exactly, with no offset or fractional seconds, or parsing
        // throws and the catch below returns null.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").withZoneUTC()
        formatter.parseLocalDateTime(text)
    } catch (e: Exception) {
        Timber.w(e, "Could not parse $text")
        null
    }

    companion object
}
