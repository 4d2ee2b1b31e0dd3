/*
 * Draws one row of short weekday labels, each centred in its own cell. onMeasure derives a
 * whole-pixel cell width from the available width. onSizeChanged turns that width into seven
 * rectangles, and onDraw paints one label into each. Text size and colour come from styled
 * attributes, with theme defaults.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.draviria.android.feature.search.base.domain.DaysUtils
import com.draviria.android.feature.search.calendar.impl.R
import com.draviria.android.orbit.R as OrbitR
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.extension.requireActivity
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject

internal class WeekDaysView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleAttribute: Int = 0
) : View(context, attributes, defaultStyleAttribute) {

    /**
     * This is looked up lazily, but it is first needed during construction, since manageAttributes
     * and initPaint both read from it.
     */
    private val resourcesHelper: ResourcesHelper by getContext().requireActivity().inject()

    /**
     * Set by onMeasure and read by createDayCells. Each cell is cellSide wide and half that tall.
     */
    private var cellSide = 0f
    private lateinit var textPaint: TextPaint
    private lateinit var typeFaceNormal: Typeface
    private var textHeight: Float = 0f
    private var textColor = 0
    /**
     * Stays empty until the first onSizeChanged, so any draw before that paints nothing.
     */
    private var dayCells: List<TravelCalendarDayOfWeekCell> = emptyList()

    init {
        // Attributes are read before the paint is built, because initPaint copies textHeight and
        // textColor. With no attributes, both keep their 0 defaults.
        attributes?.run(::manageAttributes)
        initPaint()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dayCells = createDayCells()
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredWidth = 0
        var desiredHeight = 0

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) * 1
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec) * 1

        // Whole-pixel cell side (integer division)
        cellSide = ((widthSize - paddingRight - paddingLeft) / 7).toFloat()
        desiredWidth = cellSide.toInt() * 7 + paddingLeft + paddingRight
        // For example, 720 px wide with no padding gives cellSide 102, desiredWidth 714 and
        // desiredHeight 51.
        desiredHeight = (cellSide / 2).toInt() + paddingTop + paddingBottom

        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> Math.min(desiredWidth, widthSize)
            else -> desiredWidth
        }

        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> Math.min(desiredHeight, heightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        dayCells.forEach {
            val text = it.dayOfWeek
            val textWidth = text.getTextWidth(textPaint)
            val x = it.rectangle.centerX() - (textWidth * 0.5f)
            // The baseline is offset from the centre by half of the ascent plus descent, so the
            // glyphs look roughly centred.
            val y = it.rectangle.centerY() - ((textPaint.ascent() + textPaint.descent()) * 0.5f)
            canvas.drawText(text, x, y, textPaint)
        }
    }

    private fun String.getTextWidth(paint: Paint): Int {
        val rect = Rect()
        paint.getTextBounds(this, 0, this.length, rect)
        // Adding left counts the glyphs' left bearing, so the result spans from the drawing origin
        // to the right edge of the ink.
        return rect.left + rect.width()
    }

    private fun manageAttributes(attributes: AttributeSet) {
        attributes.obtainStyledAttributes(
            context,
            R.styleable.WeekDaysView
        ) {
            textHeight = it.getDimension(
                R.styleable.WeekDaysView_textSize,
                resourcesHelper.getDimension(OrbitR.dimen.orbit_text_small)
            )
            textColor = it.getColor(
                R.styleable.WeekDaysView_textColor,
                resourcesHelper.getColor(OrbitR.color.orbit_text_secondary)
            )
        }
    }

    private fun initPaint() {
        typeFaceNormal = resourcesHelper.bookFont

        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
        }

        with(textPaint) {
            typeface = typeFaceNormal
            // A zero textHeight means no size was given, so the paint's default size is kept and
            // recorded. Otherwise the given size is applied.
            if (textHeight == 0f)
                textHeight = textSize
            else
                textSize = textHeight
        }
    }

    /**
     * Property initialisers run in declaration order, so this runs after the init block. Only
     * createDayCells reads it, so that order is enough. Each entry is the default-locale short
     * name of that weekday in the current week.
     */
    private val dayLabels: List<String> = run {
        val date = LocalDate.now()
        DaysUtils.generateDaysOfWeek().map { date.withDayOfWeek(it).toString("EEE") }
    }

    private fun createDayCells(): List<TravelCalendarDayOfWeekCell> {
        // Places the cells side by side from the left padding. dayLabels must hold at least seven
        // entries.
        return (0 until 7).map { i ->
            val rectangle = Rect(
                paddingLeft + i * cellSide.toInt(),
                paddingTop,
                paddingLeft + (i + 1) * cellSide.toInt(),
                paddingTop + (cellSide / 2).toInt()
            )
            TravelCalendarDayOfWeekCell(rectangle, dayLabels[i])
        }
    }

    companion object
}
