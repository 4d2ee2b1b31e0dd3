/*
 * Turns touch gestures on a calendar grid into day selections and range edits. Press-down finds
 * the touched active day, snapping it to a selected neighbour, and records the pressed day and
 * edit mode in the shared TravelCalendarState. Moves stretch or shrink the active section's range,
 * clamped against neighbouring sections, and start auto-scroll when the finger nears the top or
 * bottom border. Release reports the resulting date or range through dateListener. Cell isSelected
 * flags and state fields change in place, so one gesture's down, move and up steps depend on what
 * the earlier steps wrote.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.view.MotionEvent
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange
import timber.log.Timber

/**
 * Holds no state of its own: each step reads and writes the shared state and the cells' flags, and
 * getScrollable is asked again on each use, so a null scrollable just skips scrolling.
 */
internal class CalendarTouchUtils(
    private val calendarMatrix: CalendarMatrix,
    private val dateListener: (TravelCalendarState.EditMode, CalendarDateRange, CalendarSectionType) -> Unit,
    private val getScrollable: () -> TravelCalendarScrollable?,
    private val state: TravelCalendarState
) {

    fun onTouchEvent(event: MotionEvent): Boolean {
        // Coordinates are truncated to Int before hit testing, and the raw action is passed on, so
        // a second finger's pointer actions match no branch below and change nothing.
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
                // onPressUp runs only for a press that was recorded, but scrolling is stopped and
                // re-enabled on every release.
                if (state.isPressed()) onPressUp()
                stopScrolling()
            }
            ACTION_MOVE -> {
                Timber.d("ACTION_MOVE")
                onUpdate(x, y)
            }
            ACTION_CANCEL -> {
                Timber.d("ACTION_CANCEL")
                // A cancelled gesture reports no date, so a day marked on press-down is unmarked.
                if (state.isPressed() && state.editMode == TravelCalendarState.EditMode.CREATE_DATE) {
                    calendarMatrix.getCell(state.pressedDay)?.isSelected = false
                }
                stopScrolling()
            }
        }
        return state.isPressed()
    }

    private fun onPressDown(x: Int, y: Int) {
        // Reset first: if no active cell is under the touch, the action below never runs, so
        // pressedDay stays -1, editMode stays NONE and onPressUp later falls into its empty
        // branch.
        state.pressedDay = -1
        state.editMode = TravelCalendarState.EditMode.NONE
        state.isUpdating = false
        calendarMatrix.forEachCellUntil({ cell, day ->
            val (adjustedDay, adjustedCell) = getAdjustedDayCell(x, day, cell)
            state.pressedDay = adjustedDay
            // Touching a selected day, directly or after snapping, taps an existing selection;
            // touching a free day marks it selected at once and starts a new date.
            state.editMode = if(adjustedCell.isSelected) {
                TravelCalendarState.EditMode.CLICK_SELECTION
            } else {
                adjustedCell.isSelected = true
                TravelCalendarState.EditMode.CREATE_DATE
            }
            state.updateClickedSections(calendarMatrix.getCoordinates(adjustedDay))
            state.update(adjustedDay)
            true
        }, { cell, _ -> cell.isCurrentlyActive() && cell.isTouched(x, y) })
    }

    // Snaps a touch on an unselected cell to a selected neighbour when the touch lies on that neighbour's side.
    fun getAdjustedDayCell(x: Int, day: Int, cell: TravelCalendarDayCell): Pair<Int, TravelCalendarDayCell> {
        // Example: day 10 is free and day 9 is selected, so a touch at or left of cell 10's
        // centerX returns (9, cell 9); if only day 11 is selected, a touch right of that centre
        // returns (11, cell 11). Left is tried first, and with no selected active neighbour the
        // touched day is returned.
        return if(cell.isSelected) {
            Pair(day, cell)
        } else {
            val leftDay = day - 1
            val rightDay = day + 1
            val leftCell = calendarMatrix.getCell(leftDay)
            val rightCell = calendarMatrix.getCell(rightDay)
            when {
                leftCell != null && isAdjustableToLeft(cell, leftCell, x) -> {
                    Pair(leftDay, leftCell)
                }
                rightCell != null && isAdjustableToRight(cell, rightCell, x) -> {
                    Pair(rightDay, rightCell)
                }
                else -> {
                    Pair(day, cell)
                }
            }
        }
    }

    private fun isAdjustableToLeft(thisCell: TravelCalendarDayCell, leftCell: TravelCalendarDayCell, touchX: Int): Boolean {
        // The centre counts as the left half, so this check and the right-hand one can never both
        // hold.
        return leftCell.isCurrentlyActive() && leftCell.isSelected && touchX <= thisCell.centerX
    }

    private fun isAdjustableToRight(thisCell: TravelCalendarDayCell, rightCell: TravelCalendarDayCell, touchX: Int): Boolean {
        return rightCell.isCurrentlyActive() && rightCell.isSelected && touchX > thisCell.centerX
    }

    fun onPressUp() {
        // The pressed day is reported for a tap or a new date, the first active day for an
        // exact-date edit, and the first through last active days for a range edit; a date the
        // matrix cannot resolve suppresses the callback.
        when (state.editMode) {
            TravelCalendarState.EditMode.CLICK_SELECTION -> {
                val date = calendarMatrix.getLocalDate(state.pressedDay)
                // isNotUpdating turns false once a move reached another day, so a tap that became
                // a drag reports nothing here.
                if (date != null && state.isNotUpdating()) {
                    dateListener.invoke(state.editMode, CalendarDateRange(date), state.activeSection?.type ?: CalendarSectionType.NONE)
                }
            }
            TravelCalendarState.EditMode.CREATE_DATE -> {
                calendarMatrix.getLocalDate(state.pressedDay)?.run {
                    // A new date always goes out with section type NONE, while the other modes
                    // pass the active section's type or NONE when there is none.
                    dateListener.invoke(state.editMode, CalendarDateRange(this), CalendarSectionType.NONE)
                }
            }
            TravelCalendarState.EditMode.UPDATE_EXACT_DATE -> {
                val date = calendarMatrix.getLocalDate(state.getFirstActiveDay())
                if (date != null) {
                    dateListener.invoke(state.editMode, CalendarDateRange(date), state.activeSection?.type ?: CalendarSectionType.NONE)
                }
            }
            TravelCalendarState.EditMode.UPDATE_DATE_RANGE -> {
                val firstDate = calendarMatrix.getLocalDate(state.getFirstActiveDay())
                val lastDate = calendarMatrix.getLocalDate(state.getLastActiveDay())
                if (firstDate != null && lastDate != null) {
                    dateListener.invoke(state.editMode, CalendarDateRange(firstDate, lastDate), state.activeSection?.type ?: CalendarSectionType.NONE)
                }
            }
            else -> {
            }
        }
    }

    private fun onUpdate(x: Int, y: Int) {
        // Range edits need a held press and the state's permission, but auto-scroll is checked on
        // every move, even without a press.
        if (state.isPressed() && state.isIntervalAllowed()) {
            onUpdateDateRange(x, y)
        }
        onScroll(y)
    }

    fun onUpdateDateRange(x: Int, y: Int) {
        // Unlike press-down, this hit test ignores whether the cell is active, so dragging over
        // inactive days still updates direction and isUpdating.
        calendarMatrix.forEachCellUntil({ _, day ->
            if (state.activeSection == null) {
                state.update(day)
            }
            val horizontalDirection = state.getHorizontalDirection(day)
            // isUpdating is sticky: it turns true once the finger is over a different day and
            // stays true if it comes back to the pressed day, until the next press-down resets it.
            state.isUpdating = if (day != state.pressedDay) true else state.isUpdating
            if (state.isActiveIntervalAllowed()) {
                onEditAllowed(day, horizontalDirection) { selectedDay ->
                    val range = getRange(selectedDay, horizontalDirection)
                    val selectedCoordinates = getSelectedCoordinates(selectedDay, horizontalDirection, range)
                    if (selectedCoordinates.isNotEmpty()) {
                        editSelection(selectedDay, selectedCoordinates, TravelCalendarState.EditMode.UPDATE_DATE_RANGE)
                    }
                    // Scrolling is locked whenever an edit runs, even if nothing was selected, and
                    // only stopScrolling on up or cancel unlocks it.
                    getScrollable()?.apply {
                        setScrollEnabled(false)
                    }
                }
            }
            true
        }, { cell, _ -> cell.isTouched(x, y) })
    }

    private fun onEditAllowed(day: Int, horizontalDirection: TravelCalendarState.HorizontalDirection, edit: (editDay: Int) -> Unit) {
        // LEFT moves the start of the active range and RIGHT its end, each clamped against the
        // neighbouring sections; BOTH edits the day itself, and NONE maps to -1 so no edit runs.
        val editDay = when (horizontalDirection) {
            TravelCalendarState.HorizontalDirection.LEFT -> getLeftEditDay(day)
            TravelCalendarState.HorizontalDirection.RIGHT -> getRightEditDay(day)
            TravelCalendarState.HorizontalDirection.BOTH -> day
            TravelCalendarState.HorizontalDirection.NONE -> -1
        }
        if (editDay != -1) {
            edit.invoke(editDay)
        }
    }

    // Keeps the edited day after the last day of any preceding section.
    private fun getLeftEditDay(day: Int): Int {
        val maxLastDay = state.selectedSections
            .filterIndexed { index, _ -> index < state.activeSectionIndex }
            .map { it.lastSelectedDay }
            .maxOrNull()
        // Example: preceding sections end on days 5 and 8 and the finger is on day 6, so the
        // result is 8; with no preceding section the day is unchanged.
        return maxLastDay?.let { if (it > day) it else day } ?: day
    }

    // Keeps the edited day before the first day of any following section.
    private fun getRightEditDay(day: Int): Int {
        val minFirstDay = state.selectedSections
            .filterIndexed { index, _ -> index > state.activeSectionIndex }
            .map { it.firstSelectedDay }
            .minOrNull()
        // Example: following sections start on days 20 and 25 and the finger is on day 22, so the
        // result is 20.
        return minFirstDay?.let { if (it < day) it else day } ?: day
    }

    private fun getRange(day: Int, horizontalDirection: TravelCalendarState.HorizontalDirection): IntRange {
        return when (horizontalDirection) {
            // Example: active range 10..14 dragged LEFT to 7 gives 7..14, and dragged RIGHT to 16
            // gives 10..16; a LEFT day after the last active day, or a RIGHT day before the first,
            // gives an empty range.
            TravelCalendarState.HorizontalDirection.LEFT -> IntRange(day, state.getLastActiveDay())
            TravelCalendarState.HorizontalDirection.RIGHT -> IntRange(state.getFirstActiveDay(), day)
            TravelCalendarState.HorizontalDirection.BOTH -> IntRange(day, day)
            TravelCalendarState.HorizontalDirection.NONE -> IntRange.EMPTY
        }
    }

    private fun getSelectedCoordinates(day: Int, horizontalDirection: TravelCalendarState.HorizontalDirection, range: IntRange): List<CalendarMatrix.Coordinates> {
        val coordinates = mutableListOf<CalendarMatrix.Coordinates>()
        // Active cells in range are selected and collected, and outside it only the moving side is
        // cleared. Example: 10..14 dragged LEFT to 12 gives range 12..14, selects 12 to 14 and
        // clears every cell below 12, while cells above 14 keep their flags. Inactive cells inside
        // the range are left alone.
        calendarMatrix.forEachCell({ cell, index ->
            if (cell.isCurrentlyActive() && index in range) {
                coordinates.add(calendarMatrix.getCoordinates(index))
                cell.isSelected = true
            } else {
                when {
                    horizontalDirection == TravelCalendarState.HorizontalDirection.LEFT && index < day -> cell.isSelected = false
                    horizontalDirection == TravelCalendarState.HorizontalDirection.RIGHT && index > day -> cell.isSelected = false
                }
            }
        })
        if (coordinates.isEmpty()) {
            Timber.e("Coordinates are empty, selectedDay: $day, direction: $horizontalDirection, range: $range, calendarMatrix: $calendarMatrix")
        }
        return coordinates
    }

    private fun editSelection(day: Int, coordinates: List<CalendarMatrix.Coordinates>, editMode: TravelCalendarState.EditMode) {
        // A drag that lands back on the pressed day keeps the mode the state already holds, and
        // any other day switches to the given mode; the first and last collected coordinates
        // become the section's first and last days.
        val mode = if(day == state.pressedDay) state.editMode else editMode
        state.editSelection(
            coordinates = coordinates,
            firstSelectedDay = calendarMatrix.getDayIndex(coordinates.first()),
            lastSelectedDay = calendarMatrix.getDayIndex(coordinates.last()),
            newEditMode = mode
        )
    }

    private fun onScroll(y: Int) {
        getScrollable()?.apply {
            // The scrollable's vertical position is compared with its borders, and a value exactly
            // on a border means no scrolling.
            val scrollingDirection = getVerticalPosition(y).let {
                when {
                    it < topScrollBorder -> TravelCalendarState.ScrollingDirection.UP
                    it > bottomScrollBorder -> TravelCalendarState.ScrollingDirection.DOWN
                    else -> TravelCalendarState.ScrollingDirection.NONE
                }
            }
            // Scrolling restarts only when the direction changes, so repeated moves inside one
            // border zone leave it running; the old scroll is stopped before a new one starts.
            if (scrollingDirection != state.scrollingDirection) {
                stopScrolling()
                when (scrollingDirection) {
                    TravelCalendarState.ScrollingDirection.UP -> scrollUp()
                    TravelCalendarState.ScrollingDirection.DOWN -> scrollDown()
                    else -> {
                    }
                }
                state.scrollingDirection = scrollingDirection
            }
        }
    }

    private fun stopScrolling() {
        // Resetting the direction lets the next move into a border zone start scrolling again, and
        // enabling scroll undoes the lock set during a range edit.
        state.scrollingDirection = TravelCalendarState.ScrollingDirection.NONE
        getScrollable()?.apply {
            stopScrolling()
            setScrollEnabled(true)
        }
    }

}

/**
 * Aliases for the MotionEvent action codes that onTouchEvent compares with the raw action.
 */
private const val ACTION_DOWN = MotionEvent.ACTION_DOWN
private const val ACTION_UP = MotionEvent.ACTION_UP
private const val ACTION_MOVE = MotionEvent.ACTION_MOVE
private const val ACTION_CANCEL = MotionEvent.ACTION_CANCEL
