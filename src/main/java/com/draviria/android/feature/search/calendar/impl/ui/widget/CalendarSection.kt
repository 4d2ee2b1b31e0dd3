/*
 * Holds a calendar section's matrix coordinates together with the paths and paints used to draw
 * its background.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Paint
import android.graphics.Path

internal open class CalendarSection {

    val cells = mutableListOf<CalendarMatrix.Coordinates>()
    var backgroundDrawing = listOf<Drawing>()
    var paints = listOf<Paint>()

    data class Drawing(
        val path: Path,
        val clipPath: Path = path,
        val paint: PaintType = PaintType.Default
    )

    enum class PaintType {
        Default,
        FullLines,
        DashedLines,
        Filling
    }

    /**
     * Empties cells and drawings but keeps paints; subclasses may override this to reset more.
     */
    open fun clear() {
        cells.clear()
        backgroundDrawing = listOf()
    }
}
