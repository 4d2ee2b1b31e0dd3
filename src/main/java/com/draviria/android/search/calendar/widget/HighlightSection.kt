/*
 * Holds one highlighted stretch of calendar dates, with its colors and a main label, as a drawable
 * section. The renderer adds grid coordinates to the inherited cells list, then prepareForDrawing
 * turns them into background paths. clear() is called before each new scan so the section and its
 * main label start again from empty.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF

import com.draviria.android.search.travelform.model.DateRange

open class HighlightSection(
    val colors: HighlightColors,
    range: DateRange?,
    val nonNullDateRange: DateRange,
    private val labelText: String
) : CalendarSection() {

    val firstDate get() = nonNullDateRange.firstDate

    val lastDate get() = nonNullDateRange.lastDate

    val label = Label(labelText)

    val secondaryLabels = mutableListOf<Label>()

    /**
     * Builds a new list on each read, with the main label always first and the secondary labels
     * after it.
     */
    val labels get() = listOf(label) + secondaryLabels

    fun prepareForDrawing(
        sectionVerticesFactory: SectionVerticesFactory,
        drawingHelper: CalendarDrawingHelper
    ) {
        // Each vertex set found for the cells becomes one path, replacing any earlier paths, so
        // cells must already be filled for the current layout.
        backgroundPaths = sectionVerticesFactory.findHighlightVertices(cells, false)
            .map { drawingHelper.defineHighlightPath(it) }
            .toMutableList()
    }

    override fun clear() {
        super.clear()
        // Only the main label is reset here; entries in secondaryLabels keep their text, position
        // and path.
        label.reset()
    }

    data class Label(
        val originalText: String = "",
        var adjustedText: String = "",
        var position: PointF = PointF(),
        var backgroundPath: Path = Path(),
        var width: Int = 0,
        var fillColor: Int = Color.BLUE
    ) {
        /**
         * Keeps originalText and fillColor, and resets position and backgroundPath in place, so
         * anything holding these same objects also sees them cleared.
         */
        fun reset() {
            position.set(0f, 0f)
            backgroundPath.reset()
            adjustedText = ""
            width = 0
        }
    }

    companion object {
        fun create(colors: HighlightColors, section: HighlightedSection): HighlightSection {
            // The one date range is passed both as the optional range and as nonNullDateRange.
            return HighlightSection(colors, section.dateRange, section.dateRange, section.label)
        }
    }
}
