/*
 * Turns search-results screen callbacks into analytics events and sends each one through
 * BaseEventHelper.sendEvent. Most events are built by one of three factories: banners, search, or
 * travel restrictions. A few are built here from the event model classes, each with
 * CommonProperties holding the search session id as it stands when the event is built. The
 * results-received entry points all go through sendEventsOnResultsReceived, which sends up to
 * three events in a fixed order. The only state this class writes is State.isFirstResponse, which
 * makes the Firebase view-search-results event go out once per State.
 */
package com.draviria.android.search.travelresults.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.network.request.RetroGraphRequestArguments
import com.draviria.android.search.travelform.network.response.Provider
import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import com.draviria.android.search.travelresults.banner.tracking.BannerEventFactory
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.stack.AggregatedSearchMeta
import com.draviria.android.search.travelresults.model.stack.ClassicSearchMeta
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.restrictions.tracking.TravelRestrictionsEventFactory
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel.State
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent
import com.evtevia.skypicker.logging.event.model.JourneyModifiedFromModify
import com.evtevia.skypicker.logging.event.model.ModifyJourneyModalClosed
import com.evtevia.skypicker.logging.event.model.ModifyJourneyModalDisplayed
import com.evtevia.skypicker.logging.event.model.SearchAddToPriceAlertsSelected
import com.evtevia.skypicker.logging.event.model.SearchCloseTapped
import com.evtevia.skypicker.logging.event.model.SearchFlightSelected
import com.evtevia.skypicker.logging.event.model.SearchResultListDisplayed
import com.evtevia.skypicker.logging.event.model.SearchSectorLockSwiped
import com.evtevia.skypicker.logging.event.model.enums.ResultType
import com.evtevia.skypicker.utils.TagLoggingUtils
import timber.log.Timber

/**
 * Holds no mutable fields of its own, so every method's output depends only on its arguments, the
 * factories and the session id store. Each public method sends its events synchronously, in the
 * order written.
 */
class TravelResultsEventTracker(private val bannerEventFactory: BannerEventFactory,
                                private val searchEventFactory: SearchEventFactory,
                                private val travelRestrictionsEventFactory: TravelRestrictionsEventFactory,
                                private val eventHelper: BaseEventHelper,
                                locationHelper: LocationHelper,
                                placesCache: PlacesCache,
                                private val resources: ResourcesHelper,
                                private val searchSessionIdStore: ISearchSessionIdStore) {

    fun onBagsPromotionsAvailable(searchType: SearchType) {
        val event = bannerEventFactory.createSearchBagsPromotionAvailable(searchType)
        eventHelper.sendEvent(event)
    }

    fun onBagsPromotionsDisplayed(searchType: SearchType) {
        val event = bannerEventFactory.createSearchBagsPromotionDisplayed(searchType)
        eventHelper.sendEvent(event)
    }

    /**
     * The status follows the response's isMorePending flag. For example, a first page with
     * isMorePending=true is logged as "Pending", and the last page with isMorePending=false is
     * logged as "Finished". Each page triggers the full results-received sequence again.
     */
    fun onClassicResultsReceived(state: State, itineraries: List<TravelItinerary>, response: FlightsResponse) {
        val status = if (!response.isMorePending) STATUS.FINISHED else STATUS.PENDING
        sendEventsOnResultsReceived(state, itineraries, ResultType.FLIGHTS, status)
    }

    /**
     * Aggregation, multicity and nomad results always report FINISHED, because they carry no
     * pending flag. Aggregation is the only one tagged as DESTINATIONS rather than FLIGHTS.
     */
    fun onAggregationResultsReceived(state: State, itineraries: List<TravelItinerary>) {
        sendEventsOnResultsReceived(state, itineraries, ResultType.DESTINATIONS, STATUS.FINISHED)
    }

    fun onMulticityResultsReceived(state: State, itineraries: List<TravelItinerary>) {
        sendEventsOnResultsReceived(state, itineraries, ResultType.FLIGHTS, STATUS.FINISHED)
    }

    fun onNomadResultsReceived(state: State, itineraries: List<TravelItinerary>) {
        sendEventsOnResultsReceived(state, itineraries, ResultType.FLIGHTS, STATUS.FINISHED)
    }

    /**
     * The caller chooses the ResultType, and the status is always ERROR. It takes the same path as
     * a success, so a failed first response still sends the Firebase view event and clears
     * isFirstResponse.
     */
    fun onResultsError(state: State, itineraries: List<TravelItinerary>, type: ResultType) {
        sendEventsOnResultsReceived(state, itineraries, type, STATUS.ERROR)
    }

    fun onFirstResultDisplayed(travelParams: TravelParams, appLaunchCount: Int) {
        val event = searchEventFactory.createFirstResultLoadedEvent(travelParams, appLaunchCount)
        eventHelper.sendEvent(event)
    }

    fun onTravelRestrictionsShow(restrictions: List<TravelRestriction>) {
        val event = travelRestrictionsEventFactory.createShow(restrictions)
        eventHelper.sendEvent(event)
    }

    fun onTravelRestrictionsCheck(restrictions: List<TravelRestriction>) {
        val event = travelRestrictionsEventFactory.createCheck(restrictions)
        eventHelper.sendEvent(event)
    }

    fun onTravelRestrictionsExcludeRestrictedStopovers(itinerary: TravelItinerary,
                                                       excludedStopoversCount: Int) {
        val event = travelRestrictionsEventFactory.createExcludeRestrictedStopovers(itinerary, excludedStopoversCount)
        eventHelper.sendEvent(event)
    }

    /**
     * Sends three events in a fixed order: Facebook view content, Firebase view item, then
     * SearchFlightSelected. The last one also carries tag-cloud and travel-tip data taken from
     * state.
     */
    fun onFlightSelected(itinerary: TravelItinerary, state: State) {
        val facebookViewContent = searchEventFactory.createFacebookViewContent(itinerary, state.travelParams)
        val viewItem = searchEventFactory.createFirebaseViewItem(
                state.travelParams,
                itinerary
        )
        val searchFlightSelectedEvent = createSearchFlightSelectedEvent(state, itinerary)
        arrayOf<BaseLogEvent>(
                facebookViewContent,
                viewItem,
                searchFlightSelectedEvent
        ).forEach { baseLogEvent ->
            eventHelper.sendEvent(baseLogEvent)
        }
    }

    fun onAggregationResultClick(travelParams: TravelParams, position: Int, toPlaceId: String, price: Float) {
        val searchResultListDestinationSelectedEvent = searchEventFactory.createSearchResultListDestinationSelectedEvent(
                travelParams,
                position,
                toPlaceId,
                price
        )
        eventHelper.sendEvent(searchResultListDestinationSelectedEvent)
    }

    fun onClose(state: State) {
        // The source string depends on which search meta is on top of the stack. Any other type
        // logs a warning and sends no event at all.
        when (state.topSearchMeta) {
            is ClassicSearchMeta -> {
                val event = SearchCloseTapped(
                        Source.RESULT_LIST.getString(resources),
                        SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
                )
                eventHelper.sendEvent(event)
            }
            is AggregatedSearchMeta -> {
                val event = SearchCloseTapped(
                        Source.RESULT_LIST_AGGREGATION.getString(resources),
                        SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
                )
                eventHelper.sendEvent(event)
            }
            else -> {
                Timber.w("onClose(): wrong object on the top of stack")
            }
        }
    }

    /**
     * Unlike onClose, this does not look at the stack and always reports the plain result-list
     * source.
     */
    fun onBack() {
        val event = SearchCloseTapped(
                Source.RESULT_LIST.getString(resources),
                SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
        eventHelper.sendEvent(event)
    }
    fun onAddBagsBannerOpenClick() {
        val event = bannerEventFactory.createSearchTravelTipSelectedForAddBagsBanner()
        eventHelper.sendEvent(event)
    }

    fun onAddBagsBannerCloseClick() {
        val event = bannerEventFactory.createSearchTravelTipClosedForAddBagsBannerBanner()
        eventHelper.sendEvent(event)
    }

    fun onTravelTipClicked(classicFlightMeta: ClassicSearchMeta) {
        // No event is sent when the meta has no travel tip banner.
        classicFlightMeta.travelTipBanner?.let {
            val event = bannerEventFactory.createSearchTravelTipSelected(it)
            eventHelper.sendEvent(event)
        }
    }

    fun onTravelTipClosed(classicFlightMeta: ClassicSearchMeta) {
        classicFlightMeta.travelTipBanner?.let {
            val event = bannerEventFactory.createSearchTravelTipClosed(it)
            eventHelper.sendEvent(event)
        }
    }

    fun onNomadBannerClicked() {
        val event = bannerEventFactory.createSearchTravelTipSelectedForNomadBanner()
        eventHelper.sendEvent(event)
    }
    fun onNomadBannerClosed() {
        val event = bannerEventFactory.createSearchTravelTipClosedForNomadBanner()
        eventHelper.sendEvent(event)
    }

    /**
     * Differs from onPriceAlertInResultsClicked only in the source value, BELL here and CELL
     * there.
     */
    fun onPriceAlertInToolbarClicked() {
        val event = SearchAddToPriceAlertsSelected(
                SearchAddToPriceAlertsSelected.Source.BELL.value,
                SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
        eventHelper.sendEvent(event)
    }

    /**
     * The trip type comes from the search type through SearchType.getTripType. The modal-closed
     * event below derives it the same way, so the two events of one modal session match.
     */
    fun onModifyJourneyModalDisplayed(travelParams: TravelParams) {
        val event = ModifyJourneyModalDisplayed(
                SearchType.getTripType(travelParams.searchType).value,
                SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
        eventHelper.sendEvent(event)
    }

    fun onModifyJourneyModalClosed(travelParams: TravelParams) {
        val event = ModifyJourneyModalClosed(
                SearchType.getTripType(travelParams.searchType).value,
                SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
        eventHelper.sendEvent(event)
    }

    /**
     * The trip type is taken from the initial params, not the modified ones. The factory receives
     * both parameter sets to work out the applied filters.
     */
    fun onJourneyModifiedFromModify(initialTravelParams: TravelParams, travelParams: TravelParams) {
        val event = JourneyModifiedFromModify(
                SearchType.getTripType(initialTravelParams.searchType).value,
                searchEventFactory.createAppliedFiltersForJourneyModifiedFromModify(initialTravelParams, travelParams),
                SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
        eventHelper.sendEvent(event)
    }

    fun onPriceAlertInResultsClicked() {
        val event = SearchAddToPriceAlertsSelected(
                SearchAddToPriceAlertsSelected.Source.CELL.value,
                SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
        eventHelper.sendEvent(event)
    }

    fun trackFirebaseAddToWishList(travelParams: TravelParams, bestPrice: Double) {
        val event = searchEventFactory.createFirebaseAddToWishlist(travelParams, bestPrice)
        eventHelper.sendEvent(event)
    }

    /**
     * sectorNumber is passed through unchanged. The unlock event below uses the same shape with
     * Type.Unlock.
     */
    fun onSectorLocked(sectorNumber: Int) {
        val event = SearchSectorLockSwiped(
                SearchSectorLockSwiped.Type.Lock,
                sectorNumber,
                SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
        eventHelper.sendEvent(event)
    }

    fun onSectorUnlocked(sectorNumber: Int) {
        val event = SearchSectorLockSwiped(
                SearchSectorLockSwiped.Type.Unlock,
                sectorNumber,
                SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
        eventHelper.sendEvent(event)
    }

    /**
     * Routes on the tag's current selection: a selected tag logs a filter set, and a deselected
     * one logs a reset. It therefore expects the tag state to already be updated when it is
     * called.
     */
    fun onAddOrResetTag(travelParams: TravelParams, searchTag: SearchTag) {
        if (searchTag.isSelected()) {
            onSearchFilterSet(travelParams, searchTag)
        } else {
            onSearchFilterReset(travelParams, searchTag)
        }
    }

    fun onSearchResultStarted(travelParams: TravelParams, retroGraphRequestArguments: RetroGraphRequestArguments) {
        val searchResultStarted = searchEventFactory.createSearchResultStarted(
                travelParams,
                retroGraphRequestArguments
        )
        eventHelper.sendEvent(searchResultStarted)
    }

    fun onSearchFilterDisplayed(travelParams: TravelParams, searchTag: SearchTag) {
        val searchFilterDisplayed = searchEventFactory.createSearchFilterDisplayed(
                travelParams,
                searchTag
        )
        eventHelper.sendEvent(searchFilterDisplayed)
    }

    fun onSearchFilterMoreOptionsExpanded(searchType: SearchType) {
        val event = searchEventFactory.createSearchFilterMoreOptionsExpanded(searchType)
        eventHelper.sendEvent(event)
    }

    fun onSearchFilterReset(travelParams: TravelParams, searchTag: SearchTag) {
        eventHelper.sendEvent(searchEventFactory.createSearchFilterReset(travelParams, searchTag))
    }

    fun onSearchResultListCarRentalDisplayed(travelParams: TravelParams) {
        // Precondition: travelParams has at least one sector, and the first sector has at least
        // one from-place. Otherwise first() throws NoSuchElementException. Only the first origin
        // place of the first sector is reported.
        val viewItem = travelParams.sectors.first().fromPlaces.items.first()
        val event = searchEventFactory.createSearchResultListCarRentalDisplayed(viewItem)
        eventHelper.sendEvent(event)
    }

    fun onSearchResultListCarRentalViewCarsTapped(travelPlace: TravelPlace) {
        val event = searchEventFactory.createSearchResultListCarRentalViewCarsTapped(travelPlace)
        eventHelper.sendEvent(event)
    }

    fun onFlightSelectedToBook(
        travelParams: TravelParams,
        travelItinerary: TravelItinerary,
        provider: Provider,
        tagLoggingDataHolder: TagLoggingUtils.TagLoggingDataHolder
    ) {
        // Sends two events in order: the flight-selected-to-book event built from the caller's tag
        // logging data, then Firebase add-to-cart for the same itinerary and params.
        eventHelper.sendEvent(
            searchEventFactory.createSearchFlightSelectedToBook(
                travelItinerary,
                travelParams,
                provider,
                tagLoggingDataHolder
            )
        )
        eventHelper.sendEvent(searchEventFactory.createFirebaseAddToCart(travelParams, travelItinerary))
    }

    private fun sendEventsOnResultsReceived(
        state: State,
        itineraries: List<TravelItinerary>,
        type: ResultType,
        status: STATUS
    ) {
        // An empty list counts as "no results", even for a PENDING page that may still be followed
        // by more results.
        val resultsReceived = itineraries.isNotEmpty()
        // The list-displayed event is sent on every call. The Facebook and Firebase events are
        // conditional: Facebook only for classic searches with a non-empty first itinerary, and
        // Firebase only on the first response.
        sendSearchResultListDisplayedEvent(state, resultsReceived, type, status)
        sendFacebookSearchEvent(state, resultsReceived, itineraries)
        sendFirebaseViewSearchResultsEvent(state)
    }

    private fun sendSearchResultListDisplayedEvent(
        state: State,
        resultsReceived: Boolean,
        type: ResultType,
        status: STATUS
    ) {
        // The STATUS enum is converted to its display string here, so the factory receives
        // "Pending", "Finished" or "Error".
        val viewSearchResults = createSearchResultListDisplayedEvent(
                state,
                resultsReceived,
                type,
                status.value
        )
        eventHelper.sendEvent(viewSearchResults)
    }

    private fun sendFacebookSearchEvent(state: State, resultsReceived: Boolean, itineraries: List<TravelItinerary>) {
        // Comparing `resultsReceived` first matters: `&&` short-circuits, so `first()` is never
        // called on an empty list, where it would throw NoSuchElementException. Only classic
        // searches send this event.
        if (state.topSearchMeta is ClassicSearchMeta && resultsReceived && !itineraries.first().sectors.isEmpty()) {
            // Uses the same first itinerary whose sectors were just checked. Only that one
            // itinerary is reported, however many were received.
            val facebookSearch = searchEventFactory.createFacebookSearch(itineraries.first(), state.travelParams)
            eventHelper.sendEvent(facebookSearch)
        }
    }

    private fun sendFirebaseViewSearchResultsEvent(state: State) {
        // Reading the flag and clearing it before sending makes this fire at most once per State.
        // For example, with three classic pages, only the first sends the Firebase event. The flag
        // lives on State, so a new State would send it again.
        if (state.isFirstResponse) {
            state.isFirstResponse = false
            val viewSearchResults = searchEventFactory.createFirebaseViewSearchResults(state.travelParams)
            eventHelper.sendEvent(viewSearchResults)
        }
    }

    private fun createSearchFlightSelectedEvent(state: State, itinerary: TravelItinerary): SearchFlightSelected {
        // Tag data is built from every available tag in the cloud, an empty list, and the
        // currently selected tags, at the moment of selection.
        val tagLoggingDataHolder = TagLoggingUtils.createTagLoggingDataHolder(
            state.tagCloud.availableTags,
            emptyList(),
            state.selectedTags
        )
        // The travel tip info is computed from the whole flight meta stack, not just the top
        // entry.
        val travelTipInfo = bannerEventFactory.createTravelTipInfo(state.flightMetaStack)
        return searchEventFactory.createSearchFlightSelectedEvent(
                state.travelParams,
                itinerary,
                tagLoggingDataHolder,
                travelTipInfo
        )
    }

    private fun createSearchResultListDisplayedEvent(
        state: State,
        resultsReceived: Boolean,
        type: ResultType,
        status: String
    ): SearchResultListDisplayed {
        // Uses the full travel-tip info from the meta stack, unlike the shorter info used for
        // flight selection. state.source.value records where the search was started.
        val travelTipFullInfo = bannerEventFactory.createTravelTipFullInfo(state.flightMetaStack)
        return searchEventFactory.createSearchResultListDisplayedEvent(
            state.travelParams,
                resultsReceived,
                type,
                state.source.value,
                state.selectedTags,
                travelTipFullInfo,
                status
        )
    }

    /**
     * Private because it is only reached through onAddOrResetTag, whereas a reset can also be
     * logged directly through the public onSearchFilterReset.
     */
    private fun onSearchFilterSet(travelParams: TravelParams, searchTag: SearchTag) {
        eventHelper.sendEvent(searchEventFactory.createFilterSet(travelParams, searchTag))
    }

    /**
     * Maps each close source to a string resource. The text is resolved through ResourcesHelper
     * each time an event is built, not cached in the enum.
     */
    private enum class Source(private val stringResourceId: Int) {
        RESULT_LIST(R.string.value_flight_result_list),
        RESULT_LIST_AGGREGATION(R.string.value_flight_destination_result_list);

        fun getString(resources: ResourcesHelper): String = resources.getString(stringResourceId)
    }

    /**
     * value is the exact string written into SearchResultListDisplayed. Renaming a constant is
     * harmless, but changing value changes what gets logged.
     */
    enum class STATUS(val value: String) {
        PENDING("Pending"),
        FINISHED("Finished"),
        ERROR("Error")
    }
}
