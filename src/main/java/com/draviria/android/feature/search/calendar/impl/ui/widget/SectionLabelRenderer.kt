/*
 * Lays out and paints the rounded labels above highlighted and selected day sections in the
 * calendar. The two update methods walk the sections held in the shared TravelCalendarState and
 * build each label's rectangle from its section's first cell. They then store the position,
 * background path, fill color, width and shortened text on the label objects. The draw methods
 * only read those stored fields, so the matching update must run after sections change and before
 * drawing. Both draw methods set colors on the shared config paints per label, so the drawing
 * order decides which label ends up on top.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect

import com.draviria.android.feature.search.calendar.impl.extension.ellipsize

internal class SectionLabelRenderer(
    private val config: TravelCalendarConfig,
    private val drawingHelper: CalendarDrawingHelper,
    private val matrix: CalendarMatrix,
    private val sectionVerticesFactory: SectionVerticesFactory,
    private val state: TravelCalendarState
) {
    /**
     * Indexed by a label's position in the reversed label list: index 0 takes the selected primary
     * color, index 1 takes blueDarkColor, and any higher index falls back to the section's own
     * primary color.
     */
    private val fillColors = listOf(config.highlightConfig.selectedColors.labelPrimary, config.blueDarkColor )

    /**
     * Each highlighted section only avoids later highlighted sections and all selected sections,
     * so its label is cut short where one of those starts.
     */
    fun updateHighlightedPositions() {
        state.highlightedSections.forEachIndexed { index, currentSection ->
            prepareLabelForDrawing(currentSection, getOtherHighlightedSections(index), false, false)
        }
    }

    fun updateSelectedPositions() {
        // Reset before the loop; updateSecondaryLabels sets it again only when two selected
        // sections start on the same day, and the last such match wins.
        state.secondaryLabelDay = -1
        state.selectedSections.forEachIndexed { index, currentSection ->
            updateSecondaryLabels(currentSection, index)
            // For example, if this section starts on day 5 and the next one starts on day 6, the
            // flag is true and the label is limited to the first cell's width.
            val hasAdjacentPrevious = state.selectedSections.getOrNull(index + 1)?.firstSelectedDay == currentSection.firstSelectedDay + 1
            prepareLabelForDrawing(currentSection, state.highlightedSections, true, hasAdjacentPrevious)
        }
    }

    fun drawHighlightedLabels(canvas: Canvas) {
        state.highlightedSections.forEach {
            config.highlightPaint.color = it.colors.labelPrimary
            config.labelTextPaint.color = it.colors.labelSecondary
            drawingHelper.drawVisibleLabel(canvas, it.label, config.highlightPaint, config.labelTextPaint)
        }
    }

    fun drawSelectedLabels(canvas: Canvas) {
        config.labelTextPaint.color = config.highlightConfig.selectedColors.labelSecondary
        // Reversed, so earlier selected sections are painted last and cover later ones.
        state.selectedSections.asReversed().forEach {
            it.labels.forEach { label ->
                config.highlightPaint.color = label.fillColor
                drawingHelper.drawVisibleLabel(canvas, label, config.highlightPaint, config.labelTextPaint)
            }
        }
    }

    private fun getOtherHighlightedSections(currentIndex: Int): List<HighlightSection> {
        return state.highlightedSections.filterIndexed { index, _ -> index > currentIndex } + state.selectedSections
    }

    private fun updateSecondaryLabels(
        currentSection: SelectSection,
        currentIndex: Int
    ) {
        currentSection.secondaryLabels.clear()

        // Each later selected section that starts on the same day adds a copy of its label, which
        // leaves the original label free to be laid out on its own.
        val selectedSectionsAfterCurrent = state.selectedSections.filterIndexed { index, _ -> index > currentIndex }
        selectedSectionsAfterCurrent.forEach { selectedSection ->
            if (currentSection.firstSelectedDay == selectedSection.firstSelectedDay) {
                state.secondaryLabelDay = currentSection.firstSelectedDay
                currentSection.secondaryLabels.add(selectedSection.label.copy())
            }
        }
    }

    private fun prepareLabelForDrawing(
        currentSection: HighlightSection,
        otherSections: List<HighlightSection>,
        isPriority: Boolean,
        isSingleCell: Boolean,
    ) {
        // Reversed, so the last label gets index 0 and sits directly above the cell, and each one
        // before it is stacked one label height higher.
        currentSection.labels.asReversed().forEachIndexed { index, label ->
            if (label.originalText.isNotBlank()) {
                label.reset()
                val rect = findLabelRectangle(
                    drawingHelper.getTextWidth(label.originalText, config.labelTextPaint, config.cellHeaderPadding),
                    currentSection, otherSections, isPriority, isSingleCell, index
                )
                val points = sectionVerticesFactory.findLabelVertices(rect, config.cornerRadius.toInt())
                label.position = sectionVerticesFactory.findLabelPosition(rect)
                // Only the first path is used, and an empty Path stands in when there is none.
                label.backgroundPath = drawingHelper.defineHighlightPath(points).firstOrNull()?.path ?: Path()
                label.fillColor = fillColors.getOrNull(index) ?: currentSection.colors.labelPrimary
                label.width = rect.width()
                label.adjustedText = ellipsize(
                    label.originalText,
                    config.labelTextPaint,
                    label.width - config.cellHeaderPadding * 2,
                    "."
                )
            }
        }
    }

    private fun findLabelRectangle(
        labelWidth: Int,
        currentSection: HighlightSection,
        otherSections: List<HighlightSection>,
        isPriority: Boolean,
        isSingleCell: Boolean,
        index: Int,
    ): Rect {
        if (currentSection.cells.isEmpty()) return Rect()

        val coordinates = currentSection.cells.first()
        val rectangle = matrix.getRectangle(coordinates)

        // Find coordinates that are on the right of the target section start and also on the same month and week
        val adjacentSectionsCoordinates = getAdjacentCoordinates(currentSection, otherSections, isPriority)

        val labelHeight = config.cellLabelHeight.toInt()
        // For example, with a cell top of 200, a label height of 20 and index 1, the result is top
        // 160 and bottom 180.
        val (top, bottom) = if (rectangle != null) {
            rectangle.top - labelHeight * (index + 1) to rectangle.top - labelHeight * (index)
        } else Int.MAX_VALUE to Int.MAX_VALUE

        val left = rectangle?.left ?: Int.MAX_VALUE
        val right = if (isSingleCell) {
            rectangle?.right ?: Int.MAX_VALUE
        } else {
            findRightLabelEdge(left, labelWidth, currentSection.cells, adjacentSectionsCoordinates)
        }

        // Int.MAX_VALUE marks a missing matrix rectangle, and any such edge makes the result an
        // empty Rect.
        return if (left < Int.MAX_VALUE && right < Int.MAX_VALUE && top < Int.MAX_VALUE && bottom < Int.MAX_VALUE) {
            Rect(left, top, right, bottom)
        } else {
            Rect()
        }
    }

    private fun getAdjacentCoordinates(
        currentSection: HighlightSection,
        otherSections: List<HighlightSection>,
        isPriority: Boolean
    ): List<CalendarMatrix.Coordinates> {
        val coordinates = currentSection.cells.first()
        val otherSectionsCoordinates = otherSections.mapNotNull {
            it.cells.firstOrNull()
        }
        // Priority (selected) sections ignore others that start on the same date, so a highlight
        // that starts on that date still limits a non-priority label.
        return otherSectionsCoordinates.filter {
            it.month == coordinates.month &&
                it.week == coordinates.week &&
                ((isPriority && it.date > coordinates.date) || (!isPriority && it.date >= coordinates.date))
        }
    }

    private fun findRightLabelEdge(
        leftEdge: Int,
        labelWidth: Int,
        currentCoordinates: List<CalendarMatrix.Coordinates>,
        adjacentCoordinates: List<CalendarMatrix.Coordinates>,
    ): Int {
        if (leftEdge == Int.MAX_VALUE) return Int.MAX_VALUE

        val week = currentCoordinates.first().week
        val startCoordinates = currentCoordinates.first()
        // The label cannot run past the last cell of the first cell's week.
        val endCoordinates = currentCoordinates.takeWhile { it.week == week }.last()

        val startRectangle = matrix.getRectangle(startCoordinates)
        val endRectangle = matrix.getRectangle(endCoordinates)

        val startRight = (startRectangle?.width() ?: 0) + leftEdge
        val stableRight = leftEdge + labelWidth + config.cellHeaderPadding * 2
        val endRight = endRectangle?.right ?: Int.MAX_VALUE
        val adjacentEdge = adjacentCoordinates.minByOrNull { it.date }?.let { matrix.getRectangle(it)?.left } ?: Int.MAX_VALUE

        // For example, left 100 and cell width 40 give startRight 140; label width 50 and padding
        // 8 give stableRight 166; a week end at 300 and an adjacent left of 150 give 150. If the
        // adjacent left were 120, the result would be raised to 140, so a label always covers at
        // least its first cell.
        return endRight.coerceAtMost(adjacentEdge).coerceAtMost(stableRight).coerceAtLeast(startRight)
    }

    companion object
}
