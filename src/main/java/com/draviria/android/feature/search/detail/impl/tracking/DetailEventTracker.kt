/*
 * Turns user actions on the itinerary detail screen into tracking events and hands them to the
 * event sender. Closing the screen and selecting a flight each send two events, built from two
 * different event model families, one after the other. The flight events come from
 * DetailEventFactory, while the close events are built here from the common-properties store. No
 * state is kept between calls.
 */
package com.draviria.android.feature.search.detail.impl.tracking

import com.draviria.android.feature.search.filtertags.api.di.ITagTrackingDataHolderFactory
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.FirebaseReturnFromBookingToSearch
import com.draviria.android.feature.tracking.event.model.SearchCloseTapped
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.mobile.events.search.Screen
import com.draviria.mobile.events.search.general.CloseClickedEvent

class DetailEventTracker(
    private val commonPropertiesStore: ISearchCommonPropertiesStore,
    private val detailEventFactory: DetailEventFactory,
    private val eventSender: EventSender,
) {
    /**
     * Sends SearchCloseTapped first, then CloseClickedEvent. Both events read the same store, and
     * each names the detail screen in its own model's terms: Source.RESULT_DETAIL.value and
     * Screen.ItineraryDetail.
     */
    fun onNavigateUp() {
        eventSender.sendEvent(
            SearchCloseTapped(
                screen = Source.RESULT_DETAIL.value,
                commonProperties = commonPropertiesStore.createCommonProperties(),
            )
        )

        eventSender.sendEvent(
            CloseClickedEvent(
                searchSessionId = commonPropertiesStore.searchSessionId,
                approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
                tierMarketing = commonPropertiesStore.tierMarketing,
                screen = Screen.ItineraryDetail,
            )
        )
    }

    /**
     * The tag holder is passed only to the first event and itineraryIndex only to the second. The
     * flight-selected event is always sent before the continue event.
     */
    fun onFlightSelectedToBook(
        travelParams: TravelParams,
        travelItinerary: TravelItinerary,
        provider: TravelProvider,
        tagTrackingDataHolder: ITagTrackingDataHolderFactory.TagTrackingDataHolder,
        itineraryIndex: Int,
    ) {
        eventSender.sendEvent(
            detailEventFactory.createSearchFlightSelectedToBook(
                travelParams = travelParams,
                travelItinerary = travelItinerary,
                provider = provider,
                tagTrackingDataHolder = tagTrackingDataHolder,
            )
        )

        eventSender.sendEvent(
            detailEventFactory.createContinueButtonClickedEvent(
                travelParams = travelParams,
                travelItinerary = travelItinerary,
                provider = provider,
                itineraryIndex = itineraryIndex,
            )
        )
    }

    /**
     * Sends one share event with no data from the screen.
     */
    fun onShareStarted() {
        eventSender.sendEvent(detailEventFactory.createAppShareTapOnShareButton())
    }

    /**
     * Passes the skip flag to the event exactly as given.
     */
    fun onReturnFromBooking(skipToSearchResults: Boolean) {
        eventSender.sendEvent(FirebaseReturnFromBookingToSearch(skipToSearchResults))
    }
}
