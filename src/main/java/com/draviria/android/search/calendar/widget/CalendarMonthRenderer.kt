/*
 * Lays out twelve consecutive months stacked vertically and fills a CalendarMatrix with their day
 * cells. Cell and header sizes must be set before layout, and init must run before createMonth
 * because it stores each month's week count. createMonth is then called with index 0 first. Index
 * 0 resets the running offsets, and each later call adds its header, rows and footer, so every
 * month is placed below the one before. Creating day cells also records the first and last
 * selectable day in the shared state. drawMonths paints the titles of visible month headers, and
 * scrolling turns a selected day number back into a pixel position.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.extension.firstWeekDayOfMonth
import com.draviria.android.search.utils.DaysUtils
import com.skypicker.main.R

import org.joda.time.LocalDate

internal class CalendarMonthRenderer(
    resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper,
    private val state: TravelCalendarState,
    private val matrix: CalendarMatrix,
    private val drawingHelper: CalendarDrawingHelper,
    private val calendarDayRenderer: CalendarDayRenderer,
    private val monthCodeTextPaint: Paint,
    private val yearCodeTextPaint: Paint,
    private val getScrollView: () -> TravelCalendarScrollable?
) {
    private val monthCellList = mutableListOf<TravelCalendarMonthCell>()
    /**
     * Holds the week count for each month, filled by init. Until then every count is zero, so the
     * desired height contains no rows.
     */
    private val monthWeekCount = MutableList(MONTH_COUNT) { 0 }

    /**
     * These are running offsets carried across createMonth calls. Together they give the top of
     * the next month header.
     */
    private var cellOffset = 0
    private var headerOffset = 0
    private var footerOffset = 0
    private var cellWidth = 0
    private var cellHeight = 0
    private var headerHeight = 0

    private val cellLabelHeight = resources.getDimensionPixelSize(R.dimen.travel_calendar_cell_header_height)
    private val topMargin = resources.getDimensionPixelSize(R.dimen.travel_calendar_month_header_offset)
    private val bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_peta)
    private val footerMargin = 0
    private val padding = resources.getDimensionPixelSize(R.dimen.margin_huge)
    private val topPadding = 0
    private val bottomPadding = resources.getDimensionPixelSize(R.dimen.margin_medium)

    fun setCellWidth(value: Int) { cellWidth = value }
    fun setCellHeight(value: Int) { cellHeight = value }
    fun setHeaderHeight(value: Int) { headerHeight = value }

    /**
     * updateMatrix, the desired height and the scroll position all read monthWeekCount, so this
     * must run before them.
     */
    fun init(calendarDate: LocalDate) {
        var date = calendarDate
        for (i in 0 until MONTH_COUNT) {
            monthWeekCount[i] = getWeekCount(date)
            date = date.plusMonths(1)
        }
    }

    /**
     * Seven columns plus padding on both sides, the same width that createMonthCell gives each
     * header.
     */
    fun getDesiredWidth(): Int = cellWidth * DAYS_IN_WEEK + 2 * padding

    /**
     * Each week row is one cell plus its label strip.
     */
    fun getDesiredHeight() =
        topMargin + bottomMargin +
            MONTH_COUNT * headerHeight + MONTH_COUNT * footerMargin +
            (cellHeight + cellLabelHeight) * monthWeekCount.sum()

    fun clearCells() {
        monthCellList.clear()
    }

    /**
     * Only headers that drawingHelper reports as visible are drawn. The year follows the month
     * name at titleWidth, with a leading space. Both texts share a baseline half a title height
     * above the header bottom, raised further by bottomPadding.
     */
    fun drawMonths(canvas: Canvas) {
        monthCellList.forEach { monthCell ->
            if (!drawingHelper.isOutsideVisibleArea(canvas, monthCell.rectangle)) {
                canvas.drawText(
                    monthCell.month,
                    padding.toFloat(),
                    monthCell.rectangle.bottom - monthCell.titleHeight / 2f + topPadding - bottomPadding,
                    monthCodeTextPaint
                )
                canvas.drawText(
                    " ${monthCell.year}",
                    padding.toFloat() + monthCell.titleWidth,
                    monthCell.rectangle.bottom - monthCell.titleHeight / 2f + topPadding - bottomPadding,
                    yearCodeTextPaint
                )
            }
        }
    }

    fun createMonth(index: Int, monthDate: LocalDate) {
        // Only the offsets are reset here. Earlier month cells stay in monthCellList until
        // clearCells runs.
        if (index == 0) {
            cellOffset = 0
            headerOffset = topMargin
            footerOffset = 0
        }

        // The header rectangle uses the offsets from before this header's height is added. The day
        // cells then get a headerOffset that includes it.
        monthCellList.add(createMonthCell(monthDate))
        headerOffset += headerHeight
        updateMatrix(index, monthDate)
        // The next month starts below this month's rows.
        cellOffset += monthWeekCount[index] * (cellHeight + cellLabelHeight)
        footerOffset += footerMargin
    }

    /**
     * Makes the first active cell whose timestamp matches exactly the scroll day. Returning true
     * stops the search at that cell.
     */
    fun setScrollDay(timestamp: Long) {
        matrix.forEachCellUntil(
            callback = { _, day -> state.setScrollDay(day); true },
            filter = { cell, _ -> cell.isCurrentlyActive() && cell.timestamp == timestamp }
        )
    }

    fun scrollToSelectedMonth() {
        val scrollDay = state.getSelectedScrollDay()

        // A value of -1 means no scroll day is selected.
        if (scrollDay != -1) {
            val scrollTo = getMonthScrollPosition(scrollDay)
            getScrollView()?.scrollTo(scrollTo)
        }
    }

    private fun updateMatrix(monthIndex: Int, monthsValue: LocalDate) {
        // A cell is created for every slot in the month's week rows, so all 7 columns of each row
        // are filled.
        for (week in 0 until monthWeekCount[monthIndex]) {
            for (date in 0 until DAYS_IN_WEEK) {
                val dayPeriod = calendarDayRenderer.getDayPeriod(monthWeekCount[monthIndex], week, date, monthsValue)

                val cell = calendarDayRenderer.createDayCell(
                    monthIndex, week, date, cellOffset, headerOffset, footerOffset, monthsValue, dayPeriod
                )

                matrix.setCell(monthIndex, week, date, cell)
                updateSelectableDays(monthIndex, week, date, cell)
            }
        }
    }

    private fun updateSelectableDays(monthIndex: Int, week: Int, date: Int, dayCell: TravelCalendarDayCell) {
        if (dayCell.isCurrentlyActive()) {
            val day = matrix.getDay(monthIndex, week, date)

            // Only the first active cell while the value is still negative sets it. Cells are
            // created in ascending day order, so the last one written is the latest active day.
            if (state.firstSelectableDay < 0) {
                state.firstSelectableDay = day
            }

            state.lastSelectableDay = day
        }
    }

    private fun createMonthCell(monthDate: LocalDate): TravelCalendarMonthCell {
        val width = cellWidth * DAYS_IN_WEEK + 2 * padding
        val height = headerHeight
        // The header's top equals the height of all earlier rows, headers and footers.
        val topOffset = cellOffset + headerOffset + footerOffset
        val rectangle = Rect(0, topOffset, width, topOffset + height)
        val monthTitle = unitsHelper.formatMonthOfYear(monthDate.monthOfYear, UnitsHelper.TimeStyle.LONG)
        val titleWidth = drawingHelper.getTextWidth(monthTitle, monthCodeTextPaint)
        val titleHeight = drawingHelper.getTextHeight(monthTitle, monthCodeTextPaint)
        return TravelCalendarMonthCell(rectangle, monthTitle, monthDate.year, titleWidth, titleHeight)
    }

    /**
     * For example, with earlier counts 5 and 6, rows 100 px tall, topMargin 10 and headerHeight
     * 50, month 2 gives 1100 + 10 + 100 = 1210. Week 4 adds 50 + 100, giving 1360.
     */
    private fun getMonthScrollPosition(scrollDay: Int): Int {
        val monthIndex = matrix.getMonthIndex(scrollDay)
        val weekIndex = matrix.getWeekIndex(scrollDay)

        // The first month always scrolls to the top, whatever week is selected.
        if (monthIndex == 0) return 0

        var heightBefore = monthWeekCount
            .subList(0, monthIndex)
            .sum() * (cellHeight + cellLabelHeight)

        heightBefore += topMargin + monthIndex * headerHeight + monthIndex * footerMargin
        // Weeks 0 to 2 scroll to the month header's top. Later weeks move down by one header
        // height plus one row for each week past 3.
        heightBefore += if (weekIndex >= 3) headerHeight + (weekIndex - 3) * (cellHeight + cellLabelHeight) else 0

        return heightBefore
    }

    /**
     * The first partial week holds 7 minus the position of the month's first weekday. The
     * remaining days are rounded up to whole weeks, plus 1. For example, a 31-day month starting
     * at position 5 has 2 days in its first week, and ceil(29 / 7) + 1 gives 6 weeks.
     */
    private fun getWeekCount(monthValue: LocalDate): Int {
        val daysOfWeekList = DaysUtils.generateDaysOfWeek()
        val startDayValue = monthValue.firstWeekDayOfMonth
        val startDayIndex = daysOfWeekList.indexOfFirst { it == startDayValue }
        val firstWeekDaysCount = daysOfWeekList.size - startDayIndex
        val lastDayValue = monthValue.dayOfMonth()
        val daysCount = lastDayValue.maximumValue
        val weekCount = Math.ceil((daysCount - firstWeekDaysCount) / 7.0).toInt() + 1

        return weekCount
    }

    companion object {
        const val DAYS_IN_WEEK = 7
        private const val MONTH_COUNT = 12
    }
}
