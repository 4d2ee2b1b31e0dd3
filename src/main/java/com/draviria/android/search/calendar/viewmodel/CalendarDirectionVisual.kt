/*
 * Bundles a calendar direction's behaviour as functions: four predicates over a
 * CalendarPickerState say which modes it offers, getLabel builds text for a sector, and
 * getInitialStatus gives a starting TravelStatus from a clock. isEnabled combines the predicates.
 */
package com.draviria.android.search.calendar.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.utils.Clock
import com.draviria.mobile.util.model.JsonObject

data class CalendarDirectionVisual(
    val isExactDateEnabled: (state: CalendarPickerState) -> Boolean = { false },
    val isDateRangeEnabled: (state: CalendarPickerState) -> Boolean = { false },
    val isTimeOfStayEnabled: (state: CalendarPickerState) -> Boolean = { false },
    val isAnytimeEnabled: (state: CalendarPickerState) -> Boolean = { false },
    val getLabel: (sector: TravelParamsSector, resourcesHelper: ResourcesHelper) -> String,
    val getInitialStatus: (clock: Clock) -> TravelStatus
) : JsonObject() {

    // The direction is enabled when any of its calendar modes is enabled.
    fun isEnabled(state: CalendarPickerState): Boolean =
        isExactDateEnabled(state) || isDateRangeEnabled(state) ||
            isTimeOfStayEnabled(state) || isAnytimeEnabled(state)

    companion object {

        // All four predicates keep their false defaults, so isEnabled is false for every state;
        // the label is empty and the initial status is not set.
        val NONE = CalendarDirectionVisual(
            getLabel = { _: TravelParamsSector, _: ResourcesHelper -> "" },
            getInitialStatus = { TravelStatus.notSet() }
        )
    }
}
