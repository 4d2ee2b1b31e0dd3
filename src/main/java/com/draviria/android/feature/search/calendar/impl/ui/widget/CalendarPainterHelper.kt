/*
 * Builds the Paint and TextPaint objects used by the calendar. Most factories just set colour,
 * style, stroke width, text size, typeface or alignment on a new anti-aliased paint. The two
 * overlapping paints first draw a small tile bitmap, either striped or dotted, and then wrap it in
 * a repeating BitmapShader, so any shape filled with them is covered by the pattern. Each call
 * creates a new paint, and each pattern paint also creates a new bitmap.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import kotlin.math.roundToInt
import kotlin.math.sqrt

class CalendarPainterHelper {

    fun createFillPaint(color: Int): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }

    fun createTextPaint(
        color: Int,
        textSize: Float = 0f,
        typeFace: Typeface? = null,
        textAlign: Paint.Align? = null,
        defaultTextHeight: Float
    ): TextPaint =

        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            // A textSize of 0, the default, means defaultTextHeight is used instead.
            this.textSize = when (textSize) {
                0f -> defaultTextHeight
                else -> textSize
            }
            // A null typeface or alignment leaves the TextPaint default in place.
            typeFace?.also { typeface = it }
            textAlign?.also { this.textAlign = it }
        }

    /**
     * Only the colour and stroke width are set; when the paint is used with drawLine, the stroke
     * width sets the line thickness.
     */
    fun monthSeparatorPaint(separatorColor: Int, stroke: Float): TextPaint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = separatorColor
            strokeWidth = stroke
        }
    }

    fun createStripedOverlappingPaint(color: Int, patternStroke: Float, stripeAngle: Float): Paint =
        createOverlappingPaint(createStripedBitmap(patternStroke, color, stripeAngle))

    fun createDotedOverlappingPaint(dotColor: Int, backgroundColor: Int, dotRadius: Float): Paint =
        createOverlappingPaint(createDotedBitmap(dotRadius, dotColor, backgroundColor))

    fun createStrokePaint(color: Int, stroke: Float) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            this.color = color
        }

    fun createDashedLinePaint(dashedLineColor: Int, stroke: Float) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            color = dashedLineColor
            // The dash pattern is 12 px on and 12 px off, starting at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(12f, 12f), 0f)
        }

    private fun createStripedBitmap(stroke: Float, color: Int, angle: Float): Bitmap {
        // The tile side is 2√2 × stroke, rounded; e.g. stroke 4 gives 11.31, so 11 px.
        // Bitmap.createBitmap throws if this rounds to 0.
        val border = (sqrt(2f) * 2f * stroke).roundToInt()
        val output = Bitmap.createBitmap(border, border, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val rect = RectF(canvas.clipBounds)
        val paint = createStrokePaint(color, stroke)
        val path = Path()

        // draw 3 parallel lines rotated by the given angle
        canvas.save()
        // The canvas rotates about the tile centre. The three lines sit 2 × stroke apart and reach
        // one stroke past the top and bottom edges.
        canvas.rotate(angle, rect.centerX(), rect.centerY())

        path.moveTo(rect.centerX() - (2 * stroke), rect.top - stroke)
        path.lineTo(rect.centerX() - (2 * stroke), rect.bottom + stroke)

        path.moveTo(rect.centerX(), rect.top - stroke)
        path.lineTo(rect.centerX(), rect.bottom + stroke)

        path.moveTo(rect.centerX() + (2 * stroke), rect.top - stroke)
        path.lineTo(rect.centerX() + (2 * stroke), rect.bottom + stroke)

        canvas.drawPath(path, paint)
        canvas.restore()

        return output
    }

    private fun createDotedBitmap(dotRadius: Float, colorDot: Int, colorBackground: Int): Bitmap {
        // The tile side is 2.5 × dotRadius, e.g. 8 gives 20 px. The circle's radius is dotRadius /
        // 2, which leaves a background gap around each dot.
        val border = (dotRadius * 2.5).roundToInt()
        val output = Bitmap.createBitmap(border, border, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val rect = RectF(canvas.clipBounds)

        val background = Path().apply { addRect(rect, Path.Direction.CCW) }
        val paintBackground = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = colorBackground
        }

        val dot = Path().apply { addCircle(rect.centerX(), rect.centerY(), dotRadius / 2, Path.Direction.CCW) }
        val paintDot = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = dotRadius
            color = colorDot
        }

        // The background is drawn first, so the tile is filled with the background colour and the
        // dot sits on top.
        canvas.drawPath(background, paintBackground)
        canvas.drawPath(dot, paintDot)
        return output
    }

    // creates a fill paint that repeats the given bitmap as a pattern
    private fun createOverlappingPaint(bmp: Bitmap) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // REPEAT on both axes tiles the bitmap across any filled area.
            shader = BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }

    companion object
}
