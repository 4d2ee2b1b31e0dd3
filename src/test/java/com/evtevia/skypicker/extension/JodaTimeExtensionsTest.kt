/*
 * Checks the Joda-Time extensions. It covers rounding a LocalDateTime up to the next quarter hour,
 * converting local dates and times to and from epoch milliseconds as UTC, building a UTC interval
 * from a pair of millisecond bounds, and turning milliseconds into a period.
 */
package com.evtevia.skypicker.extension

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JodaTimeExtensionsTest {

    @Test
    fun `ceilQuarterHour rounds minutes up to the next quarter and keeps quarters as they are`() {
        // 10:07:30 becomes 10:15:30, so only the minutes move and the seconds are kept. 23:46
        // rolls over to midnight of the next day.
        assertEquals(LocalDateTime(2024, 5, 1, 10, 15, 30), LocalDateTime(2024, 5, 1, 10, 7, 30).ceilQuarterHour())
        assertEquals(LocalDateTime(2024, 5, 1, 11, 0), LocalDateTime(2024, 5, 1, 10, 50).ceilQuarterHour())
        assertEquals(LocalDateTime(2024, 5, 2, 0, 0), LocalDateTime(2024, 5, 1, 23, 46).ceilQuarterHour())
        assertEquals(LocalDateTime(2024, 5, 1, 10, 45, 59), LocalDateTime(2024, 5, 1, 10, 45, 59).ceilQuarterHour())
    }

    @Test
    fun `local dates and times are read as UTC`() {
        assertEquals(1_714_521_600_000L, LocalDate(2024, 5, 1).millis)
        // The seconds value is the millisecond value divided by 1000: 1_714_521_600_000 becomes
        // 1_714_521_600.
        assertEquals(1_714_521_600L, LocalDate(2024, 5, 1).seconds)
        assertEquals(LocalDateTime(2024, 5, 1, 0, 0), LocalDateTime(2024, 5, 1, 17, 42, 3).withTimeAtStartOfDay())
        assertEquals(LocalDateTime(2024, 5, 1, 0, 0), 1_714_521_600_000L.toLocalDateTime())
    }

    @Test
    fun `interval in UTC is null when it ends before it starts`() {
        assertNull((2_000L to 1_000L).toIntervalInUtcOrNull())
        assertEquals(1_000L, (1_000L to 2_000L).toIntervalInUtcOrNull()?.toDurationMillis())
    }

    @Test
    fun `periods count days and hours only`() {
        // 90 000 000 ms is 25 hours, which the expected values split into one day and one hour.
        val period = 90_000_000L.toPeriod()
        assertEquals(listOf(0, 0, 1, 1), listOf(period.years, period.months, period.days, period.hours))
    }
}
