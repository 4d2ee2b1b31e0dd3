/*
 * Builds closed highlight outlines from vertex lists, rounding the corners flagged as rounded,
 * measures text, creates paints, and draws or clips paths on a canvas. Each draw and clip method
 * first asks the canvas to quick-reject a shape against its current clip, and skips shapes that
 * cannot be seen. The paint factories and measurement methods are independent of the drawing path.
 * destinationPath and textBounds are reused by every call, so each call overwrites what the
 * previous one left in them.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * defaultTextHeight replaces a zero text size in createTextPaint; cornerRadius is how far a
 * rounded corner starts before its vertex.
 */
class CalendarDrawingHelper(private val defaultTextHeight: Float, private val cornerRadius: Float) {

    /**
     * Reset and refilled by both clip methods, then applied to the canvas clip at once.
     */
    private val destinationPath = Path()
    /**
     * Overwritten by every text measurement.
     */
    private val textBounds = Rect()

    fun defineHighlightPath(vertices: List<Vertex>): Path {
        val path = Path()

        // Fewer than four vertices gives an empty path, so nothing is drawn for such a shape.
        if (vertices.size < 4) {
            return path
        }

        // The loop's first step moves again, so for a rounded first vertex the start point is
        // shifted by the radius.
        vertices.firstOrNull()?.let { path.moveTo(it.x, it.y) }

        vertices.forEachIndexed { index, vertex ->
            if (vertex.isRounded) {
                // Neighbours wrap around: the first vertex's previous is the last, and the last
                // vertex's next is the first.
                val previousXY = vertices.getOrNull(index - 1) ?: vertices.last()
                val nextXY = vertices.getOrNull(index + 1) ?: vertices[0]

                // The previous-to-vertex offset gives the approach direction; the previous-to-next
                // offset gives the direction the corner turns toward.
                val offsetX = vertex.x - previousXY.x
                val offsetY = vertex.y - previousXY.y
                val offsetXEnd = nextXY.x - previousXY.x
                val offsetYEnd = nextXY.y - previousXY.y

                // Example with cornerRadius 8, previous (0,0), vertex (100,0), next (100,50): the
                // radii are 8, 0, 8, 8, so the line stops at (92,0) and the curve bends through
                // (100,0) to (100,8).
                val radiusX = getRadiusFromVertices(offsetX)
                val radiusY = getRadiusFromVertices(offsetY)
                val radiusXEnd = getRadiusFromVertices(offsetXEnd)
                val radiusYEnd = getRadiusFromVertices(offsetYEnd)

                // Stop short of the corner and round it with a quadratic curve
                advancePathToVertex(index > 0, path, vertex.x - radiusX, vertex.y - radiusY)
                // The offsets are relative to the current point, so the curve ends one radius past
                // the corner, where the next segment starts.
                path.rQuadTo(radiusX, radiusY, radiusXEnd, radiusYEnd)
            } else {
                advancePathToVertex(index > 0, path, vertex.x, vertex.y)
            }
        }

        path.close()

        return path
    }

    /**
     * moveTo for the first vertex avoids a line from the earlier start point; lineTo joins every
     * later vertex.
     */
    private fun advancePathToVertex(advance: Boolean, path: Path, x: Float, y: Float) {
        if (advance) {
            path.lineTo(x, y)
        } else {
            path.moveTo(x, y)
        }
    }

    /**
     * Width counts the left bearing, the bounds width and padding on both sides, e.g. left 1,
     * width 40, padding 4 gives 49.
     */
    fun getTextWidth(text: String, paint: Paint, padding: Int = 0): Int {
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.left + textBounds.width() + (padding * 2)
    }

    /**
     * Adds the part below the baseline (bottom) to the full bounds height.
     */
    fun getTextHeight(text: String, paint: Paint): Int {
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.bottom + textBounds.height()
    }

    fun getTextBaseline(paint: TextPaint): Float {
        // Example: ascent -30 and descent 8 give -22 / 1.5, about -14.67.
        return (paint.descent() + paint.ascent()) / 1.5f
    }

    /**
     * Only the sign of the offset matters; a zero offset means no rounding on that axis.
     */
    private fun getRadiusFromVertices(offset: Float): Float {
        return when {
            offset > 0 -> cornerRadius
            offset < 0 -> -cornerRadius
            else -> 0f
        }
    }

    fun createStrokePaint(@ColorInt color: Int, strokeWidth: Float): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            this.color = color
        }
    }

    fun createFillPaint(@ColorInt color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            this.color = color
        }
    }

    fun createTextPaint(@ColorInt color: Int, textSize: Float = 0F, typeface: Typeface? = null, textAlign: Paint.Align? = null): TextPaint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.textSize = if (textSize == 0F) defaultTextHeight else textSize
            typeface?.let { this.typeface = it }
            textAlign?.let { this.textAlign = it }
        }
    }

    fun createOverlappingPaint(@ColorInt color: Int, strokeWidth: Float, rotation: Float): Paint {
        // Example: strokeWidth 3 gives 2 * 3 * 1.414, about 8.49, rounded to an 8 px tile.
        val shaderSize = (2 * strokeWidth * 1.4142135f).roundToInt() // sin 45 + cos 45

        val bitmap = Bitmap.createBitmap(shaderSize, shaderSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A new bitmap canvas clips to the whole bitmap, so rect is the full tile.
        val rect = RectF(canvas.clipBounds)

        val paint = createStrokePaint(color, strokeWidth)
        val path = Path()

        canvas.save()

        canvas.rotate(rotation, rect.centerX(), rect.centerY())
        // Three lines spaced 2 * strokeWidth apart run strokeWidth past the top and bottom, so the
        // ends stay outside the tile after rotation.
        path.moveTo(rect.centerX() - strokeWidth * 2, rect.top - strokeWidth)
        path.lineTo(rect.centerX() - strokeWidth * 2, rect.bottom + strokeWidth)
        path.moveTo(rect.centerX(), rect.top - strokeWidth)
        path.lineTo(rect.centerX(), rect.bottom + strokeWidth)
        path.moveTo(rect.centerX() + strokeWidth * 2, rect.top - strokeWidth)
        path.lineTo(rect.centerX() + strokeWidth * 2, rect.bottom + strokeWidth)
        canvas.drawPath(path, paint)

        canvas.restore()

        // The colour comes from the tiled bitmap, so the stripes repeat across any filled shape.
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
    }

    /**
     * The clip stays on the canvas until the caller restores it; with no visible paths the clip
     * becomes empty.
     */
    fun clipVisiblePaths(canvas: Canvas, paths: List<Path>) {
        with(destinationPath) {
            reset()
            joinVisiblePaths(canvas, this, paths)
            canvas.clipPath(this)
        }
    }

    fun clipOutVisiblePaths(canvas: Canvas, paths: List<Path>) {
        with(destinationPath) {
            reset()
            joinVisiblePaths(canvas, this, paths)

            // clipOutPath needs API 26; DIFFERENCE gives the same exclusion on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(this)
            } else {
                canvas.clipPath(this, Region.Op.DIFFERENCE)
            }
        }
    }

    fun drawVisiblePaths(canvas: Canvas, paths: List<Path>, paint: Paint) {
        paths.forEach { path -> drawVisiblePath(canvas, path, paint) }
    }

    fun drawVisiblePath(canvas: Canvas, path: Path, paint: Paint) {
        if (!isOutsideVisibleArea(canvas, path)) {
            canvas.drawPath(path, paint)
        }
    }

    fun drawVisibleLabel(canvas: Canvas, label: HighlightSection.Label, fillPaint: Paint, textPaint: TextPaint) {
        if (!isOutsideVisibleArea(canvas, label.backgroundPath)) {
            canvas.drawPath(label.backgroundPath, fillPaint)
            canvas.drawText(label.adjustedText, label.position.x, label.position.y, textPaint)
        }
    }

    fun drawVisiblePathsWithOutline(canvas: Canvas, paths: List<Path>, fillPaint: Paint, outlinePaint: Paint) {
        paths.forEach { path ->
            if (!isOutsideVisibleArea(canvas, path)) {
                canvas.save()
                canvas.drawPath(path, fillPaint)
                // Clipping to the path before stroking leaves only the inner half of the outline
                // visible.
                canvas.clipPath(path)
                canvas.drawPath(path, outlinePaint)
                canvas.restore()
            }
        }
    }

    /**
     * The paint at each path's index is used, so paints must be at least as long as paths.
     */
    fun drawVisiblePaths(canvas: Canvas, paths: List<Path>, paints: List<Paint>) {
        paths.forEachIndexed { index, path ->
            if (!isOutsideVisibleArea(canvas, path)) {
                val paint = paints[index]

                canvas.save()
                canvas.drawPath(path, paint)
                canvas.clipPath(path)
                // The second draw is clipped to the path.
                canvas.drawPath(path, paint)
                canvas.restore()
            }
        }
    }

    fun joinVisiblePaths(canvas: Canvas, destinationPath: Path, paths: List<Path>) {
        paths.forEach { path -> joinVisiblePath(canvas, destinationPath, path) }
    }

    fun joinVisiblePath(canvas: Canvas, destinationPath: Path, path: Path) {
        if (!isOutsideVisibleArea(canvas, path)) {
            destinationPath.addPath(path)
        }
    }

    fun isInsideVisibleArea(canvas: Canvas, rectF: RectF): Boolean {
        // BW edges round the bounds outward to whole pixels; a false reject means the shape may be
        // visible, not that it surely is.
        return !canvas.quickReject(rectF, Canvas.EdgeType.BW)
    }

    fun isInsideVisibleArea(canvas: Canvas, rect: Rect): Boolean {
        return !isOutsideVisibleArea(canvas, rect)
    }

    fun isOutsideVisibleArea(canvas: Canvas, rect: Rect): Boolean {
        return canvas.quickReject(
                rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), Canvas.EdgeType.BW
        )
    }

    fun isOutsideVisibleArea(canvas: Canvas, path: Path): Boolean {
        return canvas.quickReject(path, Canvas.EdgeType.BW)
    }
}
