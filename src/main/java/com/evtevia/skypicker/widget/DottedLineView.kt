/*
 * Draws one dashed line, either horizontal through the vertical center or vertical through the
 * horizontal center, spanning the view inside its padding. Attributes are read first and the Paint
 * is then built from them, so color and size are fixed at construction and every draw reuses that
 * Paint.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.skypicker.main.R
import com.evtevia.skypicker.R.styleable

class DottedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint
    private var orientation = 0
    private var dotColor = 0
    private var dotSize = 0f

    init {
        loadAttributes(attrs, defStyleAttr)
        // Must run after loadAttributes, because it copies dotColor and dotSize into the Paint.
        initPaint()
        // Before Android P the view is drawn in a software layer, where the dash path effect is
        // applied to drawLine.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = dotColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dotSize
        // Dashes and gaps both equal dotSize, so a size of 4px gives 4px drawn, 4px skipped.
        paint.pathEffect = DashPathEffect(floatArrayOf(dotSize, dotSize), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        // Zero means horizontal; any other value draws the line vertically.
        if (orientation == 0) {
            val y = height * 0.5f
            val startX = paddingStart.toFloat()
            val stopX = width - paddingEnd.toFloat()
            canvas.drawLine(startX, y, stopX, y, paint)
        } else {
            val x = width * 0.5f
            val startY = paddingTop.toFloat()
            val stopY = height - paddingBottom.toFloat()
            canvas.drawLine(x, startY, x, stopY, paint)
        }
    }

    private fun loadAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // Falls back to the DottedLineView style for values not set in XML or the theme; the
        // defaults are orientation 0, white and size 0.
        val array = context.obtainStyledAttributes(
            attrs,
            styleable.DottedLineView,
            defStyleAttr,
            R.style.DottedLineView
        )
        orientation = array.getInt(2, 0)
        dotColor = array.getInt(0, Color.WHITE)
        dotSize = array.getDimensionPixelSize(1, 0).toFloat()
        array.recycle()
    }
}
