/*
 * Represents a selection as a HighlightSection that passes the same DateRange for both of the
 * parent's ranges. It adds selection state: two selected-day fields, a normalized range and the
 * shadow style. isSlideAllowed is simply the inverse of isIntervalAllowed. setCoordinates calls
 * clear() before addAll, so new cells replace the held ones instead of being appended to them.
 */
package com.draviria.android.search.calendar.widget

import com.draviria.android.search.calendar.widget.CalendarMatrix.Coordinates
import com.draviria.android.search.travelform.model.DateRange

class SelectSection(
    colors: HighlightColors,
    dateRange: DateRange,
    labelText: String,
    val isIntervalAllowed: Boolean,
    val selectedShadow: SelectedShadow
    ) : HighlightSection(colors, dateRange, dateRange, labelText) {
    val isSlideAllowed: Boolean get() = !isIntervalAllowed
    var firstSelectedDay: Int = -1
    var lastSelectedDay: Int = -1
    var normalizedDateRange: DateRange = dateRange

    fun setCoordinates(coordinates: List<Coordinates>) {
        clear()
        cells.addAll(coordinates)
    }

    companion object {
        fun create(colors: HighlightColors, section: SelectedSection): SelectSection {
            return SelectSection(
                colors = colors,
                dateRange = section.dateRange,
                labelText = section.label,
                isIntervalAllowed = section.isIntervalAllowed,
                selectedShadow = section.selectedShadow)
        }
    }
}
