/*
 * Joda LocalDate helpers for a month calendar grid: the weekday of the month's first and last day,
 * start-of-day millis for a given date, and the day numbers shown in cells from the neighbouring
 * months.
 */
package com.draviria.android.extension

import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.toLocalDateTimeAtStartOfDay
import org.joda.time.LocalDate

internal val LocalDate.firstWeekDayOfMonth
    get() = dayOfMonth()
            .withMinimumValue()
            .dayOfWeek

internal val LocalDate.lastWeekDayOfMonth
    get() = dayOfMonth()
            .withMaximumValue()
            .dayOfWeek

fun LocalDate.with(year: Int, month: Int, day: Int): Long {
    return this.withYear(year).withMonthOfYear(month).withDayOfMonth(day)
            .toLocalDateTimeAtStartOfDay().millis
}

/**
 * Steps back daysPrevMonth days from the first of this month, then adds 1 plus pos. For example, 1
 * March 2024 minus 4 days is 26 February, so pos 0 gives 27. The result is not wrapped past the
 * end of that month.
 */
internal fun LocalDate.getPreviousMonthDay(pos: Int, daysPrevMonth: Int): Int {
    return dayOfMonth().withMinimumValue().minusDays(daysPrevMonth).dayOfMonth + 1 + pos
}

internal fun LocalDate.getNextMonthDay(pos: Int, prevMonthDays: Int, nextMonthDays: Int, firstWeekday: Int): Int {
    // The base term below is always 1, the first day of the next month. For example, pos 5,
    // firstWeekday 3, nextMonthDays 2 and prevMonthDays 1 give rem 3 and 1+7-2+14+1 = 21.
    val rem = pos - (firstWeekday - 1)
    return when {
        rem > 0 -> dayOfMonth().withMaximumValue().plusDays(1).dayOfMonth + (7 - nextMonthDays + (7 * (rem - 1)) + prevMonthDays)
        else -> dayOfMonth().withMaximumValue().plusDays(1).dayOfMonth + (prevMonthDays - nextMonthDays)
    }
}
