/*
 * Groups a cell's month and position values with a day number.
 */
package com.draviria.android.search.calendar.widget

data class DayPeriod(
    val month: TravelCalendarDayCell.Month,
    val position: TravelCalendarDayCell.Position,
    val day: Int
)
