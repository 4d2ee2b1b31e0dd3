/*
 * A replacement span whose measured width and drawn underline both come from measureText over the
 * same range, so the dashed line spans exactly the drawn text. The text itself is redrawn with the
 * incoming paint.
 */
package com.draviria.android.feature.search.results.ui.visual.factory

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text as it is and a dashed line of [color] under it (a place the user can tap).
 */
internal class DashedUnderlineSpan(private val color: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm with the paint's metrics keeps the line's height the same as plain text in
        // this paint.
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        val width = paint.measureText(text, start, end)
        // Thickness scales as one pixel per 14 px of text size, never below 1. At 42 px text the
        // stroke is 3, giving dashes of 9 and gaps of 6.
        val stroke = maxOf(1f, paint.textSize / 14f)
        // A copy, so the text paint passed in keeps its colour and style for the rest of the line.
        val linePaint = Paint(paint).apply {
            color = this@DashedUnderlineSpan.color
            style = Paint.Style.STROKE
            strokeWidth = stroke
            pathEffect = DashPathEffect(floatArrayOf(stroke * 3, stroke * 2), 0f)
        }
        // y is the baseline and descent is positive, so the line sits halfway down the descender
        // area, below the letters.
        val lineY = y + paint.descent() / 2
        canvas.drawLine(x, lineY, x + width, lineY, linePaint)
    }
}
