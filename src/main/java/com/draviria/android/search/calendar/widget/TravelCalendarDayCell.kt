package com.draviria.android.search.calendar.widget

import android.graphics.Rect

/*
 * One date cell of the calendar: it holds the rectangle shape and also the touch rectangle and
 * contains the information about the date, the price and whether it is in Past/Today/Future
 * or in the last/current/next month.
 */
data class TravelCalendarDayCell(val timestamp: Long,
                                 val date: String,
                                 val price: String,
                                 val rectangle: Rect,
                                 private val touchRectangle: Rect,
                                 private val positionInMonth: Position,
                                 private val month: Month,
                                 private val period: Period,
                                 var isActive: Boolean,
                                 val isCheap: Boolean) {

    private var highlightIndices: List<Int> = emptyList()
    var highlightColors: HighlightColors? = null
    var isSelected: Boolean = false

    fun setHighlightIndices(indices: List<Int>) {
        highlightIndices = indices
    }

    /**
     * Highlight state depends only on the colors being set; highlightIndices play no part.
     */
    fun isHighlighted() = highlightColors != null

    fun isInCurrentMonth() = (month == Month.CURRENT)

    /**
     * Only a cell of the current month counts as last, so LAST cells of adjacent months shown in
     * the grid are ignored.
     */
    fun isLastInMonth() = (positionInMonth == Position.LAST) && isInCurrentMonth()

    fun isInPast() = (period == Period.PAST)

    fun isToday() = (period == Period.TODAY)

    /**
     * Taken from the touch rectangle, not the drawn rectangle, so it matches the area used by
     * isTouched.
     */
    fun getCenterX() = touchRectangle.centerX()

    /**
     * Cells from the previous or next month are never active, whatever isActive holds.
     */
    fun isCurrentlyActive() = isInCurrentMonth() && isActive

    fun isTouched(x: Int, y: Int) = touchRectangle.contains(x, y)

    enum class Position { FIRST, BETWEEN, LAST }
    enum class Period { PAST, TODAY, FUTURE }
    enum class Month { LAST, CURRENT, NEXT }
}
