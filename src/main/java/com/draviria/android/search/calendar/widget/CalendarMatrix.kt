/*
 * Keeps the day cells of a multi-month calendar in a fixed month × week × weekday grid and
 * converts between a flat day number and those three indices. A day number is month * (weeks *
 * days) + week * days + date, so every month takes the same number of slots however many weeks it
 * really uses. Lookups by day or by Coordinates return null when an index falls outside the grid
 * or the slot was never filled. Both iterators walk slots in ascending day order and skip empty
 * slots.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Rect

class CalendarMatrix(
    private val monthsCount: Int,
    private val weeksInMonthCount: Int,
    val daysInWeekCount: Int
) {

    /**
     * Every slot starts as null and stays null until setCell fills it.
     */
    private val calendarCellArray = Array(monthsCount) { Array(weeksInMonthCount) { arrayOfNulls<TravelCalendarDayCell>(daysInWeekCount) } }

    fun setCell(month: Int, week: Int, date: Int, cell: TravelCalendarDayCell) {
        // An index at or past its dimension's size is dropped without storing anything.
        if (month < monthsCount && week < weeksInMonthCount && date < daysInWeekCount) {
            calendarCellArray[month][week][date] = cell
        }
    }

    /**
     * For example, with 6 weeks and 7 days, day 50 gives month 50 / 42 = 1, week (50 % 42) / 7 = 1
     * and date 8 % 7 = 1.
     */
    fun getCell(day: Int): TravelCalendarDayCell? {
        val month = getMonthIndex(day)
        val week = getWeekIndex(day)
        val date = getDateIndex(day)

        return calendarCellArray.getOrNull(month)?.getOrNull(week)?.getOrNull(date)
    }

    fun getCell(coordinates: Coordinates): TravelCalendarDayCell? =
        calendarCellArray.getOrNull(coordinates.month)?.getOrNull(coordinates.week)?.getOrNull(coordinates.date)

    fun getCoordinates(day: Int): Coordinates = Coordinates(
        month = getMonthIndex(day),
        week = getWeekIndex(day),
        date = getDateIndex(day)
    )

    fun getRectangle(coordinates: Coordinates): Rect? = getCell(coordinates)?.rectangle

    fun getTimestamp(day: Int): Long? = getCell(day)?.timestamp

    /**
     * Each month spans weeksInMonthCount * daysInWeekCount day numbers, padding included.
     */
    fun getMonthIndex(day: Int): Int = day / (weeksInMonthCount * daysInWeekCount)

    fun getWeekIndex(day: Int): Int = (day % (weeksInMonthCount * daysInWeekCount)) / daysInWeekCount

    private fun getDateIndex(day: Int): Int = (day % (weeksInMonthCount * daysInWeekCount)) % daysInWeekCount

    /**
     * This is the inverse of the three index functions while every index is within its dimension.
     */
    fun getDay(month: Int, week: Int, date: Int): Int = month * weeksInMonthCount * daysInWeekCount + week * daysInWeekCount + date

    fun getDayIndex(coordinates: Coordinates): Int = getDay(coordinates.month, coordinates.week, coordinates.date)

    /**
     * Each month filter receives that month's slot at week 0, date 0, and its day number. If that
     * slot is empty, the month is visited without calling the filter. Weeks are tested the same
     * way through their first slot.
     */
    fun forEachCell(
        callback: ((TravelCalendarDayCell, Int) -> Unit),
        monthFilter: ((TravelCalendarDayCell, Int) -> Boolean) = { _, _ -> true },
        weekFilter: ((TravelCalendarDayCell, Int) -> Boolean) = { _, _ -> true },
        dateFilter: ((TravelCalendarDayCell, Int) -> Boolean) = { _, _ -> true }
    ) {
        calendarCellArray.forEachIndexed { month, monthArray ->
            if (monthArray.firstOrNull()?.firstOrNull()?.let { monthFilter(it, getDay(month, 0, 0)) } ?: true) {
                monthArray.forEachIndexed { week, weekArray ->
                    if (weekArray.firstOrNull()?.let { weekFilter(it, getDay(month, week, 0)) } ?: true) {
                        weekArray.forEachIndexed { date, dayCell ->
                            dayCell?.let { dayCell ->
                                val day = getDay(month, week, date)

                                if (dateFilter(dayCell, day)) {
                                    callback(dayCell, day)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The callback runs only for cells that pass the filter, and the first true result ends the
     * whole traversal.
     */
    fun forEachCellUntil(
        callback: ((TravelCalendarDayCell, Int) -> Boolean),
        filter: ((TravelCalendarDayCell, Int) -> Boolean)
    ) {
        calendarCellArray.forEachIndexed { month, monthArray ->
            monthArray.forEachIndexed { week, weekArray ->
                weekArray.forEachIndexed { date, dayCell ->
                    dayCell?.let { dayCell ->
                        val day = getDay(month, week, date)
                        if (filter(dayCell, day) && callback(dayCell, day)) {
                            // This non-local return from the inline lambdas exits
                            // forEachCellUntil, not just the innermost loop.
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Equality and hash both use the three indices, so coordinates that are equal also hash the
     * same.
     */
    class Coordinates(val month: Int, val week: Int, val date: Int) {

        override fun equals(other: Any?): Boolean {
            return when (other) {
                is Coordinates -> month == other.month && week == other.week && date == other.date

                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = month
            result = 31 * result + week
            result = 31 * result + date
            return result
        }

        override fun toString(): String {
            return "Coordinates(month=$month, week=$week, date=$date)"
        }
    }
}
