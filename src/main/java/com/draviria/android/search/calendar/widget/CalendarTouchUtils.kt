/*
 * Turns touch gestures on a calendar grid into day selections. A press picks an existing selection
 * or marks a new day, a drag slides a single date or stretches a date range, and the release
 * reports the result through dateListener. All gesture progress lives in the shared
 * TravelCalendarState: pressed day, edit mode, update flag and scrolling direction. CalendarMatrix
 * supplies the cells, indices, coordinates and timestamps. ACTION_DOWN must come first, because it
 * resets that state and sets the pressed day and mode that move and up handling read; ACTION_UP
 * and ACTION_CANCEL both end auto-scroll and re-enable scrolling.
 */
package com.draviria.android.search.calendar.widget

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP

import androidx.annotation.VisibleForTesting

import com.draviria.android.search.calendar.widget.CalendarMatrix.Coordinates
import com.draviria.android.search.calendar.widget.TravelCalendarState.EditMode
import com.draviria.android.search.calendar.widget.TravelCalendarState.HorizontalDirection
import com.draviria.android.search.calendar.widget.TravelCalendarState.ScrollingDirection
import com.draviria.android.search.travelform.model.DateRange

import timber.log.Timber

/**
 * dateListener receives the edit mode, the chosen range and a section index, which is -1 for a
 * newly created date. getScrollable is called each time it is needed and may return null, in which
 * case scrolling steps are skipped.
 */
class CalendarTouchUtils(
    private val state: TravelCalendarState,
    private val calendarMatrix: CalendarMatrix,
    private val dateListener: (TravelCalendarState.EditMode, DateRange, Int) -> Unit,
    private val getScrollable: () -> TravelCalendarScrollable?
) {

    fun onTouchEvent(event: MotionEvent): Boolean {
        // Pixel coordinates are truncated to Int before hit-testing.
        return onTouchEvent(event.x.toInt(), event.y.toInt(), event.action)
    }

    private fun onTouchEvent(x: Int, y: Int, action: Int): Boolean {
        when (action) {
            ACTION_DOWN -> {
                Timber.d("ACTION_DOWN")
                onPressDown(x, y)
            }
            ACTION_UP -> {
                Timber.d("ACTION_UP")
                // onPressUp runs only while a press is tracked, but scrolling is stopped and
                // re-enabled on every ACTION_UP.
                if (state.isPressed()) {
                    onPressUp()
                }
                stopScrolling()
            }
            ACTION_CANCEL -> {
                Timber.d("ACTION_CANCEL")
                // A cancelled gesture reports no date. It unmarks a day marked on press-down, stops
                // the auto-scroll and re-enables scrolling.
                if (state.isPressed() && state.editMode == EditMode.CREATE_DATE) {
                    calendarMatrix.getCell(state.pressedDay)?.isSelected = false
                }
                stopScrolling()
            }
            ACTION_MOVE -> {
                Timber.d("ACTION_MOVE")
                onUpdate(x, y)
            }
        }
        // The result tells the caller whether a press is still tracked after this event.
        return state.isPressed()
    }

    private fun onPressDown(x: Int, y: Int) {
        // The reset comes before the hit test, so a press that hits no active cell leaves
        // pressedDay at -1 and mode NONE, and onPressUp then reports nothing.
        state.pressedDay = -1
        state.editMode = EditMode.NONE
        state.isUpdating = false
        // The block handles a cell accepted by the second lambda, which must be active and under
        // (x, y).
        calendarMatrix.forEachCellUntil({ cell, dayIndex ->
            val (adjustedDayIndex, adjustedDayCell) = getAdjustedDayCell(x, dayIndex, cell)
            state.pressedDay = adjustedDayIndex
            // Pressing an already selected day edits that selection; pressing an unselected day
            // marks it at once and later reports it as a new date.
            state.editMode = when {
                adjustedDayCell.isSelected -> EditMode.CLICK_SELECTION
                else -> {
                    adjustedDayCell.isSelected = true
                    EditMode.CREATE_DATE
                }
            }
            state.updateClickedSections(calendarMatrix.getCoordinates(adjustedDayIndex))
            state.update(adjustedDayIndex)
            true
        }, { cell, _ ->
            cell.isCurrentlyActive() && cell.isTouched(x, y)
        })
    }

    /**
     * Moves the touch to a selected neighbouring day when the touched day itself is not selected.
     */
    @VisibleForTesting
    fun getAdjustedDayCell(x: Int, dayIndex: Int, cell: TravelCalendarDayCell): Pair<Int, TravelCalendarDayCell> {
        return when {
            cell.isSelected -> {
                dayIndex to cell
            }
            else -> {
                val previousIndex = dayIndex - 1
                val nextIndex = dayIndex + 1
                val previousCell = calendarMatrix.getCell(previousIndex)
                val nextCell = calendarMatrix.getCell(nextIndex)

                when {
                    // For example, touching the left half of unselected day 10 while day 9 is
                    // active and selected yields (9, cell 9). With only day 11 selected, the right
                    // half yields (11, cell 11). A null neighbour is skipped.
                    previousCell != null && isAdjustableToLeft(cell, previousCell, x) -> {
                        previousIndex to previousCell
                    }
                    nextCell != null && isAdjustableToRight(cell, nextCell, x) -> {
                        nextIndex to nextCell
                    }
                    else -> dayIndex to cell
                }
            }
        }
    }

    private fun isAdjustableToLeft(cell: TravelCalendarDayCell, neighbor: TravelCalendarDayCell, x: Int): Boolean {
        return neighbor.isCurrentlyActive() && neighbor.isSelected && x <= cell.getCenterX()
    }

    private fun isAdjustableToRight(cell: TravelCalendarDayCell, neighbor: TravelCalendarDayCell, x: Int): Boolean {
        return neighbor.isCurrentlyActive() && neighbor.isSelected && x > cell.getCenterX()
    }

    /**
     * The reported date depends on the mode set at press-down or by the last drag edit; NONE and
     * any other mode report nothing.
     */
    fun onPressUp() {
        when (state.editMode) {
            EditMode.CLICK_SELECTION -> {
                calendarMatrix.getTimestamp(state.pressedDay)?.let {
                    // isUpdating is cleared on press-down and set in onUpdateDateRange once the
                    // drag reaches another day, so this guard can hold back a click that turned
                    // into a drag.
                    if (state.isNotUpdating()) {
                        dateListener(state.editMode, DateRange(it), state.activeSectionIndex)
                    }
                }
            }
            EditMode.CREATE_DATE -> {
                calendarMatrix.getTimestamp(state.pressedDay)?.let {
                    dateListener(state.editMode, DateRange(it), -1)
                }
            }
            EditMode.UPDATE_EXACT_DATE -> {
                // A slid single date is read from the active section's first day, not from
                // pressedDay.
                calendarMatrix.getTimestamp(state.getFirstActiveDay())?.let {
                    dateListener(state.editMode, DateRange(it), state.activeSectionIndex)
                }
            }
            EditMode.UPDATE_DATE_RANGE -> {
                val start = calendarMatrix.getTimestamp(state.getFirstActiveDay())
                val end = calendarMatrix.getTimestamp(state.getLastActiveDay())
                // Both ends must resolve to timestamps, or nothing is reported.
                if (start != null && end != null) {
                    dateListener(state.editMode, DateRange(start, end), state.activeSectionIndex)
                }
            }
            else -> {
            }
        }
    }

    private fun onUpdate(x: Int, y: Int) {
        if (state.isPressed()) {
            if (state.isSlideAllowed()) {
                onUpdateExactDate(x, y)
            }
            if (state.isIntervalAllowed()) {
                onUpdateDateRange(x, y)
            }
            // Auto-scroll is checked on every move of a tracked press, whether or not an edit was
            // allowed.
            onScroll(y)
        }
    }

    @VisibleForTesting
    fun onUpdateExactDate(x: Int, y: Int) {
        // The cell must be active and under (x, y); if no section is active yet, the touched day
        // is made current first.
        calendarMatrix.forEachCellUntil({ _, dayIndex ->
            if (state.activeSection == null) {
                state.update(dayIndex)
            }
            val horizontalDirection = state.getHorizontalDirection(dayIndex)
            if (state.isActiveSlideAllowed()) {
                onEditAllowed(dayIndex, horizontalDirection) {
                    val selectedCoordinates = calendarMatrix.getCoordinates(it)
                    editSelection(it, listOf(selectedCoordinates), EditMode.UPDATE_EXACT_DATE)
                    // Scrolling stays disabled while the drag edits a date, so the container does
                    // not scroll under the finger; stopScrolling turns it back on.
                    getScrollable()?.setScrollEnabled(false)
                }
            }
            true
        }, { cell, _ ->
            cell.isCurrentlyActive() && cell.isTouched(x, y)
        })
    }

    @VisibleForTesting
    fun onUpdateDateRange(x: Int, y: Int) {
        // Unlike the exact-date path, the predicate here does not require the cell to be active;
        // getSelectedCoordinates selects only active cells in the range.
        calendarMatrix.forEachCellUntil({ _, dayIndex ->
            if (state.activeSection == null) state.update(dayIndex)
            val horizontalDirection = state.getHorizontalDirection(dayIndex)
            // The flag is sticky: once the drag leaves the pressed day, it stays true until the
            // next press-down.
            state.isUpdating = state.isUpdating || dayIndex != state.pressedDay
            if (state.isActiveIntervalAllowed()) {
                onEditAllowed(dayIndex, horizontalDirection) {
                    val range: IntRange = getRange(it, horizontalDirection)
                    val selectedCoordinates: List<Coordinates> = getSelectedCoordinates(
                        it, horizontalDirection, range
                    )
                    editSelection(it, selectedCoordinates, EditMode.UPDATE_DATE_RANGE)
                    getScrollable()?.setScrollEnabled(false)
                }
            }
            true
        }, { cell, _ ->
            cell.isTouched(x, y)
        })
    }

    /**
     * The touched day is clamped against neighbouring sections before editing. With NONE, the -1
     * sentinel means function is never called.
     */
    internal fun onEditAllowed(day: Int, direction: HorizontalDirection, function: (Int) -> Unit) {
        var editDay = day
        when (direction) {
            HorizontalDirection.LEFT -> {
                editDay = getLeftEditDay(editDay)
            }
            HorizontalDirection.RIGHT -> {
                editDay = getRightEditDay(editDay)
            }
            HorizontalDirection.BOTH -> {
                /** needs no adjustment */
            }
            HorizontalDirection.NONE -> {
                editDay = -1
            }
        }
        if (editDay != -1) {
            function(editDay)
        }
    }

    private fun getLeftEditDay(day: Int): Int {
        // Example: the active section has index 2 and sections 0 and 1 end on days 5 and 12.
        // Dragging left to day 10 gives 12, while dragging to 15 keeps 15. With no earlier
        // sections, maxOrNull is null and the day stays unchanged.
        return state.selectedSections.filterIndexed { index, _ ->
            index < state.activeSectionIndex
        }.map { it.lastSelectedDay }.maxOrNull()?.takeIf { it > day } ?: day
    }

    private fun getRightEditDay(day: Int): Int {
        // Mirror of getLeftEditDay: the smallest first day of the later sections replaces the day
        // only when it lies before it.
        return state.selectedSections.filterIndexed { index, _ ->
            index > state.activeSectionIndex
        }.map { it.firstSelectedDay }.minOrNull()?.takeIf { it < day } ?: day
    }

    /**
     * Example: with an active section 8..12, LEFT to 5 gives 5..12 and RIGHT to 15 gives 8..15. A
     * LEFT target past the last active day, such as 14..12, is an empty range.
     */
    internal fun getRange(i: Int, direction: HorizontalDirection): IntRange {
        return when (direction) {
            HorizontalDirection.LEFT -> IntRange(i, state.getLastActiveDay())
            HorizontalDirection.RIGHT -> IntRange(state.getFirstActiveDay(), i)
            HorizontalDirection.BOTH -> IntRange(i, i)
            HorizontalDirection.NONE -> IntRange.EMPTY
        }
    }

    internal fun getSelectedCoordinates(
        selectedDay: Int,
        direction: HorizontalDirection,
        range: IntRange
    ): List<Coordinates> {
        val selectedDaysCoordinates = mutableListOf<Coordinates>()
        // Active cells inside the range are selected and collected in the order forEachCell visits
        // them.
        calendarMatrix.forEachCell({ cell, index ->
            if (cell.isCurrentlyActive() && range.contains(index)) {
                selectedDaysCoordinates.add(calendarMatrix.getCoordinates(index))
                cell.isSelected = true
            } else {
                // Cells outside the range on the side the drag moved from are unselected: cells
                // before the new start on LEFT, and cells after the new end on RIGHT. Cells on the
                // other side keep their state.
                if (direction == HorizontalDirection.LEFT && index < selectedDay) {
                    cell.isSelected = false
                } else if (direction == HorizontalDirection.RIGHT && index > selectedDay) {
                    cell.isSelected = false
                }
            }
        })
        return selectedDaysCoordinates
    }

    internal fun editSelection(day: Int, list: List<Coordinates>, mode: EditMode) {
        // While the edited day is still the pressed day, the press-down mode (CLICK_SELECTION or
        // CREATE_DATE) is kept, so onPressUp reports it as a click or a new date.
        val editMode = if (day == state.pressedDay) state.editMode else mode
        // list must not be empty, because first() and last() throw NoSuchElementException on an
        // empty list. Its first and last entries become the start and end day indices.
        state.editSelection(
            list, calendarMatrix.getDayIndex(list.first()), calendarMatrix.getDayIndex(list.last()), editMode
        )
    }

    private fun onScroll(y: Int) {
        getScrollable()?.let { scrollable ->
            val verticalPosition = scrollable.getVerticalPosition(y)
            // Above the top border scrolls up, below the bottom border scrolls down, and anywhere
            // between stops.
            val direction = when {
                verticalPosition < scrollable.getTopScrollBorder() -> ScrollingDirection.UP
                verticalPosition > scrollable.getBottomScrollBorder() -> ScrollingDirection.DOWN
                else -> ScrollingDirection.NONE
            }
            // Scrolling is restarted only when the zone changes, so repeated moves within the same
            // border zone do not restart it.
            if (direction != state.scrollingDirection) {
                scrollable.stopScrolling()
                when (direction) {
                    ScrollingDirection.UP -> {
                        scrollable.scrollUp()
                    }
                    ScrollingDirection.DOWN -> {
                        scrollable.scrollDown()
                    }
                    ScrollingDirection.NONE -> {
                        /** do nothing */
                    }
                }
                state.scrollingDirection = direction
            }
        }
    }

    /**
     * This resets the stored direction even when no scrollable exists, so the next move starts
     * from NONE.
     */
    private fun stopScrolling() {
        state.scrollingDirection = ScrollingDirection.NONE
        getScrollable()?.also {
            it.stopScrolling()
            it.setScrollEnabled(true)
        }
    }
}
