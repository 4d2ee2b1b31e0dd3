/*
 * Tags calendar cells with the colors and indices of the highlighted sections whose date ranges
 * contain them, and paints those sections. highlightDays fills each section's cell coordinates,
 * prepareForDrawing turns them into background drawings, and drawHighlightedSections paints those
 * drawings, so the three must run in that order.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Canvas
import android.graphics.Path

internal class HighlightedSectionRenderer(
    private val calendarMatrix: CalendarMatrix,
    private val config: TravelCalendarConfig,
    private val drawingHelper: CalendarDrawingHelper,
    private val sectionVerticesFactory: SectionVerticesFactory,
    private val state: TravelCalendarState,
) {
    private val clipOutPath: Path = Path()

    fun highlightDays() {
        // The walk below only visits a date window, and with no section left there is no walk, so
        // colors are cleared on every cell first to drop highlights left outside it.
        calendarMatrix.forEachCell({ monthCell, _ ->
            monthCell.highlightColors = null
        })

        if (state.highlightedSections.isEmpty()) return

        // Runs before the walk below adds this pass's coordinates to each section's cells.
        state.highlightedSections.forEach(HighlightSection::clear)

        // The walk window runs from the first section's start to the last section's end, so a
        // section dated outside those bounds is only partly visited.
        val firstHighlightedDate = state.highlightedSections.first().firstDate
        val lastHighlightedDate = state.highlightedSections.last().lastDate

        // Walks the cells until the first active cell past the last highlighted date,
        // starting from the first active cell on or after the first highlighted date.
        calendarMatrix.forEachCellUntil({ monthCell, index ->
            val coordinates = calendarMatrix.getCoordinates(index)
            val indices = mutableListOf<Int>()
            state.highlightedSections.forEachIndexed { sectionIndex, section ->
                if (section.nonNullDateRange.contains(monthCell.localDate)) {
                    // Where ranges overlap, a later section's colors overwrite an earlier one's
                    // while indices keeps every match. For example, a date in sections 0 and 2
                    // gets section 2's colors and the indices [0, 2].
                    monthCell.highlightColors = section.colors
                    indices.add(sectionIndex)
                    section.cells.add(coordinates)
                }
            }
            monthCell.highlightIndices = indices
            monthCell.isCurrentlyActive() && monthCell.localDate > lastHighlightedDate
        }, { monthCell, _ ->
            monthCell.isCurrentlyActive() && monthCell.localDate >= firstHighlightedDate
        })
    }

    fun prepareForDrawing() {
        state.highlightedSections.forEach { section ->
            section.prepareForDrawing(sectionVerticesFactory, drawingHelper)
        }
    }

    fun drawHighlightedSections(canvas: Canvas) {
        if (state.highlightedSections.isEmpty()) return

        // Starts empty, so the first section is clipped only by the selected sections.
        clipOutPath.reset()
        state.highlightedSections.forEach { section ->
            canvas.save()
            // The selected sections' paths are joined onto whatever clipOutPath already holds, so
            // the clipped-out area covers both the selected sections and the previous highlighted
            // section.
            state.selectedSections.forEach { selectSection ->
                drawingHelper.joinVisiblePaths(
                    canvas,
                    clipOutPath,
                    selectSection.backgroundDrawing.map { it.path }
                )
            }
            canvas.clipOutPath(clipOutPath)
            // highlightPaint is shared, so its color is overwritten for each section.
            config.highlightPaint.color = section.colors.primary
            drawingHelper.drawVisiblePaths(
                canvas,
                section.backgroundDrawing.map { it.path },
                config.highlightPaint
            )
            canvas.restore()

            // Replaces the clip geometry with only this section's paths, so the next section is
            // kept outside this one but not outside older ones.
            clipOutPath.reset()
            drawingHelper.joinVisiblePaths(
                canvas,
                clipOutPath,
                section.backgroundDrawing.map { it.path }
            )
        }
    }
}
