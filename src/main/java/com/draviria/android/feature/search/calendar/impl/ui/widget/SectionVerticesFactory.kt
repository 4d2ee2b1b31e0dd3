/*
 * Turns runs of calendar day cells into lists of corner points for drawing. Each cell rectangle
 * comes from CalendarMatrix and is inset by an edge offset. A run is split by month and then by
 * week, and each week row becomes one four-corner list. findHighlightVertices and findStayVertices
 * pass mapper lambdas that use WeekContext to move or re-flag the start and end corners of rows
 * next to a week or month break. Those mappers read canvasWidth, so it must be set before either
 * call.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.PointF
import android.graphics.Rect
import com.draviria.android.feature.search.calendar.impl.ui.widget.CalendarMatrix.Coordinates

internal class SectionVerticesFactory(
    private val isAddressUsabilityIssues: () -> Boolean,
    private val labelOffset: Float,
    private val matrix: CalendarMatrix,
    strokeWidth: Int
) {

    /**
     * Integer division drops the remainder, so a stroke width of 5 gives 2.
     */
    private val halfStrokeWidth: Int = strokeWidth / 2

    /**
     * While this is still 0, a stretched end edge lands at x = halfStrokeWidth instead of past the
     * right side of the canvas.
     */
    var canvasWidth: Int = 0

    /**
     * Android canvas y grows downward, so subtracting labelOffset lifts the point above the
     * rectangle's centre.
     */
    fun findLabelPosition(labelRectangle: Rect): PointF =
        PointF(labelRectangle.exactCenterX(), labelRectangle.exactCenterY() - labelOffset)

    /**
     * Only the bottom edge moves, down by bottomOffset. The bottom corners get false as the third
     * argument and the top corners get true.
     */
    fun findLabelVertices(labelRectangle: Rect, bottomOffset: Int): List<Vertex> = listOf(
        Vertex(labelRectangle.left, labelRectangle.bottom + bottomOffset, false),
        Vertex(labelRectangle.right, labelRectangle.bottom + bottomOffset, false),
        Vertex(labelRectangle.right, labelRectangle.top, true),
        Vertex(labelRectangle.left, labelRectangle.top, true)
    )

    /**
     * Week edges next to a week break (or a month break when usability issues are addressed)
     * are not flagged; with usability issues not addressed they are stretched past the canvas edges.
     */
    fun findHighlightVertices(coordinatesList: List<Coordinates>, isOutlineAdjusted: Boolean): List<List<Vertex>> {
        // Kotlin binds && tighter than ||, so this reads "after a week break, or after a month
        // break while isAddressUsabilityIssues() is true".
        fun Vertex.mapStartHighlightVertices(context: WeekContext) = if (context.isAfterWeekBreak() || context.isAfterMonthBreak() && isAddressUsabilityIssues()) {
            // With the lambda false, only the week-break case reaches this line, and x moves to
            // -halfStrokeWidth, past the left canvas edge. With it true, x is kept for both kinds
            // of break.
            Vertex(if (isAddressUsabilityIssues()) x else -halfStrokeWidth.toFloat(), y, false)
        } else {
            Vertex(x, y, true)
        }

        fun Vertex.mapEndHighlightVertices(context: WeekContext) = if (context.isBeforeWeekBreak() || context.isBeforeMonthBreak() && isAddressUsabilityIssues()) {
            // This mirrors the start case: canvasWidth 1080 with stroke width 4 puts the end
            // corners at x = 1082.
            Vertex(if (isAddressUsabilityIssues()) x else canvasWidth + halfStrokeWidth.toFloat(), y, false)
        } else {
            Vertex(x, y, true)
        }

        // Cells are inset by half the stroke only when isOutlineAdjusted is true; otherwise the
        // raw cell rectangle is used.
        return getVertices(coordinatesList, if (isOutlineAdjusted) halfStrokeWidth else 0, { context: WeekContext, vertex -> vertex.mapStartHighlightVertices(context) }) { context: WeekContext, vertex -> vertex.mapEndHighlightVertices(context) }
    }

    fun getMonthVertices(coordinatesList: List<Coordinates>, edgeOffset: Int, startMapper: (WeekContext, Vertex) -> Vertex, endMapper: (WeekContext, Vertex) -> Vertex): List<List<Vertex>> {
        val answer = mutableListOf<List<Vertex>>()
        // groupBy keeps keys in order of first appearance, so months and weeks come out in the
        // order of coordinatesList.
        coordinatesList.groupBy { it.month }.values.forEach { month ->
            val weeks = month.groupBy { it.week }.values.toList()
            // index and lastIndex count weeks within the current month, not across the whole list.
            weeks.forEachIndexed { index, week ->
                val context = WeekContext(matrix, index, weeks.lastIndex, week, coordinatesList)
                val startVertices = getStartWeekVertices(week, edgeOffset).map { startMapper(context, it) }
                val endVertices = getEndWeekVertices(week, edgeOffset).map { endMapper(context, it) }
                // Start corners (left-top and left-bottom of the week's first cell) come before
                // end corners (right-bottom and right-top of its last cell). This gives the 0..1
                // and 2..3 positions that trimOverflowingVertices uses.
                answer.add(startVertices + endVertices)
            }
        }
        return answer
    }

    /**
     * The cell is inset by three half strokes, so stroke width 4 gives an inset of 6. A cell with
     * no rectangle yields an empty list.
     */
    fun findOverlappingSelectedVertices(coordinates: Coordinates, isCurrentActive: Boolean, isSingleOverlapping: Boolean): List<Vertex> = matrix.getRectangle(coordinates)
        ?.let { getAdjustedRectangle(it, halfStrokeWidth * 3) }
        ?.let {
            if (isSingleOverlapping) {
                createSingleCellVertices(it)
            } else {
                // The corner order matches createSingleCellVertices. The left edge takes
                // !isCurrentActive and the right edge takes isCurrentActive, so exactly one side
                // is true.
                listOf(
                    Vertex(it.left, it.top, !isCurrentActive),
                    Vertex(it.left, it.bottom, !isCurrentActive),
                    Vertex(it.right, it.bottom, isCurrentActive),
                    Vertex(it.right, it.top, isCurrentActive)
                )
            }
        } ?: emptyList()

    fun findStayVertices(coordinatesList: List<Coordinates>, horizontalOffset: Int): List<List<Vertex>> {
        // Every corner gets false here. Only x changes, snapping to 0 at a week break when
        // isAddressUsabilityIssues() is false.
        fun Vertex.mapStartStayVertices(context: WeekContext) = if (context.isAfterWeekBreak() && !isAddressUsabilityIssues()) {
            Vertex(0f, y, false)
        } else {
            Vertex(x, y, false)
        }

        fun Vertex.mapEndStayVertices(context: WeekContext) = if (context.isBeforeWeekBreak() && !isAddressUsabilityIssues()) {
            Vertex(canvasWidth.toFloat(), y, false)
        } else {
            Vertex(x, y, false)
        }

        // The run is widened by one day on each side, outlined with a half-stroke inset, and its
        // outer ends are then trimmed by horizontalOffset. For example, three days become five
        // coordinates, so any non-empty input takes the per-week path rather than the single-cell
        // one.
        return trimOverflowingVertices(
            getVertices(getOverflowingCoordinates(coordinatesList), halfStrokeWidth, { context: WeekContext, vertex -> vertex.mapStartStayVertices(context) }) { context: WeekContext, vertex -> vertex.mapEndStayVertices(context) },
            horizontalOffset
        )
    }

    // Extends the range by one day before and one day after
    fun getOverflowingCoordinates(coordinatesList: List<Coordinates>): List<Coordinates> {
        if (coordinatesList.isEmpty()) return emptyList()
        val first = coordinatesList.first()
        val last = coordinatesList.last()
        // Only the first and last entries are extended, so coordinatesList must be in day order.
        val prev = matrix.getCoordinates(matrix.getDayIndex(first) - 1)
        val next = matrix.getCoordinates(matrix.getDayIndex(last) + 1)
        return mutableListOf<Coordinates>().apply {
            add(prev)
            addAll(coordinatesList)
            add(next)
        }
    }

    // Pulls the outer edges of the first and last week back in by the offset
    fun trimOverflowingVertices(vertices: List<List<Vertex>>, horizontalOffset: Int): List<List<Vertex>> = vertices.mapIndexed { i, weekVertices ->
        if (vertices.size == 1) {
            // A run on a single row has both outer ends on that row, so both edges are trimmed.
            weekVertices.mapIndexed { d, vertex ->
                when (d) {
                    in START_INDEXES -> vertex.shiftRight(horizontalOffset)
                    in END_INDEXES -> vertex.shiftLeft(horizontalOffset)
                    else -> vertex
                }
            }
        } else {
            // With several rows, only the first row's start edge and the last row's end edge are
            // trimmed; middle rows are returned unchanged.
            when (i) {
                0 -> weekVertices.mapIndexed { d, vertex ->
                    when (d) {
                        in START_INDEXES -> vertex.shiftRight(horizontalOffset)
                        else -> vertex
                    }
                }
                vertices.lastIndex -> weekVertices.mapIndexed { d, vertex ->
                    when (d) {
                        in END_INDEXES -> vertex.shiftLeft(horizontalOffset)
                        else -> vertex
                    }
                }
                else -> weekVertices
            }
        }
    }

    /**
     * Returns the vertices of the section, one list per week
     */
    fun getVertices(coordinatesList: List<Coordinates>, edgeOffset: Int, startMapper: (WeekContext, Vertex) -> Vertex, endMapper: (WeekContext, Vertex) -> Vertex): List<List<Vertex>> = when {
        coordinatesList.isEmpty() -> emptyList()
        // A single cell bypasses the mappers, so break handling never applies to it.
        coordinatesList.size == 1 -> listOf(getSingleCellVertices(coordinatesList.first(), edgeOffset))
        else -> getMonthVertices(coordinatesList, edgeOffset, startMapper, endMapper)
    }

    /**
     * Corners come out in A, D, C, B order of the sketch below. A missing rectangle gives an empty
     * list.
     */
    fun getSingleCellVertices(coordinates: Coordinates, edgeOffset: Int): List<Vertex> = matrix.getRectangle(coordinates)
        ?.let { getAdjustedRectangle(it, edgeOffset) }
        ?.let { createSingleCellVertices(it) }
        ?: emptyList()

    // A -----------------B
    // |                 |
    // |                 |
    // D ----------------C
    private fun createSingleCellVertices(adjusted: Rect) = listOf(
        Vertex(adjusted.left, adjusted.top),
        Vertex(adjusted.left, adjusted.bottom),
        Vertex(adjusted.right, adjusted.bottom),
        Vertex(adjusted.right, adjusted.top)
    )

    //   (week)
    //   A  --------------------
    //       |      |      |  |
    //       |      |      |  |
    //   B  --------------------
    //       |      |      |  |
    //       |      |      |  |
    fun getStartWeekVertices(week: List<Coordinates>, edgeOffset: Int): List<Vertex> = matrix.getRectangle(week.first())
        ?.let { getAdjustedRectangle(it, edgeOffset) }
        ?.let { listOf(Vertex(it.left, it.top, false), Vertex(it.left, it.bottom, false)) }
        ?: emptyList()

    //     (week)
    //     B      --------------------
    //       |      |      |  |
    //       |      |      |  |
    //     A      --------------------
    //       |      |      |  |
    //       |      |      |  |
    fun getEndWeekVertices(week: List<Coordinates>, edgeOffset: Int): List<Vertex> = matrix.getRectangle(week.last())
        ?.let { getAdjustedRectangle(it, edgeOffset) }
        ?.let { listOf(Vertex(it.right, it.bottom, false), Vertex(it.right, it.top, false)) }
        ?: emptyList()

    /**
     * Shrinks every side by edgeOffset: Rect(0, 0, 100, 50) with offset 2 becomes Rect(2, 2, 98,
     * 48).
     */
    fun getAdjustedRectangle(rect: Rect, edgeOffset: Int) = Rect(
        rect.left + edgeOffset,
        rect.top + edgeOffset,
        rect.right - edgeOffset,
        rect.bottom - edgeOffset
    )

    companion object {
        private val START_INDEXES = 0..1
        private val END_INDEXES = 2..3
    }
}
