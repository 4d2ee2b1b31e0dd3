/*
 * Builds analytics event objects for the search results screen from a TravelParams snapshot, the
 * shared search-session store and flags passed in by the caller. Two styles coexist. One wraps the
 * params in a TravelParamsEventFactory inside with(), so trip fields resolve to that wrapper's
 * members, and attaches createCommonProperties(). The other copies searchSessionId and the tier
 * values from the store field by field and maps the params through extension functions such as
 * toEventSearchForm. Apart from the two injected collaborators the class keeps no state, and every
 * method reads the store at call time, so an event carries the session values current when it is
 * built.
 */
package com.draviria.android.feature.search.results.ui.tracking

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.extensions.firstCharUpperCase
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.search.tracking.api.toEventSearchForm
import com.draviria.android.feature.search.tracking.api.toEventsSorting
import com.draviria.android.feature.search.tracking.api.toIsWideSearch
import com.draviria.android.feature.search.tracking.api.toResultListType
import com.draviria.android.feature.search.tracking.api.toSorting
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.FilterReset
import com.draviria.android.feature.tracking.event.model.FilterSet
import com.draviria.android.feature.tracking.event.model.FirebaseViewSearchResults
import com.draviria.android.feature.tracking.event.model.SearchFirstResultLoaded
import com.draviria.android.feature.tracking.event.model.SearchResultListDestinationSelected
import com.draviria.android.feature.tracking.event.model.SearchResultListDisplayed
import com.draviria.android.feature.tracking.event.model.enums.ResultType
import com.draviria.android.shared.money.domain.Money
import com.draviria.mobile.events.common.TravelTip
import com.draviria.mobile.events.search.cheaperthancarrier.CheaperItineraryDisplayedEvent
import com.draviria.mobile.events.search.cheaperthancarrier.InfoButtonClickedEvent
import com.draviria.mobile.events.search.resultlist.AllResultsLoadedEvent
import com.draviria.mobile.events.search.resultlist.CarriersDeeplinkResultsEligibilityEvent
import com.draviria.mobile.events.search.resultlist.ExactDateSinglePlaceResultsDisplayedEvent
import com.draviria.mobile.events.search.resultlist.FirstResultsLoadedEvent
import com.draviria.mobile.events.search.resultlist.ResultsReceivedEvent
import java.util.Locale

/**
 * Stateless factory whose methods can be called in any order. The currency helper is used only by
 * convertToEuro; every other method reads only the session store and its arguments.
 */
@Suppress("TooManyFunctions")
internal class ParamsTravelResultsEventFactory(
    private val currencyHelper: ICurrencyHelper,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) {

    /**
     * The with() block makes origin, destination and both dates resolve to the members of a
     * TravelParamsEventFactory created fresh for this call.
     */
    fun createFirebaseViewSearchResults(travelParams: TravelParams) =
        with(TravelParamsEventFactory(travelParams)) {
            FirebaseViewSearchResults(
                origin = origin,
                destination = destination,
                startDate = startDate,
                endDate = endDate
            )
        }

    /**
     * Counts are the sizes of the place lists, and a null stopsPlaces gives a stopsCount of 0. The
     * return interval and the stay bounds fall back to 0 when null, but returnStartDate is passed
     * through as it is. Each filter contributes its tag type name through firstCharUpperCase with
     * Locale.ROOT, so the result does not depend on the device language. joinToString's default ",
     * " separator joins these names, and an empty selection gives an empty value.
     */
    @Suppress("LongParameterList")
    fun createSearchResultListDisplayedEvent(
        travelParams: TravelParams,
        resultAvailable: Boolean,
        type: ResultType,
        source: String,
        selectedFilters: Collection<SearchTag>,
        travelTipInfo: ResultsBannerEventFactory.TravelTipFullInfo,
        status: String,
        partner: String,
        cherryPickTop3ResultsApplied: Boolean
    ) = with(TravelParamsEventFactory(travelParams)) {
        // This event sends the travel-tip fields from the precomputed TravelTipFullInfo. The same
        // kind of information goes into createResultsReceived as banners.
        SearchResultListDisplayed(
            fromPlaces = fromPlaces,
            fromPlacesCount = fromPlaces.size,
            toPlaces = toPlaces,
            toPlacesCount = toPlaces.size,
            tripType = tripType,
            departureStartDate = departureStartDate,
            intervalFromDepartureStartDate = intervalFromDepartureStartDate,
            returnStartDate = returnStartDate,
            intervalFromReturnStartDate = intervalFromReturnStartDate ?: 0,
            timeOfStayMin = timeOfStayMin ?: 0,
            timeOfStayMax = timeOfStayMax ?: 0,
            resultAvailable = resultAvailable,
            adults = adults,
            children = children,
            infants = infants,
            cabinBags = cabinBags,
            checkedBags = checkedBags,
            classes = selectedCabinClass,
            mixedClassesEnabled = areMixedClassesEnabled,
            type = type.value,
            appliedFilters = selectedFilters.joinToString { searchTag ->
                searchTag.type.tagName.firstCharUpperCase(Locale.ROOT)
            },
            source = source,
            stopsPlaces = stopsPlaces,
            stopsCount = stopsPlaces?.size ?: 0,
            travelTipAvailable = travelTipInfo.travelTipAvailable,
            travelTipApplied = travelTipInfo.travelTipApplied,
            travelTipType = travelTipInfo.travelTipType,
            status = status,
            sectorLockIndexApplied = isSectorLockIndexApplied,
            sorting = sortTagStringValue,
            partner = partner,
            cherryPickTop3ResultsApplied = cherryPickTop3ResultsApplied,
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * The session id and both tier values are read directly from the store rather than through
     * createCommonProperties. sectorLockIndexApplied is true exactly when lockedSectorId is
     * non-null. A null banner is reported as TravelTip.None, so an absent banner and a banner with
     * no tip produce the same value.
     */
    fun createResultsReceived(
        appliedBanner: IBanner?,
        availableBanner: IBanner?,
        cherryPickTop3ResultsApplied: Boolean,
        resultAvailable: Boolean,
        selectedTagTypes: List<SearchTagType>,
        status: TravelResultsEventTracker.Status,
        travelParams: TravelParams
    ): ResultsReceivedEvent = ResultsReceivedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        appliedFilters = selectedTagTypes.toFilters(),
        cherryPickTop3ResultsApplied = cherryPickTop3ResultsApplied,
        resultAvailable = resultAvailable,
        resultListType = travelParams.toResultListType(),
        resultLoadingStatus = status.toResultLoadingStatus(),
        searchForm = travelParams.toEventSearchForm(),
        sectorLockIndexApplied = travelParams.lockedSectorId != null,
        sorting = travelParams.toSorting(),
        travelTipApplied = appliedBanner?.toTravelTip() ?: TravelTip.None,
        travelTipAvailable = availableBanner?.toTravelTip() ?: TravelTip.None,
    )

    /**
     * selectedIndex is passed through unchanged, with no bounds check here. The price is converted
     * to euros through convertToEuro before it is stored as a Float. A price of 120 in another
     * currency therefore arrives as whatever euro amount the currency helper returns.
     */
    fun createSearchResultListDestinationSelectedEvent(
        travelParams: TravelParams,
        selectedIndex: Int,
        priceFrom: Money
    ) = with(TravelParamsEventFactory(travelParams)) {
        SearchResultListDestinationSelected(
            selectedIndex = selectedIndex,
            fromPlaces = fromPlaces,
            fromPlacesCount = fromPlaces.size,
            toPlaces = toPlaces,
            toPlacesCount = toPlaces.size,
            tripType = tripType,
            departureStartDate = departureStartDate,
            intervalFromDepartureStartDate = intervalFromDepartureStartDate,
            returnStartDate = returnStartDate,
            intervalFromReturnStartDate = intervalFromReturnStartDate ?: 0,
            timeOfStayMin = timeOfStayMin ?: 0,
            timeOfStayMax = timeOfStayMax ?: 0,
            adults = adults,
            children = children,
            infants = infants,
            cabinBags = cabinBags,
            checkedBags = checkedBags,
            priceFrom = convertToEuro(priceFrom),
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Builds the TravelParamsEventFactory-based first-result event. Sorting and wide-search come
     * from the wrapper's sortTypeValue and isWideSearch, not from the toEventsSorting and
     * toIsWideSearch mappers used by createFirstResultsLoadedEvent below.
     */
    fun createFirstResultLoadedEvent(
        travelParams: TravelParams,
        timeToLoad: Int
    ) = with(TravelParamsEventFactory(travelParams)) {
        SearchFirstResultLoaded(
            timeToLoadFirstResult = timeToLoad,
            sorting = sortTypeValue,
            wideSearch = isWideSearch,
            tripType = tripType,
            classType = selectedCabinClass,
            fromPlaces = fromPlaces,
            toPlaces = toPlaces,
            departureStartDate = departureStartDate,
            intervalFromDepartureStartDate = intervalFromDepartureStartDate,
            returnStartDate = returnStartDate,
            intervalFromReturnStartDate = intervalFromReturnStartDate ?: 0,
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Builds the session-store-based counterpart of createFirstResultLoadedEvent from the same
     * timeToLoad. A caller that wants both schemas must call both methods.
     */
    fun createFirstResultsLoadedEvent(
        travelParams: TravelParams,
        timeToLoad: Int
    ) = FirstResultsLoadedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        timeToLoadFirstResult = timeToLoad,
        sorting = travelParams.toEventsSorting(),
        isWideSearch = travelParams.toIsWideSearch(),
        searchForm = travelParams.toEventSearchForm()
    )

    /**
     * timeToLoad and numberOfRequests are copied as given, with no unit conversion or validation.
     * Sorting, wide-search and the search form use the same mappers as
     * createFirstResultsLoadedEvent, so the two load events describe the search identically.
     */
    fun createAllResultsLoadedEvent(
        travelParams: TravelParams,
        timeToLoad: Int,
        numberOfRequests: Int
    ) = AllResultsLoadedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        timeToLoadAllResult = timeToLoad,
        numberOfRequests = numberOfRequests,
        sorting = travelParams.toEventsSorting(),
        isWideSearch = travelParams.toIsWideSearch(),
        searchForm = travelParams.toEventSearchForm()
    )

    /**
     * A TravelParamsEventFactory is built only to read tripType. The category uses the same casing
     * rule as appliedFilters in createSearchResultListDisplayedEvent, so reset, set and displayed
     * events name a filter the same way.
     */
    fun createSearchFilterReset(travelParams: TravelParams, searchTag: SearchTag) = FilterReset(
        tripType = TravelParamsEventFactory(travelParams).tripType,
        category = searchTag.type.tagName.firstCharUpperCase(Locale.ROOT),
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * The category depends only on the tag's type, while filterValue is taken from the wrapper's
     * getFilterValue for the specific tag. Two tags of the same type can therefore differ only in
     * filterValue.
     */
    fun createFilterSet(travelParams: TravelParams, searchTag: SearchTag) = with(TravelParamsEventFactory(travelParams)) {
        FilterSet(
            category = searchTag.type.tagName.firstCharUpperCase(Locale.ROOT),
            filterValue = getFilterValue(searchTag),
            tripType = tripType,
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * This method and the three after it build events that carry nothing but the session id and
     * the two tier values. Each reads them from the store at the moment it is called.
     */
    fun createCheaperItineraryDisplayed() =
        CheaperItineraryDisplayedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing)

    fun createExactDateSinglePlaceResultsDisplayed() =
        ExactDateSinglePlaceResultsDisplayedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing
        )

    /**
     * Like the neighbouring methods, this one takes no arguments, so whatever the event reports
     * comes only from the session store.
     */
    fun createCarriersDeeplinkResultsEligibilityEvent() =
        CarriersDeeplinkResultsEligibilityEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing
        )

    fun createInfoButtonClicked() =
        InfoButtonClickedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing
        )

    /**
     * Delegates the conversion to the currency helper and narrows the result with toFloat, so any
     * precision beyond a Float is dropped. Unlike the other helpers it is public and can be used
     * by callers outside this class.
     */
    fun convertToEuro(price: Money): Float {
        return currencyHelper.convertProvidedToEuro(price).toFloat()
    }

    /**
     * Maps each tracker status to the matching ResultsReceivedEvent status one to one. The when is
     * used as an expression with no else branch, so it must cover every Status value, and a new
     * Status value needs a branch here before this compiles.
     */
    private fun TravelResultsEventTracker.Status.toResultLoadingStatus(): ResultsReceivedEvent.ResultLoadingStatus = when (this) {
        TravelResultsEventTracker.Status.PENDING -> ResultsReceivedEvent.ResultLoadingStatus.Pending
        TravelResultsEventTracker.Status.FINISHED -> ResultsReceivedEvent.ResultLoadingStatus.Finished
        TravelResultsEventTracker.Status.ERROR -> ResultsReceivedEvent.ResultLoadingStatus.Error
    }
}
