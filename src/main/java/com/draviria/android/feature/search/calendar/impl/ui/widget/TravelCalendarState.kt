/*
 * Tracks the state of a calendar widget while a selection is pressed and dragged.
 * updateClickedSections records which selected sections contain the touched cell. update(day) then
 * picks the active section from the drag direction and works out which edge of that section was
 * pressed. Assigning activeSection snapshots its first and last days as origin days, and
 * getHorizontalDirection compares iterated days against them. editSelection writes the new
 * coordinates and day bounds into the active section and changes the edit mode.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.ui.widget.CalendarMatrix.Coordinates
import org.joda.time.LocalDate

internal data class TravelCalendarState(
    var isInitialized: Boolean = false,
    var isPriceVisible: Boolean = false,
    var editMode: EditMode = EditMode.NONE,
    var firstSelectableDay: Int = -1,
    var lastSelectableDay: Int = -1,
    var pressedDay: Int = -1,
    var activeSectionIndex: Int = -1,
    private var horizontalDirection: HorizontalDirection = HorizontalDirection.NONE,
    var scrollingDirection: ScrollingDirection = ScrollingDirection.NONE
) {

    var isUpdating: Boolean = false

    private val _highlightedSections = mutableListOf<HighlightSection>()

    private val _selectedSections = mutableListOf<SelectSection>()

    /**
     * The setter refills the same backing list rather than replacing it, so a list obtained from
     * the getter sees later assignments.
     */
    var highlightedSections: List<HighlightSection>
        get() = _highlightedSections
        set(value) {
            _highlightedSections.apply {
                clear()
                addAll(value)
            }
        }

    var selectedSections: List<SelectSection>
        get() = _selectedSections
        set(value) {
            _selectedSections.apply {
                clear()
                addAll(value)
            }
        }

    /**
     * Starts at LocalDate(0L), the epoch date, which getAdjustedSelectedDate treats as an unset
     * bound.
     */
    var earliestDate: LocalDate = LocalDate(0L)
        private set

    var latestDate: LocalDate = LocalDate(0L)
        private set

    /**
     * indexOf gives -1 when the section is not in selectedSections. The origin days are captured
     * only here, so later editSelection changes to the section do not move them.
     */
    var activeSection: SelectSection? = null
        set(value) {
            if (value == null) {
                activeSectionIndex = -1
                firstOriginDay = -1
                lastOriginDay = -1
            } else {
                activeSectionIndex = _selectedSections.indexOf(value)
                firstOriginDay = value.firstSelectedDay
                lastOriginDay = value.lastSelectedDay
            }
            field = value
        }

    var staySection: StaySection? = null
    var scrollDate: LocalDate = LocalDate(0L)
    var scrollDay = -1
    var secondaryLabelDay: Int = -1

    val overlappingSections = OverlappingSections()

    private var clickedSections: List<SelectSection> = emptyList()

    private var firstOriginDay = -1
    private var lastOriginDay = -1

    fun isSelectionValid(): Boolean = selectedSections.isNotEmpty()

    fun getFirstActiveDay(): Int = activeSection?.firstSelectedDay ?: -1

    fun getLastActiveDay(): Int = activeSection?.lastSelectedDay ?: -1

    fun isActiveIntervalAllowed(): Boolean = activeSection?.isIntervalAllowed ?: false

    fun isIntervalAllowed(): Boolean {
        // True when the active section or any clicked section allows an interval.
        val isSecondaryIntervalAllowed = clickedSections.any { it.isIntervalAllowed }
        return isActiveIntervalAllowed() || isSecondaryIntervalAllowed
    }

    fun isNotUpdating(): Boolean = !isUpdating

    fun isPressed(): Boolean = pressedDay != -1

    /**
     * Clamps only when the range is non-empty and the violated bound is after the epoch. With
     * equal or unset bounds, the date is returned unchanged.
     */
    fun getAdjustedSelectedDate(selectedDate: LocalDate): LocalDate {
        var date = selectedDate

        if (latestDate > earliestDate) {
            if (date < earliestDate && earliestDate > LocalDate(0L)) {
                date = earliestDate
            } else if (latestDate > LocalDate(0L) && latestDate < date) {
                date = latestDate
            }
        }

        return date
    }

    /**
     * Must run before update, because getActiveSection chooses only among these clicked sections.
     */
    fun updateClickedSections(coordinates: Coordinates) {
        clickedSections = _selectedSections.filter { coordinates in it.cells }
    }

    /**
     * For example, with pressedDay 10 and day 8 the direction is LEFT, so a DEPARTURE section is
     * preferred when several were clicked.
     */
    fun update(day: Int) {
        val horizontalDirection = when {
            day < pressedDay -> HorizontalDirection.LEFT
            day > pressedDay -> HorizontalDirection.RIGHT
            else -> HorizontalDirection.BOTH
        }

        // The active section is assigned first because getPressedHorizontalDirection reads its
        // first and last days.
        activeSection = getActiveSection(horizontalDirection)
        this.horizontalDirection = getPressedHorizontalDirection()
    }

    fun editSelection(
        coordinates: List<Coordinates>,
        firstSelectedDay: Int,
        lastSelectedDay: Int,
        newEditMode: EditMode,
    ) {
        activeSection?.apply {
            setCoordinates(coordinates)
            this.firstSelectedDay = firstSelectedDay
            this.lastSelectedDay = lastSelectedDay
        }

        this.editMode = newEditMode
    }

    /**
     * With a stored RIGHT and firstOriginDay 5, day 7 gives RIGHT, day 3 gives LEFT and day 5
     * gives BOTH. LEFT and BOTH measure against lastOriginDay instead.
     */
    fun getHorizontalDirection(iteratedDay: Int): HorizontalDirection {
        return when (horizontalDirection) {
            HorizontalDirection.NONE -> HorizontalDirection.NONE
            HorizontalDirection.RIGHT -> when {
                iteratedDay > firstOriginDay -> HorizontalDirection.RIGHT
                iteratedDay < firstOriginDay -> HorizontalDirection.LEFT
                else -> HorizontalDirection.BOTH
            }
            HorizontalDirection.BOTH,
            HorizontalDirection.LEFT -> when {
                iteratedDay < lastOriginDay -> HorizontalDirection.LEFT
                iteratedDay > lastOriginDay -> HorizontalDirection.RIGHT
                else -> HorizontalDirection.BOTH
            }
        }
    }

    /**
     * Falls back from the explicit scroll day to the first selected section's start, then to the
     * first selectable day; -1 means none.
     */
    fun getSelectedScrollDay(): Int = scrollDay.takeIf { it != -1 }
        ?: _selectedSections.firstOrNull()?.firstSelectedDay?.takeIf { it != -1 }
        ?: firstSelectableDay.takeIf { it != -1 }
        ?: -1

    /**
     * When several sections were clicked, LEFT picks the first DEPARTURE section and RIGHT the
     * first RETURN section. BOTH or NONE yields null.
     */
    fun getActiveSection(direction: HorizontalDirection): SelectSection? {
        return when (clickedSections.size) {
            0 -> null
            1 -> clickedSections.first()
            else -> clickedSections.firstOrNull {
                when (direction) {
                    HorizontalDirection.LEFT -> it.type == CalendarSectionType.DEPARTURE
                    HorizontalDirection.RIGHT -> it.type == CalendarSectionType.RETURN
                    else -> false
                }
            }
        }
    }

    /**
     * With an active span of 5..9, pressing 7 gives NONE, 5 gives LEFT and 9 gives RIGHT. A
     * one-day span pressed on its day gives BOTH, as does a press outside the span or with no
     * active section.
     */
    fun getPressedHorizontalDirection(): HorizontalDirection = when {
        pressedDay > getFirstActiveDay() && pressedDay < getLastActiveDay() ->
            HorizontalDirection.NONE
        pressedDay == getFirstActiveDay() && pressedDay != getLastActiveDay() ->
            HorizontalDirection.LEFT
        pressedDay != getFirstActiveDay() && pressedDay == getLastActiveDay() ->
            HorizontalDirection.RIGHT
        pressedDay == getFirstActiveDay() && pressedDay == getLastActiveDay() ->
            HorizontalDirection.BOTH
        else -> HorizontalDirection.BOTH
    }

    enum class EditMode {
        NONE,
        CLICK_SELECTION,
        CREATE_DATE,
        UPDATE_EXACT_DATE,
        UPDATE_DATE_RANGE,
    }

    enum class HorizontalDirection {
        NONE,
        LEFT,
        RIGHT,
        BOTH,
    }

    data class OverlappingSections(
        val highlighted: MutableList<CalendarSection> = mutableListOf(),
        val highlightedSelected: MutableList<CalendarSection> = mutableListOf(),
        val selected: MutableList<CalendarSection> = mutableListOf()
    )

    enum class ScrollingDirection {
        NONE,
        UP,
        DOWN
    }

    companion object
}
