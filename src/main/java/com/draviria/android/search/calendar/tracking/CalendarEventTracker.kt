/*
 * Sends one analytics event for each of three calendar picker moments: the screen being shown, an
 * option being changed and a date being set. Each method writes a debug log line and picks the
 * factory method that matches the calendar type. It then passes the built event to eventHelper.
 * The factory only builds events; this class decides which one applies and sends it.
 */
package com.draviria.android.search.calendar.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.search.calendar.viewmodel.CalendarPickerState
import com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel
import com.draviria.android.search.calendar.viewmodel.CalendarTypeVisual
import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

import timber.log.Timber

class CalendarEventTracker(
    private val factory: CalendarEventFactory,
    private val eventHelper: BaseEventHelper
) {

    fun onDisplayed(arguments: CalendarPickerViewModel.Arguments) {

        Timber.d("onDisplayed")

        // The when is exhaustive over calendar type. Display events group the six types into three
        // pairs, so one-way and return produce the same event class.
        val event: SearchBaseLogEvent = when (arguments.calendarType) {
            CalendarTypeVisual.CAR, CalendarTypeVisual.ROOM -> factory.createNonTravelDisplayed(arguments)
            CalendarTypeVisual.ONE_WAY, CalendarTypeVisual.RETURN -> factory.createTravelDisplayed(arguments)
            CalendarTypeVisual.MULTI_CITY, CalendarTypeVisual.NOMAD -> factory.createMultiSectorTravelDisplayed(arguments)
        }

        // The declared SearchBaseLogEvent type lets every branch's event go through this single
        // send.
        eventHelper.sendEvent(event)
    }

    fun onOptionSelected(state: CalendarPickerState) {

        Timber.d("onOptionSelected")

        // One-way and return are split here because the return event also reports the return
        // option. Multi-city and nomad still share one event.
        val event: SearchBaseLogEvent = when (state.calendarType) {
            CalendarTypeVisual.CAR, CalendarTypeVisual.ROOM -> factory.createNonTravelOptionSelected(state)
            CalendarTypeVisual.ONE_WAY -> factory.createOneWayOptionSelected(state)
            CalendarTypeVisual.RETURN -> factory.createReturnOptionSelected(state)
            CalendarTypeVisual.MULTI_CITY, CalendarTypeVisual.NOMAD -> factory.createMultiSectorOptionSelected(state)
        }

        eventHelper.sendEvent(event)
    }

    fun onDateSelected(state: CalendarPickerState) {

        Timber.d("onDateSelected")

        // Each travel type has its own date event. Only return and nomad add a time of stay, and
        // only multi-city and nomad add the sector index.
        val event: SearchBaseLogEvent = when (state.calendarType) {
            CalendarTypeVisual.CAR, CalendarTypeVisual.ROOM -> factory.createNonTravelDateSet(state)
            CalendarTypeVisual.ONE_WAY -> factory.createOneWayDateSet(state)
            CalendarTypeVisual.RETURN -> factory.createReturnDateSet(state)
            CalendarTypeVisual.MULTI_CITY -> factory.createMultiCityDateSet(state)
            CalendarTypeVisual.NOMAD -> factory.createNomadDateSet(state)
        }

        eventHelper.sendEvent(event)
    }
}
