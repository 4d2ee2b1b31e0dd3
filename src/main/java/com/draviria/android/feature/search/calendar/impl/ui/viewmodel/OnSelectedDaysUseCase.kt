/*
 * Applies a picked day range to a mutable calendar State, deciding whether it sets departure
 * dates, sets return dates or clears the return. invoke sends round trips to the return-aware
 * logic and one-way trips straight to departure selection. Every helper writes into the State
 * passed in, and invoke returns that same object. selectDepartureDates and selectReturnDates point
 * sectionType at the opposite leg and activeTab at the leg just set, so consecutive picks
 * alternate between legs.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.firstDateOrNull
import com.draviria.android.feature.search.calendar.impl.extension.isTts
import com.draviria.android.feature.search.calendar.impl.extension.isTtsOrAnytime
import com.draviria.android.feature.search.calendar.impl.extension.lastDateOrNull
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarState.EditMode

internal class OnSelectedDaysUseCase {

    /**
     * If return is disabled and departure cannot be selected, the state comes back untouched.
     */
    internal operator fun invoke(
        state: State,
        editMode: EditMode,
        dateRange: CalendarDateRange,
        sectionType: CalendarSectionType
    ): State = if (state.isReturnEnabled) {
        onReturnDaysChanged(state, editMode, dateRange, sectionType)
    } else if (state.canSelectDepartureDate) {
        selectDepartureDates(state, dateRange)
    } else {
        state
    }

    /**
     * Branch order matters: a TTS return on the return tab wins first, then a TTS-or-anytime leg,
     * then the normal two-leg case; if none match, nothing changes.
     */
    private fun onReturnDaysChanged(
        pickerState: State,
        editMode: EditMode,
        dateRange: CalendarDateRange,
        sectionType: CalendarSectionType
    ): State {
        if (isSetDatesAsExactDate(pickerState, sectionType)) {
            setReturnOrDepartureDatesAsExactDate(pickerState, dateRange)
        } else if (pickerState.canSelectDepartureDate &&
            pickerState.returnStatus.isTtsOrAnytime()
        ) {
            selectDepartureDates(pickerState, dateRange)
        } else if (pickerState.departureStatus.isTtsOrAnytime() &&
            pickerState.canSelectReturnDate
        ) {
            selectReturnDates(pickerState, dateRange)
        } else if (pickerState.canSelectDepartureDate && pickerState.canSelectReturnDate) {
            // Click mode decides by comparing the pick with existing dates; otherwise the explicit
            // sectionType wins, then the state's pending leg.
            if (editMode == EditMode.CLICK_SELECTION) {
                onReturnSelectionClicked(pickerState, dateRange, sectionType)
            } else {
                when {
                    sectionType == CalendarSectionType.DEPARTURE -> selectDepartureDates(pickerState, dateRange)
                    sectionType == CalendarSectionType.RETURN -> selectReturnDates(pickerState, dateRange)
                    // The when has no else, so when both section types are NONE the state is left
                    // unchanged.
                    pickerState.sectionType == CalendarSectionType.DEPARTURE -> setDepartureDatesEraseReturn(pickerState, dateRange)
                    pickerState.sectionType == CalendarSectionType.RETURN -> setReturnOrDepartureDates(pickerState, dateRange)
                }
            }
        }

        return pickerState
    }

    /**
     * True for a RETURN or NONE section while the return tab is active and the return is TTS.
     */
    private fun isSetDatesAsExactDate(
        pickerState: State,
        sectionType: CalendarSectionType
    ): Boolean = sectionType != CalendarSectionType.DEPARTURE &&
            pickerState.activeTab == CalendarSectionType.RETURN &&
            pickerState.returnStatus.isTts()

    private fun setReturnOrDepartureDatesAsExactDate(pickerState: State, dateRange: CalendarDateRange) {
        // Setting EXACT_DATE first makes selectReturnDates store a Specific of the first day.
        pickerState.returnCalendarMode = CalendarMode.EXACT_DATE
        setReturnOrDepartureDates(pickerState, dateRange)
    }

    private fun onReturnSelectionClicked(
        pickerState: State,
        dateRange: CalendarDateRange,
        sectionType: CalendarSectionType
    ) {
        when {
            sectionType == CalendarSectionType.DEPARTURE -> {
                // With no departure yet, nothing changes; e.g. departure ending on the 5th: a
                // click on the 7th sets the return, a click on the 3rd replaces the departure.
                val lastSelectedDepartureDate = pickerState.departureStatus.lastDateOrNull() ?: return
                if (lastSelectedDepartureDate <= dateRange.firstDate) {
                    selectReturnDates(pickerState, dateRange)
                } else {
                    selectDepartureDates(pickerState, dateRange)
                }
            }

            sectionType == CalendarSectionType.RETURN -> {
                val returnDate = pickerState.returnStatus.firstDateOrNull() ?: return
                // For example, with a return on the 10th, a click on the 8th (or the 10th)
                // replaces the departure, and a click on the 12th moves the return.
                if (returnDate >= dateRange.firstDate) {
                    selectDepartureDates(pickerState, dateRange)
                } else {
                    selectReturnDates(pickerState, dateRange)
                }
            }
        }
    }

    private fun setDepartureDatesEraseReturn(pickerState: State, dateRange: CalendarDateRange) {
        // Clears the return before setting the departure, so a stale return cannot stay before the
        // new departure.
        pickerState.returnStatus = CalendarTravelStatus.NotSet
        selectDepartureDates(pickerState, dateRange)
    }

    private fun setReturnOrDepartureDates(pickerState: State, dateRange: CalendarDateRange) {
        val lastSelectedDepartureDate = pickerState.departureStatus.lastDateOrNull()
        // A pick starting before the last departure day restarts the trip; a pick starting on that
        // same day is accepted as the return.
        if (lastSelectedDepartureDate != null && lastSelectedDepartureDate > dateRange.firstDate) {
            setDepartureDatesEraseReturn(pickerState, dateRange)
        } else {
            selectReturnDates(pickerState, dateRange)
        }
    }

    private fun selectDepartureDates(pickerState: State, dateRange: CalendarDateRange): State {
        // In EXACT_DATE or ANYTIME mode only firstDate is kept and the mode becomes EXACT_DATE, so
        // ANYTIME turns into an exact date; otherwise the full range is stored.
        pickerState.departureStatus = if (isExactDateForDepartureStatus(pickerState)) {
            pickerState.departureCalendarMode = CalendarMode.EXACT_DATE
            CalendarTravelStatus.Specific(dateRange.firstDate)
        } else {
            CalendarTravelStatus.Range(dateRange.firstDate, dateRange.lastDate)
        }
        pickerState.sectionType = CalendarSectionType.RETURN
        pickerState.activeTab = CalendarSectionType.DEPARTURE
        return pickerState
    }

    private fun isExactDateForDepartureStatus(pickerState: State) =
        listOf(CalendarMode.EXACT_DATE, CalendarMode.ANYTIME).contains(pickerState.departureCalendarMode)

    private fun selectReturnDates(pickerState: State, dateRange: CalendarDateRange) {
        // Mirrors selectDepartureDates for the return leg, with sectionType and activeTab swapped.
        pickerState.returnStatus = if (isExactDateForReturnStatus(pickerState)) {
            pickerState.returnCalendarMode = CalendarMode.EXACT_DATE
            CalendarTravelStatus.Specific(dateRange.firstDate)
        } else {
            CalendarTravelStatus.Range(dateRange.firstDate, dateRange.lastDate)
        }
        pickerState.sectionType = CalendarSectionType.DEPARTURE
        pickerState.activeTab = CalendarSectionType.RETURN
    }

    private fun isExactDateForReturnStatus(pickerState: State) =
        listOf(CalendarMode.EXACT_DATE, CalendarMode.ANYTIME).contains(pickerState.returnCalendarMode)

    /**
     * Mutable contract implemented outside this class; the use case writes through its vars rather
     * than building a new state.
     */
    interface State {

        var activeTab: CalendarSectionType

        // The leg the next pick fills, kept apart from activeTab, which shows the leg last set.
        var sectionType: CalendarSectionType

        var departureStatus: CalendarTravelStatus
        var returnStatus: CalendarTravelStatus

        val isReturnEnabled: Boolean
        val canSelectReturnDate: Boolean
        val canSelectDepartureDate: Boolean

        var departureCalendarMode: CalendarMode
        var returnCalendarMode: CalendarMode
    }
}
