/*
 * Maps a CalendarPickerState to a CalendarPickerVisual, turning flags and statuses into visibility
 * booleans, resource strings and color ids. create is the entry point. It formats the departure,
 * return and time-of-stay statuses through the TravelStatus.getValue extension, takes chevrons
 * from getToggle and tab colors from the file-level getBackground. The factory keeps no state
 * beyond its two injected helpers.
 */
package com.draviria.android.search.calendar.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelform.model.TravelStatus.StatusType
import com.skypicker.main.R

class CalendarPickerVisualFactory(
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper
) {

    fun create(state: CalendarPickerState): CalendarPickerVisual {
        // Example: if isAnySelected is true and isTimeOfStaySelected is false, the save button is
        // hidden. Any other combination shows it.
        val isAnyModeVisible = !state.isAnySelected || state.isTimeOfStaySelected
        // While time of stay is selected, both tabs and all four mode toggles are hidden and only
        // the dialog is visible. Otherwise the arrival tab also needs isReturnEnabled. Each mode
        // toggle also needs the matching lambda of the selected flight direction, invoked with
        // this same state.
        return CalendarPickerVisual(
            isLoadingProgressVisible = state.isLoading,
            isAnySelected = state.isAnySelected,
            departure = CalendarPickerVisual.Tab(
                isVisible = !state.isTimeOfStaySelected,
                background = state.getBackground(state.isDepartureSelected),
                toggle = getToggle(state.isDepartureSelected),
                mode = resources.getString(state.departureCalendarMode.textId),
                value = state.departureStatus.getValue()
            ),
            arrival = CalendarPickerVisual.Tab(
                isVisible = !state.isTimeOfStaySelected && state.isReturnEnabled,
                background = state.getBackground(state.isReturnSelected),
                toggle = getToggle(state.isReturnSelected),
                mode = resources.getString(state.returnCalendarMode.textId),
                value = state.returnStatus.getValue()
            ),
            exactDateMode = CalendarPickerVisual.Mode(
                isVisible = !state.isTimeOfStaySelected && state.selectedFlightDirection.isExactDateEnabled.invoke(state),
                isSelected = state.selectedCalendarMode == CalendarModeVisual.EXACT_DATE
            ),
            dateRangeMode = CalendarPickerVisual.Mode(
                isVisible = !state.isTimeOfStaySelected && state.selectedFlightDirection.isDateRangeEnabled.invoke(state),
                isSelected = state.selectedCalendarMode == CalendarModeVisual.DATE_RANGE
            ),
            timeOfStayMode = CalendarPickerVisual.Mode(
                isVisible = !state.isTimeOfStaySelected && state.selectedFlightDirection.isTimeOfStayEnabled.invoke(state),
                isSelected = state.selectedCalendarMode == CalendarModeVisual.TIME_OF_STAY
            ),
            anytimeMode = CalendarPickerVisual.Mode(
                isVisible = !state.isTimeOfStaySelected && state.selectedFlightDirection.isAnytimeEnabled.invoke(state),
                isSelected = state.selectedCalendarMode == CalendarModeVisual.ANYTIME
            ),
            isSaveButtonVisible = isAnyModeVisible,
            timeOfStayDialog = CalendarPickerVisual.TimeOfStay(
                isEditButtonVisible = !state.isAnySelected && (state.departureStatus.isTts || state.returnStatus.isTts),
                isVisible = state.isTimeOfStaySelected,
                min = state.timeOfStayMin.toString(),
                max = state.timeOfStayMax.toString(),
                value = state.timeOfStayStatus.getValue()
            )
        )
    }

    /**
     * Returns an empty string for a null status. A SPECIFIC or RANGE status without dates, or a
     * TIME_TO_STAY status without tts, also reaches the else branch and yields an empty string.
     */
    fun TravelStatus?.getValue(): String {
        if (this == null) return ""

        // The properties are copied into locals so that the null checks in the when branches can
        // smart-cast them.
        val dateRange = dates
        val timeOfStay = tts

        return when {
            // A specific date is formatted as a single day with the skeleton d MMMM. A range is
            // formatted as a UTC interval with the shorter d MMM skeleton.
            type == StatusType.SPECIFIC && dateRange != null -> unitsHelper.formatTimeWithSkeleton(dateRange.toLocalDateTime(), "d MMMM")
            type == StatusType.RANGE && dateRange != null -> unitsHelper.formatIntervalWithSkeleton(dateRange.toIntervalInUtc(), "d MMM")
            type == StatusType.TIME_TO_STAY && timeOfStay != null -> getTimeOfStayValue(timeOfStay)
            type == StatusType.ANYTIME -> resources.getString(R.string.form_search_anytime)
            type == StatusType.NOT_SET -> resources.getString(R.string.mobile_search_calendar_not_set)
            else -> ""
        }
    }

    /**
     * Only (1, 1) gets the singular text. Equal bounds such as (3, 3) get the plural string with
     * 3, and (2, 5) gets the range string with both values.
     */
    private fun getTimeOfStayValue(pair: Pair<Int, Int>): String {
        val (min, max) = pair
        return when {
            min == 1 && max == 1 -> resources.getString(R.string.mobile_search_calendar_time_of_stay_night)
            min == max -> resources.getString(R.string.mobile_search_calendar_time_of_stay_nights, min)
            else -> resources.getString(R.string.mobile_search_calendar_time_of_stay_range, min, max)
        }
    }

    /**
     * A selected tab shows the down chevron, and an unselected tab shows the up chevron.
     */
    private fun getToggle(selected: Boolean): String {
        return if (selected) {
            resources.getString(R.string.ic_chevron_down)
        } else {
            resources.getString(R.string.ic_chevron_up)
        }
    }
}

/**
 * A selected tab is white, and so is every tab while isAnySelected is false. Only an unselected
 * tab with isAnySelected true gets the light cloud color.
 */
private fun CalendarPickerState.getBackground(selected: Boolean): Int {
    return if (selected || !this.isAnySelected) R.color.orbit_white else R.color.orbit_cloud_light
}
