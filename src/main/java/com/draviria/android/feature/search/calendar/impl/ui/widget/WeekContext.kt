/*
 * Tells whether one week row, cut from a longer run of calendar coordinates, begins or ends at a
 * week or month break instead of at the run's own first or last coordinate. The month checks read
 * the cell from calendarMatrix. A cell without a date never counts as a break.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

internal data class WeekContext(
        private val calendarMatrix: CalendarMatrix,
        private val weekIndex: Int,
        private val weekLastIndex: Int,
        private val week: List<CalendarMatrix.Coordinates>,
        private val coordinates: List<CalendarMatrix.Coordinates>
) {
    /**
     * True only when the week starts mid-run, its first coordinate's date is 0, and it is not the
     * first week.
     */
    fun isAfterWeekBreak(): Boolean {
        val coordinates = week.first()
        return coordinates != this.coordinates.first()
                && coordinates.date == 0
                && weekIndex != 0
    }

    /**
     * Mirrors isAfterWeekBreak: with daysInWeekCount 7, the last coordinate's date must be 6.
     */
    fun isBeforeWeekBreak(): Boolean {
        val coordinates = week.last()
        val daysInWeekCount = calendarMatrix.daysInWeekCount
        return coordinates != this.coordinates.last()
                && coordinates.date == daysInWeekCount - 1
                && weekIndex != weekLastIndex
    }

    fun isAfterMonthBreak(): Boolean {
        val coordinates = week.first()
        val cell = calendarMatrix.getCell(coordinates)
        val localDate = cell?.localDate
        return coordinates != this.coordinates.first() && localDate != null && localDate.dayOfMonth == 1
    }

    fun isBeforeMonthBreak(): Boolean {
        val coordinates = week.last()
        val cell = calendarMatrix.getCell(coordinates)
        val localDate = cell?.localDate
        // withMaximumValue gives the month's length, so day 30 of a 30-day month matches.
        return coordinates != this.coordinates.last()
                && localDate != null
                && localDate.dayOfMonth == localDate.dayOfMonth().withMaximumValue().dayOfMonth
    }
}
