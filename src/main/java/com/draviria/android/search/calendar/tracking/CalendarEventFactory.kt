/*
 * Builds the analytics log events for the calendar picker. It turns picker arguments into events
 * for when the screen is shown, and picker state into events for option and date changes. Each
 * public method picks the event class for one group of calendar types and fills it through the
 * private helpers. These helpers turn enum values into fixed text labels and read the source
 * value. Every event gets new common properties with the search session id read from the store
 * when the event is built, so events built later carry whatever id the store holds at that time.
 */
package com.draviria.android.search.calendar.tracking

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.calendar.viewmodel.CalendarModeVisual
import com.draviria.android.search.calendar.viewmodel.CalendarPickerState
import com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel
import com.draviria.android.search.calendar.viewmodel.CalendarTypeVisual
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.travelform.model.TravelStatus
import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent
import com.evtevia.skypicker.logging.event.model.SearchCalendarMultiCityDateSet
import com.evtevia.skypicker.logging.event.model.SearchCalendarMultiSectorOptionSelected
import com.evtevia.skypicker.logging.event.model.SearchCalendarMultiSectorTravelDisplayed
import com.evtevia.skypicker.logging.event.model.SearchCalendarNomadDateSet
import com.evtevia.skypicker.logging.event.model.SearchCalendarNonTravelDateSet
import com.evtevia.skypicker.logging.event.model.SearchCalendarNonTravelDisplayed
import com.evtevia.skypicker.logging.event.model.SearchCalendarNonTravelOptionSelected
import com.evtevia.skypicker.logging.event.model.SearchCalendarOneWayDateSet
import com.evtevia.skypicker.logging.event.model.SearchCalendarOneWayOptionSelected
import com.evtevia.skypicker.logging.event.model.SearchCalendarReturnDateSet
import com.evtevia.skypicker.logging.event.model.SearchCalendarReturnOptionSelected
import com.evtevia.skypicker.logging.event.model.SearchCalendarTravelDisplayed

/**
 * Keeps no state of its own beyond the session id store. It only builds events and returns them;
 * sending is left to the caller, such as CalendarEventTracker.
 */
class CalendarEventFactory(
    resources: ResourcesHelper,
    private val searchSessionIdStore: ISearchSessionIdStore
) {

    /**
     * Used for car and room calendars. The arguments are positional, so their order must follow
     * the event class's parameter order: type label, source, then common properties.
     */
    fun createNonTravelDisplayed(
        arguments: CalendarPickerViewModel.Arguments
    ): SearchCalendarNonTravelDisplayed {

        return SearchCalendarNonTravelDisplayed(
            getType(arguments.calendarType),
            getSource(arguments),
            SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    /**
     * One-way and return calendars share this event. The only difference between them here is the
     * type label that getType returns.
     */
    fun createTravelDisplayed(
        arguments: CalendarPickerViewModel.Arguments
    ): SearchCalendarTravelDisplayed {

        // The first constructor parameter keeps its default value
        return SearchCalendarTravelDisplayed(
            calendarType = getType(arguments.calendarType),
            source = getSource(arguments),
            commonProperties = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    /**
     * Multi-city and nomad calendars also report which sector the picker was opened for, taken
     * unchanged from arguments.sectorIndex.
     */
    fun createMultiSectorTravelDisplayed(
        arguments: CalendarPickerViewModel.Arguments
    ): SearchCalendarMultiSectorTravelDisplayed {

        return SearchCalendarMultiSectorTravelDisplayed(
            calendarType = getType(arguments.calendarType),
            sectorIndex = arguments.sectorIndex,
            source = getSource(arguments),
            commonProperties = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    /**
     * Non-travel option events report the mode of both the departure status and the return status,
     * each turned into a label by getOption.
     */
    fun createNonTravelOptionSelected(
        state: CalendarPickerState
    ): SearchCalendarNonTravelOptionSelected {

        return SearchCalendarNonTravelOptionSelected(
            getType(state.calendarType),
            getOption(state.departureStatus),
            getOption(state.returnStatus),
            getSource(state),
            SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    fun createOneWayOptionSelected(
        state: CalendarPickerState
    ): SearchCalendarOneWayOptionSelected {

        // The type label is fixed here rather than taken from getType(state.calendarType). The
        // tracker only calls this for ONE_WAY, where getType would give the same "One Way".
        return SearchCalendarOneWayOptionSelected(
            calendarType = "One Way",
            departureOption = getOption(state.departureStatus),
            source = getSource(state),
            commonProperties = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    fun createReturnOptionSelected(
        state: CalendarPickerState
    ): SearchCalendarReturnOptionSelected {

        // Fixed label as well, matching what getType returns for RETURN, the only type the tracker
        // routes here.
        return SearchCalendarReturnOptionSelected(
            calendarType = "Return",
            departureOption = getOption(state.departureStatus),
            returnOption = getOption(state.returnStatus),
            source = getSource(state),
            commonProperties = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    /**
     * Only the departure status is read, so returnStatus plays no part in multi-sector option
     * events.
     */
    fun createMultiSectorOptionSelected(
        state: CalendarPickerState
    ): SearchCalendarMultiSectorOptionSelected {

        return SearchCalendarMultiSectorOptionSelected(
            calendarType = getType(state.calendarType),
            sectorIndex = state.sectorIndex,
            departureOption = getOption(state.departureStatus),
            source = getSource(state),
            commonProperties = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    fun createNonTravelDateSet(
        state: CalendarPickerState
    ): SearchCalendarNonTravelDateSet {

        // Positional order: the type label first. Then, for departure and then return, comes the
        // mode label followed by firstDate and interval exactly as the status holds them.
        return SearchCalendarNonTravelDateSet(
            getType(state.calendarType),
            getOption(state.departureStatus),
            state.departureStatus.firstDate,
            state.departureStatus.interval,
            getOption(state.returnStatus),
            state.returnStatus.firstDate,
            state.returnStatus.interval,
            getSource(state),
            SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    /**
     * Only the departure status is read here. The return status of a one-way picker is never
     * reported.
     */
    fun createOneWayDateSet(
        state: CalendarPickerState
    ): SearchCalendarOneWayDateSet {

        // The first two constructor parameters keep their default values
        return SearchCalendarOneWayDateSet(
            departureOption = getOption(state.departureStatus),
            departureDate = state.departureStatus.firstDate,
            departureInterval = state.departureStatus.interval,
            source = getSource(state),
            commonProperties = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    fun createReturnDateSet(
        state: CalendarPickerState
    ): SearchCalendarReturnDateSet {

        // The time of stay comes from the return status here, whereas the nomad event reads it
        // from the departure status. If returnStatus.tts is null, both timeOfStayFrom and
        // timeOfStayTo are sent as 0.
        val timeOfStay = getTimeOfStay(state.returnStatus)

        return SearchCalendarReturnDateSet(
            departureOption = getOption(state.departureStatus),
            departureDate = state.departureStatus.firstDate,
            departureInterval = state.departureStatus.interval,
            returnOption = getOption(state.returnStatus),
            returnDate = state.returnStatus.firstDate,
            returnInterval = state.returnStatus.interval,
            timeOfStayFrom = timeOfStay.first,
            timeOfStayTo = timeOfStay.second,
            source = getSource(state),
            commonProperties = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    fun createMultiCityDateSet(
        state: CalendarPickerState
    ): SearchCalendarMultiCityDateSet {

        // Carries the sector index and the departure date data but no time of stay, unlike the
        // nomad event.
        return SearchCalendarMultiCityDateSet(
            sectorIndex = state.sectorIndex,
            departureOption = getOption(state.departureStatus),
            departureDate = state.departureStatus.firstDate,
            departureInterval = state.departureStatus.interval,
            source = getSource(state),
            commonProperties = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    fun createNomadDateSet(
        state: CalendarPickerState
    ): SearchCalendarNomadDateSet {

        // Nomad reads the time of stay from the departure status, since this event carries no
        // return fields. A null tts gives the pair (0, 0).
        val timeOfStay = getTimeOfStay(state.departureStatus)

        return SearchCalendarNomadDateSet(
            sectorIndex = state.sectorIndex,
            departureOption = getOption(state.departureStatus),
            departureDate = state.departureStatus.firstDate,
            departureInterval = state.departureStatus.interval,
            timeOfStayFrom = timeOfStay.first,
            timeOfStayTo = timeOfStay.second,
            source = getSource(state),
            commonProperties = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    /**
     * Maps each calendar type to the label sent in events. The when is exhaustive over the enum,
     * so a new CalendarTypeVisual value will not compile until it gets a label here.
     */
    private fun getType(visual: CalendarTypeVisual): String {

        return when (visual) {
            CalendarTypeVisual.ONE_WAY -> "One Way"
            CalendarTypeVisual.RETURN -> "Return"
            CalendarTypeVisual.MULTI_CITY -> "Multicity"
            CalendarTypeVisual.NOMAD -> "Nomad"
            CalendarTypeVisual.CAR -> "Cars"
            CalendarTypeVisual.ROOM -> "Rooms"
        }
    }

    /**
     * Derives the mode from the whole status through CalendarModeVisual.create, then maps each of
     * the four modes to its label. As in getType, a new mode must be added to this when.
     */
    private fun getOption(status: TravelStatus): String {

        return when (CalendarModeVisual.create(status)) {
            CalendarModeVisual.EXACT_DATE -> "Exact Date"
            CalendarModeVisual.DATE_RANGE -> "Date Range"
            CalendarModeVisual.TIME_OF_STAY -> "Time of Stay"
            CalendarModeVisual.ANYTIME -> "Anytime"
        }
    }

    /**
     * Returns tts as a (from, to) pair. When the status has no tts, it falls back to (0, 0), so
     * the event fields get numbers instead of null.
     */
    private fun getTimeOfStay(status: TravelStatus): Pair<Int, Int> {

        return status.tts ?: Pair(0, 0)
    }

    /**
     * One of two overloads that read the same source field, this one from the display arguments
     * and the other from the picker state, and return its string value.
     */
    private fun getSource(arguments: CalendarPickerViewModel.Arguments): String {
        return arguments.source.value
    }

    private fun getSource(state: CalendarPickerState): String {
        return state.source.value
    }
}
