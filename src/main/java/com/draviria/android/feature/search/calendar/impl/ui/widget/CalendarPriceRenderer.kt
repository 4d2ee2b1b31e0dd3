/*
 * Draws the price area of one calendar day cell onto a Canvas, as either a rounded-rectangle
 * indicator or ellipsized price text. draw picks the path from the cell's price state and the
 * current color-coding mode. The mode is read through the supplied function on every access, so a
 * mode change takes effect on the next draw. Both paths set the color on a shared Paint held in
 * config right before drawing, so that step must stay just ahead of each draw call.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.draviria.android.feature.search.calendar.impl.extension.ellipsize
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceColorCoding

internal class CalendarPriceRenderer(
    private val cellWidth: Int,
    private val dayCodeHeight: Int,
    private val drawingHelper: CalendarDrawingHelper,
    private val priceColorCoding: () -> PriceColorCoding,
    private val config: TravelCalendarConfig
) {

    private val isPriceColorCoding: Boolean
        get() = priceColorCoding() == PriceColorCoding.ColorPrice

    private val isIndicatorColorCoding: Boolean
        get() = priceColorCoding() == PriceColorCoding.Indicator

    /**
     * A Price cell gets an indicator only in Indicator mode and text otherwise; Loading always
     * gets the indicator; Empty draws nothing.
     */
    fun draw(canvas: Canvas, cell: TravelCalendarDayCell) {
        when (cell.price) {
            is TravelCalendarPrice.Price -> {
                if (isIndicatorColorCoding) {
                    drawIndicator(cell, canvas)
                } else {
                    drawText(cell, canvas)
                }
            }
            is TravelCalendarPrice.Loading -> drawIndicator(cell, canvas)
            is TravelCalendarPrice.Empty -> Unit
        }
    }

    private fun drawIndicator(cell: TravelCalendarDayCell, canvas: Canvas) {
        val x = cell.rectangle.exactCenterX()
        // dayCodeHeight / 2 is integer division, so an odd height such as 15 shifts the indicator
        // 7 pixels below the cell center.
        val y = cell.rectangle.exactCenterY() + dayCodeHeight / 2

        modifyIndicatorPaintColor(cell)
        drawIndicatorOnCanvas(canvas, x, y)
    }

    private fun modifyIndicatorPaintColor(cell: TravelCalendarDayCell) {
        config.priceIndicatorPaint.color =
            if (cell.price is TravelCalendarPrice.Price) {
                // A price that matches none of the three tiers falls back to the same color used
                // for loading.
                when {
                    isIndicatorColorCoding && cell.isCheap() -> config.cheapPriceColor
                    isIndicatorColorCoding && cell.isAverage() -> config.averagePriceColor
                    isIndicatorColorCoding && cell.isExpensive() -> config.expensivePriceColor
                    else -> config.priceIndicatorLoading
                }
            } else {
                config.priceIndicatorLoading
            }
    }

    private fun drawIndicatorOnCanvas(canvas: Canvas, x: Float, y: Float) {
        val loadingIndicator = createIndicator(x, y)
        canvas.drawPriceLoadingIndicator(config.priceIndicatorPaint, loadingIndicator)
    }

    /**
     * Centers a priceLoadingWidth by priceLoadingHeight box on (x, y); for example, a width of 20
     * at x 50 spans 40 to 60.
     */
    private fun createIndicator(x: Float, y: Float): RectF {
        return RectF(
            /* left */ x - config.priceLoadingWidth / 2,
            /* top */ y - config.priceLoadingHeight / 2,
            /* right */ x + config.priceLoadingWidth / 2,
            /* bottom */ y + config.priceLoadingHeight / 2
        )
    }

    private fun drawText(cell: TravelCalendarDayCell, canvas: Canvas) {
        val x = cell.rectangle.exactCenterX()
        // The baseline sits dayCodeHeight plus a third of the text height below the cell center.
        val y =
            cell.rectangle.exactCenterY() + dayCodeHeight + drawingHelper.getTextHeight(
                cell.price.value,
                config.priceTextPaint
            ) / 3
        // Text is passed through ellipsize with cellWidth as the limit before drawing.
        val adjustedText = ellipsize(cell.price.value, config.priceTextPaint, cellWidth)

        modifyTextPaintColor(cell)
        drawTextOnCanvas(canvas, x, y, adjustedText)
    }

    private fun modifyTextPaintColor(cell: TravelCalendarDayCell) {
        config.priceTextPaint.color =
            when {
                cell.isSelected -> config.selectedPriceColor
                cell.isHighlighted -> config.priceTextColor
                cell.isStaySection -> config.priceTextColor
                cell.isCheap() -> config.cheapPriceColor
                isPriceColorCoding && cell.isAverage() -> config.averagePriceColor
                isPriceColorCoding && cell.isExpensive() -> config.expensivePriceColor
                else -> config.priceTextColor
            }
    }

    private fun drawTextOnCanvas(canvas: Canvas, x: Float, y: Float, adjustedText: String) {
        // x is the cell's horizontal center; where the text lands relative to it depends on
        // priceTextPaint's text alignment.
        canvas.drawText(adjustedText, x, y, config.priceTextPaint)
    }

    private fun Canvas.drawPriceLoadingIndicator(
        backgroundPaint: Paint,
        loadingIndicator: RectF
    ) {
        // Both corner radii use priceLoadingRadius, so every corner is rounded the same.
        drawRoundRect(
            loadingIndicator,
            config.priceLoadingRadius,
            config.priceLoadingRadius,
            backgroundPaint
        )
    }
}
