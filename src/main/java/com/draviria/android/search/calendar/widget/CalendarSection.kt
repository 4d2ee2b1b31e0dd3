package com.draviria.android.search.calendar.widget

import android.graphics.Paint
import android.graphics.Path

abstract class CalendarSection {

    /**
     * The coordinates of all calendar cells in this section.
     */
    val cells: MutableList<CalendarMatrix.Coordinates> = ArrayList()

    /**
     * The visual paths to be rendered
     */
    var backgroundPaths: List<Path> = listOf()

    /**
     * The styling for the section background
     */
    var paints: List<Paint> = listOf()

    /**
     * Resets cells and paths but keeps paints, so styling set once survives reuse of the section.
     */
    open fun clear() {
        cells.clear()
        backgroundPaths = listOf()
    }
}
