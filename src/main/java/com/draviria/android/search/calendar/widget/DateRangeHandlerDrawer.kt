package com.draviria.android.search.calendar.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import androidx.core.graphics.drawable.toBitmap
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

/**
 * Holds logic for rendering date range arrows.
 */
class DateRangeHandlerDrawer(
    private val calendarState: TravelCalendarState,
    private val calendarMatrix: CalendarMatrix,
    private val drawingHelper: CalendarDrawingHelper,
    resources: ResourcesHelper
) {

    /**
     * Rebuilt on every prepareForDrawing call; draw only reads it.
     */
    private val handlers = mutableListOf<Handler>()

    private val handlerWidth: Int = resources.getDimensionPixelSize(R.dimen.travel_calendar_date_range_handler_width)
    private val handlerHeight: Int = resources.getDimensionPixelSize(R.dimen.travel_calendar_date_range_handler_height)
    private val handlerOutside: Int = resources.getDimensionPixelSize(R.dimen.travel_calendar_date_range_handler_outside)
    private val iconPadding: Int = resources.getDimensionPixelSize(R.dimen.margin_large_half)
    /**
     * Icons are scaled to the handler size. If a drawable is null, arrows in that direction are
     * silently skipped in draw.
     */
    private val iconBitmapLeft: Bitmap? = (resources.getDrawable(R.drawable.ic_triangle_rounded_left))?.toBitmap(handlerWidth, handlerHeight)
    private val iconBitmapRight: Bitmap? = (resources.getDrawable(R.drawable.ic_triangle_rounded_right))?.toBitmap(handlerWidth, handlerHeight)
    private val iconPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Prepares the arrows for drawing in a selection.
     *
     * @param sections the list of sections the selection spans.
     */
    fun prepareForDrawing(sections: List<SelectSection>) {
        handlers.clear()

        // Each section gets a left arrow on its first cell and a right arrow on its last. A
        // one-cell section gets both on that cell, and an empty section gets none.
        sections.forEach { section ->
            section.cells.firstOrNull()?.let {
                calendarMatrix.getCell(it)?.let { cell ->
                    handlers.add(createHandler(cell, Direction.LEFT))
                }
            }
            section.cells.lastOrNull()?.let {
                calendarMatrix.getCell(it)?.let { cell ->
                    handlers.add(createHandler(cell, Direction.RIGHT))
                }
            }
        }
    }

    /**
     * Draws the arrows.
     *
     * @param canvas the Canvas to draw to.
     */
    fun draw(canvas: Canvas) {
        handlers.filter { isVisible(it.cell, it.selectableCell, canvas) }
            .forEach { handler ->
                val icon = if (handler.direction == Direction.LEFT) iconBitmapLeft else iconBitmapRight
                icon?.let {
                    canvas.drawBitmap(it, handler.x, handler.y, iconPaint)
                }
            }
    }

    /**
     * @return true if the arrow should be drawn.
     */
    fun isVisible(
        cell: TravelCalendarDayCell,
        selectableCell: TravelCalendarDayCell?,
        canvas: Canvas
    ): Boolean {
        // Arrows are hidden on the first or last selectable day itself, on inactive cells, and on
        // cells outside the visible area.
        return cell != selectableCell &&
            cell.isCurrentlyActive() &&
            drawingHelper.isInsideVisibleArea(canvas, cell.rectangle)
    }

    /**
     * Create the arrow, which holds the cell, the selectable cell, the direction and
     * the coordinates of the point it should be drawn.
     *
     * @param cell      the cell to draw the arrow at.
     * @param direction the direction of the arrow.
     */
    fun createHandler(
        cell: TravelCalendarDayCell,
        direction: Direction
    ): Handler {
        val selectableCell = getSelectableCell(direction)
        val point = getPoint(cell.rectangle, direction)
        return Handler(cell, selectableCell, direction, point.x, point.y)
    }

    /**
     * Left arrows compare against the first selectable day and right arrows against the last.
     * Returns null when the matrix has no cell for that day.
     */
    fun getSelectableCell(direction: Direction): TravelCalendarDayCell? {
        val dayIndex = when (direction) {
            Direction.LEFT -> calendarState.firstSelectableDay
            Direction.RIGHT -> calendarState.lastSelectableDay
        }
        return calendarMatrix.getCell(dayIndex)
    }

    fun getPoint(rect: Rect, direction: Direction): PointF {
        // Centers the arrow vertically using integer division. For example, a cell height of 100
        // and a handler height of 40 give a top of rect.top + 30.
        val top = rect.top + ((rect.height() - handlerHeight) / 2)
        val left = when (direction) {
            // Left arrows stick out handlerOutside past the cell's left edge. Right arrows are
            // shifted inward: with right 200, width 24, outside 8 and padding 8, left = 200 - 24 =
            // 176.
            Direction.LEFT -> rect.left - handlerOutside
            Direction.RIGHT -> rect.right - (handlerWidth - handlerOutside + iconPadding)
        }
        return PointF(left.toFloat(), top.toFloat())
    }

    /**
     * Holds information about the arrow to be drawn.
     */
    data class Handler(val cell: TravelCalendarDayCell,
                       val selectableCell: TravelCalendarDayCell?,
                       val direction: Direction,
                       val x: Float,
                       val y: Float)

    /**
     * The direction of the arrow
     */
    enum class Direction {
        LEFT, RIGHT
    }
}
