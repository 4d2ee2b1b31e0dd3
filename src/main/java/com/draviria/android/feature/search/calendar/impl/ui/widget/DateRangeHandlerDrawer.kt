/*
 * Works out where the left and right drag handles go at the ends of each selected date range, and
 * paints them on the calendar canvas. prepareForDrawing must run before draw. It turns the first
 * and last cell of each SelectSection into a Handler placed from that cell's rectangle. It then
 * drops some inner handlers that touch a neighbouring section's opposite handler in the same week,
 * and stores the result. draw reads that stored list, skips handlers that are not visible, and
 * paints the left or right bitmap from config.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import java.util.Calendar

internal class DateRangeHandlerDrawer(
    private val calendarState: TravelCalendarState,
    private val calendarMatrix: CalendarMatrix,
    private val drawingHelper: CalendarDrawingHelper,
    private val config: TravelCalendarConfig,
    private val isAddressUsabilityIssues: () -> Boolean
) {

    /**
     * Filled only by prepareForDrawing and read by draw, so it stays empty until the first prepare
     * call.
     */
    private val handlers = mutableListOf<Handler>()

    fun prepareForDrawing(sections: List<SelectSection>) {
        // Each section gives at most two handlers: LEFT for its first cell and RIGHT for its last.
        // A one-cell section gets both on the same cell. Empty sections and coordinates the matrix
        // can't resolve give fewer. The flattened order keeps adjacent section ends next to each
        // other.
        sections
            .flatMap { selectedSection ->
                listOfNotNull(
                    selectedSection.cells.firstOrNull()?.let { coordinates ->
                        calendarMatrix.getCell(coordinates)
                            ?.let { createHandler(it, Direction.LEFT, selectedSection.isActive) }
                    },
                    selectedSection.cells.lastOrNull()?.let { coordinates ->
                        calendarMatrix.getCell(coordinates)
                            ?.let { createHandler(it, Direction.RIGHT, selectedSection.isActive) }
                    },
                )
            }.filterNotOverlapping()
            .also {
                // Clearing first means handlers from an earlier layout never survive a new
                // prepare.
                handlers.clear()
                handlers.addAll(it)
            }
    }

    /**
     * Checks each handler only against its direct neighbours in the list, and always keeps the
     * first and last. For example, in [L0, R0, L1, R1] only R0 (against L1) and L1 (against R0)
     * are tested.
     */
    private fun List<Handler>.filterNotOverlapping(): List<Handler> {
        return filterIndexed { index, handler ->
            if (isNotFirstNotLast(index)) {
                isNotOverlapping(handler, get(index - 1), get(index + 1))
            } else {
                true
            }
        }
    }

    /**
     * A handler is dropped if either check flags it, and both checks can only flag handlers of
     * inactive sections.
     */
    private fun isNotOverlapping(
        handler: Handler,
        previousHandler: Handler,
        nextHandler: Handler
    ): Boolean {
        return !handler.isRightOverlappingAndNotActiveSelection(nextHandler) &&
                !handler.isLeftOverlappingAndNotActiveSelection(previousHandler)
    }

    /**
     * Example: an inactive RIGHT on the 14th followed by a LEFT on the 15th or the 14th, in the
     * same WEEK_OF_YEAR, gives true, so it is filtered out.
     */
    private fun Handler.isRightOverlappingAndNotActiveSelection(nextHandler: Handler): Boolean {
        return !isSelectionActive && isRight && nextHandler.isLeft &&
                (
                        (dateOfMonth == nextHandler.dateOfMonth - 1 || dateOfMonth == nextHandler.dateOfMonth) &&
                                (weekNumber == nextHandler.weekNumber)
                        )
    }

    /**
     * Mirror of the right check: an inactive LEFT on the 15th right after a RIGHT on the 14th or
     * 15th, in the same week, is flagged.
     */
    private fun Handler.isLeftOverlappingAndNotActiveSelection(previousHandler: Handler): Boolean {
        return !isSelectionActive && isLeft && previousHandler.isRight &&
                (
                        (dateOfMonth == previousHandler.dateOfMonth + 1 || dateOfMonth == previousHandler.dateOfMonth) &&
                                (weekNumber == previousHandler.weekNumber)
                        )
    }

    private val Handler.isRight: Boolean
        get() = direction == Direction.RIGHT

    private val Handler.isLeft: Boolean
        get() = direction == Direction.LEFT

    private val Handler.dateOfMonth: Int
        get() = cell.localDate.dayOfMonth

    /**
     * Uses a Calendar with the default locale and time zone, so where a week starts depends on the
     * device settings.
     */
    private val Handler.weekNumber: Int
        get() {
            return Calendar.getInstance()
                .apply { time = cell.localDate.toDate() }
                .get(Calendar.WEEK_OF_YEAR)
        }

    /**
     * True only for indices 1 through lastIndex - 1, so it is always false for lists shorter than
     * three.
     */
    private fun <T> List<T>.isNotFirstNotLast(index: Int): Boolean {
        return index in 1 until lastIndex
    }

    fun draw(canvas: Canvas) {
        // Visibility is checked against the canvas at draw time, so handlers that are off screen
        // are kept but not painted.
        handlers.filter { isVisible(it.cell, it.selectableCell, canvas) }
            .forEach { handler ->
                val icon = if (handler.direction === Direction.LEFT) {
                    config.iconBitmapLeft
                } else {
                    config.iconBitmapRight
                }
                // If the bitmap for that direction is null in config, nothing is drawn for it.
                icon?.let { canvas.drawBitmap(it, handler.x, handler.y, config.iconPaint) }
            }
    }

    fun createHandler(
        cell: TravelCalendarDayCell,
        direction: Direction,
        isSelectionActive: Boolean
    ): Handler {
        // This is the cell of the first or last selectable day, which has nothing to do with cell.
        // isVisible later hides the handler when it sits on that boundary cell.
        val selectableCell = getSelectableCell(direction)
        val point = getPoint(cell.rectangle, direction)
        return Handler(
            isSelectionActive,
            cell,
            selectableCell,
            direction,
            point.x,
            point.y,
        )
    }

    fun getSelectableCell(direction: Direction): TravelCalendarDayCell? {
        return calendarMatrix.getCell(
            if (direction == Direction.LEFT) calendarState.firstSelectableDay else calendarState.lastSelectableDay
        )
    }

    fun getPoint(rect: Rect, direction: Direction): PointF {
        // Centres the handler vertically. Example: rect height 100 and handlerHeight 40 give diff
        // 60, so y = top + 30. An odd diff is cut down by integer division.
        val diff = rect.height() - config.handlerHeight
        val y: Int = rect.top + (diff / 2)
        // Example for RIGHT with right 500, handlerWidth 40, handlerOutside 10 and iconPadding 4:
        // it gives 500 - 34 = 466, or 500 - 26 = 474 when the flag is set. LEFT moves one extra
        // pixel left when the flag is set.
        val x: Int = if (direction === Direction.LEFT) {
            if (isAddressUsabilityIssues.invoke()) (rect.left - config.handlerOutside - 1) else (rect.left - config.handlerOutside)
        } else {
            if (isAddressUsabilityIssues.invoke()) {
                rect.right - ((config.handlerWidth - config.handlerOutside) - config.iconPadding)
            } else {
                rect.right - ((config.handlerWidth - config.handlerOutside) + config.iconPadding)
            }
        }
        return PointF(x.toFloat(), y.toFloat())
    }

    /**
     * False when the cell equals the boundary selectable cell, is not currently active, or lies
     * outside the visible area. A null adjacentCell never equals cell.
     */
    fun isVisible(cell: TravelCalendarDayCell, adjacentCell: TravelCalendarDayCell?, canvas: Canvas): Boolean {
        return (
                cell != adjacentCell && cell.isCurrentlyActive() &&
                        drawingHelper.isInsideVisibleArea(canvas, cell.rectangle)
                )
    }

    /**
     * x and y are the bitmap's top-left drawing point, taken from getPoint.
     */
    data class Handler(
        val isSelectionActive: Boolean,
        val cell: TravelCalendarDayCell,
        val selectableCell: TravelCalendarDayCell?,
        val direction: Direction,
        val x: Float,
        val y: Float
    )

    enum class Direction {
        LEFT,
        RIGHT
    }
}
