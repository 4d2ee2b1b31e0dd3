/*
 * Value key for a day made of month, position and day number. equals compares all three fields, so
 * periods that match on them count as equal in sets and maps.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

class DayPeriod(
    val month: TravelCalendarDayCell.Month,
    val position: TravelCalendarDayCell.Position,
    val day: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DayPeriod) return false

        if (month != other.month) return false
        if (position != other.position) return false
        if (day != other.day) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier over the same fields as equals, so equal periods always hash
     * the same.
     */
    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + day.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayPeriod(month=$month, position=$position, day=$day)"
    }
}
