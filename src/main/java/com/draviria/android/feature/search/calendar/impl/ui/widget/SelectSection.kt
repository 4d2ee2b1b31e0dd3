/*
 * Wraps one selectable calendar range around HighlightSection, passing dateRange as both of its
 * ranges, and lets callers replace the cells it covers.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange
import com.draviria.android.feature.search.calendar.impl.ui.widget.CalendarMatrix.Coordinates

internal class SelectSection(
    colors: HighlightColors,
    dateRange: CalendarDateRange,
    labelText: String,
    val isActive: Boolean,
    val isIntervalAllowed: Boolean,
    val type: CalendarSectionType
) : HighlightSection(colors, dateRange, dateRange, labelText) {

    /**
     * Both start at -1 and are not changed inside this class.
     */
    var firstSelectedDay: Int = -1
    var lastSelectedDay: Int = -1
    var normalizedDateRange: CalendarDateRange = dateRange

    fun setCoordinates(coordinates: List<Coordinates>) {
        clear()
        cells += coordinates
    }

    companion object {
        /**
         * Copies a SelectedSection field by field; label becomes labelText and sectionType becomes
         * type.
         */
        fun create(colors: HighlightColors, section: SelectedSection) = SelectSection(colors, section.dateRange, section.label, section.isActive, section.isIntervalAllowed, section.sectionType)
    }
}
