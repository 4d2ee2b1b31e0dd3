/*
 * Draws one row of seven weekday labels, each centred in an equal-width cell. Styled attributes
 * supply text size and colour, which the paint takes up during construction, and the labels are
 * formatted once there too. onMeasure derives the cell side from the available width.
 * onSizeChanged, which follows it, turns that side into seven rectangles paired with the labels,
 * and onDraw only reads those rectangles.
 */
package com.draviria.android.search.calendar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.draviria.android.search.utils.DaysUtils
import com.evtevia.skypicker.R
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import org.koin.android.ext.android.inject

internal class WeekDaysView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleAttribute: Int = 0
) : View(context, attributes, defaultStyleAttribute) {

    /**
     * Resolved lazily without synchronization on first access, which happens inside init, so the
     * view's context must lead to an activity by then.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject(mode = LazyThreadSafetyMode.NONE)

    private val unitsHelper: UnitsHelper by getActivity()!!.inject(mode = LazyThreadSafetyMode.NONE)

    private var textColor = 0
    private var textHeight = 0f
    private lateinit var typeFaceNormal: Typeface

    private lateinit var textPaint: TextPaint

    private var cellSide = 0f

    /**
     * Empty until the first size change, so onDraw draws nothing before layout.
     */
    private var dayCells: List<TravelCalendarDayOfWeekCell> = listOf()
    private val dayLabels: List<String>

    /**
     * Attributes are read before initPaint because the paint copies textColor and textHeight;
     * without attributes both keep their zero defaults.
     */
    init {
        if (attributes != null) {
            manageAttributes(attributes)
        }
        initPaint()
        dayLabels = generateDaysOfWeek()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        dayCells = createDayCells()
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Integer division: each cell side is a whole number of pixels
        cellSide = ((widthSize - paddingRight - paddingLeft) / 7).toFloat()

        // Example: 1080 px wide with no padding gives cellSide 154, a desired width of 1078 and a
        // desired height of 77.
        val desiredWidth: Int = cellSide.toInt() * 7 + paddingLeft + paddingRight
        val desiredHeight: Int = (cellSide / 2f).toInt() + paddingTop + paddingBottom

        // AT_MOST takes the smaller of the desired and allowed sizes, EXACTLY takes the parent's
        // size, and UNSPECIFIED falls back to the desired size.
        val width = when (widthMode) {
            MeasureSpec.AT_MOST -> min(desiredWidth, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> desiredWidth
        }
        val height = when (heightMode) {
            MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> desiredHeight
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        dayCells.forEach { cell ->
            val label: String = cell.dayOfWeek
            val textWidth: Int = getTextWidth(label, textPaint).toInt()
            val startX = cell.rectangle.centerX() - textWidth * 0.5f
            // The text is centred horizontally by its measured width, and its baseline sits three
            // quarters of the text size below the cell centre.
            val startY = cell.rectangle.centerY() + textPaint.textSize * 0.75f
            canvas.drawText(label, startX, startY, textPaint)
        }
    }

    private fun getTextWidth(text: String, paint: Paint): Float {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // Left plus width equals the bounds' right edge, so any left offset of the glyphs is
        // counted in the width.
        val textWidth: Float = (bounds.left + bounds.width()).toFloat()
        return textWidth
    }

    private fun manageAttributes(attributes: AttributeSet) {
        attributes.obtainStyledAttributes(context, R.styleable.WeekDaysView) {
            textHeight = it.getDimension(R.styleable.WeekDaysView_textHeight,
                resourcesHelper.getDimension(com.skypicker.main.R.dimen.text_size_medium))
            textColor = it.getColor(R.styleable.WeekDaysView_textColor,
                resourcesHelper.getColor(com.skypicker.main.R.color.orbit_text_secondary))
        }
    }

    private fun initPaint() {
        typeFaceNormal = resourcesHelper.bookFont
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            typeface = typeFaceNormal
        }
        // A zero height means no size came from attributes, so the paint's default size is kept
        // and recorded; otherwise the paint adopts the attribute size.
        if (textHeight == 0f) {
            textHeight = textPaint.textSize
        } else {
            textPaint.textSize = textHeight
        }
    }

    private fun generateDaysOfWeek(): List<String> {
        // Each value from DaysUtils is converted to Int and formatted, giving labels in the order
        // createDayCells indexes them.
        return DaysUtils.generateDaysOfWeek().map { dayInWeek ->
            unitsHelper.formatDayOfWeek(dayInWeek.toInt())
        }
    }

    private fun createDayCells(): List<TravelCalendarDayOfWeekCell> {
        // Cells sit side by side from paddingLeft, each cellSide wide with half that as height,
        // and dayLabels must hold at least seven entries.
        return (0 until 7).map { i ->
            TravelCalendarDayOfWeekCell(
                Rect(
                    /* left = */ i * cellSide.toInt() + paddingLeft,
                    /* top = */ 0 + paddingTop,
                    /* right = */ (i + 1) * cellSide.toInt() + paddingLeft,
                    /* bottom = */ (cellSide / 2f).toInt() - paddingBottom
                ),
                /* dayOfWeek = */ dayLabels[i]
            )
        }
    }

}
