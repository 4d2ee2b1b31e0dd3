/*
 * Works out which calendar cells belong to each selected date section and to the stay span beside
 * or between them, then draws their highlights and handlers on a canvas. setup normalizes each
 * section's date range and fills its cells and first and last day indexes, and findStaySection
 * reads those cells to build a StaySection kept in the shared TravelCalendarState.
 * prepareForDrawing turns the cells into paths and gradient paints, so it needs both earlier
 * steps, and the draw methods only replay what it stored. cellWidth should be set beforehand,
 * since it is passed, less the corner radius, to the stay vertex builder.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelform.model.DateRange
import com.skypicker.main.R

class SelectedSectionRenderer(
    resources: ResourcesHelper,
    private val state: TravelCalendarState,
    private val calendarMatrix: CalendarMatrix,
    private val sectionVerticesFactory: SectionVerticesFactory,
    private val drawingHelper: CalendarDrawingHelper,
    private val highlightConfig: CalendarHighlightConfig,
    private val highlightPaint: Paint
) {

    private val exactDateHandlerDrawer = ExactDateHandlerDrawer(
        calendarMatrix,
        drawingHelper,
        highlightConfig,
        resources
    )
    private val dateRangeHandlerDrawer = DateRangeHandlerDrawer(
        state,
        calendarMatrix,
        drawingHelper,
        resources
    )

    /**
     * Starts with the labelPrimary color, but drawSelectedSections sets it to the secondary color
     * before each draw.
     */
    private val selectedOutlinePaint =
        drawingHelper.createStrokePaint(
            highlightConfig.selectedColors.labelPrimary,
            resources.getDimension(R.dimen.travel_calendar_stroke_new)
        )
    /**
     * The same blue at two alpha values; the one with alpha 0 is the end of a stay gradient
     * farthest from the selected section.
     */
    private val stayInColor = resources.getColorWithAlpha(R.color.orbit_blue_normal, 6)
    private val stayOutColor = resources.getColorWithAlpha(R.color.orbit_blue_normal, 0)

    var cellWidth: Int = 0
    private val cornerRadius: Int =
        resources.getDimensionPixelSize(R.dimen.travel_calendar_cell_round_corners)

    /**
     * Does nothing until the state is initialized; cells must be selected before selectDays, which
     * reads the collected cells.
     */
    fun setup() {
        if (!state.isInitialized) {
            return
        }
        selectCells()
        selectDays()
    }

    /**
     * One section gives a two-day shadow after or before it, two sections give the gap between
     * them, and any other count clears the stay.
     */
    fun findStaySection() {
        when {
            state.selectedSections.size == 1 -> {
                findStayShadowSection(state.selectedSections.first())
            }
            state.selectedSections.size == 2 -> {
                findStayBetweenSection(state.selectedSections.first(), state.selectedSections.last())
            }
            else -> {
                state.staySection = null
            }
        }
    }

    fun prepareForDrawing() {
        val slideAllowedDateRanges = state.selectedSections.filter { it.isSlideAllowed }
        val intervalAllowedDateRanges = state.selectedSections.filter { it.isIntervalAllowed }
        // Sections allowing slides or intervals go to the exact-date handler, and interval ones
        // also to the range handler, so one section can be in both lists.
        exactDateHandlerDrawer.prepareForDrawing(slideAllowedDateRanges, intervalAllowedDateRanges)
        dateRangeHandlerDrawer.prepareForDrawing(intervalAllowedDateRanges)
        state.selectedSections.forEach { it.prepareForDrawing(sectionVerticesFactory, drawingHelper) }
        state.staySection?.let { staySection ->
            sectionVerticesFactory.findStayVertices(staySection.cells, cellWidth - cornerRadius).also { stayVertices ->
                staySection.backgroundPaths = stayVertices.map { drawingHelper.defineHighlightPath(it) }.toMutableList()
                // Example: for DEPARTURE the stay follows the section, so its gradient runs from
                // the tinted blue on the left to alpha 0 on the right; RETURN is the reverse and
                // NONE is flat.
                val (firstColor, lastColor) = when (staySection.direction) {
                    SelectedShadow.NONE -> stayInColor to stayInColor
                    SelectedShadow.DEPARTURE -> stayInColor to stayOutColor
                    SelectedShadow.RETURN -> stayOutColor to stayInColor
                }
                staySection.paints = getPaints(stayVertices, firstColor, lastColor)
            }
        }
    }

    fun drawSelectedSections(canvas: Canvas) {
        // Nothing is drawn while the selection is invalid, and the fill and outline colors are set
        // on every call before drawing.
        if (!state.isSelectionValid()) {
            return
        }
        with(highlightConfig.selectedColors) {
            highlightPaint.color = primary
            selectedOutlinePaint.color = secondary
            state.selectedSections.forEach { section ->
                drawingHelper.drawVisiblePathsWithOutline(
                    canvas,
                    section.backgroundPaths,
                    highlightPaint,
                    selectedOutlinePaint
                )
            }
        }
    }

    fun drawStaySection(canvas: Canvas) {
        state.staySection?.let { stayRange ->
            drawingHelper.drawVisiblePaths(canvas, stayRange.backgroundPaths, stayRange.paints)
        }
    }

    fun drawSelectedHandlers(canvas: Canvas) {
        exactDateHandlerDrawer.draw(canvas)
        dateRangeHandlerDrawer.draw(canvas)
    }

    /**
     * Adjusts both ends through the state; when intervals are not allowed the range collapses to
     * the adjusted first date, so 3..7 becomes 3..3.
     */
    private fun getDateRange(
        dateRange: DateRange,
        isIntervalAllowed: Boolean
    ): DateRange {
        val firstDate = state.getAdjustedSelectedDate(dateRange.firstDate)
        val lastDate = state.getAdjustedSelectedDate(dateRange.lastDate)
        return if (isIntervalAllowed) {
            DateRange(firstDate, lastDate)
        } else {
            DateRange(firstDate, firstDate)
        }

    }

    private fun selectCells() {
        // Each section's normalized range is stored first, because the cell loop below matches
        // cells against it.
        state.selectedSections.map { it.apply { normalizedDateRange = getDateRange(it.nonNullDateRange, it.isIntervalAllowed) } }
        val selectedSections = state.selectedSections
        calendarMatrix.forEachCell({ cell, index ->
            if (cell.isCurrentlyActive() && !cell.isInPast()) {
                val matchingSections = selectedSections.filter { it.normalizedDateRange.contains(cell.timestamp) }
                if (matchingSections.isEmpty()) {
                    cell.isSelected = false
                }
                matchingSections.forEach { selectSection ->
                    cell.isSelected = true
                    selectSection.cells.add(calendarMatrix.getCoordinates(index))
                }
            } else {
                cell.isSelected = false
            }
        })
    }

    /**
     * Sections without cells keep their earlier first and last day values.
     */
    private fun selectDays() {
        state.selectedSections.forEach { selectSection ->
            if (selectSection.cells.isNotEmpty()) {
                val coordinateFirst = selectSection.cells.first()
                val coordinateLast = selectSection.cells.last()
                selectSection.firstSelectedDay = calendarMatrix.getDayIndex(coordinateFirst)
                selectSection.lastSelectedDay = calendarMatrix.getDayIndex(coordinateLast)
            }
        }
    }

    /**
     * Example: a DEPARTURE section ending at day index 10 gives a stay of 11..12, and a RETURN
     * section starting at 10 gives 8..9; other shadows or a section with no cells leave the stay
     * unchanged.
     */
    private fun findStayShadowSection(section: SelectSection) {
        when (section.selectedShadow) {
            SelectedShadow.DEPARTURE -> {
                section.cells.lastOrNull()?.also { cell ->
                    val firstDayIndex = calendarMatrix.getDayIndex(cell) + 1
                    val lastDayIndex = firstDayIndex + 1

                    findStaySection(section.selectedShadow, firstDayIndex, lastDayIndex)
                }
            }
            SelectedShadow.RETURN -> {
                section.cells.firstOrNull()?.also { cell ->
                    val lastDayIndex = calendarMatrix.getDayIndex(cell) - 1
                    val firstDayIndex = lastDayIndex - 1

                    findStaySection(section.selectedShadow, firstDayIndex, lastDayIndex)
                }
            }
            else -> {}
        }
    }

    /**
     * Example: the first section ending at day index 5 and the second starting at 9 give a stay of
     * 6..8; adjacent sections give an empty range, and a section with no cells leaves the stay
     * unchanged.
     */
    private fun findStayBetweenSection(section1: SelectSection, section2: SelectSection) {
        val lastCell = section1.cells.lastOrNull()
        val firstCell = section2.cells.firstOrNull()
        if (lastCell != null && firstCell != null) {
            val firstDayIndex = calendarMatrix.getDayIndex(lastCell) + 1
            val lastDayIndex = calendarMatrix.getDayIndex(firstCell) - 1

            findStaySection(SelectedShadow.NONE, firstDayIndex, lastDayIndex)
        }
    }

    /**
     * Adds the coordinates of active cells whose index is within firstDayIndex..lastDayIndex and
     * always replaces state.staySection with the result.
     */
    private fun findStaySection(direction: SelectedShadow, firstDayIndex: Int, lastDayIndex: Int) {
        StaySection(direction).also { stayShadowSection ->
            calendarMatrix.forEachCellUntil(
                { _, index ->
                    stayShadowSection.cells.add(calendarMatrix.getCoordinates(index))
                    // Stops once the last stay day has been added
                    index >= lastDayIndex
                },
                { cell, index ->
                    cell.isCurrentlyActive() && index in firstDayIndex..lastDayIndex
                }
            )
            state.staySection = stayShadowSection
        }
    }

    /**
     * Builds one horizontal gradient paint per row of stay vertices, spanning that row's x extent;
     * a row with no vertices gets 0..0, and CLAMP holds the end colors past the bounds.
     */
    fun getPaints(vertexList: List<List<Vertex>>, startColor: Int, endColor: Int): List<Paint> {
        return vertexList.map { vertices ->
            val firstVertex = vertices.map { it.x }.minOrNull() ?: 0f
            val lastVertex = vertices.map { it.x }.maxOrNull() ?: 0f
            Pair(firstVertex, lastVertex)
        }.mapIndexed { index, pair ->
            val (firstVertex, lastVertex) = pair
            val haltWidth = lastVertex - firstVertex
            // A section split over two rows shows one half of a single gradient in each row
            if (vertexList.size == 1) {
                Pair(firstVertex, lastVertex)
            } else {
                // Example: rows at x 100..300 and 0..200 get gradients 100..500 and -200..200, so
                // the first row ends and the second starts at the middle color; any further rows
                // keep their own extent.
                when (index) {
                    0 -> Pair(firstVertex, lastVertex + haltWidth)
                    1 -> Pair(firstVertex - haltWidth, lastVertex)
                    else -> Pair(firstVertex, lastVertex)
                }
            }
        }.map { (firstVertex, lastVertex) ->
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                shader = LinearGradient(
                    firstVertex,
                    0f,
                    lastVertex,
                    0f,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
        }
    }
}
