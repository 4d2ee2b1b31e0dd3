/*
 * Turns search result-list activity into analytics events and passes them to EventSender.
 * trackError and trackSuccess send their events from coroutines on appScope, and so does
 * onFlightSelected; the other handlers send on the caller's thread before they return. A results
 * response goes through getStatus to get its Status, then through sendEventsOnResultsReceived,
 * which sends a displayed event, a received event and, on the first response only, a Firebase view
 * event. Session id and tier marketing values come from searchCommonPropertiesStore when each
 * event is built, so they show what the store holds at that moment. Banner events come from
 * ResultsBannerEventFactory and parameter-based events from ParamsTravelResultsEventFactory; each
 * selected itinerary gets its own ItineraryTravelResultsEventFactory.
 */
package com.draviria.android.feature.search.results.ui.tracking

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.filtertags.api.di.ITagTrackingDataHolderFactory
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.results.api.domain.EligibilityType
import com.draviria.android.feature.search.results.api.domain.trackingValue
import com.draviria.android.feature.search.results.ui.banner.model.TravelTipBanner
import com.draviria.android.feature.search.results.ui.extensions.getResultType
import com.draviria.android.feature.search.results.ui.viewmodel.BannerTrackingAttributes
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.search.tracking.api.toEventSearchForm
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.SearchSectorLockSwiped
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.feature.travelitinerary.domain.Itinerary
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.money.domain.Money
import com.draviria.mobile.events.search.npsfeedback.EmailSavedEvent
import com.draviria.mobile.events.search.npsfeedback.NavigationSource
import com.draviria.mobile.events.search.npsfeedback.RateSavedEvent
import com.draviria.mobile.events.search.npsfeedback.ScreenDisplayedEvent
import com.draviria.mobile.events.search.resultlist.AggregatedResultClickedEvent
import com.draviria.mobile.events.search.resultlist.KayakEligibilityCurrentEvent
import com.draviria.mobile.events.search.resultlist.ScarcityDisclaimerDisplayedEvent
import com.draviria.mobile.events.search.resultlist.ScarcityEligibilityEvent
import com.draviria.mobile.events.search.resultlist.SectorLockSwipedEvent
import com.draviria.mobile.events.search.resultlist.SkyscannerSortEligibilityEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends result-list analytics for the search screen. Many user actions send a pair of events, one
 * from the local factories and one from the com.draviria.mobile.events model. Both halves of a pair
 * must change together, or the two streams will disagree.
 */
public class TravelResultsEventTracker internal constructor(
    private val appScope: CoroutineScope,
    private val bannerEventFactory: ResultsBannerEventFactory,
    private val eventSender: EventSender,
    private val paramsTravelResultsEventFactory: ParamsTravelResultsEventFactory,
    private val partnerEngine: IPartnerEngine,
    private val currencyHelper: ICurrencyHelper,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
    private val tagTrackingDataHolderFactory: ITagTrackingDataHolderFactory
) {

    /**
     * Reports a failed results response. Whatever the state held, itineraries are passed as an
     * empty list, so resultAvailable is false. Status is fixed to ERROR and
     * cherryPickTop3ResultsApplied to false.
     */
    internal fun trackError(
        itinerariesState: ResultsStateEngine.ItinerariesState.Error,
        isFirstResponse: Boolean,
        source: Source,
        bannerTrackingAttributes: BannerTrackingAttributes = BannerTrackingAttributes()
    ) {
        // The caller returns before anything is sent. The arguments, including
        // partnerEngine.getPartner().id, are evaluated only when the coroutine runs, so they show
        // the values at that time rather than at call time.
        appScope.launch {
            sendEventsOnResultsReceived(
                travelParams = itinerariesState.travelParams,
                selectedTags = itinerariesState.selectedTags,
                bannerTrackingAttributes = bannerTrackingAttributes,
                isFirstResponse = isFirstResponse,
                itineraries = emptyList(),
                source = source,
                status = Status.ERROR,
                partner = partnerEngine.getPartner().id,
                cherryPickTop3ResultsApplied = false
            )
        }
    }

    /**
     * Reports a successful response, with its status worked out by getStatus. For example, a
     * non-aggregated ONE_WAY search with isMorePending true reports PENDING; a later call for the
     * same search with isMorePending false reports FINISHED.
     */
    internal fun trackSuccess(
        itinerariesState: ResultsStateEngine.ItinerariesState.Success,
        isFirstResponse: Boolean,
        source: Source,
        bannerTrackingAttributes: BannerTrackingAttributes = BannerTrackingAttributes()
    ) {
        // This launch works like the one in trackError, so a caller cannot assume the events have
        // been sent when this function returns.
        appScope.launch {
            sendEventsOnResultsReceived(
                travelParams = itinerariesState.travelParams,
                selectedTags = itinerariesState.selectedTags,
                bannerTrackingAttributes = bannerTrackingAttributes,
                isFirstResponse = isFirstResponse,
                itineraries = itinerariesState.itineraries,
                source = source,
                status = itinerariesState.getStatus(),
                partner = partnerEngine.getPartner().id,
                cherryPickTop3ResultsApplied = itinerariesState.cherryPickTop3ResultsApplied
            )
        }
    }

    /**
     * Sends one event built from the params, the load time and the number of requests; this call
     * does no conversion on the numbers.
     */
    public fun onAllResultsLoadedEvent(travelParams: TravelParams, timeToLoad: Int, numberOfRequests: Int) {
        eventSender.sendEvent(
            paramsTravelResultsEventFactory.createAllResultsLoadedEvent(
                travelParams,
                timeToLoad,
                numberOfRequests
            )
        )
    }

    /**
     * Sends two events from the same inputs, first createFirstResultLoadedEvent and then
     * createFirstResultsLoadedEvent. Removing either breaks the pairing described on the class.
     */
    public fun onFirstResultDisplayed(travelParams: TravelParams, timeToLoad: Int) {
        eventSender.sendEvent(paramsTravelResultsEventFactory.createFirstResultLoadedEvent(travelParams, timeToLoad))

        eventSender.sendEvent(paramsTravelResultsEventFactory.createFirstResultsLoadedEvent(travelParams, timeToLoad))
    }

    /**
     * Tracks a tap on a result. Only the call is synchronous; every event is built and sent inside
     * one appScope coroutine.
     */
    internal fun onFlightSelected(
        availableTagTypes: List<SearchTagType>,
        bannerTrackingAttributes: BannerTrackingAttributes,
        itinerary: TravelItinerary,
        rank: Int,
        selectedTagTypes: List<SearchTagType>,
        travelParams: TravelParams
    ) {
        appScope.launch {
            // A new factory is created for each selection because it is built around a single
            // itinerary. It also takes the currency helper and the common properties store it
            // needs to fill in its events.
            val itineraryTravelResultsEventFactory = ItineraryTravelResultsEventFactory(
                itinerary = itinerary,
                currencyHelper = currencyHelper,
                searchCommonPropertiesStore = searchCommonPropertiesStore
            )
            // previouslySelectedTags is always empty here, so the holder compares only the
            // available tag types with the currently selected ones.
            val tagTrackingDataHolder = tagTrackingDataHolderFactory.create(
                availableTags = availableTagTypes,
                previouslySelectedTags = emptyList(),
                currentlySelectedTags = selectedTagTypes
            )
            // The travel tip info built from the banner attributes is attached only to the search
            // flight selected event, not to the Facebook or Firebase events.
            val travelTipInfo = bannerEventFactory.createTravelTipInfo(bannerTrackingAttributes)
            val searchFlightSelectedEvent = itineraryTravelResultsEventFactory.createSearchFlightSelectedEvent(
                travelParams,
                tagTrackingDataHolder,
                travelTipInfo,
                partnerEngine.getPartner().id
            )
            // The three events are sent one by one in this list order: Facebook view content,
            // Firebase view item, then search flight selected. Because one coroutine sends them
            // all, this order holds within a single selection.
            val events = listOf<BaseLogEvent>(
                itineraryTravelResultsEventFactory.createFacebookViewContent(travelParams),
                itineraryTravelResultsEventFactory.createFirebaseViewItem(travelParams),
                searchFlightSelectedEvent
            )
            events.forEach {
                eventSender.sendEvent(it)
            }
            // This paired event is sent last and gets the raw selectedTagTypes and
            // bannerTrackingAttributes.applied, not the tag holder or the travel tip info.
            eventSender.sendEvent(
                itineraryTravelResultsEventFactory.createFlightSelectedEvent(
                    bannerTrackingAttributes.applied,
                    rank,
                    selectedTagTypes,
                    travelParams
                )
            )
        }
    }

    /**
     * Tracks a tap on an aggregated destination. The local event gets priceFrom as Money. The
     * paired event gets it converted to euro by the factory and turned into a Double, so the two
     * events can report different amounts for the same price.
     */
    public fun onAggregationResultClick(travelParams: TravelParams, selectedIndex: Int, priceFrom: Money) {
        eventSender.sendEvent(
            paramsTravelResultsEventFactory.createSearchResultListDestinationSelectedEvent(
                travelParams,
                selectedIndex,
                priceFrom
            )
        )

        // The selectedIndex passed in goes unchanged into both events of the pair.
        val aggregatedResultClickedEvent = AggregatedResultClickedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            selectedIndex = selectedIndex,
            searchForm = travelParams.toEventSearchForm(),
            priceFrom = paramsTravelResultsEventFactory.convertToEuro(priceFrom).toDouble()
        )
        eventSender.sendEvent(aggregatedResultClickedEvent)
    }

    public fun trackSkyScannerEligibility(
        beelineDistance: Int,
        eligibilityType: EligibilityType,
        isKayakPresent: Boolean,
        travelParams: TravelParams
    ) {
        // The adult, child and infant counts come straight from travelParams. eligibilityType is
        // sent as its trackingValue(), not as the enum constant.
        eventSender.sendEvent(
            SkyscannerSortEligibilityEvent(
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
                tierMarketing = searchCommonPropertiesStore.tierMarketing,
                adultCount = travelParams.adultsCount,
                beelineDistance = beelineDistance,
                childrenCount = travelParams.childrenCount,
                eligibilityType = eligibilityType.trackingValue(),
                isKayakPresent = isKayakPresent,
                infantCount = travelParams.infantsCount
            )
        )
    }

    /**
     * Sends only the common session and tier properties, with nothing else to describe the
     * eligibility.
     */
    public fun trackKayakRemovalEligibility() {
        eventSender.sendEvent(
            KayakEligibilityCurrentEvent(
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
                tierMarketing = searchCommonPropertiesStore.tierMarketing
            )
        )
    }

    /**
     * scarcitySeatsLeft is passed through as given; this call does no range check.
     */
    public fun onScarcityEligibility(scarcitySeatsLeft: Int) {
        eventSender.sendEvent(
            ScarcityEligibilityEvent(
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
                tierMarketing = searchCommonPropertiesStore.tierMarketing,
                scarcitySeatsLeft = scarcitySeatsLeft
            )
        )
    }

    /**
     * Like trackKayakRemovalEligibility, this sends only the session and tier properties.
     */
    public fun onScarcityDisclaimerDisplayed() {
        eventSender.sendEvent(
            ScarcityDisclaimerDisplayedEvent(
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
                tierMarketing = searchCommonPropertiesStore.tierMarketing
            )
        )
    }

    /**
     * Each banner handler below sends its search-prefixed factory event first and its paired event
     * second.
     */
    public fun onAddBagsBannerDisplay(travelParams: TravelParams) {
        eventSender.sendEvent(bannerEventFactory.createSearchBagsPromotionDisplayed(travelParams))
        eventSender.sendEvent(bannerEventFactory.createBagsPromotionDisplayedEvent(travelParams))
    }

    public fun onAddBagsBannerOpenClick() {
        eventSender.sendEvent(bannerEventFactory.createSearchTravelTipSelectedForAddBagsBanner())
        eventSender.sendEvent(bannerEventFactory.createPromptButtonClickedEvenForAddBagsBanner())
    }

    public fun onAddBagsBannerCloseClick() {
        eventSender.sendEvent(bannerEventFactory.createSearchTravelTipClosedForAddBagsBannerBanner())
        eventSender.sendEvent(bannerEventFactory.createCloseButtonClickedEventForAddBagsBannerBanner())
    }

    /**
     * numberOfCabinBagsAdded is handed to the factory unchanged.
     */
    public fun onAddCabinBagsClicked(numberOfCabinBagsAdded: Int) {
        eventSender.sendEvent(bannerEventFactory.createAddCabinBagsBannerButtonClickedEvent(numberOfCabinBagsAdded))
    }

    public fun onAddCabinBagsEligibility() {
        eventSender.sendEvent(bannerEventFactory.createAddCabinBagsBannerEligibilityEvent())
    }

    public fun onAddCabinBagsExpandedEligibility() {
        eventSender.sendEvent(bannerEventFactory.createAddCabinBagsBannerExpandedEligibilityEvent())
    }

    /**
     * The clicked banner is passed to both factory calls, so both events describe the same tip.
     */
    internal fun onTravelTipClicked(travelTipBanner: TravelTipBanner) {
        eventSender.sendEvent(bannerEventFactory.createSearchTravelTipSelected(travelTipBanner))
        eventSender.sendEvent(bannerEventFactory.createPromptButtonClickedEvent(travelTipBanner))
    }

    internal fun onTravelTipClosed(travelTipBanner: TravelTipBanner) {
        eventSender.sendEvent(bannerEventFactory.createSearchTravelTipClosed(travelTipBanner))
        eventSender.sendEvent(bannerEventFactory.createCloseButtonClickedEvent(travelTipBanner))
    }

    /**
     * The Nomad banner handlers use fixed factory methods that take no banner argument, unlike the
     * general travel tip handlers.
     */
    public fun onNomadBannerClicked() {
        eventSender.sendEvent(bannerEventFactory.createSearchTravelTipSelectedForNomadBanner())
        eventSender.sendEvent(bannerEventFactory.createPromptButtonClickedEventForNomadBanner())
    }

    public fun onNomadBannerClosed() {
        eventSender.sendEvent(bannerEventFactory.createSearchTravelTipClosedForNomadBanner())
        eventSender.sendEvent(bannerEventFactory.createCloseButtonClickedEventForNomadBanner())
    }

    /**
     * Sends one event and has no paired counterpart.
     */
    public fun onPriceAlertClick() {
        eventSender.sendEvent(bannerEventFactory.createPriceAlertCreateButtonClicked())
    }

    /**
     * Both events carry Lock and the same sectorIndex. The first gets its common properties from
     * createCommonProperties(); the second reads the three store fields directly.
     */
    public fun onSectorLocked(sectorIndex: Int) {
        eventSender.sendEvent(
            SearchSectorLockSwiped(
                SearchSectorLockSwiped.Type.Lock,
                sectorIndex,
                searchCommonPropertiesStore.createCommonProperties()
            )
        )

        eventSender.sendEvent(
            SectorLockSwipedEvent(
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
                tierMarketing = searchCommonPropertiesStore.tierMarketing,
                swipeType = SectorLockSwipedEvent.SwipeType.Lock,
                sectorIndex = sectorIndex
            )
        )
    }

    /**
     * This mirrors onSectorLocked with Unlock in both events, so any change to one of these
     * methods should be made to the other too.
     */
    public fun onSectorUnlocked(sectorIndex: Int) {
        eventSender.sendEvent(
            SearchSectorLockSwiped(
                SearchSectorLockSwiped.Type.Unlock,
                sectorIndex,
                searchCommonPropertiesStore.createCommonProperties()
            )
        )
        eventSender.sendEvent(
            SectorLockSwipedEvent(
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
                tierMarketing = searchCommonPropertiesStore.tierMarketing,
                swipeType = SectorLockSwipedEvent.SwipeType.Unlock,
                sectorIndex = sectorIndex
            )
        )
    }

    /**
     * A tag that is now selected sends a filter set event. A deselected tag goes through
     * onSearchFilterReset, so unselecting a tag and an explicit reset send the same event.
     */
    public fun onAddOrResetTag(travelParams: TravelParams, searchTag: SearchTag) {
        if (searchTag.isSelected) {
            eventSender.sendEvent(paramsTravelResultsEventFactory.createFilterSet(travelParams, searchTag))
        } else {
            onSearchFilterReset(travelParams, searchTag)
        }
    }

    public fun onSearchFilterReset(travelParams: TravelParams, searchTag: SearchTag) {
        eventSender.sendEvent(paramsTravelResultsEventFactory.createSearchFilterReset(travelParams, searchTag))
    }

    /**
     * The three feedback events below always use NavigationSource.ResultList, whichever screen the
     * form was opened from.
     */
    public fun onFeedbackFormDisplayed() {
        eventSender.sendEvent(
            ScreenDisplayedEvent(
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
                tierMarketing = searchCommonPropertiesStore.tierMarketing,
                navigationSource = NavigationSource.ResultList
            )
        )
    }

    /**
     * rateValue and feedbackText go into the event as given, with no check on range or length.
     */
    public fun onFeedbackRateSaved(rateValue: Int, feedbackText: String) {
        eventSender.sendEvent(
            RateSavedEvent(
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
                tierMarketing = searchCommonPropertiesStore.tierMarketing,
                value = rateValue,
                text = feedbackText,
                navigationSource = NavigationSource.ResultList
            )
        )
    }

    /**
     * The email goes into the event unchanged.
     */
    public fun onFeedbackEmailSaved(email: String) {
        eventSender.sendEvent(
            EmailSavedEvent(
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
                tierMarketing = searchCommonPropertiesStore.tierMarketing,
                navigationSource = NavigationSource.ResultList,
                email = email
            )
        )
    }

    /**
     * The four methods below pass no arguments, so the factory fills in every field of these
     * events.
     */
    public fun trackCheaperItineraryDisplayed() {
        eventSender.sendEvent(
            paramsTravelResultsEventFactory.createCheaperItineraryDisplayed()
        )
    }

    public fun trackExactDateSinglePlaceResultsDisplayed() {
        eventSender.sendEvent(
            paramsTravelResultsEventFactory.createExactDateSinglePlaceResultsDisplayed()
        )
    }

    public fun trackCarriersDeeplinkEligibility() {
        eventSender.sendEvent(paramsTravelResultsEventFactory.createCarriersDeeplinkResultsEligibilityEvent())
    }

    public fun trackInfoButtonClicked() {
        eventSender.sendEvent(paramsTravelResultsEventFactory.createInfoButtonClicked())
    }

    /**
     * Aggregated searches always report FINISHED. Otherwise ONE_WAY and RETURN report PENDING
     * while isMorePending is true, and MULTI_CITY and NOMAD always report FINISHED. This is a when
     * expression without an else branch, so a new TravelType constant must get a branch here
     * before the code compiles.
     */
    private fun ResultsStateEngine.ItinerariesState.Success.getStatus(): Status {
        return if (travelParams.isAggregated) {
            Status.FINISHED
        } else {
            when (travelParams.travelType) {
                TravelType.ONE_WAY -> if (isMorePending) Status.PENDING else Status.FINISHED
                TravelType.RETURN -> if (isMorePending) Status.PENDING else Status.FINISHED
                TravelType.MULTI_CITY -> Status.FINISHED
                TravelType.NOMAD -> Status.FINISHED
            }
        }
    }

    /**
     * This is called only from the trackError and trackSuccess coroutines. It always sends two
     * events, and a third only when isFirstResponse is true.
     */
    private fun sendEventsOnResultsReceived(
        travelParams: TravelParams,
        selectedTags: Collection<SearchTag>,
        bannerTrackingAttributes: BannerTrackingAttributes,
        isFirstResponse: Boolean,
        itineraries: List<Itinerary>,
        source: Source,
        status: Status,
        partner: String,
        cherryPickTop3ResultsApplied: Boolean
    ) {
        // resultAvailable is true only when at least one itinerary came back, so on the error path
        // it is always false. The status is sent as its string value, for example "Pending", and
        // the tags as the full SearchTag collection.
        eventSender.sendEvent(
            paramsTravelResultsEventFactory.createSearchResultListDisplayedEvent(
                travelParams = travelParams,
                resultAvailable = itineraries.isNotEmpty(),
                type = travelParams.getResultType(),
                source = source.value,
                selectedFilters = selectedTags,
                travelTipInfo = bannerEventFactory.createTravelTipFullInfo(bannerTrackingAttributes),
                status = status.value,
                partner = partner,
                cherryPickTop3ResultsApplied = cherryPickTop3ResultsApplied
            )
        )

        // The paired event gets the Status enum itself and only the types of the selected tags,
        // mapped from the SearchTag collection.
        eventSender.sendEvent(
            paramsTravelResultsEventFactory.createResultsReceived(
                bannerTrackingAttributes.applied,
                bannerTrackingAttributes.available,
                cherryPickTop3ResultsApplied,
                itineraries.isNotEmpty(),
                selectedTags.map(SearchTag::type),
                status,
                travelParams
            )
        )

        // This event is skipped on later responses for the same search, so PENDING updates do not
        // send it again.
        if (isFirstResponse) {
            eventSender.sendEvent(paramsTravelResultsEventFactory.createFirebaseViewSearchResults(travelParams))
        }
    }

    /**
     * value is the string written into the displayed event; createResultsReceived gets the enum
     * constant itself.
     */
    public enum class Status(val value: String) {
        // Indicates, that more results is coming for this search
        PENDING("Pending"),

        // Indicates, that no more searches for this search is incoming
        FINISHED("Finished"),

        // We end up with error. Also indicates, that no more searches for this search is incoming.
        ERROR("Error")
    }
}
