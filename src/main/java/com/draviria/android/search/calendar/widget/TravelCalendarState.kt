/*
 * Holds the mutable state of an interactive calendar in which the user selects and edits day
 * sections. Section lists are replaced wholesale through their setters. On a press,
 * updateClickedSections must run before update: update reads the clicked sections to choose the
 * active section, then works out the drag direction from where the stored pressed day falls inside
 * it. Setting the active section records its original first and last days, so
 * getHorizontalDirection can compare drag positions against the bounds before editing while
 * editSelection changes the section itself.
 */
package com.draviria.android.search.calendar.widget

class TravelCalendarState(
    var isInitialized: Boolean = false,
    var isPriceVisible: Boolean = false,
    var editMode: EditMode = EditMode.NONE,
    var firstSelectableDay: Int = -1,
    var lastSelectableDay: Int = -1,
    var pressedDay: Int = -1,
    activeSectionIndex: Int = -1,
    private var horizontalDirection: HorizontalDirection = HorizontalDirection.NONE,
    var scrollingDirection: ScrollingDirection = ScrollingDirection.NONE,
) {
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
        BOTH
    }

    enum class ScrollingDirection {
        NONE,
        UP,
        DOWN,
    }

    /**
     * Readable from outside but set only by the activeSection setter. It is -1 when there is no
     * active section, or when that section is not in the selected list, because indexOf returns
     * -1.
     */
    var activeSectionIndex: Int = activeSectionIndex
        private set

    private val _selectedSections = mutableListOf<SelectSection>()
    private val _highlightedSections = mutableListOf<HighlightSection>()

    val highlightedSections: List<HighlightSection>
        get() = _highlightedSections

    val selectedSections: List<SelectSection>
        get() = _selectedSections

    /**
     * These keep the active section's bounds from the moment it was set. editSelection changes the
     * section's days but never these, so they stay as the reference point for drag direction.
     */
    private var activeSectionOriginFirstDay = -1
    private var activeSectionOriginLastDay = -1

    /**
     * When this is not -1 it overrides every other choice in getSelectedScrollDay.
     */
    private var scrollDay: Int = -1
    var isUpdating = false
    var earliestTimestamp: Long = 0L
    var latestTimestamp: Long = 0L
    var secondaryLabelDay = -1
    var scrollTimestamp = 0L
    var staySection: StaySection? = null

    /**
     * The lists are exposed as mutable and nothing in this class fills or clears them.
     */
    val overlappingSections = OverlappingSections()

    data class OverlappingSections(
        val highlighted: MutableList<OverlappingSection> = mutableListOf(),
        val highlightedSelected: MutableList<OverlappingSection> = mutableListOf(),
        val selected: MutableList<OverlappingSection> = mutableListOf(),
    )

    fun setScrollDay(scrollDay: Int) {
        this.scrollDay = scrollDay
    }

    fun setHighlightedSections(sections: List<HighlightSection>) {
        _highlightedSections.clear()
        _highlightedSections.addAll(sections)
    }

    fun isSelectionValid(): Boolean {
        return _selectedSections.isNotEmpty()
    }

    fun setSelectedSections(sections: List<SelectSection>) {
        _selectedSections.clear()
        _selectedSections.addAll(sections)
    }

    /**
     * The index comes from searching the selected list, so setSelectedSections has to run before a
     * section is assigned here, or the index will be -1.
     */
    var activeSection: SelectSection? = null
        set(section) {
            if (section == null) {
                activeSectionIndex = -1
                activeSectionOriginFirstDay = -1
                activeSectionOriginLastDay = -1
            } else {
                activeSectionIndex = _selectedSections.indexOf(section)

                activeSectionOriginFirstDay = section.firstSelectedDay
                activeSectionOriginLastDay = section.lastSelectedDay
            }
            field = section
        }

    private var clickedSections: List<SelectSection> = emptyList()

    /**
     * A single clicked section is returned whatever the direction. With several, LEFT picks the
     * one with the DEPARTURE shadow and RIGHT the one with the RETURN shadow. BOTH or NONE yields
     * null, and so does a direction with no matching shadow.
     */
    fun getActiveSection(direction: HorizontalDirection): SelectSection? {
        return when (clickedSections.size) {
            0 -> null
            1 -> clickedSections.first()
            else -> {
                clickedSections.firstOrNull {
                    val leftSwipe = direction == HorizontalDirection.LEFT &&
                        it.selectedShadow == SelectedShadow.DEPARTURE
                    val rightSwipe = direction == HorizontalDirection.RIGHT &&
                        it.selectedShadow == SelectedShadow.RETURN

                    leftSwipe || rightSwipe
                }
            }
        }
    }

    fun getFirstActiveDay(): Int {
        return activeSection?.firstSelectedDay ?: -1
    }

    fun getLastActiveDay(): Int {
        return activeSection?.lastSelectedDay ?: -1
    }

    fun isActiveSlideAllowed(): Boolean {
        return activeSection?.isSlideAllowed ?: false
    }

    /**
     * This is true if any clicked section allows sliding or the active section does.
     * isIntervalAllowed below follows the same pattern.
     */
    fun isSlideAllowed(): Boolean {
        return clickedSections.any { it.isSlideAllowed } || isActiveSlideAllowed()
    }

    fun isActiveIntervalAllowed(): Boolean {
        return activeSection?.isIntervalAllowed ?: false
    }

    fun isIntervalAllowed(): Boolean {
        return clickedSections.any { it.isIntervalAllowed } || isActiveIntervalAllowed()
    }

    fun isNotUpdating(): Boolean = !isUpdating

    fun isPressed(): Boolean = pressedDay != -1

    /**
     * The date is clamped only when the window is well formed (latest > earliest). Each bound also
     * has to be positive to apply. Example: earliest 100 and latest 200 turn 50 into 100 and 250
     * into 200, while 150 passes through unchanged.
     */
    fun getAdjustedSelectedDate(selectedDate: Long): Long {
        var date = selectedDate

        if (latestTimestamp > earliestTimestamp) {
            date = when {
                date < earliestTimestamp && earliestTimestamp > 0 -> earliestTimestamp
                1L <= latestTimestamp && date > latestTimestamp -> latestTimestamp
                else -> date
            }
        }

        return date
    }

    /**
     * Priority order: an explicit scrollDay first, then the first day of the first selected
     * section, then firstSelectableDay.
     */
    fun getSelectedScrollDay(): Int {
        var scrollDay: Int = _selectedSections.firstOrNull()?.firstSelectedDay ?: -1

        if (this.scrollDay != -1) {
            scrollDay = this.scrollDay
        } else if (scrollDay == -1) {
            scrollDay = firstSelectableDay
        }

        return scrollDay
    }

    /**
     * Finds every selected section whose cells include the touched coordinates. The result feeds
     * getActiveSection, so this must run before update.
     */
    fun updateClickedSections(coordinates: CalendarMatrix.Coordinates) {
        clickedSections = selectedSections.filter {
            it.cells.contains(coordinates)
        }
    }

    /**
     * The argument is compared with the stored pressedDay, which this method does not change. For
     * example, stored 10 and new 8 give LEFT. The pressed direction is then computed from the
     * stored pressedDay against the newly chosen active section.
     */
    fun update(pressedDay: Int) {
        activeSection = getActiveSection(
            when {
                pressedDay < this.pressedDay -> HorizontalDirection.LEFT
                pressedDay > this.pressedDay -> HorizontalDirection.RIGHT
                else -> HorizontalDirection.BOTH
            }
        )

        horizontalDirection = getPressedHorizontalDirection()
    }

    /**
     * The new edit mode is stored even when there is no active section, in which case the
     * coordinate and day changes are skipped.
     */
    fun editSelection(
        coordinates: List<CalendarMatrix.Coordinates>,
        firstDay: Int,
        lastDay: Int,
        newEditMode: EditMode
    ) {
        activeSection?.setCoordinates(coordinates)
        activeSection?.firstSelectedDay = firstDay
        activeSection?.lastSelectedDay = lastDay

        this.editMode = newEditMode
    }

    /**
     * LEFT and BOTH measure the second day against the original last day, while RIGHT measures it
     * against the original first day. Example: original 5..9 with RIGHT, a second day of 3 gives
     * LEFT, 7 gives RIGHT and 5 gives BOTH.
     */
    fun getHorizontalDirection(secondDay: Int): HorizontalDirection {
        return when (horizontalDirection) {
            HorizontalDirection.LEFT,
            HorizontalDirection.BOTH,
            -> {
                when {
                    secondDay < activeSectionOriginLastDay -> HorizontalDirection.LEFT
                    secondDay > activeSectionOriginLastDay -> HorizontalDirection.RIGHT
                    else -> HorizontalDirection.BOTH
                }
            }
            HorizontalDirection.RIGHT -> {
                when {
                    secondDay > activeSectionOriginFirstDay -> HorizontalDirection.RIGHT
                    secondDay < activeSectionOriginFirstDay -> HorizontalDirection.LEFT
                    else -> HorizontalDirection.BOTH
                }
            }
            HorizontalDirection.NONE -> HorizontalDirection.NONE
        }
    }

    /**
     * A press strictly inside the active section gives NONE, a press on the first day only gives
     * LEFT, and a press on the last day only gives RIGHT. A single-day section gives BOTH. Any
     * other case also gives BOTH, including having no active section, where both bounds are -1.
     */
    fun getPressedHorizontalDirection(): HorizontalDirection {
        return when {
            pressedDay > getFirstActiveDay() && pressedDay < getLastActiveDay() -> HorizontalDirection.NONE
            pressedDay == getFirstActiveDay() && pressedDay != getLastActiveDay() -> HorizontalDirection.LEFT
            pressedDay != getFirstActiveDay() && pressedDay == getLastActiveDay() -> HorizontalDirection.RIGHT
            pressedDay == getFirstActiveDay() && pressedDay == getLastActiveDay() -> HorizontalDirection.BOTH
            else -> {
                HorizontalDirection.BOTH
            }
        }
    }

    /**
     * Only scalar flags, days, index and directions are compared. Section lists, timestamps,
     * scroll values, isUpdating and staySection are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelCalendarState) return false

        if (isInitialized != other.isInitialized) return false
        if (isPriceVisible != other.isPriceVisible) return false
        if (editMode != other.editMode) return false
        if (firstSelectableDay != other.firstSelectableDay) return false
        if (lastSelectableDay != other.lastSelectableDay) return false
        if (pressedDay != other.pressedDay) return false
        if (activeSectionIndex != other.activeSectionIndex) return false
        if (horizontalDirection != other.horizontalDirection) return false
        if (scrollingDirection != other.scrollingDirection) return false

        return true
    }

    /**
     * Combines the same fields as equals, each step multiplying by 31, so equal states hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = if (isInitialized) 1 else 0
        result = 31 * result + (if (isPriceVisible) 1 else 0)
        result = 31 * result + editMode.hashCode()
        result = 31 * result + firstSelectableDay
        result = 31 * result + lastSelectableDay
        result = 31 * result + pressedDay
        result = 31 * result + activeSectionIndex
        result = 31 * result + horizontalDirection.hashCode()
        result = 31 * result + scrollingDirection.hashCode()
        return result
    }

    override fun toString(): String {
        return "TravelCalendarState(isInitialized=$isInitialized, isPriceVisible=$isPriceVisible, editMode=$editMode, firstSelectableDay=$firstSelectableDay, lastSelectableDay=$lastSelectableDay, pressedDay=$pressedDay, activeSectionIndex=$activeSectionIndex, horizontalDirection=$horizontalDirection, scrollingDirection=$scrollingDirection)"
    }
}
