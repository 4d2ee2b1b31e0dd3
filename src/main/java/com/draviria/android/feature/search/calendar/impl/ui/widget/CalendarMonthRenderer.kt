/*
 * Lays out and draws the twelve month headers of a scrolling travel calendar and fills the shared
 * day matrix with day cells. init counts the weeks of each month from a start date. The caller
 * must then set cellWidth, cellHeight and headerHeight and call createMonth for month indexes in
 * order from 0, because each call advances running offsets that place the next header and its day
 * cells further down. createMonth also records the first and last active day ids in the shared
 * state. drawMonths paints the stored header rectangles, and scrollToSelectedMonth rebuilds a
 * pixel position from the same week counts and heights.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Canvas
import android.graphics.Rect
import com.draviria.android.feature.search.base.domain.DaysUtils
import com.draviria.android.feature.search.calendar.impl.extension.getFirstWeekDayOfMonth
import org.joda.time.LocalDate
import kotlin.math.max

internal class CalendarMonthRenderer(
    private val calendarDayRenderer: CalendarDayRenderer,
    private val config: TravelCalendarConfig,
    private val drawingHelper: CalendarDrawingHelper,
    private val getScrollView: () -> TravelCalendarScrollable?,
    private val isAddressUsabilityIssues: () -> Boolean,
    private val matrix: CalendarMatrix,
    private val state: TravelCalendarState
) {

    /**
     * Weeks per month, filled by init; createMonth, getDesiredHeight and the scroll position all
     * read it, so init must run before them.
     */
    private val monthWeekCount = MutableList(MONTH_COUNT, { 0 })
    private val monthCellList = ArrayList<TravelCalendarMonthCell>()

    /**
     * Running vertical offsets built up across createMonth calls; they are reset only when
     * monthIndex is 0.
     */
    private var headerOffset = 0
    private var cellOffset = 0
    private var footerOffset = 0

    private var topPadding: Int = 0

    var cellWidth: Int = 0
    var cellHeight: Int = 0
    var headerHeight: Int = 0
    private var footerMargin: Int = 0

    fun init(initialLocalDate: LocalDate) {
        var endDate = initialLocalDate
        repeat(MONTH_COUNT) { monthIndex ->
            monthWeekCount[monthIndex] = getWeekCount(endDate)
            endDate = endDate.plusMonths(1)
        }
    }

    /**
     * Seven cells plus padding on both sides, e.g. cellWidth 40 and padding 16 give 280 + 32 =
     * 312.
     */
    fun getDesiredWidth(): Int =
        cellWidth * DAYS_IN_WEEK + config.padding * MarginBoth

    /**
     * One row is cellHeight plus the label height, counted for every week of every month, plus one
     * header and footer per month and the outer margins; e.g. 62 weeks, row 50 and header 60 give
     * margins + 3100 + 720.
     */
    fun getDesiredHeight(): Int =
        config.topMargin + config.bottomMargin + monthWeekCount.sum() * (cellHeight + config.cellLabelHeight.toInt()) + MONTH_COUNT * (headerHeight + footerMargin)

    /**
     * Needed before a new createMonth pass, or the old headers stay in the list and are drawn
     * again.
     */
    fun clearCells() {
        monthCellList.clear()
    }

    fun drawMonths(canvas: Canvas) {
        monthCellList.forEachIndexed { index, monthCell ->
            with(monthCell.rectangle) {
                if (!drawingHelper.isOutsideVisibleArea(canvas, this)) {
                    //draw separator
                    if (isAddressUsabilityIssues() && index != 0) {
                        canvas.drawLine(
                            0f,
                            (top + config.bottomPadding).toFloat(),
                            right.toFloat(),
                            (top + config.bottomPadding).toFloat(),
                            config.monthSeparatorPaint
                        )
                    }
                    val monthTitle = monthCell.month
                    val yearTitle = " ${monthCell.year}"
                    // The baseline comes from the header bottom, raised by half the measured title
                    // height and shifted by the paddings.
                    val textBaseline = bottom.toFloat() - monthCell.titleHeight / 2f + topPadding - config.bottomPadding
                    canvas.drawText(
                        monthTitle,
                        config.padding.toFloat(),
                        textBaseline,
                        config.monthCodeTextPaint
                    )
                    // The year starts where the measured month name ends, has a leading space and
                    // uses its own paint.
                    canvas.drawText(
                        yearTitle,
                        config.padding.toFloat() + monthCell.titleWidth,
                        textBaseline,
                        config.yearCodeTextPaint
                    )
                }
            }
        }
    }

    fun createMonth(monthIndex: Int, localDate: LocalDate) {
        if (monthIndex == 0) {
            cellOffset = 0
            headerOffset = config.topMargin
            footerOffset = 0
        }

        val monthCell = createMonthCell(localDate)
        monthCellList.add(monthCell)

        // The header height is added before the matrix is filled, so this month's day cells sit
        // below its own header.
        headerOffset += headerHeight

        updateMatrix(monthIndex, localDate)

        // This runs after the matrix is filled, so the next month starts below all of this month's
        // week rows.
        cellOffset += monthWeekCount[monthIndex] * (cellHeight + config.cellLabelHeight.toInt())
        footerOffset += footerMargin
    }

    /**
     * Stores in state.scrollDay the day id of a cell that is active and falls on the given date.
     */
    fun setScrollDay(date: LocalDate) {
        matrix.forEachCellUntil(
            callback = { _, dayId ->
                state.scrollDay = dayId
                true
            },
            filter = { cell, _ -> cell.isCurrentlyActive() && cell.localDate == date }
        )
    }

    fun scrollToSelectedMonth(height: Int) {
        // -1 means no day is selected, so nothing scrolls; a null scroll view also skips the
        // scroll.
        state.getSelectedScrollDay()
            .takeIf { it != -1 }
            ?.also { dayId ->
                val position = getMonthScrollPosition(dayId, height)
                getScrollView()?.scrollTo(position)
            }
    }

    /**
     * datePointer is passed unchanged for every cell; the day renderer works out each cell from
     * the month, week and day indexes.
     */
    private fun updateMatrix(monthIndex: Int, datePointer: LocalDate) {
        repeat(monthWeekCount[monthIndex]) { weekIndex ->
            repeat(DAYS_IN_WEEK) { day ->
                val dayPeriod = calendarDayRenderer.getDayPeriod(
                    weekCount = monthWeekCount[monthIndex],
                    weekIndex = weekIndex,
                    dayIndex = day,
                    localDate = datePointer
                )

                val dayCell = calendarDayRenderer.createDayCell(
                    monthIndex = monthIndex,
                    weekIndex = weekIndex,
                    dayIndex = day,
                    previousCalendarsOffset = cellOffset,
                    previousMonthHeadersOffset = headerOffset,
                    previousCalendarsFooterOffset = footerOffset,
                    localDate = datePointer,
                    dayPeriod = dayPeriod
                )
                matrix.setCell(monthIndex, weekIndex, day, dayCell)
                updateSelectableDays(monthIndex, weekIndex, day, dayCell)
            }
        }
    }

    /**
     * firstSelectableDay is set only while it is still negative, and lastSelectableDay is
     * overwritten each time, so it ends as the last active cell in creation order.
     */
    private fun updateSelectableDays(monthIndex: Int, weekIndex: Int, day: Int, dayCell: TravelCalendarDayCell) {
        if (dayCell.isCurrentlyActive()) {
            val dayId = matrix.getDay(monthIndex, weekIndex, day)
            if (state.firstSelectableDay < 0) {
                state.firstSelectableDay = dayId
            }
            state.lastSelectableDay = dayId
        }
    }

    private fun createMonthCell(
        firstDayOfMonth: LocalDate
    ): TravelCalendarMonthCell {

        val right = cellWidth * DAYS_IN_WEEK + config.padding * MarginBoth

        val top = cellOffset + headerOffset + footerOffset
        val bottom = top + headerHeight

        val rectangle = Rect(0, top, right, bottom)
        // The Joda pattern MMMM gives the full month name.
        val month = firstDayOfMonth.toString("MMMM")

        val titleWidth = drawingHelper.getTextWidth(month, config.monthCodeTextPaint)
        val titleHeight = drawingHelper.getTextHeight(month, config.monthCodeTextPaint)

        return TravelCalendarMonthCell(
            rectangle = rectangle,
            month = month,
            year = firstDayOfMonth.year,
            titleWidth = titleWidth,
            titleHeight = titleHeight
        )
    }

    /**
     * Month 0 scrolls to the top. Otherwise the position is the earlier months' rows and headers
     * plus topMargin. visibleRows is max((height − header − footer) / row, 3); weeks below that
     * stop at the month header, and later weeks add header + row × (weekIndex − visibleRows + 1).
     * E.g. height 210, header 60, row 50 gives visibleRows 3, and week 4 adds 60 + 100 = 160.
     */
    private fun getMonthScrollPosition(scrollTo: Int, height: Int): Int {

        val monthIndex = matrix.getMonthIndex(scrollTo)
        val weekIndex = matrix.getWeekIndex(scrollTo)

        return when (monthIndex) {
            0 -> 0
            else -> {
                val cellOffset = monthWeekCount.subList(0, monthIndex).sum() * (cellHeight + config.cellLabelHeight.toInt())
                val headerOffset = monthIndex * (headerHeight + footerMargin) + config.topMargin
                headerOffset + cellOffset + if (weekIndex < max(((height - (headerHeight + footerMargin)) / (cellHeight + config.cellLabelHeight.toInt())), 3)) {
                    0
                } else {
                    headerHeight + (cellHeight + config.cellLabelHeight.toInt()) * (weekIndex - max(((height - (headerHeight + footerMargin)) / (cellHeight + config.cellLabelHeight.toInt())), 3) + 1)
                }
            }
        }
    }

    /**
     * Get count of weeks for given month
     * @param dateToDraw LocalDate
     * @return Int
     */
    private fun getWeekCount(dateToDraw: LocalDate): Int {
        // The first week has 7 minus the start column's index days, and the rest are split into
        // rounded-up weeks plus 1. E.g. a 31-day month starting in column 5 gives 2 + ceil(29/7) →
        // 1 + 5 = 6.
        val daysOfWeek = DaysUtils.generateDaysOfWeek()
        val firstWeekDayOfMonth: Int = dateToDraw.getFirstWeekDayOfMonth()

        val firstDayWeekIndex = daysOfWeek.indexOfFirst { it == firstWeekDayOfMonth }

        val firstWeekDaysCount: Int = daysOfWeek.size - firstDayWeekIndex // count of days in first week

        val daysInWeek: Int = Math.ceil(((dateToDraw.dayOfMonth().maximumValue - firstWeekDaysCount).toDouble() / DAYS_IN_WEEK)).toInt()
        return daysInWeek + 1 // add first not completed week
    }

    companion object {
        private const val MONTH_COUNT = 12
        private const val DAYS_IN_WEEK = 7
        private const val MarginBoth = 2
    }
}
