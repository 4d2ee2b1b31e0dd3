package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.TextPaint
import timber.log.Timber

/**
 * Contains helper methods to create drawing instructions and apply them
 */
internal class CalendarDrawingHelper(private val config: TravelCalendarConfig, private val isAddressUsabilityIssues: () -> Boolean) {
    /**
     * Scratch path reused by both clip methods, so each of them resets it before collecting;
     * without the reset, contours from earlier calls would stay in the clip.
     */
    private val destinationPath = Path()
    /**
     * Scratch rectangle overwritten by every text measurement, so its contents are only valid
     * right after a getTextBounds call.
     */
    private val textBounds = Rect()

    /**
     * Narrows the canvas clip to the union of those paths that the current clip does not already
     * reject; paths found fully outside add nothing.
     */
    fun clipVisiblePaths(canvas: Canvas, paths: List<Path>) {
        destinationPath.reset()
        joinVisiblePaths(canvas, destinationPath, paths)
        canvas.clipPath(destinationPath)
    }

    /**
     * Does the opposite of clipVisiblePaths: the union of the non-rejected paths is removed from
     * the drawable region.
     */
    fun clipOutVisiblePaths(canvas: Canvas, paths: List<Path>) {
        destinationPath.reset()
        joinVisiblePaths(canvas, destinationPath, paths)
        canvas.clipOutPath(destinationPath)
    }

    /**
     * Draws each path with the same paint, skipping any path the canvas can already reject.
     */
    fun drawVisiblePaths(canvas: Canvas, paths: List<Path>, paint: Paint) {
        paths.forEach { drawVisiblePath(canvas, it, paint) }
    }

    /**
     * The label's background path alone decides visibility, and the text is drawn over it at the
     * label's stored position.
     */
    fun drawVisibleLabel(canvas: Canvas, label: HighlightSection.Label, fillPaint: Paint, textPaint: TextPaint) {
        if (!isOutsideVisibleArea(canvas, label.backgroundPath)) {
            canvas.drawPath(label.backgroundPath, fillPaint)
            canvas.drawText(label.adjustedText, label.position.x, label.position.y, textPaint)
        }
    }

    /**
     * For each visible drawing, the fill is drawn unclipped, then the stroke is clipped to the
     * drawing's clipPath, so a stroke centred on the outline is trimmed to its inner side.
     */
    fun drawVisiblePathsFromDrawing(backgroundDrawings: List<CalendarSection.Drawing>, canvas: Canvas, dashedStrokePaint: Paint, defaultStrokePaint: Paint, fillPaint: Paint) =
        backgroundDrawings.forEach { drawing ->
            if (!isOutsideVisibleArea(canvas, drawing.path)) {
                // The save/restore pair limits the clipPath to this one drawing; without it, the
                // clips would pile up across the whole list.
                canvas.save()
                drawFilling(canvas, drawing, fillPaint)
                canvas.clipPath(drawing.clipPath)
                drawStroke(canvas, dashedStrokePaint, defaultStrokePaint, drawing)
                canvas.restore()
            }
        }

    /**
     * Paths and paints are paired by index, so paints must have at least as many entries as paths,
     * or indexing throws.
     */
    fun drawVisiblePaths(canvas: Canvas, paths: List<Path>, paints: List<Paint>) {
        paths.forEachIndexed { i, path ->
            if (!isOutsideVisibleArea(canvas, path)) {
                val paint = paints[i]
                canvas.save()
                canvas.drawPath(path, paint)
                canvas.clipPath(path)
                canvas.drawPath(path, paint)
                canvas.restore()
            }
        }
    }

    /**
     * Appends, without resetting, every path not rejected by the canvas to destinationPath, so the
     * caller controls whether it starts empty.
     */
    fun joinVisiblePaths(canvas: Canvas, destinationPath: Path, paths: List<Path>) {
        paths.forEach {
            joinVisiblePath(canvas, destinationPath, it)
        }
    }

    /**
     * The result is the bounds' left offset plus their width plus padding on both sides, e.g. left
     * 2, width 40, padding 4 gives 2 + 40 + 8 = 50.
     */
    fun getTextWidth(text: String, paint: Paint, padding: Int = 0): Int {
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.left + textBounds.width() + padding * 2
    }

    /**
     * Adds the bounds' bottom, the part below the baseline, to the full bounds height.
     */
    fun getTextHeight(text: String, paint: Paint): Int {
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.bottom + textBounds.height()
    }

    /**
     * Ascent is negative and descent positive in font metrics, so with ascent -30 and descent 9
     * this gives (9 - 30) / 1.5 = -14.
     */
    fun getTextBaseline(paint: TextPaint): Float = (paint.descent() + paint.ascent()) / 1.5f

    /**
     * From API 30 the quickReject overload without an edge type is used; older levels use the
     * overload taking Canvas.EdgeType.BW.
     */
    @Suppress("MagicNumber")
    fun isInsideVisibleArea(canvas: Canvas, rectF: RectF) =
        if (Build.VERSION.SDK_INT >= 30) {
            !canvas.quickReject(rectF)
        } else {
            !canvas.quickReject(rectF, Canvas.EdgeType.BW)
        }

    /**
     * Inverts the Rect variant below, so both share the same API-level branching.
     */
    fun isInsideVisibleArea(canvas: Canvas, rect: Rect) = !isOutsideVisibleArea(canvas, rect)

    /**
     * The Rect is converted to float edges because the float-coordinate quickReject overloads are
     * used on both API branches.
     */
    fun isOutsideVisibleArea(canvas: Canvas, rect: Rect) = if (Build.VERSION.SDK_INT >= 30) {
        canvas.quickReject(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
    } else {
        canvas.quickReject(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), Canvas.EdgeType.BW)
    }

    /**
     * The flag lambda is evaluated on every call, so switching between the two path builders takes
     * effect on the next highlight definition.
     */
    fun defineHighlightPath(vertices: List<Vertex>): List<CalendarSection.Drawing> =
        if (isAddressUsabilityIssues()) {
            defineHighlightPathUsability(vertices)
        } else {
            defineHighlightPathFormer(vertices)
        }

    /**
     * Returns a filled outline plus a dashed line drawn inside it; an empty vertex list yields no
     * drawings at all.
     */
    fun defineOverlappingSelectedSectionPath(vertices: List<Vertex>): List<CalendarSection.Drawing> {
        if (vertices.isEmpty()) return emptyList()
        // When the first vertex is not rounded, the list is rotated by two so that the traversal
        // and the stroke offset direction are swapped.
        val isClockwise = vertices.first().isRounded
        val modifiedVertices = if (isClockwise) {
            vertices
        } else {
            vertices.toMutableList().rotateLeft(2).toList()
        }
        // The stroke width's sign follows the orientation, so the dashed line is shifted
        // horizontally by one stroke width to the right or to the left.
        val lineSize = if (isClockwise) {
            config.strokeWidth
        } else {
            config.strokeWidth * (-1)
        }
        // Both outlines start at the last vertex, so the step for vertex 0 draws the closing edge
        // from last to first.
        val clipPath = Path()
        val clipLinePath = Path()
        modifiedVertices.lastOrNull()?.also {
            clipPath.moveTo(it.x, it.y)
            clipLinePath.moveTo(it.x + lineSize, it.y)
        }
        // Copied after the first move, so the vertical line also starts at the shifted position of
        // the last vertex.
        val verticalLine = Path(clipLinePath)
        modifiedVertices.forEachIndexed { i, vertex ->
            defineOverlappingSelectedSectionPath(modifiedVertices, i, vertex, clipPath, clipLinePath, verticalLine, lineSize)
        }
        return listOf(
            CalendarSection.Drawing(clipPath, paint = CalendarSection.PaintType.Filling),
            CalendarSection.Drawing(verticalLine, clipLinePath, CalendarSection.PaintType.DashedLines)
        )
    }

    /**
     * Adds vertex index to all three paths, wrapping neighbours so vertex 0 looks back to the last
     * vertex and the last vertex looks forward to vertex 0.
     */
    private fun defineOverlappingSelectedSectionPath(
        modifiedVertices: List<Vertex>,
        index: Int,
        currentVertex: Vertex,
        clipPath: Path,
        clipLinePath: Path,
        verticalLine: Path,
        strokeWidth: Int
    ) {
        val previousVertex = modifiedVertices.getOrNull(index - 1) ?: modifiedVertices.last()
        val nextVertex = modifiedVertices.getOrNull(index + 1) ?: modifiedVertices[0]
        // A rounded corner is cut short by cornerRadius on each axis and replaced by a quadratic
        // curve whose control point is the vertex itself. With radius 10, previous (0,0), current
        // (100,0) and next (100,50), the path goes to (90,0), then curves via (100,0) to (100,10).
        if (currentVertex.isRounded) {
            val currentToPreviousFirstAxis = getRadiusFromVertices(currentVertex.x, previousVertex.x)
            val currentToPreviousSecondAxis = getRadiusFromVertices(currentVertex.y, previousVertex.y)
            val nextToPreviousFirstAxis = getRadiusFromVertices(nextVertex.x, previousVertex.x)
            val nextToPreviousSecondAxis = getRadiusFromVertices(nextVertex.y, previousVertex.y)
            clipPath.advancePathToVertex(
                true,
                currentVertex.x - currentToPreviousFirstAxis,
                currentVertex.y - currentToPreviousSecondAxis
            )
            clipPath.rQuadTo(currentToPreviousFirstAxis, currentToPreviousSecondAxis, nextToPreviousFirstAxis, nextToPreviousSecondAxis)
            clipLinePath.advancePathToVertex(
                true,
                currentVertex.x - currentToPreviousFirstAxis,
                currentVertex.y - currentToPreviousSecondAxis
            )
            clipLinePath.rQuadTo(currentToPreviousFirstAxis, currentToPreviousSecondAxis, nextToPreviousFirstAxis, nextToPreviousSecondAxis)
            // At a rounded vertex the vertical line only moves, so no dashed segment joins the
            // curve.
            verticalLine.advancePathToVertex(false, currentVertex.x + strokeWidth, currentVertex.y)
        } else {
            // Straight edges are drawn only into vertices 0 and 2 (last→0 and 1→2); at other
            // indices the path just moves, leaving those edges undrawn.
            clipPath.advancePathToVertex(index == 0 || index == 2, currentVertex.x, currentVertex.y)
            clipLinePath.advancePathToVertex(index == 0 || index == 2, currentVertex.x + strokeWidth, currentVertex.y)
            // Only the edge ending at vertex 3 is drawn as a dashed vertical segment.
            verticalLine.advancePathToVertex(index == 3, currentVertex.x + strokeWidth, currentVertex.y)
        }
    }

    /**
     * Only DashedLines keeps the dashed paint; every other type is stroked with the default paint.
     */
    private fun drawStroke(canvas: Canvas, dashedStrokePaint: Paint, defaultStrokePaint: Paint, drawing: CalendarSection.Drawing) {
        var strokePaint = dashedStrokePaint
        when (drawing.paint) {
            CalendarSection.PaintType.DashedLines -> {}
            CalendarSection.PaintType.Default,
            CalendarSection.PaintType.FullLines,
            CalendarSection.PaintType.Filling -> strokePaint = defaultStrokePaint
        }
        // Filling drawings get no stroke, so the outline comes from a separate FullLines or
        // DashedLines drawing.
        when (drawing.paint) {
            CalendarSection.PaintType.Default,
            CalendarSection.PaintType.DashedLines,
            CalendarSection.PaintType.FullLines -> canvas.drawPath(drawing.path, strokePaint)
            CalendarSection.PaintType.Filling -> {}
        }
    }

    /**
     * Only Default and Filling drawings are filled; line-only types skip this step.
     */
    private fun drawFilling(canvas: Canvas, drawing: CalendarSection.Drawing, fillPaint: Paint) {
        when (drawing.paint) {
            CalendarSection.PaintType.Default,
            CalendarSection.PaintType.Filling -> canvas.drawPath(drawing.path, fillPaint)
            CalendarSection.PaintType.DashedLines,
            CalendarSection.PaintType.FullLines -> {}
        }
    }

    private fun drawVisiblePath(canvas: Canvas, path: Path, paint: Paint) {
        if (!isOutsideVisibleArea(canvas, path)) {
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Like joinVisiblePaths, this appends without clearing destinationPath.
     */
    fun joinVisiblePath(canvas: Canvas, destinationPath: Path, path: Path) {
        if (!isOutsideVisibleArea(canvas, path)) {
            destinationPath.addPath(path)
        }
    }

    /**
     * Uses the path's bounds against the clip; the same API 30 split applies as for rectangles.
     */
    private fun isOutsideVisibleArea(canvas: Canvas, path: Path) = if (Build.VERSION.SDK_INT >= 30) {
        canvas.quickReject(path)
    } else {
        canvas.quickReject(path, Canvas.EdgeType.BW)
    }

    /**
     * Builds one closed outline that follows the vertices in their given order.
     */
    private fun defineHighlightPathFormer(vertices: List<Vertex>): List<CalendarSection.Drawing> {
        val clipPath = Path()
        // Fewer than four vertices give a single drawing with an empty path, not an empty list.
        if (vertices.size < 4) return listOf(CalendarSection.Drawing(clipPath))
        vertices.firstOrNull()?.also { clipPath.moveTo(it.x, it.y) }
        var hasMoved = false
        vertices.forEachIndexed { i, vertex ->
            if (vertex.isRounded) {
                val previousVertex = vertices.getOrNull(i - 1) ?: vertices.last()
                val nextVertex = vertices.getOrNull(i + 1) ?: vertices[0]
                val currentToPreviousFirstAxis = getRadiusFromVertices(vertex.x, previousVertex.x)
                val currentToPreviousSecondAxis = getRadiusFromVertices(vertex.y, previousVertex.y)
                val nextToPreviousFirstAxis = getRadiusFromVertices(nextVertex.x, previousVertex.x)
                val nextToPreviousSecondAxis = getRadiusFromVertices(nextVertex.y, previousVertex.y)
                clipPath.advancePathToVertex(
                    hasMoved,
                    vertex.x - currentToPreviousFirstAxis,
                    vertex.y - currentToPreviousSecondAxis
                )
                clipPath.rQuadTo(currentToPreviousFirstAxis, currentToPreviousSecondAxis, nextToPreviousFirstAxis, nextToPreviousSecondAxis)
            } else {
                clipPath.advancePathToVertex(hasMoved, vertex.x, vertex.y)
            }
            // The first vertex is reached with moveTo, which repeats the starting position, and
            // every later vertex is joined with a line or curve.
            hasMoved = true
        }
        // Closing adds the edge from the end of the last segment back to the start.
        clipPath.close()
        return listOf(
            CalendarSection.Drawing(clipPath)
        )
    }

    /**
     * Exactly four non-rounded vertices select the square-cornered middle outline; any other mix
     * uses the edge variant with rounded corners.
     */
    private fun defineHighlightPathUsability(vertices: List<Vertex>): List<CalendarSection.Drawing> =
        if (vertices.size < 4) {
            listOf(CalendarSection.Drawing(Path()))
        } else {
            if (vertices.isMiddle()) defineMiddleHighlightPath(vertices) else defineEdgeHighlightPath(vertices)
        }

    /**
     * Returns the fill, dashed and solid drawings, each stroke clipped to the full outline.
     */
    private fun defineMiddleHighlightPath(modifiedVertices: List<Vertex>): List<CalendarSection.Drawing> {
        val clipPath = Path()

        // The start is the last vertex, so the line into vertex 0 closes the loop without close().
        modifiedVertices.lastOrNull()?.also { vertex ->
            clipPath.moveTo(vertex.x, vertex.y)
        }

        // Both copies are taken before the loop, so they share the starting point at the last
        // vertex.
        val verticalLine = Path(clipPath)
        val stroke = Path(clipPath)

        modifiedVertices.forEachIndexed { i, vertex ->
            clipPath.advancePathToVertex(true, vertex.x, vertex.y)
            // Solid strokes cover the edges last→0 and 1→2; the dashed line below covers 0→1 and
            // 2→3, so the four edges alternate between the two styles.
            stroke.advancePathToVertex(i == 0 || i == 2, vertex.x, vertex.y)
            verticalLine.advancePathToVertex(i == 1 || i == 3, vertex.x, vertex.y)
        }

        return listOf(
            CalendarSection.Drawing(clipPath, paint = CalendarSection.PaintType.Filling),
            CalendarSection.Drawing(verticalLine, clipPath, CalendarSection.PaintType.DashedLines),
            CalendarSection.Drawing(stroke, clipPath, CalendarSection.PaintType.FullLines)
        )
    }

    /**
     * Uses the same rotation and corner-curve rules as the overlapping section path, but without a
     * stroke-width offset.
     */
    private fun defineEdgeHighlightPath(vertices: List<Vertex>): List<CalendarSection.Drawing> {
        val modifiedVertices = if (vertices.first().isRounded) {
            vertices
        } else {
            vertices.toMutableList().rotateLeft(2).toList()
        }
        val clipPath = Path()
        modifiedVertices.lastOrNull()?.also { vertex ->
            clipPath.moveTo(vertex.x, vertex.y)
        }
        val verticalLine = Path(clipPath)
        modifiedVertices.forEachIndexed { i, vertex ->
            val previousVertex = modifiedVertices.getOrNull(i - 1) ?: modifiedVertices.last()
            val nextVertex = modifiedVertices.getOrNull(i + 1) ?: modifiedVertices[0]
            if (vertex.isRounded) {
                val currentToPreviousFirstAxis = getRadiusFromVertices(vertex.x, previousVertex.x)
                val currentToPreviousSecondAxis = getRadiusFromVertices(vertex.y, previousVertex.y)
                val nextToPreviousFirstAxis = getRadiusFromVertices(nextVertex.x, previousVertex.x)
                val nextToPreviousSecondAxis = getRadiusFromVertices(nextVertex.y, previousVertex.y)

                // Logs the four corner offsets through Timber at debug level.
                Timber.d("$currentToPreviousFirstAxis, $currentToPreviousSecondAxis, $nextToPreviousFirstAxis, $nextToPreviousSecondAxis")
                clipPath.advancePathToVertex(
                    true,
                    vertex.x - currentToPreviousFirstAxis,
                    vertex.y - currentToPreviousSecondAxis
                )
                clipPath.rQuadTo(currentToPreviousFirstAxis, currentToPreviousSecondAxis, nextToPreviousFirstAxis, nextToPreviousSecondAxis)
                verticalLine.advancePathToVertex(false, vertex.x, vertex.y)
            } else {
                clipPath.advancePathToVertex(i == 0 || i == 2, vertex.x, vertex.y)
                verticalLine.advancePathToVertex(i == 3, vertex.x, vertex.y)
            }
        }
        // The stroke for the straight edges comes from the same clipPath as the fill.
        return getDrawings(clipPath, verticalLine)
    }

    /**
     * Filling and FullLines share one path object, so both see any later change made to it.
     */
    private fun getDrawings(clipPath: Path, verticalLine: Path): List<CalendarSection.Drawing> =
        listOf(
            CalendarSection.Drawing(clipPath, paint = CalendarSection.PaintType.Filling),
            CalendarSection.Drawing(clipPath, paint = CalendarSection.PaintType.FullLines),
            CalendarSection.Drawing(verticalLine, clipPath, CalendarSection.PaintType.DashedLines)
        )

    /**
     * Draws a segment when shouldLineTo is true; otherwise only moves the pen, leaving a gap.
     */
    private fun Path.advancePathToVertex(shouldLineTo: Boolean, x: Float, y: Float) {
        if (shouldLineTo) {
            lineTo(x, y)
        } else {
            moveTo(x, y)
        }
    }

    /**
     * Counts only non-rounded vertices, so rounded ones may be present as long as exactly four are
     * not.
     */
    private fun List<Vertex>.isMiddle(): Boolean =
        this.count { it.isRounded.not() } == 4

    /**
     * Returns cornerRadius with the sign of the direction from previous to current on one axis, or
     * 0 when that coordinate is equal.
     */
    private fun getRadiusFromVertices(axisCurrent: Float, axisPrevious: Float) = when {
        axisCurrent > axisPrevious -> config.cornerRadius
        axisPrevious > axisCurrent -> -config.cornerRadius
        else -> 0f
    }

    /**
     * Moves the first n items to the end, e.g. [a, b, c, d] with n = 2 gives [c, d, a, b]; if n ≥
     * size, the list comes back unchanged.
     */
    private fun <T> MutableList<T>.rotateLeft(n: Int): List<T> = drop(n) + take(n)
}
