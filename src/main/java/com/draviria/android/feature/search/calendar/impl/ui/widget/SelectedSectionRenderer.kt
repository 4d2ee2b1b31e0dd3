/*
 * Works out which calendar cells belong to each selected section and to a stay section, builds
 * their outline paths and gradient paints, and draws them on a Canvas. The calls run in order:
 * setup() fills each section's cells and first and last day indices, then findStaySection() reads
 * those cells, then prepareForDrawing() builds paths and paints, and then the draw methods paint
 * them. setCellWidth() must run before prepareForDrawing(), or the stay vertices are built from a
 * width of 0. All results are stored on TravelCalendarState and on the section objects. Date-range
 * handles are prepared and drawn by a DateRangeHandlerDrawer built from the same dependencies.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange

internal class SelectedSectionRenderer(
    private val calendarMatrix: CalendarMatrix,
    private val config: TravelCalendarConfig,
    private val drawingHelper: CalendarDrawingHelper,
    private val isAddressUsabilityIssues: () -> Boolean,
    private val sectionVerticesFactory: SectionVerticesFactory,
    private val state: TravelCalendarState
) {

    /**
     * Only the stay vertices read this, after subtracting the corner radius from it.
     */
    private var cellWidth: Int = 0

    fun setup() {
        // selectDays reads the cells that selectCells collects, so these two calls must stay in
        // this order.
        if (!state.isInitialized) return
        selectCells()
        selectDays()
    }

    /**
     * With one section, a shadow stay is placed beside it unless isAddressUsabilityIssues() is
     * true. With two, the stay fills the gap between them. Any other count clears it.
     */
    fun findStaySection() {
        when (state.selectedSections.size) {
            1 -> {
                if (isAddressUsabilityIssues()) {
                    state.staySection = null
                } else {
                    findStayShadowSection(state.selectedSections.first())
                }
            }
            2 -> findStayBetweenSection(
                departureSection = state.selectedSections.first(),
                returnSection = state.selectedSections.last()
            )
            else -> state.staySection = null
        }
    }

    fun prepareForDrawing() {
        // The handles only get sections that may span an interval.
        dateRangeHandlerDrawer.prepareForDrawing(state.selectedSections.filter { it.isIntervalAllowed })
        state.selectedSections.forEach {
            it.prepareForDrawing(
                sectionVerticesFactory = sectionVerticesFactory, drawingHelper = drawingHelper
            )
        }
        state.staySection?.apply {
            // Any path whose paint type is neither Default nor Filling is dropped from the stay
            // background.
            val staySectionVertices = sectionVerticesFactory.findStayVertices(cells, cellWidth - config.cornerRadiusPixelSize)
            val backgrounds = staySectionVertices.map(drawingHelper::defineHighlightPath)
            backgroundDrawing = backgrounds.flatten().filter {
                it.paint == CalendarSection.PaintType.Default || it.paint == CalendarSection.PaintType.Filling
            }
            // The gradient runs from left to right. For DEPARTURE the stay lies after the section,
            // so stayInColor sits on its left. RETURN flips the pair so stayInColor sits next to
            // the return section. A stay between two sections uses one flat color.
            val colors = when (direction) {
                CalendarSectionType.NONE -> config.stayThroughColor to config.stayThroughColor
                CalendarSectionType.DEPARTURE -> config.stayInColor to config.stayOutColor
                CalendarSectionType.RETURN -> config.stayOutColor to config.stayInColor
            }
            paints = getPaints(staySectionVertices, colors.first, colors.second)
        }
    }

    fun drawSelectedSections(canvas: Canvas) {
        if (state.isSelectionValid().not()) return

        // These paints are shared through config and are recolored on every draw call.
        with(config.highlightConfig.selectedColors) {
            config.highlightPaint.color = primary
            config.selectedOutlinePaint.color = secondary
        }

        state.selectedSections
            .sortedBy { it.isActive } // Draw active section on top of others
            .forEach {
                drawingHelper.drawVisiblePathsFromDrawing(
                    backgroundDrawings = it.backgroundDrawing,
                    canvas = canvas,
                    dashedStrokePaint = config.dashedPaint,
                    defaultStrokePaint = config.selectedOutlinePaint,
                    fillPaint = config.highlightPaint
                )
            }
    }

    fun drawStaySection(canvas: Canvas) {
        state.staySection?.apply {
            drawingHelper.drawVisiblePaths(canvas, backgroundDrawing.map { it.path }, paints)
        }
    }

    fun drawSelectedHandlers(canvas: Canvas) {
        dateRangeHandlerDrawer.draw(canvas)
    }

    // Sections without an interval collapse to their first adjusted day.
    private fun getDateRange(dateRange: CalendarDateRange, isIntervalAllowed: Boolean): CalendarDateRange {
        val firstDate = state.getAdjustedSelectedDate(dateRange.firstDate)
        val lastDate = state.getAdjustedSelectedDate(dateRange.lastDate)
        return if (isIntervalAllowed) {
            CalendarDateRange(firstDate, lastDate)
        } else {
            CalendarDateRange(firstDate, firstDate)
        }
    }

    private fun selectCells() {
        state.selectedSections.forEach {
            it.apply {
                // The range is stored on each section so the cell walk below can test each date
                // against it.
                normalizedDateRange = getDateRange(
                    nonNullDateRange,
                    isIntervalAllowed
                )
            }
        }
        // A cell that is active and not in the past is selected when any section's range holds its
        // date. Its coordinates are then added to every matching section, so overlapping ranges
        // share the cell. isStaySection is reset on every cell so findStaySection can start with
        // no stay cells marked.
        calendarMatrix.forEachCell({ dayCell, dayPosition ->
            if (dayCell.isCurrentlyActive() && dayCell.isInPast().not()) {
                state.selectedSections.filter { it.normalizedDateRange.contains(dayCell.localDate) }.run {
                    if (isEmpty()) {
                        dayCell.isSelected = false
                    }
                    forEach {
                        dayCell.isSelected = true
                        it.cells += calendarMatrix.getCoordinates(day = dayPosition)
                    }
                }
            } else {
                dayCell.isSelected = false
            }
            dayCell.isStaySection = false
        })
    }

    private fun selectDays() {
        state.selectedSections.forEach {
            // selectDays treats the first and last added cells as the range ends, which holds
            // while forEachCell visits days in calendar order. A section with no cells keeps its
            // earlier day indices.
            if (it.cells.isNotEmpty()) {
                val startCoordinates = it.cells.first()
                val endCoordinates = it.cells.last()
                it.firstSelectedDay = calendarMatrix.getDayIndex(startCoordinates)
                it.lastSelectedDay = calendarMatrix.getDayIndex(endCoordinates)
            }
        }
    }

    /**
     * A DEPARTURE ending at day index 10 gets a stay on days 11 to 12. A RETURN starting at 10
     * gets days 8 to 9. Other types, or a section with no cells, leave staySection unchanged.
     */
    private fun findStayShadowSection(selectedSection: SelectSection) {
        when (selectedSection.type) {
            CalendarSectionType.DEPARTURE -> {
                selectedSection.cells.lastOrNull()?.let { endCoordinate ->
                    val dayIndex = calendarMatrix.getDayIndex(coordinates = endCoordinate)
                    findStaySection(selectedSection.type, dayIndex + 1, dayIndex + 2)
                }
            }
            CalendarSectionType.RETURN -> {
                selectedSection.cells.firstOrNull()?.let { startCoordinate ->
                    val dayIndex = calendarMatrix.getDayIndex(coordinates = startCoordinate)
                    findStaySection(selectedSection.type, dayIndex - 2, dayIndex - 1)
                }
            }
            else -> Unit
        }
    }

    private fun findStayBetweenSection(
        departureSection: SelectSection,
        returnSection: SelectSection
    ) {
        val startBoundsCoordinate = departureSection.cells.lastOrNull()
        val endBoundsCoordinate = returnSection.cells.firstOrNull()
        // If either section has no cells, staySection is left unchanged.
        if (startBoundsCoordinate == null || endBoundsCoordinate == null) return
        // The stay covers only the days strictly between the sections. For example, an end at 5
        // and a start at 9 give days 6 to 8. Adjacent sections give an empty range, and the stay
        // then gets no cells.
        val firstDay = calendarMatrix.getDayIndex(coordinates = startBoundsCoordinate) + 1
        val lastDay = calendarMatrix.getDayIndex(coordinates = endBoundsCoordinate) - 1
        findStaySection(CalendarSectionType.NONE, firstDay, lastDay)
    }

    /**
     * A new StaySection replaces the old one even if no cell matched. The callback's result is
     * true once dayPosition reaches lastDay.
     */
    private fun findStaySection(sectionType: CalendarSectionType, firstDay: Int, lastDay: Int) {
        val stay = StaySection(sectionType)
        calendarMatrix.forEachCellUntil(
            callback = { col, dayPosition ->
                stay.cells += calendarMatrix.getCoordinates(day = dayPosition)
                col.isStaySection = true
                (dayPosition >= lastDay)
            },
            filter = { col, dayPosition ->
                col.isCurrentlyActive() && (dayPosition in firstDay..lastDay)
            }
        )
        state.staySection = stay
    }

    /**
     * Gives one paint per vertex list, spanning that list's min and max x, or 0 to 0 if the list
     * is empty. When there are several lists, list 0 is stretched right and list 1 is stretched
     * left, each by its own width. For example, list 0 at 100 to 300 gets a gradient from 100 to
     * 500, and list 1 at 0 to 200 gets one from -200 to 200. So each of the first two rows shows
     * one part of a single wider gradient, and any later lists keep their own span.
     */
    fun getPaints(vertexList: List<List<Vertex>>, inColor: Int, outColor: Int): List<Paint> =
        vertexList
            .map { vertices ->
                val start = vertices.map(Vertex::x).minOrNull() ?: 0f
                val end = vertices.map(Vertex::x).maxOrNull() ?: 0f
                start to end
            }.mapIndexed { index, boundaries ->
                val start = boundaries.first
                val end = boundaries.second
                val offset = (end - start)

                if (vertexList.size == 1) {
                    start to end
                } else if (index == 0) {
                    start to end + offset
                } else if (index == 1) {
                    start - offset to end
                } else {
                    start to end
                }
            }.map { boundaries ->
                val left = boundaries.first
                val right = boundaries.second

                return@map Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                    // CLAMP holds the end colors past the gradient's bounds.
                    shader = LinearGradient(
                        left,
                        0f,
                        right,
                        0f,
                        inColor,
                        outColor,
                        Shader.TileMode.CLAMP
                    )
                }
            }

    fun setCellWidth(cellWidth: Int) {
        this.cellWidth = cellWidth
    }

    /**
     * This drawer is fed by prepareForDrawing() and painted by drawSelectedHandlers().
     */
    private val dateRangeHandlerDrawer = DateRangeHandlerDrawer(
        calendarState = state,
        calendarMatrix = calendarMatrix,
        config = config,
        drawingHelper = drawingHelper,
        isAddressUsabilityIssues = isAddressUsabilityIssues
    )

    companion object
}
