/*
 * Builds tracking events about search filters and price alerts. It produces two event models. The
 * events from the search events package carry the session id and both tier marketing values, read
 * straight from the common properties store, plus a Filter enum. SearchFilterDisplayed and
 * SearchFilterMoreOptionsExpanded carry a category string from FilterCategoryFactory and a bundle
 * from createCommonProperties. Private extension functions turn domain values such as tags, travel
 * types, departures and destinations into the enums these events expect. The class caches nothing
 * and reads the store again on every call.
 */
package com.draviria.android.feature.search.filtertags.impl.tracking

import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
import com.draviria.android.feature.search.filtertags.api.domain.CarriersTag
import com.draviria.android.feature.search.filtertags.api.domain.ConnectionsTag
import com.draviria.android.feature.search.filtertags.api.domain.CountriesTag
import com.draviria.android.feature.search.filtertags.api.domain.DaysTag
import com.draviria.android.feature.search.filtertags.api.domain.DurationTag
import com.draviria.android.feature.search.filtertags.api.domain.PriceTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.SortTag
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag
import com.draviria.android.feature.search.filtertags.api.domain.TimesTag
import com.draviria.android.feature.search.filtertags.api.domain.TravelHacksTag
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.search.tracking.api.toCommonTripType
import com.draviria.android.feature.search.tracking.api.toDateType
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.SearchFilterDisplayed
import com.draviria.android.feature.tracking.event.model.SearchFilterMoreOptionsExpanded
import com.draviria.android.feature.tracking.event.model.enums.TripType
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.mobile.events.search.Filter
import com.draviria.mobile.events.search.NavigationSource
import com.draviria.mobile.events.search.PlaceType
import com.draviria.mobile.events.search.filter.DisplayedEvent
import com.draviria.mobile.events.search.filter.ResetEvent
import com.draviria.mobile.events.search.filter.SortingMoreOptionsExpandedEvent
import com.draviria.mobile.events.search.filter.TypeSetEvent
import com.draviria.mobile.events.search.pricealerts.CreateButtonClickedEvent
import com.draviria.mobile.events.search.pricealerts.DeleteButtonClickedEvent
import com.draviria.mobile.events.search.pricealerts.PriceAlertDeletedEvent
import com.draviria.android.feature.search.travelparams.api.PlaceType as TravelParamsPlaceType

internal class FilterTagsEventFactory(
    private val filterCategoryFactory: FilterCategoryFactory,
    private val commonPropertiesStore: ISearchCommonPropertiesStore
) {
    /**
     * The arguments are passed by position, so this call depends on the parameter order of
     * DisplayedEvent's constructor.
     */
    fun createDisplayed(searchTag: SearchTag, travelType: TravelType): DisplayedEvent {
        return DisplayedEvent(
            commonPropertiesStore.searchSessionId,
            commonPropertiesStore.approximateTierMarketing,
            commonPropertiesStore.tierMarketing,
            searchTag.toFilter(),
            travelType.toCommonTripType()
        )
    }

    /**
     * The first three arguments are positional and must stay in constructor order. The named ones
     * after them may appear in any order.
     */
    fun createReset(searchTag: SearchTag, travelType: TravelType): ResetEvent {
        return ResetEvent(
            commonPropertiesStore.searchSessionId,
            commonPropertiesStore.approximateTierMarketing,
            commonPropertiesStore.tierMarketing,
            tripType = travelType.toCommonTripType(),
            filter = searchTag.toFilter()
        )
    }

    /**
     * This takes no tag because the expanded options always belong to sorting.
     */
    fun createSortingMoreOptionsExpanded(travelType: TravelType): SortingMoreOptionsExpandedEvent {
        return SortingMoreOptionsExpandedEvent(
            commonPropertiesStore.searchSessionId,
            commonPropertiesStore.approximateTierMarketing,
            commonPropertiesStore.tierMarketing,
            travelType.toCommonTripType()
        )
    }

    fun createTypeSet(
        searchTag: SearchTag,
        travelParams: TravelParams
    ): TypeSetEvent {
        // Only the first sector feeds the event, so later sectors of a multi-city trip do not
        // change it. first() throws NoSuchElementException when sectors is empty, so callers must
        // pass at least one sector.
        val sector = travelParams.sectors.first()
        // The safe calls make returnDateType null whenever the sector has no returnStatus. The
        // departure and destination each go through their own place-type mapping below.
        return TypeSetEvent(
            searchSessionId = commonPropertiesStore.searchSessionId,
            approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
            tierMarketing = commonPropertiesStore.tierMarketing,
            departureDateType = sector.departureStatus.type.toDateType(),
            filterType = searchTag.toFilter(),
            filterValue = "",
            fromPlacesType = sector.departure.toEventsPlaceType(),
            returnDateType = sector.returnStatus?.type?.toDateType(),
            toPlacesType = sector.destination.toEventsPlaceType(),
            tripType = travelParams.travelType.toCommonTripType()
        )
    }

    /**
     * ConnectionsTag is reported as Filter.More. AirportsTag and any other tag without a branch
     * fall to Filter.UnknownFilter, whereas FilterCategoryFactory labels an AirportsTag as
     * "Airports".
     */
    private fun SearchTag.toFilter(): Filter {
        return when (this) {
            is BagsTag -> Filter.Bags
            is CarriersTag -> Filter.Carriers
            is CountriesTag -> Filter.Countries
            is DaysTag -> Filter.Days
            is DurationTag -> Filter.Duration
            is ConnectionsTag -> Filter.More
            is PriceTag -> Filter.Price
            is SortTag -> Filter.Sort
            is StopsTag -> Filter.Stops
            is TimesTag -> Filter.Times
            is TravelHacksTag -> Filter.TravelHacks
            else -> Filter.UnknownFilter
        }
    }

    /**
     * Default, RequiresNormalization and NotSet all collapse to Special. Only Places looks at the
     * actual places. There is no else branch, so a new Departure subtype will not compile until it
     * is handled here.
     */
    private fun Departure.toEventsPlaceType(): PlaceType {
        return when (this) {
            is Departure.Default -> PlaceType.Special
            is Departure.Places -> this.places.toEventsPlaceType()
            is Departure.Radius -> PlaceType.Radius
            is Departure.RequiresNormalization -> PlaceType.Special
            is Departure.NotSet -> PlaceType.Special
        }
    }

    /**
     * Like the departure mapping, this has no else branch, so every Destination subtype must be
     * listed.
     */
    private fun Destination.toEventsPlaceType(): PlaceType {
        return when (this) {
            is Destination.Anywhere -> PlaceType.Anywhere
            is Destination.RequiresNormalization -> PlaceType.Special
            is Destination.Places -> this.places.toEventsPlaceType()
        }
    }

    // A single place keeps its own type, several places count as a multi-place selection.
    private fun List<Place>.toEventsPlaceType(): PlaceType {
        // An empty list also takes the else branch and is reported as MultiPlace. For example, a
        // single CITY place gives City, and a CITY plus an AIRPORT give MultiPlace.
        return when (this.size) {
            1 -> this.first().type.toEventsPlaceType()
            else -> PlaceType.MultiPlace
        }
    }

    /**
     * TERRITORY and SUBDIVISION both become TouristRegion. Any value not listed here becomes
     * Special.
     */
    private fun TravelParamsPlaceType.toEventsPlaceType(): PlaceType {
        return when (this) {
            TravelParamsPlaceType.AIRPORT -> PlaceType.Airport
            TravelParamsPlaceType.CITY -> PlaceType.City
            TravelParamsPlaceType.COUNTRY -> PlaceType.Country
            TravelParamsPlaceType.REGION -> PlaceType.Region
            TravelParamsPlaceType.TERRITORY -> PlaceType.TouristRegion
            TravelParamsPlaceType.SUBDIVISION -> PlaceType.TouristRegion
            TravelParamsPlaceType.BUS_STATION -> PlaceType.BusStation
            TravelParamsPlaceType.TRAIN_STATION -> PlaceType.TrainStation
            TravelParamsPlaceType.CONTINENT -> PlaceType.Continent
            else -> PlaceType.Special
        }
    }

    /**
     * This event model takes the TripType enum from the tracking model, so it uses getTripType
     * instead of toCommonTripType.
     */
    fun createSearchFilterDisplayed(travelType: TravelType, searchTag: SearchTag): SearchFilterDisplayed {
        return SearchFilterDisplayed(
            filterCategory = filterCategoryFactory.getFilterCategory(searchTag),
            tripType = travelType.getTripType(),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * The category is fixed to "Sort", the same label FilterCategoryFactory gives a SortTag. This
     * keeps the event consistent with SearchFilterDisplayed for the sort filter.
     */
    fun createSearchFilterMoreOptionsExpanded(travelType: TravelType): SearchFilterMoreOptionsExpanded {
        return SearchFilterMoreOptionsExpanded(
            filterCategory = "Sort",
            tripType = travelType.getTripType(),
            commonProperties = commonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * The source is always BellButton and the navigation source is always Search, whichever screen
     * state led here.
     */
    fun createPriceAlertCreateButtonClicked(): CreateButtonClickedEvent {
        return CreateButtonClickedEvent(
            searchSessionId = commonPropertiesStore.searchSessionId,
            approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
            tierMarketing = commonPropertiesStore.tierMarketing,
            source = CreateButtonClickedEvent.Source.BellButton,
            navigationSource = NavigationSource.Search
        )
    }

    fun createPriceAlertDeleteButtonClicked(): DeleteButtonClickedEvent {
        return DeleteButtonClickedEvent(
            searchSessionId = commonPropertiesStore.searchSessionId,
            approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
            tierMarketing = commonPropertiesStore.tierMarketing,
            source = DeleteButtonClickedEvent.Source.BellButton,
            navigationSource = NavigationSource.Search
        )
    }

    /**
     * Unlike the two button events, this one carries only the session and tier fields.
     */
    fun createPriceAlertDeleted(): PriceAlertDeletedEvent {
        return PriceAlertDeletedEvent(
            searchSessionId = commonPropertiesStore.searchSessionId,
            approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
            tierMarketing = commonPropertiesStore.tierMarketing
        )
    }

    /**
     * This has no else branch, so adding a TravelType constant forces a new case here. Note that
     * MULTI_CITY maps to the differently spelled MULTICITY.
     */
    private fun TravelType.getTripType(): TripType {
        return when (this) {
            TravelType.ONE_WAY -> TripType.ONE_WAY
            TravelType.RETURN -> TripType.RETURN
            TravelType.MULTI_CITY -> TripType.MULTICITY
            TravelType.NOMAD -> TripType.NOMAD
        }
    }
}
