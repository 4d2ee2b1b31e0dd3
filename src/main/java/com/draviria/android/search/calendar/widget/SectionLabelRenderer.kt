package com.draviria.android.search.calendar.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.extension.ellipsize
import com.draviria.android.search.calendar.widget.CalendarMatrix.Coordinates
import com.skypicker.main.R

internal class SectionLabelRenderer(
    resources: ResourcesHelper,
    private val state: TravelCalendarState,
    private val matrix: CalendarMatrix,
    private val sectionVerticesFactory: SectionVerticesFactory,
    private val drawingHelper: CalendarDrawingHelper,
    private val highlightConfig: CalendarHighlightConfig,
    private val highlightPaint: Paint,
    private val labelTextPaint: TextPaint
) {

    /**
     * Fill colour is chosen by label row. Row 0 gets the selected primary colour and row 1 the
     * dark blue. Later rows fall back to the section's own primary colour.
     */
    private val fillColors = listOf(highlightConfig.selectedColors.labelPrimary, resources.getColor(R.color.orbit_blue_dark))
    private val cellLabelHeight = resources.getDimensionPixelSize(R.dimen.travel_calendar_cell_header_height)
    private val cellHeaderPadding = resources.getDimensionPixelSize(R.dimen.travel_calendar_cell_header_padding)
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.travel_calendar_cell_round_corners)

    // Get the positions + additional labels.
    fun updateHighlightedPositions() {
        // A highlighted section leaves room only for later highlighted sections and for all
        // selected ones, never for earlier highlighted ones.
        state.highlightedSections.forEachIndexed { sectionIndex, section ->
            val otherSections = getOtherHighlightedSections(sectionIndex)
            prepareLabelForDrawing(
                section = section,
                otherSections = otherSections,
                isSelected = false,
                isJoinedToNextSelected = false
            )
        }
    }

    // Get the positions + additional labels.
    fun updateSelectedPositions() {
        // Do not join labels by default.
        state.secondaryLabelDay = -1

        state.selectedSections.forEachIndexed { sectionIndex, section ->
            updateSecondaryLabels(section, sectionIndex)

            // If the selected day is next to another adjacent selected day, make the label "joined".
            val nextSection = state.selectedSections.getOrNull(sectionIndex.inc())
            // A label is joined when the next selected section starts on the following day. A
            // joined label ends at the right edge of its first cell.
            val isJoinedToNextSelected = nextSection != null && nextSection.firstSelectedDay == section.firstSelectedDay.inc()

            prepareLabelForDrawing(
                section = section,
                otherSections = state.highlightedSections,
                isSelected = true,
                isJoinedToNextSelected = isJoinedToNextSelected
            )
        }
    }

    fun drawHighlightedLabels(canvas: Canvas) {
        state.highlightedSections.forEach { section ->
            highlightPaint.color = section.colors.labelPrimary
            labelTextPaint.color = section.colors.labelSecondary
            drawingHelper.drawVisibleLabel(canvas, section.label, highlightPaint, labelTextPaint)
        }
    }

    fun drawSelectedLabels(canvas: Canvas) {
        labelTextPaint.color = highlightConfig.selectedColors.labelSecondary

        // Selected sections are drawn in reverse order - the first section on the top.
        state.selectedSections.asReversed().forEach { section ->
            section.labels.forEach { label ->
                highlightPaint.color = label.fillColor
                drawingHelper.drawVisibleLabel(canvas, label, highlightPaint, labelTextPaint)
            }
        }
    }

    private fun getOtherHighlightedSections(sectionIndex: Int): List<HighlightSection> {
        return state.highlightedSections
            .filterIndexed { otherIndex, _ -> (otherIndex > sectionIndex) }
            .plus(state.selectedSections)
    }

    private fun updateSecondaryLabels(section: SelectSection, sectionIndex: Int) {
        section.secondaryLabels.clear()

        // Find secondary labels in the other selected sections after the given one.
        val selectedSections = state.selectedSections.filterIndexed { otherIndex, _ -> (otherIndex > sectionIndex) }

        // Several later sections may share the start day. Each one adds a secondary label and sets
        // secondaryLabelDay to that day.
        selectedSections.forEach { selectedSection ->
            if (section.firstSelectedDay == selectedSection.firstSelectedDay) {
                // The second label's day for joining labels purposes.
                state.secondaryLabelDay = section.firstSelectedDay

                section.secondaryLabels.add(selectedSection.label.copy())
            }
        }
    }

    private fun prepareLabelForDrawing(
        section: HighlightSection,
        otherSections: List<HighlightSection>,
        isSelected: Boolean,
        isJoinedToNextSelected: Boolean
    ) {
        // The primary label is on the top of others -> must be drawn last;
        // the secondary labels are on the bottom -> must be drawn first.
        section.labels.asReversed().forEachIndexed { labelIndex, label ->
            if (label.originalText.isBlank()) {
                // Blank labels are skipped but still use up their index, so the rows and fill
                // colours of the other labels do not shift.
                return@forEachIndexed
            }

            label.reset()

            val labelWidth = drawingHelper.getTextWidth(label.originalText, labelTextPaint, cellHeaderPadding)

            // Find a suitable area for the label.
            val labelRectangle = findLabelRectangle(labelWidth, section, otherSections, isSelected, isJoinedToNextSelected, labelIndex)
            val labelVertices = sectionVerticesFactory.findLabelVertices(labelRectangle, cornerRadius)
            label.position = sectionVerticesFactory.findLabelPosition(labelRectangle)

            label.backgroundPath = drawingHelper.defineHighlightPath(labelVertices)
            label.fillColor = fillColors.getOrNull(labelIndex) ?: section.colors.labelPrimary
            label.width = labelRectangle.width()
            // The text is shortened to the label width minus padding on both sides, ending in ".".
            label.adjustedText = ellipsize(label.originalText, labelTextPaint, label.width - cellHeaderPadding * 2, ".")
        }
    }

    private fun findLabelRectangle(
        textWidth: Int,
        section: HighlightSection,
        otherSections: List<HighlightSection>,
        isSelected: Boolean,
        isJoinedToNextSelected: Boolean,
        labelIndex: Int
    ): Rect {
        // A section without cells gets an empty Rect, which also keeps the first() calls below
        // from throwing.
        if (section.cells.isEmpty()) {
            return Rect()
        }

        val currentCell = section.cells.first()
        val currentCellRectangle = matrix.getRectangle(currentCell)
        val otherSectionsCoordinates = getAdjacentCoordinates(section, otherSections, isSelected)

        // Labels stack upward from the cell top. With cellLabelHeight 20 and labelIndex 1, the
        // label spans cell.top − 40 to cell.top − 20. Index 0 sits directly on the cell.
        val labelBottomOffset = labelIndex.inc() * cellLabelHeight
        val labelTopOffset = labelIndex * cellLabelHeight

        // Int.MAX_VALUE marks a cell with no rectangle. Any edge holding it turns the result into
        // an empty Rect.
        val labelTopCoordinate = currentCellRectangle?.let { currentCellRectangle.top - labelBottomOffset } ?: Int.MAX_VALUE
        val labelBottomCoordinate = currentCellRectangle?.let { currentCellRectangle.top - labelTopOffset } ?: Int.MAX_VALUE

        // Calculating the left edge of the label (start): the edge of the first cell.
        val labelLeftCoordinate = currentCellRectangle?.left ?: Int.MAX_VALUE

        // Calculating the right edge of the label (end); a joined label ends with the first cell.
        val labelRightCoordinate = if (isJoinedToNextSelected) {
            currentCellRectangle?.right ?: Int.MAX_VALUE
        } else {
            findRightLabelEdge(labelLeftCoordinate, textWidth, section.cells, otherSectionsCoordinates)
        }

        return if (labelLeftCoordinate < Int.MAX_VALUE &&
            labelRightCoordinate < Int.MAX_VALUE &&
            labelTopCoordinate < Int.MAX_VALUE &&
            labelBottomCoordinate < Int.MAX_VALUE
        ) {
            Rect(
                labelLeftCoordinate,
                labelTopCoordinate,
                labelRightCoordinate,
                labelBottomCoordinate
            )
        } else {
            Rect()
        }
    }

    private fun getAdjacentCoordinates(
        section: HighlightSection,
        otherSections: List<HighlightSection>,
        isSelected: Boolean
    ): List<Coordinates> {
        val currentCellCoordinates = section.cells.first()

        // Only the first cell of each other section counts, and only in the same month and week.
        // Selected sections ignore others that start on the same date. Highlighted sections treat
        // them as blocking.
        return otherSections.mapNotNull { it.cells.firstOrNull() }.filter { otherCoordinates ->

            val isSameWeek = (otherCoordinates.month == currentCellCoordinates.month && otherCoordinates.week == currentCellCoordinates.week)

            // If the current section is selected, then take only the greater "date" values.
            val isGreaterOrEqual = (isSelected && otherCoordinates.date > currentCellCoordinates.date) ||
                (!isSelected && otherCoordinates.date >= currentCellCoordinates.date)

            isSameWeek && isGreaterOrEqual
        }
    }

    /**
     * Finds the largest "free space" where the label can be placed to the right.
     * Returns the right edge of the label.
     */
    private fun findRightLabelEdge(
        leftLabelCoordinate: Int,
        labelWidth: Int,
        currentCoordinates: List<Coordinates>,
        otherCoordinates: List<Coordinates>
    ): Int {
        // The sentinel is passed through so the caller falls back to an empty Rect.
        if (leftLabelCoordinate == Int.MAX_VALUE) {
            return Int.MAX_VALUE
        }

        // The takeWhile below never yields an empty list, because the first cell always matches
        // its own week.
        val currentWeek = currentCoordinates.first().week
        val firstCoordinates = currentCoordinates.first()
        // The last cell of the section within its first week.
        val lastCoordinates = currentCoordinates.takeWhile { it.week == currentWeek }.last()

        val firstRectangle = matrix.getRectangle(firstCoordinates)
        val lastRectangle = matrix.getRectangle(lastCoordinates)

        // Minimum end of the label. The label has to be displayed, i.e. it must span at least the first cell.
        val minLabelRightCoordinate = leftLabelCoordinate + (firstRectangle?.width() ?: 0)
        // Maximum end of the label to be (theoretically) placed to the end of the current week, if there were no other sections.
        val maxLabelRightCoordinate = (lastRectangle?.right ?: Int.MAX_VALUE)
        // Maximum end of the label because there is an adjacent section on the right side.
        val nextRectangleLeftCoordinate = otherCoordinates.minByOrNull { it.date }?.let { matrix.getRectangle(it)?.left } ?: Int.MAX_VALUE
        // Maximum end of the label which has a specific width, considering its offset. Needed in case when a period is long, but it has a short label.
        val labelWidthRightCoordinate = leftLabelCoordinate + labelWidth + cellHeaderPadding * 2

        // Example: left 100, first cell width 40, week end 280, next section at 220, text 50,
        // padding 8. The text limit of 166 is the smallest, so the result is 166. With text 10 the
        // limit would be 126, which is raised to the one-cell minimum of 140.
        return minOf(maxLabelRightCoordinate, nextRectangleLeftCoordinate, labelWidthRightCoordinate).coerceAtLeast(minLabelRightCoordinate)
    }
}
