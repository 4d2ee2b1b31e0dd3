/*
 * Sends each tracked search action to the event sender, in most cases twice: first the log event
 * built by the factory, then an event built directly from the com.draviria.mobile.events classes
 * that carries the store's session id, approximate tier and tier marketing. The two events of one
 * action may take the same input in different shapes, such as millis and dates, or a rental action
 * type and a rental action. They may also derive their day counts separately. Search display and
 * the form-display event send a single event, and a close tap sends the second event only when its
 * source maps to a screen.
 */
package com.draviria.android.feature.search.tracking.impl

import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.tracking.generalAttributionProperties
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.search.tracking.api.toDaysFromDepartureStartDate
import com.draviria.android.feature.search.tracking.api.toDaysFromReturnStartDate
import com.draviria.android.feature.search.tracking.api.toDeparturePlaces
import com.draviria.android.feature.search.tracking.api.toDestinationPlaces
import com.draviria.android.feature.search.tracking.api.toExponeaTripType
import com.draviria.android.feature.search.tracking.api.toTimeOfStayMax
import com.draviria.android.feature.search.tracking.api.toTimeOfStayMin
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.SearchFormDisplayed
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.RentalActionType
import com.draviria.android.feature.tracking.event.model.enums.search.ExponeaNavigationSource
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.search.Screen
import com.exponea.sdk.BuildConfig as ExponeaBuildConfig
import com.draviria.mobile.events.search.carsform.RentalAction
import com.draviria.mobile.events.search.general.CloseClickedEvent
import com.draviria.mobile.events.search.itinerarydetail.FlightInfoCollapseButtonClickedEvent
import com.draviria.mobile.events.search.itinerarydetail.FlightInfoExpandButtonClickedEvent
import java.time.LocalTime
import org.joda.time.Days
import org.joda.time.LocalDate
import com.draviria.mobile.events.search.carsform.DateSelectedEvent as CarsDateSelectedEvent
import com.draviria.mobile.events.search.carsform.DestinationSelectedEvent as CarsDestinationSelectedEvent
import com.draviria.mobile.events.search.carsform.DriverAgeSelectedEvent as CarsDriverAgeSelectedEvent
import com.draviria.mobile.events.search.carsform.TimeSelectedEvent as CarsTimeSelectedEvent
import com.draviria.mobile.events.search.hotelsform.DateSelectedEvent as HotelsDateSelectedEvent
import com.draviria.mobile.events.search.hotelsform.DestinationSelectedEvent as HotelsDestinationSelectedEvent
import com.draviria.mobile.events.search.hotelsform.GuestsSelectedEvent as HotelsGuestsSelectedEvent

/**
 * The store is read both through the factory and directly, so both events of one call carry the
 * same session values as long as the store does not change between the two sends.
 */
class SearchEventTracker(
    private val commonPropertiesStore: ISearchCommonPropertiesStore,
    private val eventSender: EventSender,
    private val searchEventFactory: SearchEventFactory,
    private val attributionEngine: IAttributionEngine
) : ISearchEventTracker {

    /**
     * The factory event is sent for every source, but the mobile close event is sent only for the
     * eight sources that toScreen maps; for any other source the method returns after the first
     * send.
     */
    override fun trackSearchCloseTapped(source: Source) {
        eventSender.sendEvent(searchEventFactory.createSearchCloseTapped(source = source))
        val screen = source.toScreen() ?: return
        eventSender.sendEvent(
            CloseClickedEvent(
                searchSessionId = commonPropertiesStore.searchSessionId,
                approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
                tierMarketing = commonPropertiesStore.tierMarketing,
                screen = screen
            )
        )
    }

    /**
     * Only the factory event is sent, because this call has no direct counterpart.
     */
    override fun trackSearchDisplayed(source: Source) {
        eventSender.sendEvent(searchEventFactory.createSearchDisplayed(source))
    }

    override fun trackSearchFlightDetailFlightInfoExpanded(sectorIndex: Int, segmentIndex: Int) {
        eventSender.sendEvent(searchEventFactory.createSearchFlightDetailFlightInfoExpanded(sectorIndex, segmentIndex))
        // with() brings the store's three properties into scope so they can be passed
        // positionally, ahead of the indices.
        with(commonPropertiesStore) {
            eventSender.sendEvent(
                FlightInfoExpandButtonClickedEvent(searchSessionId, approximateTierMarketing, tierMarketing, sectorIndex, segmentIndex)
            )
        }
    }

    override fun trackSearchFlightDetailFlightInfoCollapsed(sectorIndex: Int, segmentIndex: Int) {
        eventSender.sendEvent(searchEventFactory.createSearchFlightDetailFlightInfoCollapsed(sectorIndex, segmentIndex))
        with(commonPropertiesStore) {
            eventSender.sendEvent(
                FlightInfoCollapseButtonClickedEvent(searchSessionId, approximateTierMarketing, tierMarketing, sectorIndex, segmentIndex)
            )
        }
    }

    override fun trackSearchHotelsDestinationSelected(name: String) {
        eventSender.sendEvent(searchEventFactory.createSearchHotelsDestinationSelected(name))
        with(commonPropertiesStore) {
            eventSender.sendEvent(HotelsDestinationSelectedEvent(searchSessionId, approximateTierMarketing, tierMarketing, name))
        }
    }

    /**
     * The factory turns childrenAges into an IntArray, while the direct event gets the list as
     * given.
     */
    override fun trackSearchHotelsPassengerSelected(adultsCount: Int, childrenCount: Int, childrenAges: List<Int>) {
        eventSender.sendEvent(searchEventFactory.createSearchHotelsPassengerSelected(adultsCount, childrenCount, childrenAges))
        with(commonPropertiesStore) {
            eventSender.sendEvent(
                HotelsGuestsSelectedEvent(searchSessionId, approximateTierMarketing, tierMarketing, adultsCount, childrenCount, childrenAges)
            )
        }
    }

    /**
     * The factory gets start-of-day millis in the default time zone and rounds their gap, while
     * the second event counts calendar days with Days.daysBetween, so a check-out three days after
     * check-in gives 3 in both events, even across a clock change.
     */
    override fun trackSearchHotelsDateSelected(checkIn: LocalDate, checkOut: LocalDate) {
        eventSender.sendEvent(
            searchEventFactory.createSearchHotelsDateSelected(checkIn.toDateTimeAtStartOfDay().millis, checkOut.toDateTimeAtStartOfDay().millis)
        )
        with(commonPropertiesStore) {
            eventSender.sendEvent(
                HotelsDateSelectedEvent(
                    searchSessionId, approximateTierMarketing, tierMarketing,
                    checkIn.toJavaLocalDate(), checkOut.toJavaLocalDate(), Days.daysBetween(checkIn, checkOut).days
                )
            )
        }
    }

    /**
     * The factory event receives only rentalActionType and the direct event only rentalAction, so
     * callers must supply both.
     */
    override fun trackSearchCarsDestinationSelected(name: String, rentalActionType: RentalActionType, rentalAction: RentalAction) {
        eventSender.sendEvent(searchEventFactory.createSearchCarsDestinationSelected(name, rentalActionType))
        with(commonPropertiesStore) {
            eventSender.sendEvent(CarsDestinationSelectedEvent(searchSessionId, approximateTierMarketing, tierMarketing, name, rentalAction))
        }
    }

    override fun trackSearchCarsTimeSelected(
        hours: Int,
        minutes: Int,
        millisSinceEpoch: Long,
        localDate: LocalDate,
        rentalActionType: RentalActionType,
        rentalAction: RentalAction
    ) {
        // millisSinceEpoch feeds only the factory event and localDate only the direct one, and
        // nothing checks that they name the same day.
        eventSender.sendEvent(searchEventFactory.createSearchCarsTimeSelected(hours, minutes, millisSinceEpoch, rentalActionType))
        with(commonPropertiesStore) {
            // LocalTime.of throws for hours outside 0–23 or minutes outside 0–59, and this happens
            // after the factory event has already been sent with the same values.
            eventSender.sendEvent(
                CarsTimeSelectedEvent(
                    searchSessionId, approximateTierMarketing, tierMarketing,
                    LocalTime.of(hours, minutes), localDate.toJavaLocalDate(), rentalAction
                )
            )
        }
    }

    /**
     * The two events count days differently: the factory truncates the millis gap while
     * Days.daysBetween counts calendar dates. A pick-up at 10:00 and a drop-off two days later at
     * 08:00 therefore give 1 and 2.
     */
    override fun trackSearchCarsDateSelected(departureMillis: Long, returnMillis: Long, departureDate: LocalDate, returnDate: LocalDate) {
        eventSender.sendEvent(searchEventFactory.createSearchCarsDateSelected(departureMillis, returnMillis))
        with(commonPropertiesStore) {
            eventSender.sendEvent(
                CarsDateSelectedEvent(
                    searchSessionId, approximateTierMarketing, tierMarketing,
                    departureDate.toJavaLocalDate(), returnDate.toJavaLocalDate(), Days.daysBetween(departureDate, returnDate).days
                )
            )
        }
    }

    /**
     * The age goes unchanged into both events.
     */
    override fun trackSearchCarsDriverAgeSelected(age: Int) {
        eventSender.sendEvent(searchEventFactory.createSearchCarsDriverAgeSelected(age))
        with(commonPropertiesStore) {
            eventSender.sendEvent(CarsDriverAgeSelectedEvent(searchSessionId, approximateTierMarketing, tierMarketing, age))
        }
    }

    /**
     * Dates and stays come from the first sector; a trip without a return reports 0 for them.
     */
    override fun trackSearchFormDisplayExponeaEvent(
        exponeaNavigationSource: ExponeaNavigationSource,
        hasUnfinishedBooking: Boolean,
        travelParams: TravelParams
    ) {
        // Requires at least one sector, because an empty sectors list throws before anything is
        // sent.
        val sector = travelParams.sectors[0]
        // Unlike the other calls, this event takes nothing from the session store. It carries
        // attribution properties and the Exponea SDK version, and its place, trip type, stay and
        // interval fields come from TravelParams helpers. intervalFromDepartureStartDate is used
        // as returned, with no 0 fallback.
        eventSender.sendEvent(
            SearchFormDisplayed(
                attributionProperties = attributionEngine.generalAttributionProperties,
                fromPlaces = travelParams.toDeparturePlaces(),
                toPlaces = travelParams.toDestinationPlaces(),
                tripType = travelParams.toExponeaTripType(),
                passengersTotalCount = travelParams.passengersCount,
                unfinishedBookingBanner = hasUnfinishedBooking,
                source = exponeaNavigationSource,
                exponeaSdkVersion = ExponeaBuildConfig.EXPONEA_VERSION_NAME,
                departureStartDate = sector.departureStatus.firstDate,
                returnStartDate = sector.returnStatus?.firstDate ?: 0,
                timeOfStayMin = travelParams.toTimeOfStayMin() ?: 0,
                timeOfStayMax = travelParams.toTimeOfStayMax() ?: 0,
                intervalFromDepartureStartDate = travelParams.toDaysFromDepartureStartDate(),
                intervalFromReturnStartDate = travelParams.toDaysFromReturnStartDate() ?: 0
            )
        )
    }

    /**
     * Maps the eight sources that have a matching mobile-events screen, with TRAVEL_GUEST reported
     * as AllFilters; any other source gives null, which suppresses the direct close event.
     */
    private fun Source.toScreen(): Screen? {
        return when (this) {
            Source.CARS_PICK_UP -> Screen.CarsPickUpDestinationPicker
            Source.CARS_DROP_OFF -> Screen.CarsDropOffDestinationPicker
            Source.ROOMS_DESTINATION -> Screen.HotelsDestinationPicker
            Source.ROOMS_GUEST -> Screen.HotelsGuestPicker
            Source.TRAVEL_GUEST -> Screen.AllFilters
            Source.TRAVEL_ORIGIN -> Screen.OriginPlacePicker
            Source.TRAVEL_DESTINATION -> Screen.DestinationPlacePicker
            Source.TRAVEL_TRIP_TYPE -> Screen.TripTypePicker
            else -> null
        }
    }
}
