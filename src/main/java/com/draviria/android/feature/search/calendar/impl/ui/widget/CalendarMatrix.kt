/*
 * Stores calendar day cells in a fixed grid indexed by month, week and weekday, and converts
 * between a flat day index and those three coordinates. getDay builds the flat index from month,
 * week and date, and the get*Index functions split it back apart. setCell fills the grid, and
 * lookups return null for empty or out-of-range slots. forEachCell and forEachCellUntil visit the
 * cells in flat-index order.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Rect
import org.joda.time.LocalDate

internal class CalendarMatrix(
    private val monthsCount: Int,
    private val weeksInMonthCount: Int,
    val daysInWeekCount: Int
) {
    /**
     * Every slot starts as null, and slots never filled by setCell stay null and are skipped by
     * both iterators.
     */
    private val calendarCellArray: Array<Array<Array<TravelCalendarDayCell?>>> =
        Array(monthsCount) { Array(weeksInMonthCount) { arrayOfNulls(daysInWeekCount) } }

    /**
     * The write happens only when each index is below its dimension's size; otherwise the call
     * does nothing.
     */
    fun setCell(month: Int, week: Int, date: Int, cell: TravelCalendarDayCell) {
        if (month < monthsCount
            && week < weeksInMonthCount
            && date < daysInWeekCount
        ) {
            calendarCellArray[month][week][date] = cell
        }
    }

    /**
     * getOrNull returns null instead of throwing when any part of the split index falls outside
     * the grid.
     */
    fun getCell(day: Int): TravelCalendarDayCell? {
        val month = getMonthIndex(day)
        val week = getWeekIndex(day)
        val date = getDateIndex(day)

        return calendarCellArray.getOrNull(month)?.getOrNull(week)?.getOrNull(date)
    }

    fun getCell(coordinates: Coordinates): TravelCalendarDayCell? {
        return calendarCellArray.getOrNull(coordinates.month)?.getOrNull(coordinates.week)?.getOrNull(coordinates.date)
    }

    fun getCoordinates(day: Int): Coordinates = Coordinates(
        month = getMonthIndex(day),
        week = getWeekIndex(day),
        date = getDateIndex(day)
    )

    fun getRectangle(coordinates: Coordinates): Rect? {
        val cell = getCell(coordinates)
        return cell?.rectangle
    }

    fun getLocalDate(day: Int): LocalDate? {
        val cell = getCell(day)
        return cell?.localDate
    }

    /**
     * Example with 6 weeks of 7 days: day 50 gives month 50/42=1, then 50%42=8 gives week 8/7=1
     * and date 8%7=1. getDay(1,1,1) returns 42+7+1=50 again.
     */
    fun getMonthIndex(day: Int): Int = day / (weeksInMonthCount * daysInWeekCount)

    fun getWeekIndex(day: Int): Int = day % (weeksInMonthCount * daysInWeekCount) / daysInWeekCount

    private fun getDateIndex(day: Int): Int = day % (weeksInMonthCount * daysInWeekCount) % daysInWeekCount

    fun getDayIndex(coordinates: Coordinates): Int =
        getDay(coordinates.month, coordinates.week, coordinates.date)

    fun forEachCell(
        callback: (TravelCalendarDayCell, Int) -> Unit,
        monthFilter: (TravelCalendarDayCell, Int) -> Boolean = { _, _ -> true },
        weekFilter: (TravelCalendarDayCell, Int) -> Boolean = { _, _ -> true },
        dateFilter: (TravelCalendarDayCell, Int) -> Boolean = { _, _ -> true }
    ) {
        // Each month and week is tested with its filter against its first cell and the flat index
        // of its first slot. If that first slot is null, the filter is skipped and the whole month
        // or week is walked.
        calendarCellArray.forEachIndexed { month, weeks ->
            val monthView: TravelCalendarDayCell? = weeks.firstOrNull()?.firstOrNull()
            val monthDay = getDay(month = month, week = 0, date = 0)

            if (monthView == null || monthFilter(monthView, monthDay)) {
                weeks.forEachIndexed { week, dates ->
                    val weekView = dates.firstOrNull()
                    val weekDay = getDay(month = month, week = week, date = 0)

                    if (weekView == null || weekFilter(weekView, weekDay)) {
                        dates.forEachIndexed { date, view ->
                            if (view != null) {
                                val day = getDay(month = month, week = week, date = date)

                                if (dateFilter(view, day)) {
                                    callback(view, day)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Stops iterating as soon as the callback returns true for a filtered cell.
    fun forEachCellUntil(
        callback: (TravelCalendarDayCell, Int) -> Boolean,
        filter: (TravelCalendarDayCell, Int) -> Boolean
    ) {
        calendarCellArray.forEachIndexed { month, weeks ->
            weeks.forEachIndexed { week, dates ->
                dates.forEachIndexed { date, view ->
                    if (view != null) {
                        val day = getDay(month = month, week = week, date = date)

                        // Because && short-circuits, the callback runs only for cells the filter
                        // accepts. The return below leaves the whole function, not just the inner
                        // lambda.
                        if (filter(view, day) && callback(view, day)) {
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * This reverses the index split only while week and date are below their counts; larger values
     * spill into the next week or month.
     */
    fun getDay(month: Int, week: Int, date: Int): Int =
        month * weeksInMonthCount * daysInWeekCount + week * daysInWeekCount + date

    data class Coordinates(val month: Int, val week: Int, val date: Int)
}
