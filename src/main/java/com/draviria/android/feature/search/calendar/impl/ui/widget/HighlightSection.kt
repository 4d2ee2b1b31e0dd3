/*
 * A calendar section that highlights a date range using HighlightColors, one main label and any
 * number of secondary labels. prepareForDrawing gets outline vertices for the section's cells from
 * the factory and turns each set into paths through the helper. It then stores the result as
 * backgroundDrawing. clear resets the inherited state and the main label's layout fields.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange
import org.joda.time.LocalDate

internal open class HighlightSection(
    val colors: HighlightColors,
    val dateRange: CalendarDateRange?,
    val nonNullDateRange: CalendarDateRange,
    private val labelText: String
) : CalendarSection() {

    val label: Label = Label(originalText = labelText)

    val secondaryLabels: MutableList<Label> = mutableListOf<Label>()

    val firstDate: LocalDate
        get() = nonNullDateRange.firstDate

    val lastDate: LocalDate
        get() = nonNullDateRange.lastDate

    /**
     * Builds a new list on each access, with the main label always first.
     */
    val labels: List<Label>
        get() = listOf(label) + secondaryLabels

    internal fun prepareForDrawing(
        sectionVerticesFactory: SectionVerticesFactory,
        drawingHelper: CalendarDrawingHelper
    ) {
        val verticesContainer =
            sectionVerticesFactory.findHighlightVertices(cells, isOutlineAdjusted = false)
        val drawings = mutableListOf<CalendarSection.Drawing>()
        verticesContainer.forEach { vertices ->
            drawings.addAll(drawingHelper.defineHighlightPath(vertices))
        }
        backgroundDrawing = drawings
    }

    override fun clear() {
        super.clear()
        label.reset()
    }

    companion object {

        fun create(colors: HighlightColors, section: HighlightedSection): HighlightSection {
            // The same range is passed as both dateRange and nonNullDateRange, so sections built
            // here never have a null dateRange.
            return HighlightSection(colors, section.dateRange, section.dateRange, section.label)
        }
    }

    data class Label(
        var originalText: String = "",
        var adjustedText: String = "",
        var position: PointF = PointF(),
        var backgroundPath: Path = Path(),
        var width: Int = 0,
        var fillColor: Int = Color.BLUE,
    ) {
        /**
         * Clears only layout results: position is zeroed in place. originalText and fillColor
         * stay, so the label can be laid out again.
         */
        fun reset() {
            position.set(0f, 0f)
            backgroundPath.reset()
            adjustedText = ""
            width = 0
        }
    }
}
