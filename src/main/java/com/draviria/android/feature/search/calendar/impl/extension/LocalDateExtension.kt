/*
 * Computes day numbers for a month grid. Columns are zero-based from Monday, and Joda day-of-week
 * values run from 1 for Monday to 7 for Sunday. The grid includes leading and trailing days from
 * the neighbouring months.
 */
package com.draviria.android.feature.search.calendar.impl.extension

import org.joda.time.LocalDate

internal fun LocalDate.getFirstWeekDayOfMonth(): Int {
    return this.dayOfMonth().withMinimumValue().dayOfWeek
}

internal fun LocalDate.getLastWeekDayOfMonth(): Int {
    return this.dayOfMonth().withMaximumValue().dayOfWeek
}

/**
 * The day is set last, and it throws if it does not exist in the target month.
 */
internal fun LocalDate.with(year: Int, month: Int, dayInMonth: Int): LocalDate {
    return this.withYear(year)
        .withMonthOfYear(month)
        .withDayOfMonth(dayInMonth)
}

/**
 * For example, March 2023 starts on a Wednesday (3). March 1 minus 3 days is February 26, so
 * column 0 gives 27, the Monday.
 */
internal fun LocalDate.getPreviousMonthDay(
    dayInWeek: Int,
    dayOfWeekOfFirstDayInMonth: Int
): Int {
    return this.dayOfMonth().withMinimumValue()
        .minusDays(dayOfWeekOfFirstDayInMonth)
        .dayOfMonth + (dayInWeek + 1)
}

/**
 * The first branch covers grid rows after the month's last week. For example, if the month ends on
 * a Friday (5), column 5 in the last row gives 1; in the next row, column 0 gives 1 + 2 + 0 = 3.
 */
internal fun LocalDate.getNextMonthDay(
    weekInMonth: Int,
    dayInWeek: Int,
    dayOfWeekOfLastDayInMonth: Int,
    weeksInMonth: Int
): Int {
    val nextDayIndexOfFirstWeek = weekInMonth - (weeksInMonth - 1)
    return if (nextDayIndexOfFirstWeek > 0) {
        this.dayOfMonth().withMaximumValue()
            .plusDays(1)
            .dayOfMonth +
            (
                (
                    7 - dayOfWeekOfLastDayInMonth +
                        ((nextDayIndexOfFirstWeek - 1) * 7)
                    ) + dayInWeek
                )
    } else {
        this.dayOfMonth().withMaximumValue()
            .plusDays(1)
            .dayOfMonth + (dayInWeek - dayOfWeekOfLastDayInMonth)
    }
}
