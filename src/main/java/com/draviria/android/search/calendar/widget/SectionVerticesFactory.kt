/*
 * Builds the vertex lists used to draw calendar sections (label boxes, highlight outlines and stay
 * outlines) from cell rectangles in a CalendarMatrix. Multi-cell input is grouped by month and
 * then by week, and each week row yields two left-edge vertices from its first cell and two
 * right-edge vertices from its last cell. Caller-supplied lambdas then move those vertices to the
 * canvas edges where a row continues across a week break. canvasWidth must be set before computing
 * highlight or stay vertices, because those lambdas read it. Stay sections first widen the day
 * list by one cell on each side, then pull the outermost row ends inward by labelHeight.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.PointF
import android.graphics.Rect
import com.draviria.android.search.calendar.widget.CalendarMatrix.Coordinates

class SectionVerticesFactory(
    private val matrix: CalendarMatrix,
    private val labelOffset: Float,
    strokeWidth: Int
) {

    /**
     * Integer division, so an odd stroke rounds down; for example, a stroke of 5 gives 2.
     */
    private val halfStrokeWidth = strokeWidth.div(2)

    /**
     * Stays 0 until the caller sets it, in which case week-break end vertices land at the left
     * edge instead of the right.
     */
    var canvasWidth: Int = 0

    /**
     * Android's y axis grows downward, so subtracting labelOffset raises the point above the
     * rectangle's centre.
     */
    fun findLabelPosition(labelRectangle: Rect): PointF =
        PointF(labelRectangle.exactCenterX(), labelRectangle.exactCenterY() - labelOffset)

    /**
     * The box reaches labelHeight below the rectangle's bottom, and only its top two corners are
     * flagged rounded; the order is bottom-left, bottom-right, top-right, top-left.
     */
    fun findLabelVertices(labelRectangle: Rect, labelHeight: Int): List<Vertex> {
        val v1 = Vertex(labelRectangle.left.toFloat(), (labelRectangle.bottom + labelHeight).toFloat(), false)
        val v2 = Vertex(labelRectangle.right.toFloat(), (labelRectangle.bottom + labelHeight).toFloat(), false)
        val v3 = Vertex(labelRectangle.right.toFloat(), labelRectangle.top.toFloat(), true)
        val v4 = Vertex(labelRectangle.left.toFloat(), labelRectangle.top.toFloat(), true)

        return listOf(v1, v2, v3, v4)
    }

    fun findHighlightVertices(coordinatesList: List<Coordinates>, enableStrokeCorrection: Boolean): List<List<Vertex>> {

        return getVertices(coordinatesList,
            if (enableStrokeCorrection) halfStrokeWidth else 0,
            { context, vertex ->
                if (context.isAfterWeekBreak()) {
                    // A row that continues from the previous week starts half a stroke past the
                    // left edge, so its outline border falls off-canvas and shows no left side.
                    Vertex((-halfStrokeWidth).toFloat(), vertex.y, false)

                } else {
                    Vertex(vertex.x, vertex.y, true)
                }
            },
            {
                    context, vertex ->
                if (context.isBeforeWeekBreak()) {
                    // Mirrors the start mapping: a row that continues into the next week runs half
                    // a stroke past canvasWidth and is left unrounded.
                    Vertex((canvasWidth + halfStrokeWidth).toFloat(), vertex.y, false)

                } else {
                    Vertex(vertex.x, vertex.y, true)
                }
            }
            )

    }


    fun getMonthVertices(
        coordinatesList: List<Coordinates>,
        strokeWidth: Int,
        mapStartVertex: (WeekContext, Vertex) -> Vertex,
        mapEndVertex: (WeekContext, Vertex) -> Vertex
    ): List<List<Vertex>> {

        val listOfVertices = mutableListOf<List<Vertex>>()
        // groupBy keeps first-appearance order, so months and weeks come out in input order; the
        // week index passed to WeekContext counts within one month only.
        val monthsMap = coordinatesList.groupBy {it.month  }

        monthsMap.values.forEach { coordinatesInMonth ->
            val weeksMap = coordinatesInMonth.groupBy { it.week }
            val weeks = weeksMap.values.toList()

            weeks.forEachIndexed { index, week ->

                val context = WeekContext(matrix, index, weeks.lastIndex, week, coordinatesList)

                // A week produces left-top, left-bottom, right-bottom, right-top in that order,
                // and trimOverflowingVertices depends on those positions. A side whose rectangle
                // is null adds no vertices.
                val startVertices = getStartWeekVertices(week, strokeWidth).map { mapStartVertex(context, it) }
                val endVertices = getEndWeekVertices(week, strokeWidth).map { mapEndVertex(context, it) }
                val weekVertices = startVertices + endVertices

                listOfVertices.add(weekVertices)
            }
        }

        return listOfVertices
    }

    fun findStayVertices(coordinatesList: List<Coordinates>, labelHeight: Int): List<List<Vertex>> {

        // The cell before the first day and the cell after the last day are drawn as part of the
        // stay.
        val coordinatesOverflow = getOverflowingCoordinates(coordinatesList)

        val vertices = getVertices(coordinatesOverflow,
            halfStrokeWidth,
            mapStartVertex = { context: WeekContext, vertex ->
                Vertex(
                    x = if (context.isAfterWeekBreak()) 0F else vertex.x,
                    y = vertex.y,
                    isRounded = false
                )
            },
            mapEndVertex = { context: WeekContext, vertex ->
                Vertex(
                    x = if (context.isBeforeWeekBreak()) canvasWidth.toFloat() else vertex.x,
                    y = vertex.y,
                    isRounded = false
                )
            }
        )

        // For example, with two rows, only row 0's left pair and row 1's right pair move inward.
        return trimOverflowingVertices(vertices, labelHeight)
    }

    // Extends the section by one day on each side.
    fun getOverflowingCoordinates(coordinatesList: List<Coordinates>): List<Coordinates> {
        // Assumes the list is in day order, since only the first and last entries decide the
        // extension. For example, days at indexes 10..12 become 9, 10, 11, 12, 13.
        if (coordinatesList.isEmpty()) return emptyList()

        val firstSectionCoordinates = coordinatesList.first()
        val lastSectionCoordinates = coordinatesList.last()
        val startIndex = matrix.getDayIndex(firstSectionCoordinates)
        val endIndex = matrix.getDayIndex(lastSectionCoordinates)

        return listOf(
            matrix.getCoordinates(startIndex.dec())
        )
            .plus(coordinatesList)
            .plus(matrix.getCoordinates(endIndex.inc()))
    }

    // Pulls the outer edges of the first and last rows back inwards by the given amount.
    fun trimOverflowingVertices(vertices: List<List<Vertex>>, labelHeight: Int): List<List<Vertex>> {

        return vertices.mapIndexed { index, weekVertices ->

            when {
                vertices.size == 1 -> {
                    // A single row is trimmed at both ends. A single-cell list is ordered
                    // top-left, bottom-left, bottom-right, top-right, so the same index ranges
                    // select its left and right pairs.
                    weekVertices.mapIndexed { idx, vertex ->
                        when (idx) {
                            in START_INDEXES -> vertex.shiftRight(labelHeight)
                            in END_INDEXES -> vertex.shiftLeft(labelHeight)
                            else -> vertex
                        }
                    }
                }

                index == 0 -> weekVertices.mapIndexed { idx, vertex ->
                    if (idx in START_INDEXES) vertex.shiftRight(labelHeight) else vertex
                }

                index == vertices.lastIndex -> weekVertices.mapIndexed { idx, vertex ->
                    if (idx in END_INDEXES) vertex.shiftLeft(labelHeight) else vertex
                }

                else -> weekVertices
            }
        }
    }

    fun getVertices(
        coordinatesList: List<Coordinates>,
        strokeWidth: Int,
        mapStartVertex: (WeekContext, Vertex) -> Vertex,
        mapEndVertex: (WeekContext, Vertex) -> Vertex,
    ) = when {
        // Empty input skips getRectangle lookups entirely.
        coordinatesList.isEmpty() -> emptyList()

        // A lone cell bypasses both mapping lambdas, so week-break handling never applies to it.
        coordinatesList.size == 1 -> listOf(getSingleCellVertices(coordinatesList.first(), strokeWidth))

        else -> getMonthVertices(coordinatesList, strokeWidth, mapStartVertex, mapEndVertex)
    }

    fun getSingleCellVertices(coordinates: Coordinates, strokeWidth: Int): List<Vertex> {

        val rect = matrix.getRectangle(coordinates)
        return if (rect != null) {

            val r = getAdjustedRectangle(rect, strokeWidth)

            val v1 = Vertex(r.left.toFloat(), r.top.toFloat())
            val v2 = Vertex(r.left.toFloat(), r.bottom.toFloat())
            val v3 = Vertex(r.right.toFloat(), r.bottom.toFloat())
            val v4 = Vertex(r.right.toFloat(), r.top.toFloat())

            listOf(v1, v2, v3, v4)

        } else emptyList()

    }

    fun getStartWeekVertices(week: List<Coordinates>, strokeWidth: Int): List<Vertex> {

        val rect = matrix.getRectangle(week.first())
        return if (rect != null) {

            val r = getAdjustedRectangle(rect, strokeWidth)

            val v1 = Vertex(r.left.toFloat(), r.top.toFloat(), false)
            val v2 = Vertex(r.left.toFloat(), r.bottom.toFloat(), false)

            listOf(v1, v2)

        } else emptyList()
    }

    fun getEndWeekVertices(week: List<Coordinates>, strokeWidth: Int): List<Vertex> {

        val rect = matrix.getRectangle(week.last())
        return if (rect != null) {

            val r = getAdjustedRectangle(rect, strokeWidth)

            val v1 = Vertex(r.right.toFloat(), r.bottom.toFloat(), false)
            val v2 = Vertex(r.right.toFloat(), r.top.toFloat(), false)

            listOf(v1, v2)

        } else emptyList()
    }

    /**
     * Insets every side by strokeWidth; for example, Rect(0, 0, 100, 50) with 2 becomes Rect(2, 2,
     * 98, 48).
     */
    fun getAdjustedRectangle(rect: Rect, strokeWidth: Int) =
        Rect(
            rect.left + strokeWidth,
            rect.top + strokeWidth,
            rect.right - strokeWidth,
            rect.bottom - strokeWidth
        )

    companion object {
        // Positions within a four-vertex row: 0..1 are the left pair and 2..3 are the right pair.
        private val START_INDEXES = 0..1
        private val END_INDEXES = 2..3
    }
}
