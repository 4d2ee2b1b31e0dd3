/*
 * Lays out and paints the day cells of a month grid on a Canvas. getDayPeriod maps a grid slot
 * (week row, 0-based column) to the previous, current or next month, a day number and a range-edge
 * position. createDayCell then turns that result into draw and touch rectangles and a
 * TravelCalendarDayCell, and records today's geometry for drawTodayHighlight. cellWidth and
 * cellHeight must be set before cells are created, prices are read only at creation time, and the
 * lazy price renderer captures cellWidth and dayCodeHeight on the first drawPrice call, so call
 * order matters.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import com.draviria.android.feature.search.calendar.impl.extension.getFirstWeekDayOfMonth
import com.draviria.android.feature.search.calendar.impl.extension.getNextMonthDay
import com.draviria.android.feature.search.calendar.impl.extension.getPreviousMonthDay
import com.draviria.android.feature.search.calendar.impl.extension.getLastWeekDayOfMonth
import com.draviria.android.feature.search.calendar.impl.extension.with
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceColorCoding
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarDayCell.Month
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarDayCell.Period
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarDayCell.Position
import java.util.Calendar
import org.joda.time.LocalDate

@Suppress("LongParameterList")
internal class CalendarDayRenderer(
    private val config: TravelCalendarConfig,
    private val drawingHelper: CalendarDrawingHelper,
    private val isAddressUsabilityIssues: () -> Boolean,
    private val priceColorCoding: () -> PriceColorCoding,
    private val state: TravelCalendarState
) {
    /**
     * Set by the caller before createDayCell; left at 0, every rectangle collapses to zero width
     * or row height.
     */
    var cellWidth = 0
    var cellHeight = 0

    /**
     * Measured once from the first date drawn by drawDateText and reused for every later cell.
     */
    private var dayCodeHeight = 0
    private var todayX: Float = 0f
    private var todayY: Float = 0f
    /**
     * Reused instance, refilled by prepareTodayCellForDrawing; it stays empty until a today cell
     * has been created.
     */
    private val todayRectangle: RectF = RectF()

    /**
     * Consulted only in createDayCell, so a new price map affects only cells created afterwards.
     */
    private val prices = mutableMapOf<LocalDate, TravelCalendarPrice>()

    /**
     * Lazy, so the values of cellWidth and dayCodeHeight at the first drawPrice are frozen in; if
     * no date was drawn yet, dayCodeHeight is still 0.
     */
    private val calendarPriceRenderer: CalendarPriceRenderer by lazy {
        CalendarPriceRenderer(
            cellWidth,
            dayCodeHeight,
            drawingHelper,
            priceColorCoding,
            config
        )
    }

    // Shift applied to weekday numbers so that the locale's first day of week comes first
    private var localeWeekDayOffset: Int =
        when (Calendar.getInstance().firstDayOfWeek) {
            // Example: a Sunday-first locale gives offset 1, so each weekday number is moved one
            // column later by getLocaleBasedDayOfWeek; unknown first days fall back to 0.
            MONDAY -> 0
            SUNDAY -> 1
            SATURDAY -> 2
            else -> 0
        }

    /**
     * Replaces the whole map rather than merging, so dates missing from newPrices lose their
     * price.
     */
    fun setPrices(newPrices: Map<LocalDate, TravelCalendarPrice>) {
        prices.clear()
        prices.putAll(newPrices)
    }

    /**
     * Does nothing while the today rectangle is outside the visible area; with the usability flag
     * on, only the rounded background is skipped and the label is still drawn.
     */
    fun drawTodayHighlight(canvas: Canvas) {
        if (drawingHelper.isInsideVisibleArea(canvas, todayRectangle)) {
            if (!isAddressUsabilityIssues()) {
                config.highlightPaint.color = config.todayHighlightColor
                canvas.drawRoundRect(
                    todayRectangle,
                    config.cornerRadius,
                    config.cornerRadius,
                    config.highlightPaint
                )
            }
            canvas.drawText(config.defaultTodayText, todayX, todayY, config.todayTextPaint)
        }
    }

    fun drawDateText(canvas: Canvas, cell: TravelCalendarDayCell) {
        // Precedence is selected, then highlighted, then inactive; the shared paint is recoloured
        // on every call.
        config.dayCodeTextPaint.color = when {
            cell.isSelected -> config.daySelectedTextColor
            cell.isHighlighted -> {
                cell.highlightColors?.secondary ?: config.dayCodeTextColor
            }
            !cell.isActive -> config.dayInactiveTextColor
            else -> config.dayCodeTextColor
        }
        val textWidth = drawingHelper.getTextWidth(cell.date, config.dayCodeTextPaint)
        // Assumes all day numbers share one text height, so only the first cell is measured.
        if (dayCodeHeight == 0) {
            dayCodeHeight = drawingHelper.getTextHeight(cell.date, config.dayCodeTextPaint)
        }

        val direction: Float
        val offsetWeight: Float

        // With prices shown, the number is lifted above centre to leave room for the price;
        // otherwise it is lowered by half its height, which centres the glyphs. Example:
        // dayCodeHeight 20 with prices and the flag off gives an offset of -20 * 0.32 = -6.4 px.
        when {
            state.isPriceVisible -> {
                direction = -dayCodeHeight.toFloat()
                offsetWeight = getPriceVisibleDateHeightModifier()
            }
            else -> {
                direction = dayCodeHeight.toFloat()
                offsetWeight = TEXT_OFFSET_NOT_COLORIZED
            }
        }

        val verticalOffset = direction * offsetWeight
        // Centres the text horizontally by starting half its measured width left of the cell
        // centre.
        val x = cell.rectangle.exactCenterX() - textWidth / 2.0f
        val y = cell.rectangle.exactCenterY() + verticalOffset
        canvas.drawText(cell.date, x, y, config.dayCodeTextPaint)
    }

    /**
     * The usability flag gives a smaller lift (0.15 of the text height) than the default (0.32).
     */
    private fun getPriceVisibleDateHeightModifier(): Float {
        return if (isAddressUsabilityIssues()) {
            TEXT_OFFSET_COLORIZED_P
        } else {
            TEXT_OFFSET_COLORIZED_T
        }
    }

    fun drawPrice(canvas: Canvas, cell: TravelCalendarDayCell) {
        calendarPriceRenderer.draw(canvas, cell)
    }

    fun getDayPeriod(
        weekCount: Int,
        weekIndex: Int,
        dayIndex: Int,
        localDate: LocalDate
    ): DayPeriod {
        // Both values become 1-based columns in locale order, so column n corresponds to dayIndex
        // n - 1.
        val firstWeekDayOfMonth = getLocaleBasedDayOfWeek(localDate.getFirstWeekDayOfMonth())
        val lastWeekDayOfMonth = getLocaleBasedDayOfWeek(localDate.getLastWeekDayOfMonth())

        val monthLast: Month
        val day: Int
        var position: Position = Position.BETWEEN
        when {
            // Slots left of the first day's column spill over from the previous month; the slot
            // directly before day 1 is marked as that month's LAST.
            weekIndex == 0 && dayIndex < firstWeekDayOfMonth - 1 -> {
                monthLast = Month.LAST
                day = localDate.getPreviousMonthDay(dayIndex, firstWeekDayOfMonth)

                if (dayIndex == firstWeekDayOfMonth - 2) {
                    position = Position.LAST
                }
            }
            (weekIndex == weekCount - 1 && dayIndex > lastWeekDayOfMonth - 1) || weekIndex > weekCount - 1 -> {
                monthLast = Month.NEXT
                day = localDate.getNextMonthDay(
                    weekIndex,
                    dayIndex,
                    lastWeekDayOfMonth,
                    weekCount
                )

                if (dayIndex == lastWeekDayOfMonth) {
                    position = Position.FIRST
                }
            }
            else -> {
                monthLast = Month.CURRENT
                // Example: day 1 in column 3 makes week 0, dayIndex 2 give 2 - 3 + 2 = 1.
                day = getActualMonthDay(weekIndex, dayIndex, firstWeekDayOfMonth)

                // In week 0 the first day gets FIRST; LAST applies there only when the month fits
                // in one row, and FIRST wins if both fall on one slot.
                if (weekIndex == 0) {
                    when (dayIndex) {
                        (firstWeekDayOfMonth - 1) -> {
                            position = Position.FIRST
                        }
                        else ->
                            if (weekIndex == weekCount - 1 && dayIndex ==
                                (lastWeekDayOfMonth - 1)
                            ) {
                                position = Position.LAST
                            }
                    }
                } else if (weekIndex == weekCount - 1 && dayIndex == lastWeekDayOfMonth - 1) {
                    position = Position.LAST
                }
            }
        }

        return DayPeriod(monthLast, position, day)
    }

    @Suppress("LongParameterList")
    fun createDayCell(
        monthIndex: Int,
        weekIndex: Int,
        dayIndex: Int,
        previousCalendarsOffset: Int,
        previousMonthHeadersOffset: Int,
        previousCalendarsFooterOffset: Int,
        localDate: LocalDate,
        dayPeriod: DayPeriod
    ): TravelCalendarDayCell {
        // Geometry depends on cellWidth and cellHeight as they are at this moment.
        val drawRectangle = createDrawRectangle(
            weekIndex,
            dayIndex,
            previousMonthHeadersOffset,
            previousCalendarsOffset,
            previousCalendarsFooterOffset
        )
        val touchRectangle = createTouchRectangle(dayIndex, drawRectangle)

        val cell = createDayCell(
            monthIndex,
            localDate,
            dayPeriod,
            drawRectangle,
            touchRectangle
        )

        // Only cells flagged as today update the shared today geometry, so the most recently
        // created today cell wins.
        if (cell.isToday()) {
            prepareTodayCellForDrawing(cell)
        }

        return cell
    }

    private fun createDayCell(
        monthIndex: Int,
        localDate: LocalDate,
        dayPeriod: DayPeriod,
        drawRectangle: Rect,
        touchRectangle: Rect
    ): TravelCalendarDayCell {
        // Spill-over cells take the neighbouring month, with year rollover handled in
        // getMonthYear.
        val monthYearPair = getMonthYear(localDate, dayPeriod.month)
        val monthOfYear = monthYearPair.first
        val year = monthYearPair.second

        val date = localDate.with(year, monthOfYear, dayPeriod.day)

        val isActive = dayPeriod.month == Month.CURRENT
        // A date is out of range when it lies before the earliest or after the latest bound.
        var isDateInRange = !isDateInEarliestRange(date) && !isDateInLatestRange(date)

        var isPast = false
        var isToday = false

        // Past and today are decided only for current-month cells of the first month, by comparing
        // the slot's day with localDate's day of month; past days are also forced out of range.
        if (isActive && monthIndex == 0) {
            when {
                dayPeriod.day < localDate.dayOfMonth -> {
                    isPast = true
                    isDateInRange = false
                }
                dayPeriod.day == localDate.dayOfMonth -> {
                    isToday = true
                }
            }
        }

        val period = when {
            isPast -> Period.PAST
            isToday -> Period.TODAY
            else -> Period.FUTURE
        }

        // Dates without a price get TravelCalendarPrice.Empty rather than null.
        val price = prices.getOrElse(date) { TravelCalendarPrice.Empty }

        return TravelCalendarDayCell(
            date,
            dayPeriod.day.toString(),
            price,
            drawRectangle,
            touchRectangle,
            dayPeriod.position,
            dayPeriod.month,
            period,
            isDateInRange
        )
    }

    /**
     * A bound at or before the epoch date counts as unset and disables this check; the earliest
     * bound below works the same way.
     */
    private fun isDateInLatestRange(date: LocalDate): Boolean =
        date.isAfter(state.latestDate) && state.latestDate.isAfter(LocalDate(0L))

    private fun isDateInEarliestRange(date: LocalDate): Boolean =
        date.isBefore(state.earliestDate) && state.earliestDate.isAfter(LocalDate(0L))

    private fun getMonthYear(
        localDate: LocalDate,
        monthPeriod: Month
    ): Pair<Int, Int> {
        var monthOfYear = localDate.monthOfYear
        var year = localDate.year

        // Example: December with Month.NEXT becomes January of year + 1; January with Month.LAST
        // becomes December of year - 1.
        if (monthOfYear == 12 && monthPeriod == Month.NEXT) {
            year++
            monthOfYear = 1
        } else if (monthOfYear == 1 && monthPeriod == Month.LAST) {
            year--
            monthOfYear = 12
        } else if (monthPeriod == Month.NEXT) {
            monthOfYear++
        } else if (monthPeriod == Month.LAST) {
            monthOfYear--
        }

        return Pair(monthOfYear, year)
    }

    private fun createDrawRectangle(
        weekIndex: Int,
        dayIndex: Int,
        previousMonthsHeaderHeight: Int,
        previousCalendarsHeight: Int,
        previousCalendarsFooterHeight: Int
    ): Rect {
        // Each row is cellHeight plus one label height, and the top skips one label height.
        // Example: cellHeight 100, label 20, weekIndex 2, no offsets gives top 260 and bottom 360.
        return Rect(
            cellWidth * dayIndex + config.calendarPadding,
            (cellHeight + config.cellLabelHeight.toInt()) *
                weekIndex + config.cellLabelHeight.toInt() + previousMonthsHeaderHeight +
                previousCalendarsHeight +
                previousCalendarsFooterHeight,
            (dayIndex + 1) * cellWidth + config.calendarPadding,
            (weekIndex + 1) * (cellHeight + config.cellLabelHeight.toInt()) +
                previousMonthsHeaderHeight +
                previousCalendarsHeight +
                previousCalendarsFooterHeight
        )
    }

    /**
     * Column 0 and column 6 (the last of seven) stretch over the side padding, and the bottom
     * extends by one label height so touches in the label band below count as this cell.
     */
    private fun createTouchRectangle(dayIndex: Int, drawRectangle: Rect): Rect {
        val touchLeft =
            if (dayIndex == 0) {
                drawRectangle.left - config.calendarPadding
            } else {
                drawRectangle.left
            }
        val touchRight =
            if (dayIndex == 6) {
                drawRectangle.right + config.calendarPadding
            } else {
                drawRectangle.right
            }

        return Rect(
            touchLeft,
            drawRectangle.top,
            touchRight,
            drawRectangle.bottom + config.cellLabelHeight.toInt()
        )
    }

    private fun prepareTodayCellForDrawing(today: TravelCalendarDayCell) {
        val rectangle = today.rectangle

        // (descent + ascent) is negative, so dividing by the smaller intensity 1.0 pushes the
        // label further down than 1.5 does.
        val intensity = if (isAddressUsabilityIssues()) 1.0f else 1.5f
        val top = rectangle.top - config.cellLabelHeight
        val baseline =
            (config.todayTextPaint.descent() + config.todayTextPaint.ascent()) / intensity

        // The highlight spans from one label height above the cell down to its bottom.
        todayRectangle.set(
            rectangle.left.toFloat(),
            top,
            rectangle.right.toFloat(),
            rectangle.bottom.toFloat()
        )

        todayX = todayRectangle.centerX()
        todayY = rectangle.top - config.cellLabelHeight / 2.0f - baseline
    }

    /**
     * Later rows add the days that fit in week 0 (8 - first column). Example: first column 3, week
     * 1, dayIndex 0 gives 1 + 0 + 5 = 6.
     */
    private fun getActualMonthDay(
        weekInMonth: Int,
        dayInWeek: Int,
        dayOfWeekOfFirstDayInMonth: Int
    ): Int {
        return if (weekInMonth == 0) {
            dayInWeek - dayOfWeekOfFirstDayInMonth + 2
        } else {
            (dayInWeek + 1) + ((weekInMonth - 1) * 7) + (7 - (dayOfWeekOfFirstDayInMonth - 1))
        }
    }

    /**
     * Wraps the shifted weekday back into 1..7; for example 7 + 1 = 8 becomes 1.
     */
    private fun getLocaleBasedDayOfWeek(dayOfWeek: Int): Int {
        val day = dayOfWeek + localeWeekDayOffset

        return when {
            day < 1 -> day + 7
            day > 7 -> day - 7
            else -> day
        }
    }

    companion object {
        /**
         * Multipliers of dayCodeHeight used as the vertical offset of the date text in
         * drawDateText.
         */
        private const val TEXT_OFFSET_NOT_COLORIZED = 0.5f
        private const val TEXT_OFFSET_COLORIZED_P = 0.15f
        private const val TEXT_OFFSET_COLORIZED_T = 0.32f

        /**
         * Compared against Calendar.firstDayOfWeek, whose Sunday..Saturday constants run from 1 to
         * 7.
         */
        private const val MONDAY = 2 // java.util.Calendar.MONDAY
        private const val SUNDAY = 1 // java.util.Calendar.SUNDAY
        private const val SATURDAY = 7 // java.util.Calendar.SATURDAY
    }
}
