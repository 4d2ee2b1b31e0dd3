/*
 * Describes how one travel direction behaves in the calendar. Four predicates on
 * CalendarPickerState decide which modes are offered, and two functions produce the label and,
 * from a Clock, the starting status.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.base.utils.Clock
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.shared.base.helper.ResourcesHelper

import java.io.Serializable

internal data class CalendarDirectionVisual(
    val isExactDateEnabled: (CalendarPickerState) -> Boolean = { false },
    val isDateRangeEnabled: (CalendarPickerState) -> Boolean = { false },
    val isTimeOfStayEnabled: (CalendarPickerState) -> Boolean = { false },
    val isAnytimeEnabled: (CalendarPickerState) -> Boolean = { false },
    val getLabel: (TravelParamsSector, ResourcesHelper) -> String,
    val getInitialStatus: (Clock) -> CalendarTravelStatus
) : Serializable {

    // True when at least one mode predicate accepts the state.
    fun isEnabled(state: CalendarPickerState) =
        isExactDateEnabled(state) || isDateRangeEnabled(state) || isTimeOfStayEnabled(state) || isAnytimeEnabled(state)

    companion object {

        // Every mode predicate keeps its false default, so isEnabled is false for any state; the
        // label is empty and the status is NotSet.
        val NONE = CalendarDirectionVisual(
            getLabel = { _, _ -> "" },
            getInitialStatus = { CalendarTravelStatus.NotSet }
        )
    }
}
