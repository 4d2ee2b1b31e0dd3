/*
 * Assembles a Moshi directly from the four top-level format lists, one adapter per Joda type, and
 * exercises each through the adapter Moshi resolves for that class. Every sample list is checked
 * against its format list's size, so a format added without a sample fails. Parsing is compared
 * only down to the minute, because the shortest formats carry no seconds. Writing is checked
 * against exact strings, which pins the first format of each list.
 */
package com.draviria.android.app.module

import com.evtevia.skypicker.network.adapter.DateTimeAdapter
import com.evtevia.skypicker.network.adapter.LocalDateAdapter
import com.evtevia.skypicker.network.adapter.LocalDateTimeAdapter
import com.evtevia.skypicker.network.adapter.LocalTimeAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The date and time formats serializationModule's Moshi reads: every format of each list parses,
 * the first one writes, numbers are epoch seconds, and text in no listed format is refused.
 */
class SupportedFormatsTest {

    /**
     * Plain JUnit with no Koin graph: the adapters get the same lists the serialization module
     * uses.
     */
    private val moshi = Moshi.Builder()
        .add(DateTimeAdapter(supportedDateTimeFormats))
        .add(LocalDateTimeAdapter(supportedLocalDateTimeFormats))
        .add(LocalDateAdapter(supportedLocalDateFormats))
        .add(LocalTimeAdapter(supportedLocalTimeFormats))
        .build()

    private val dateTimes = moshi.adapter(DateTime::class.java)
    private val localDateTimes = moshi.adapter(LocalDateTime::class.java)
    private val localDates = moshi.adapter(LocalDate::class.java)
    private val localTimes = moshi.adapter(LocalTime::class.java)

    @Test
    fun everyDateTimeFormatParsesAndKeepsItsOffset() {
        // One sample per format. The samples cover 'T' and space separators; six, three or no
        // fraction digits; and forms with minutes only, all at offset +0100.
        val texts = listOf(
            "2024-03-05T10:20:30.123456+0100",
            "2024-03-05T10:20:30.123+0100",
            "2024-03-05T10:20:30+0100",
            "2024-03-05T10:20+0100",
            "2024-03-05 10:20:30.123+0100",
            "2024-03-05 10:20:30+0100",
            "2024-03-05 10:20+0100"
        )
        // This ties the sample count to the format count.
        assertEquals(supportedDateTimeFormats.size, texts.size)
        texts.forEach { text ->
            val value = dateTimes.fromJson("\"$text\"")!!
            // The sample is the assertion message, so a failure names the text. The zone must stay
            // +01:00 rather than be converted to another zone.
            assertEquals(text, DateTimeZone.forOffsetHours(1), value.zone)
            // Seconds and millis are zeroed because the minutes-only forms have none to compare.
            assertEquals(text, LocalDateTime(2024, 3, 5, 10, 20), value.toLocalDateTime().withSecondOfMinute(0).withMillisOfSecond(0))
        }
        // The first format writes: seconds padded to six fraction digits, with the offset kept as
        // +0100.
        assertEquals(
            "\"2024-03-05T10:20:30.000000+0100\"",
            dateTimes.toJson(DateTime(2024, 3, 5, 10, 20, 30, DateTimeZone.forOffsetHours(1)))
        )
        // A number is seconds since the epoch, in UTC.
        assertEquals(DateTime(2017, 7, 14, 2, 40, DateTimeZone.UTC).millis, dateTimes.fromJson("1500000000")!!.millis)
    }

    @Test
    fun everyLocalDateTimeFormatParsesAndTheFirstOneWrites() {
        val texts = listOf(
            "2024-03-05T10:20:30.123",
            "2024-03-05T10:20:30",
            "2024-03-05T10:20",
            "2024-03-05 10:20:30.123",
            "2024-03-05 10:20:30",
            "2024-03-05 10:20"
        )
        assertEquals(supportedLocalDateTimeFormats.size, texts.size)
        texts.forEach { text ->
            val value = localDateTimes.fromJson("\"$text\"")!!
            // The same minute-level comparison as for DateTime, for the same reason.
            assertEquals(text, LocalDateTime(2024, 3, 5, 10, 20), value.withSecondOfMinute(0).withMillisOfSecond(0))
        }
        // A space-separated form keeps its 123 millis, not just the minute.
        assertEquals(LocalDateTime(2024, 3, 5, 10, 20, 30, 123), localDateTimes.fromJson("\"2024-03-05 10:20:30.123\""))
        // The first format writes with 'T' and three fraction digits, so 30 seconds becomes
        // 30.000.
        assertEquals("\"2024-03-05T10:20:30.000\"", localDateTimes.toJson(LocalDateTime(2024, 3, 5, 10, 20, 30)))
    }

    @Test
    fun localDatesAndTimesParseTheirFormats() {
        assertEquals(LocalDate(2024, 3, 5), localDates.fromJson("\"2024-03-05\""))
        assertEquals("\"2024-03-05\"", localDates.toJson(LocalDate(2024, 3, 5)))
        // A time parses from three lengths: with millis, with seconds, or with minutes only.
        assertEquals(LocalTime(10, 20, 30, 123), localTimes.fromJson("\"10:20:30.123\""))
        assertEquals(LocalTime(10, 20, 30), localTimes.fromJson("\"10:20:30\""))
        assertEquals(LocalTime(10, 20), localTimes.fromJson("\"10:20\""))
        assertEquals("\"10:20:30.000\"", localTimes.toJson(LocalTime(10, 20, 30)))
    }

    @Test
    fun textInNoListedFormatOrAnObjectIsRefused() {
        // A day-first dotted date is in no listed format.
        assertThrows(JsonDataException::class.java) { localDates.fromJson("\"05.03.2024\"") }
        // A valid local date-time shape is still refused as a DateTime, because every DateTime
        // format requires an offset.
        assertThrows(JsonDataException::class.java) { dateTimes.fromJson("\"2024-03-05T10:20:30\"") }
        // A JSON object is neither a string nor a number, so it is refused.
        assertThrows(JsonDataException::class.java) { localDateTimes.fromJson("{}") }
    }
}
