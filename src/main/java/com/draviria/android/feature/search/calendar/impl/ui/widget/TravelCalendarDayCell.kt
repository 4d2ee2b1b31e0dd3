/*
 * Holds one drawn calendar day: its date, display text, price state, the rectangle it is drawn in
 * and a separate rectangle used for hit testing and centering. Three enums place the day within
 * its month, relative to the displayed month and relative to today. The query methods turn these
 * values and the price range into booleans. Highlight, selection and stay-section state are
 * mutable and set after construction.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Rect
import org.joda.time.LocalDate

class TravelCalendarDayCell(
    val localDate: LocalDate,
    val date: String,
    val price: TravelCalendarPrice,
    val rectangle: Rect,
    private val touchRectangle: Rect,
    private val positionInMonth: Position,
    private val month: Month,
    private val period: Period,
    var isActive: Boolean
) {

    enum class Position {
        FIRST, BETWEEN, LAST
    }

    enum class Month {
        LAST, CURRENT, NEXT
    }

    enum class Period {
        PAST, TODAY, FUTURE
    }

    var highlightIndices: List<Int> = emptyList()

    var highlightColors: HighlightColors? = null

    var isSelected: Boolean = false

    var isStaySection: Boolean = false

    /**
     * Uses the touch rectangle, not the drawing rectangle, so the two may give different centers.
     */
    val centerX: Int
        get() = touchRectangle.centerX()

    val isHighlighted: Boolean
        get() = highlightColors != null

    /**
     * Loading and Empty prices are never cheap, average or expensive; only a Price with the
     * matching range is.
     */
    fun isCheap(): Boolean {
        return price is TravelCalendarPrice.Price &&
                price.range == TravelCalendarPrice.Range.Cheap
    }

    fun isAverage(): Boolean {
        return price is TravelCalendarPrice.Price &&
                price.range == TravelCalendarPrice.Range.Average
    }

    fun isExpensive(): Boolean {
        return price is TravelCalendarPrice.Price &&
                price.range == TravelCalendarPrice.Range.Expensive
    }

    fun isInCurrentMonth(): Boolean {
        return month == Month.CURRENT
    }

    fun isInPast(): Boolean {
        return period == Period.PAST
    }

    fun isToday(): Boolean {
        return period == Period.TODAY
    }

    /**
     * A day outside the current month is never currently active, whatever isActive holds.
     */
    fun isCurrentlyActive() = isInCurrentMonth() && this.isActive

    /**
     * Rect.contains includes the left and top edges and excludes the right and bottom ones.
     */
    fun isTouched(x: Int, y: Int) = touchRectangle.contains(x, y)

    /**
     * Compares every constructor value, including the mutable isActive. Highlight, selection and
     * stay-section state are ignored, so cells differing only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelCalendarDayCell) return false
        if (localDate != other.localDate) return false
        if (date != other.date) return false
        if (price != other.price) return false
        if (rectangle != other.rectangle) return false
        if (touchRectangle != other.touchRectangle) return false
        if (positionInMonth != other.positionInMonth) return false
        if (month != other.month) return false
        if (period != other.period) return false
        if (isActive != other.isActive) return false
        return true
    }

    /**
     * Uses the same fields as equals, so changing isActive changes the hash code.
     */
    override fun hashCode(): Int {
        var result = localDate.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + rectangle.hashCode()
        result = 31 * result + touchRectangle.hashCode()
        result = 31 * result + positionInMonth.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + isActive.hashCode()
        return result
    }

    override fun toString(): String {
        return "TravelCalendarDayCell(localDate=$localDate, date=$date, price=$price, rectangle=$rectangle, " +
                "touchRectangle=$touchRectangle, positionInMonth=$positionInMonth, month=$month, period=$period, " +
                "isActive=$isActive)"
    }
}
