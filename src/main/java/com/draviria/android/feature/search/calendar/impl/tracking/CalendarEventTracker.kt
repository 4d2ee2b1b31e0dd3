/*
 * Turns calendar picker interactions into analytics events. Each public method picks a factory
 * builder to match the calendar type, sends that event, and then sends a second screen-level event
 * built from the sector index and state. For display, the type comes from the arguments; for the
 * other methods, it comes from the state's visual type. The class keeps no state between calls, so
 * the factory builds every event and the sender only dispatches it.
 */
package com.draviria.android.feature.search.calendar.impl.tracking

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarType
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerState
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarTypeVisual
import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.sender.EventSender

internal class CalendarEventTracker(
    private val factory: CalendarEventFactory,
    private val eventSender: EventSender,
) {

    /**
     * Display branches on the arguments' calendarType, not on state.calendarTypeVisual. The
     * sectorIndex reaches only the multi-sector builder and the screen event.
     */
    fun onDisplayed(arguments: CalendarPickerArguments, sectorIndex: Int, state: CalendarPickerState) {
        val event: SearchBaseLogEvent = when (arguments.calendarType) {
            CalendarType.ONE_WAY, CalendarType.RETURN -> factory.createTravelDisplayed(arguments)
            // Multi-city and nomad share one builder, and only that builder receives the sector
            // index, which tells the legs apart.
            CalendarType.MULTI_CITY, CalendarType.NOMAD -> factory.createMultiSectorTravelDisplayed(arguments, sectorIndex)
            CalendarType.CAR, CalendarType.ROOM -> factory.createNonTravelDisplayed(arguments)
        }
        eventSender.sendEvent(event)
        // The screen-level event is sent after the type-specific one, whichever branch ran.
        eventSender.sendEvent(factory.createScreenDisplayed(sectorIndex, state))
    }

    fun onOptionSelected(sectorIndex: Int, state: CalendarPickerState) {
        val event: SearchBaseLogEvent = when (state.calendarTypeVisual) {
            CalendarTypeVisual.ONE_WAY -> factory.createOneWayOptionSelected(state)
            CalendarTypeVisual.RETURN -> factory.createReturnOptionSelected(state)
            // Here multi-city and nomad still share a builder, but date setting below gives each
            // its own.
            CalendarTypeVisual.MULTI_CITY, CalendarTypeVisual.NOMAD -> factory.createMultiSectorOptionSelected(state, sectorIndex)
            CalendarTypeVisual.CAR, CalendarTypeVisual.ROOM -> factory.createNonTravelOptionSelected(state)
        }
        eventSender.sendEvent(event)
        eventSender.sendEvent(factory.createTypeClicked(sectorIndex, state))
    }

    fun onDateSelected(sectorIndex: Int, state: CalendarPickerState) {
        val event: SearchBaseLogEvent = when (state.calendarTypeVisual) {
            CalendarTypeVisual.ONE_WAY -> factory.createOneWayDateSet(state)
            CalendarTypeVisual.RETURN -> factory.createReturnDateSet(state)
            CalendarTypeVisual.MULTI_CITY -> factory.createMultiCityDateSet(state, sectorIndex)
            CalendarTypeVisual.NOMAD -> factory.createNomadDateSet(state, sectorIndex)
            CalendarTypeVisual.CAR, CalendarTypeVisual.ROOM -> factory.createNonTravelDateSet(state)
        }
        eventSender.sendEvent(event)
        eventSender.sendEvent(factory.createSaveButtonClicked(sectorIndex, state))
    }

    /**
     * There is no type branching here: both events are sent for every calendar type.
     */
    fun onDateUnchanged(sectorIndex: Int, state: CalendarPickerState) {
        eventSender.sendEvent(factory.createSearchCalendarDateUnchanged(state))
        eventSender.sendEvent(factory.createDateUnchanged(sectorIndex, state))
    }
}
