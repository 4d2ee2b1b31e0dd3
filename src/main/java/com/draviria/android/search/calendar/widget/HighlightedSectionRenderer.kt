/*
 * Colors calendar cells that fall inside highlighted sections, then builds and paints each
 * section's background. The calls run in order: highlightDays fills each section's cells,
 * prepareForDrawing turns those cells into paths, and drawHighlightedSections paints the paths on
 * a canvas. While painting, each section is clipped so it does not cover selected sections or the
 * highlighted section drawn just before it.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build

internal class HighlightedSectionRenderer(
    private val state: TravelCalendarState,
    internal val calendarMatrix: CalendarMatrix,
    private val sectionVerticesFactory: SectionVerticesFactory,
    private val drawingHelper: CalendarDrawingHelper,
    private val highlightPaint: Paint,
) {

    /**
     * Used only by the fallback clip for API levels below 26.
     */
    private val clipPath = Path()

    /**
     * Holds the area the next highlighted section must not paint over, and is rebuilt for each
     * section.
     */
    private val clipOutPath = Path()

    fun highlightDays() {
        // The scan below only visits a date window, and with no section left there is no scan, so
        // colors are cleared on every cell first to drop highlights of removed sections.
        calendarMatrix.forEachCell({ cell, _ -> cell.highlightColors = null })

        if (state.highlightedSections.isEmpty()) return

        for (highlightSection in state.highlightedSections) {
            highlightSection.clear()
        }

        // The scan window starts at the first section's first date and ends at the last section's
        // last date, so the list is expected in date order.
        val firstMinDate = state.highlightedSections.first().firstDate
        val lastMaxDate = state.highlightedSections.last().lastDate

        // The second lambda is true for active cells on or after firstMinDate; the first lambda
        // returns true only for an active cell after lastMaxDate.
        calendarMatrix.forEachCellUntil(
            { cell, matrixIndex ->
                val coordinates = calendarMatrix.getCoordinates(matrixIndex)
                // A date covered by several sections collects every index, and highlightColors
                // ends as the last match; sections 0 and 2 covering a date give [0, 2] and section
                // 2's colors.
                val indices = mutableListOf<Int>()

                state.highlightedSections.forEachIndexed { index, highlightSection ->
                    if (highlightSection.nonNullDateRange.contains(cell.timestamp)) {
                        cell.highlightColors = highlightSection.colors
                        indices.add(index)
                        highlightSection.cells.add(coordinates)
                    }
                }

                // Also called with an empty list, for cells in the window that no section covers.
                cell.setHighlightIndices(indices)

                cell.isCurrentlyActive() && cell.timestamp > lastMaxDate
            },
            { cell, _ -> cell.isCurrentlyActive() && cell.timestamp >= firstMinDate }
        )
    }

    fun prepareForDrawing() {
        for (highlightSection in state.highlightedSections) {
            highlightSection.prepareForDrawing(
                sectionVerticesFactory,
                drawingHelper
            )
        }
    }

    fun drawHighlightedSections(canvas: Canvas) {
        if (state.highlightedSections.isEmpty()) return

        clipOutPath.reset()

        for (highlightedSection in state.highlightedSections) {
            // save and restore keep this section's clip from carrying over to the next section.
            canvas.save()

            // Adds selected sections' paths to clipOutPath, which here still holds the previous
            // highlighted section's paths, or nothing for the first section.
            for (selectSection in state.selectedSections) {
                drawingHelper.joinVisiblePaths(
                    canvas,
                    clipOutPath,
                    selectSection.backgroundPaths
                )
            }

            clipPathSafely(canvas, highlightedSection)

            highlightPaint.color = highlightedSection.colors.primary
            drawingHelper.drawVisiblePaths(
                canvas,
                highlightedSection.backgroundPaths,
                highlightPaint
            )

            canvas.restore()

            // Leaves only this section's paths, so the next section is clipped away from it.
            clipOutPath.reset()
            drawingHelper.joinVisiblePaths(
                canvas,
                clipOutPath,
                highlightedSection.backgroundPaths
            )
        }
    }

    private fun clipPathSafely(canvas: Canvas, highlightSection: HighlightSection) {
        // Canvas.clipOutPath is only available from API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(clipOutPath)
        } else {
            // Limits the clip to this section's label background and paths, then removes
            // clipOutPath with DIFFERENCE.
            clipPath.reset()
            drawingHelper.joinVisiblePath(canvas, clipPath, highlightSection.label.backgroundPath)
            drawingHelper.joinVisiblePaths(canvas, clipPath, highlightSection.backgroundPaths)
            canvas.clipPath(clipPath)
            canvas.clipPath(clipOutPath, Region.Op.DIFFERENCE)
        }
    }

}
