package com.draviria.android.feature.search.tracking.impl

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.search.Screen
import com.draviria.mobile.events.search.general.CloseClickedEvent

class SearchEventTracker(
    private val commonPropertiesStore: ISearchCommonPropertiesStore,
    private val eventSender: EventSender,
    private val searchEventFactory: SearchEventFactory
) : ISearchEventTracker {

    /**
     * The first event is always sent. The second is sent only when the source maps to a screen.
     */
    override fun trackSearchCloseTapped(source: Source) {
        eventSender.sendEvent(searchEventFactory.createSearchCloseTapped(source = source))
        val screen = source.toScreen() ?: return
        // Reads the store directly rather than through the factory. Both read the same store, so
        // the values match unless the store changes between the two sends.
        eventSender.sendEvent(
            CloseClickedEvent(
                searchSessionId = commonPropertiesStore.searchSessionId,
                approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
                tierMarketing = commonPropertiesStore.tierMarketing,
                screen = screen
            )
        )
    }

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
