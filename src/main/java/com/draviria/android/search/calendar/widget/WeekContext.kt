/*
 * Holds one week's cells alongside the full coordinate list and reports whether the week continues
 * from, or runs into, a neighbouring week.
 */
package com.draviria.android.search.calendar.widget

data class WeekContext(
    private val calendarMatrix: CalendarMatrix,
    private val weekIndex: Int,
    private val weekLastIndex: Int,
    private val week: List<CalendarMatrix.Coordinates>,
    private val coordinates: List<CalendarMatrix.Coordinates>,
) {
    /**
     * True only for a week that is neither the first in the list nor the first week, and whose
     * first cell's date is 0.
     */
    fun isAfterWeekBreak(): Boolean {
        val first = week.first()
        return (first != coordinates.first()
            && first.date == 0
            && weekIndex != 0)
    }

    fun isBeforeWeekBreak(): Boolean {
        val last = week.last()
        return (last != coordinates.last()
            && last.date == calendarMatrix.daysInWeekCount - 1
            && weekIndex != weekLastIndex)
    }

}
