/*
 * Draws a single dashed line, horizontal or vertical, centred across the view and inset by its
 * padding. The styled attributes are read once at construction into the colour, size and
 * orientation fields, and the paint is then built from those fields, so the two init steps must
 * run in that order. The fields are only set during construction, so the line's look stays fixed
 * for the view's lifetime.
 */
package com.draviria.android.feature.travelitinerary.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.draviria.android.feature.travelitinerary.ui.R

/**
 * You can use it from xml like this:
 * ```
 * ...
 * <com.draviria.android.feature.travelitinerary.ui.view.DottedLineView
 *         android:layout_width="@dimen/default_dotted_line_size"
 *         android:layout_height="match_parent"
 *         app:orientation="vertical"
 *         app:dot_color="@color/grey_subtitle"
 *         app:dot_size="@dimen/default_small_padding" />
 * ...
 * ```
 */
class DottedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    @ColorInt
    private var dotColor: Int = 0
    private var dotSize: Float = 0f
    private var orientation: Int = 0

    private lateinit var paint: Paint

    init {
        loadAttributes(attrs, defStyle)
        initPaint()
    }

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = dotColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dotSize
        // Dash and gap are both dotSize long and the stroke is as wide as a dash, so each dot is
        // roughly square; for example, a 4px size gives 4px dots spaced 4px apart.
        paint.pathEffect = DashPathEffect(floatArrayOf(dotSize, dotSize), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        // Any orientation value other than the two constants draws nothing.
        if (orientation == HORIZONTAL) {
            val middle = height * 0.5f
            val start = paddingStart.toFloat()
            // For example, a width of 100 with 10px start and end padding draws from x=10 to x=90
            // at half the height.
            val stop = width.toFloat() - paddingEnd
            canvas.drawLine(start, middle, stop, middle, paint)
        } else if (orientation == VERTICAL) {
            val center = width * 0.5f
            val start = paddingTop.toFloat()
            val stop = height.toFloat() - paddingBottom
            canvas.drawLine(center, start, center, stop, paint)
        }
    }

    private fun loadAttributes(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DottedLineView,
            defStyle,
            R.style.DottedLineView
        )
        orientation = typedArray.getInt(R.styleable.DottedLineView_orientation, HORIZONTAL)
        // Falls back to white when the attribute is not set.
        dotColor = typedArray.getInt(R.styleable.DottedLineView_dot_color, Color.WHITE)
        // The size is rounded to whole pixels and is 0 when unset, which also makes the stroke
        // width and dash lengths 0.
        dotSize = typedArray.getDimensionPixelSize(R.styleable.DottedLineView_dot_size, 0).toFloat()
        // The typed array must not be read after it is recycled.
        typedArray.recycle()
    }

    companion object {
        /**
         * onDraw compares the attribute's integer value against these, so the XML orientation
         * values have to map to 0 and 1.
         */
        private const val HORIZONTAL = 0
        private const val VERTICAL = 1
    }
}
