/*
 * Builds the day cells of a travel calendar grid and draws their date, price and today highlight
 * on a Canvas. getDayPeriod maps a grid slot to the previous, current or next month, with a day
 * number and edge position. createDayCell turns that slot into a cell with draw and touch
 * rectangles, a timestamp, state flags and a price. Prices come from setPrices or setPricesLoading
 * and are looked up by each cell's timestamp, so they must be set before the cells are created.
 * cellWidth and cellHeight must be set before cells are built, and creating today's cell fixes the
 * geometry that drawTodayHighlight later uses.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.extension.ellipsize
import com.draviria.android.extension.firstWeekDayOfMonth
import com.draviria.android.extension.lastWeekDayOfMonth
import com.draviria.android.extension.getNextMonthDay
import com.draviria.android.extension.getPreviousMonthDay
import com.draviria.android.extension.with
import com.draviria.android.search.calendar.viewmodel.CellPrice
import com.draviria.android.search.calendar.widget.TravelCalendarDayCell.Month
import com.draviria.android.search.calendar.widget.TravelCalendarDayCell.Period
import com.draviria.android.search.calendar.widget.TravelCalendarDayCell.Position
import com.skypicker.main.R

import java.util.Calendar

import org.joda.time.LocalDate

/**
 * The draw methods change the color, typeface and text size of the passed paints on every call, so
 * these paint objects carry per-draw state.
 */
internal class CalendarDayRenderer(
        private val resources: ResourcesHelper,
        private val state: TravelCalendarState,
        private val drawingHelper: CalendarDrawingHelper,
        private val dayCodeTextPaint: Paint,
        private val todayHighlightPaint: Paint,
        private val todayTextPaint: TextPaint,
        private val priceTextPaint: TextPaint
) {

    private val dayCodeTextColor = resources.getColor(R.color.text_color_headline)
    private val dayInactiveTextColor = resources.getColor(R.color.text_color_secondary)
    private val daySelectedTextColor = resources.getColor(R.color.text_color_headline)

    private val todayHighlightColor = resources.getColor(R.color.orbit_cloud_dark)

    private val priceTextColor = resources.getColor(R.color.text_color_secondary)
    private val priceLowTextColor = resources.getColor(R.color.product_normal)
    private val priceSelectedTextColor = resources.getColor(R.color.text_color_headline)

    private val cellLabelHeight = resources.getDimensionPixelSize(R.dimen.travel_calendar_cell_header_height)

    private val dayTextSize = resources.getDimension(R.dimen.text_size_huge)
    private val priceTextSize = resources.getDimension(R.dimen.text_size_small)

    private val cornerRadius = resources.getDimension(R.dimen.travel_calendar_cell_round_corners)
    private val calendarPadding = resources.getDimensionPixelSize(R.dimen.margin_huge)

    private val defaultTodayText = resources.getString(R.string.mobile_search_calendar_today)

    /**
     * Set from outside; while they stay 0, every draw rectangle collapses to zero width or height.
     */
    var cellWidth: Int = 0
    var cellHeight: Int = 0

    /**
     * A value of 0 means not measured yet; the first measured text sets the height, and later
     * cells reuse it.
     */
    private var dayCodeHeight: Int = 0
    private var priceHeight: Int = 0
    private var pricePlaceHolderHeight: Int = 0

    /**
     * Filled only by prepareTodayCellForDrawing, when the cell for today is created.
     */
    private var todayX = 0F
    private var todayY = 0F

    private val todayRectangle = RectF()

    /**
     * Keyed by the timestamp that createDayCell builds with date.with, so keys must use that same
     * form.
     */
    private val prices = LinkedHashMap<Long, CellPrice>()

    /**
     * Used as the price of every day that has no map entry.
     */
    private var defaultPriceText = ""

    private var localeWeekDayOffset: Int

    init {
        // Saturday-first locales get 2 and Sunday-first locales get 1; getLocaleBasedDayOfWeek
        // adds this offset to shift weekday numbers into the locale's column order.
        localeWeekDayOffset = when (Calendar.getInstance().firstDayOfWeek) {
            Calendar.SATURDAY -> 2
            Calendar.SUNDAY -> 1
            else -> 0
        }
    }

    fun setPrices(newPrices: Map<Long, CellPrice>) {
        prices.apply {
            clear()
            putAll(newPrices)
        }
        // Days missing from the new map no longer show the loading placeholder.
        defaultPriceText = ""
    }

    fun setPricesLoading() {
        prices.clear()
        // Every cell created after this call gets "...", which drawPriceText draws bold at the day
        // text size.
        defaultPriceText = "..."
    }

    fun drawTodayHighlight(canvas: Canvas) {
        // todayRectangle stays empty until a today cell has been created, so nothing is drawn
        // before then.
        if (drawingHelper.isInsideVisibleArea(canvas, todayRectangle)) {
            todayHighlightPaint.color = todayHighlightColor
            canvas.drawRoundRect(todayRectangle, cornerRadius, cornerRadius, todayHighlightPaint)
            canvas.drawText(defaultTodayText, todayX, todayY, todayTextPaint)
        }
    }

    fun drawDateText(canvas: Canvas, cell: TravelCalendarDayCell) {
        // Priority is selected, then highlighted, then active, then inactive; a highlighted cell
        // without highlightColors uses the normal date color.
        dayCodeTextPaint.color = when {
            cell.isSelected -> daySelectedTextColor
            cell.isHighlighted() -> cell.highlightColors?.secondary ?: dayCodeTextColor
            cell.isActive -> dayCodeTextColor
            else -> dayInactiveTextColor
        }

        val dayCodeWidth = drawingHelper.getTextWidth(cell.date, dayCodeTextPaint)
        if (dayCodeHeight == 0)
            // Measured once from the first drawn date; all dates are assumed to share this height.
            dayCodeHeight = drawingHelper.getTextHeight(cell.date, dayCodeTextPaint)

        // With prices, the date moves up by 0.32 of its height to leave room for the price;
        // otherwise it moves down by half. For a height of 40, that is -12.8 versus +20 from the
        // center.
        val vOffset = (if (state.isPriceVisible) -dayCodeHeight * .32F else dayCodeHeight * .5F)

        // The x value subtracts half the text width so the date is centered on the cell.
        canvas.drawText(cell.date,
                (cell.rectangle.exactCenterX() - dayCodeWidth / 2F),
                (cell.rectangle.exactCenterY() + vOffset),
                dayCodeTextPaint)
    }

    fun drawPriceText(canvas: Canvas, cell: TravelCalendarDayCell) {
        with(cell.price) {
            priceTextPaint.color = when {
                cell.isSelected -> priceSelectedTextColor
                cell.isHighlighted() -> cell.highlightColors?.secondary ?: priceTextColor
                cell.isCheap -> priceLowTextColor
                else -> priceTextColor
            }

            // The placeholder is found by string equality and keeps its own cached height, because
            // it uses a larger text size than real prices.
            if (this == "...") {
                priceTextPaint.typeface = resources.boldFont
                priceTextPaint.textSize = dayTextSize
                if (pricePlaceHolderHeight == 0)
                    pricePlaceHolderHeight = drawingHelper.getTextHeight(this, priceTextPaint)
            } else {
                priceTextPaint.typeface = resources.bookFont
                priceTextPaint.textSize = priceTextSize
                if (priceHeight == 0)
                    priceHeight = drawingHelper.getTextHeight(this, priceTextPaint)
            }

            // The y value adds dayCodeHeight, which is set only in drawDateText, so drawDateText
            // must run before this method to place the price below the date.
            canvas.drawText(ellipsize(this, priceTextPaint, cellWidth),
                    cell.rectangle.exactCenterX(),
                    cell.rectangle.exactCenterY() + dayCodeHeight +
                            if (this == "...") pricePlaceHolderHeight / 2 else priceHeight / 2,
                    priceTextPaint)
        }
    }

    /**
     * currentDayOfWeek and lastWeekDay are the 1-based locale columns of the month's first and
     * last days.
     */
    fun getDayPeriod(weekCount: Int, weekIndex: Int, dayIndex: Int, localDate: LocalDate): DayPeriod {
        var currentDayOfWeek = getLocaleBasedDayOfWeek(localDate.firstWeekDayOfMonth)
        var lastWeekDay = getLocaleBasedDayOfWeek(localDate.lastWeekDayOfMonth)

        return when {
            // Week-0 slots left of the first day belong to the previous month. Example: the first
            // day is in column 3, so dayIndex 0 and 1 are LAST, and dayIndex 1 (3-2) is marked
            // Position.LAST.
            weekIndex == 0 && dayIndex < currentDayOfWeek - 1 -> {
                val month = Month.LAST
                val day = localDate.getPreviousMonthDay(dayIndex, currentDayOfWeek)
                var position = Position.BETWEEN
                currentDayOfWeek -= 2
                if (dayIndex == currentDayOfWeek) position = Position.LAST
                DayPeriod(month, position, day)
            }
            (weekIndex == weekCount - 1 && dayIndex > lastWeekDay - 1) || weekIndex > (weekCount - 1) -> {
                val month = Month.NEXT
                val day = localDate.getNextMonthDay(weekIndex, dayIndex, lastWeekDay, weekCount)
                var position = Position.BETWEEN
                if (dayIndex == lastWeekDay) position = Position.FIRST
                DayPeriod(month, position, day)
            }
            else -> {
                val month = Month.CURRENT
                val day = getActualMonthDay(weekIndex, dayIndex, currentDayOfWeek)
                var position = Position.BETWEEN
                // Converted to 0-based columns so they match dayIndex when marking the month's
                // first and last day.
                currentDayOfWeek -= 1
                lastWeekDay -= 1

                when {
                    weekIndex == 0 && dayIndex == currentDayOfWeek -> position = Position.FIRST
                    weekIndex == (weekCount - 1) && dayIndex == lastWeekDay -> position = Position.LAST
                }
                DayPeriod(month, position, day)
            }
        }
    }

    fun createDayCell(cellIndex: Int, weekRow: Int, weekDay: Int,
                      marginBetweenCells: Int, titleHeight: Int, dayCellHeight: Int,
                      localDate: LocalDate, dayPeriod: DayPeriod): TravelCalendarDayCell {

        // The touch rectangle is derived from the draw rectangle. Today's highlight geometry is
        // prepared only when the new cell reports isToday.
        return createDrawRectangle(weekRow, weekDay, titleHeight, marginBetweenCells, dayCellHeight)
                .run {
                    createDayCell(cellIndex, localDate, dayPeriod,
                            this, createTouchRectangle(weekDay, this)).apply {
                        if (isToday())
                            prepareTodayCellForDrawing(this)
                    }
                }
    }

    private fun createDayCell(cellIndex: Int, date: LocalDate, dayPeriod: DayPeriod, rect: Rect, touchRect: Rect): TravelCalendarDayCell {
        // getMonthYear returns the pair as (month, year), in that order.
        val (month, year) = getMonthYear(date, dayPeriod.month)

        // This timestamp is the price-map key and is compared against the state's earliest and
        // latest bounds.
        val timestamp = date.with(year, month, dayPeriod.day)

        // Checks if the day is inside the current month
        // needed for detecting today and past days
        val isInCurrentMonth = dayPeriod.month == Month.CURRENT

        // Day is today only if still inside the current month
        // and has the very first position in the calendar at the moment
        val isToday = isInCurrentMonth && cellIndex == 0 && dayPeriod.day == date.dayOfMonth

        // Day is past only if today has passed
        val isPast = isInCurrentMonth && cellIndex == 0 && dayPeriod.day < date.dayOfMonth

        // Day is active (available to select) only if it is not past
        // and inside the search date range
        val isActive = !isPast &&
                !(timestamp < state.earliestTimestamp && state.earliestTimestamp > 0 ||
                        timestamp > state.latestTimestamp && state.latestTimestamp > 0)

        // Past takes priority over today. Both require cellIndex 0, so every other cell is FUTURE.
        val dayInPeriod = if (isPast) Period.PAST else if (isToday) Period.TODAY else Period.FUTURE
        // With no entry for this timestamp, the placeholder text is used and the cheap flag stays
        // false.
        val dayPrice = prices[timestamp]?.price ?: defaultPriceText
        val dayIsCheap = prices[timestamp]?.isCheapest == true

        return TravelCalendarDayCell(timestamp, dayPeriod.day.toString(), dayPrice,
                rect, touchRect, dayPeriod.position, dayPeriod.month,
                dayInPeriod, isActive, dayIsCheap)
    }

    /**
     * Wraps the shifted value back into 1..7; with offset 1, day 7 becomes 8 and wraps to 1.
     */
    private fun getLocaleBasedDayOfWeek(dayOfWeek: Int) = (dayOfWeek + localeWeekDayOffset).let {
        when {
            it < 1 -> it + 7
            it > 7 -> it - 7
            else -> it
        }
    }

    /**
     * The year rolls over at the edges: December with NEXT gives January of the next year, and
     * January with LAST gives December of the previous year.
     */
    private fun getMonthYear(date: LocalDate, month: Month): Pair<Int, Int> {
        var dateYear = date.year
        var dateMonth = date.monthOfYear

        when {
            dateMonth == 12 && month == Month.NEXT -> {
                dateYear++
                dateMonth = 1
            }
            dateMonth == 1 && month == Month.LAST -> {
                dateYear--
                dateMonth = 12
            }
            month == Month.NEXT -> dateMonth++
            month == Month.LAST -> dateMonth--
        }

        return Pair(dateMonth, dateYear)
    }

    /**
     * Left is column*cellWidth + calendarPadding; with cellWidth 100, padding 24 and column 2, the
     * rectangle spans x 224 to 324. The top skips the title, margin, dayCellHeight, earlier rows
     * and one label band, so the height is exactly cellHeight.
     */
    private fun createDrawRectangle(week: Int, column: Int, verticalOffset: Int,
                                    marginBetweenCells: Int, dayCellHeight: Int) = Rect(
            column * cellWidth + calendarPadding,
            verticalOffset + marginBetweenCells + dayCellHeight +
                    week * (cellHeight + cellLabelHeight) + cellLabelHeight,
            (column + 1) * cellWidth + calendarPadding,
            verticalOffset + marginBetweenCells + dayCellHeight + (cellHeight + cellLabelHeight) * (week + 1)
    )

    /**
     * Edge columns 0 and 6 stretch into the side padding, and the touch area extends down by one
     * label height.
     */
    private fun createTouchRectangle(column: Int, rect: Rect) = Rect(
            if (column == 0) rect.left - calendarPadding else rect.left,
            rect.top,
            if (column == 6) rect.right + calendarPadding else rect.right,
            rect.bottom + cellLabelHeight
    )

    private fun prepareTodayCellForDrawing(cell: TravelCalendarDayCell) {
        with(cell.rectangle) {
            // The highlight spans from the label band above the cell to the cell's bottom, so it
            // covers both the today text and the day.
            val textRectTop = top - cellLabelHeight
            val textYOffset = drawingHelper.getTextBaseline(todayTextPaint)

            todayRectangle.set(left.toFloat(), textRectTop.toFloat(),
                    right.toFloat(), bottom.toFloat())
            todayX = todayRectangle.centerX()
            // Centers the today text vertically in the label band, using the baseline offset from
            // the paint.
            todayY = top - cellLabelHeight / 2F - textYOffset
        }
    }

    /**
     * Week 0 counts from the first day's 1-based column. With firstLocalizedDay 3, column 2 gives
     * day 1. Later weeks add full weeks after the first week's 5 days, so week 1, column 0 gives
     * 0+1+0+5 = 6.
     */
    private fun getActualMonthDay(week: Int, column: Int, firstLocalizedDay: Int) = when {
        week == 0 -> column - firstLocalizedDay + 2
        else -> column + 1 + (week - 1) * 7 + (7 - firstLocalizedDay + 1)
    }
}
