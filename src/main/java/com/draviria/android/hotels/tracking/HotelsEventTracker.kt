/*
 * Turns hotel screen actions into analytics events: each track method has HotelsEventFactory build
 * an event and passes it straight to BaseEventHelper.sendEvent. The booking, results-loaded and
 * detail events first convert two values from the app's own types into logging enums. The search
 * source becomes a HotelsSource, and the list/map flag becomes a HotelsListType. No state is kept
 * beyond the two injected collaborators, so calls may come in any order.
 */
package com.draviria.android.hotels.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.hotels.domain.model.network.HotelDetailData
import com.draviria.android.hotels.domain.model.network.HotelsFilterType
import com.draviria.android.hotels.domain.model.network.HotelsSortingOptions
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTags
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.evtevia.skypicker.logging.event.model.enums.HotelsListType
import com.evtevia.skypicker.logging.event.model.enums.HotelsSource

class HotelsEventTracker(
    private val factory: HotelsEventFactory,
    private val eventHelper: BaseEventHelper
) {

    /**
     * isList picks the reported view, so a press from the map sends HotelsListType.MAP; tags may
     * be null when no filter tags apply.
     */
    fun trackBookButtonPressed(
        roomsSearchParams: RoomsSearchParams,
        hotelData: HotelDetailData,
        tags: HotelsFilterTags?,
        isList: Boolean
    ) = eventHelper.sendEvent(
        factory.createBookButtonPressedEvent(
            roomsSearchParams,
            hotelData,
            roomsSearchParams.source!!.getHotelsSource(),
            isList.getListType(),
            tags
        )
    )

    fun trackSearchClicked(roomsSearchParams: RoomsSearchParams) =
        eventHelper.sendEvent(factory.createSearchClickedEvent(roomsSearchParams))

    /**
     * Filter events carry only the filter and sorting choices, not the search parameters.
     */
    fun trackFilterDisplayed(filter: HotelsFilterType) =
        eventHelper.sendEvent(factory.createFilterDisplayedEvent(filter))

    fun trackFilterSet(filter: HotelsFilterType, sortingOptions: HotelsSortingOptions) =
        eventHelper.sendEvent(factory.createFilterSetEvent(filter, sortingOptions))

    /**
     * Uses the same source and list/map conversion as the booking and detail events, so all three
     * report matching dimensions.
     */
    fun trackLoadResultsSuccess(
        roomsSearchParams: RoomsSearchParams,
        tags: HotelsFilterTags?,
        isList: Boolean
    ) = eventHelper.sendEvent(
        factory.createLoadResultsSuccessEvent(
            roomsSearchParams,
            roomsSearchParams.source!!.getHotelsSource(),
            isList.getListType(),
            tags
        )
    )

    fun trackDetailDisplayed(
        roomsSearchParams: RoomsSearchParams,
        hotelData: HotelDetailData,
        tags: HotelsFilterTags?,
        isList: Boolean
    ) = eventHelper.sendEvent(
        factory.createDetailDisplayed(
            roomsSearchParams,
            hotelData,
            roomsSearchParams.source!!.getHotelsSource(),
            isList.getListType(),
            tags
        )
    )

    /**
     * The when is an expression and must be exhaustive, so adding a Source value fails to compile
     * until it is mapped here.
     */
    private fun RoomsSearchParams.Source.getHotelsSource(): HotelsSource {
        return when (this) {
            RoomsSearchParams.Source.MMB -> HotelsSource.MMB
            RoomsSearchParams.Source.EXPLORE -> HotelsSource.EXPLORE
            // The names differ here: a SEARCH source is reported as ROOMS, not under a matching
            // name.
            RoomsSearchParams.Source.SEARCH -> HotelsSource.ROOMS
        }
    }

    /**
     * true gives LIST and false gives MAP; there is no third state.
     */
    private fun Boolean.getListType(): HotelsListType {
        return if (this) {
            HotelsListType.LIST
        } else {
            HotelsListType.MAP
        }
    }
}
