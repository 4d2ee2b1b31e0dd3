/*
 * Builds analytics event objects from search-screen state and user actions, with one create method
 * per event type, and returns each event without sending it. Methods that describe a search wrap
 * the given TravelParams in a new TravelParamsEventFactory. Methods that describe a chosen
 * itinerary wrap it in a TravelItineraryEventFactory. Event fields are read from those wrappers,
 * and the injected helpers add currency formatting, location distance, restriction checks and JSON
 * serialization. Each event given CommonProperties reads the session id from the store when it is
 * created, so it carries whichever session is current then. The Facebook and Firebase events carry
 * no session id.
 */
package com.draviria.android.search.travelresults.tracking

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.extension.isMultiPlace
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.network.request.RetroGraphRequestArguments
import com.draviria.android.search.travelform.network.response.Provider
import com.draviria.android.search.travelform.viewmodel.INomadTrip
import com.draviria.android.search.travelresults.banner.tracking.BannerEventFactory
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.restrictions.tracking.TravelRestrictionsEventFactory
import com.draviria.mobile.util.extension.joinToString
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent
import com.evtevia.skypicker.logging.event.model.DestinationSearchSelected
import com.evtevia.skypicker.logging.event.model.FacebookSearch
import com.evtevia.skypicker.logging.event.model.FacebookViewContent
import com.evtevia.skypicker.logging.event.model.FilterReset
import com.evtevia.skypicker.logging.event.model.FilterSet
import com.draviria.android.feature.tracking.event.model.FirebaseAddToCart
import com.evtevia.skypicker.logging.event.model.FirebaseAddToWishlist
import com.draviria.android.feature.tracking.event.model.FirebaseViewItem
import com.draviria.android.feature.tracking.event.model.FirebaseViewSearchResults
import com.evtevia.skypicker.logging.event.model.SearchAddDestinationTapped
import com.evtevia.skypicker.logging.event.model.SearchAddToPriceAlertsConfirmed
import com.evtevia.skypicker.logging.event.model.SearchCarouselItemSelected
import com.evtevia.skypicker.logging.event.model.SearchCarriageSelected
import com.evtevia.skypicker.logging.event.model.SearchCarsDateSelected
import com.evtevia.skypicker.logging.event.model.SearchCarsDestinationSelected
import com.evtevia.skypicker.logging.event.model.SearchCarsDriverAgeSelected
import com.evtevia.skypicker.logging.event.model.SearchCarsTimeSelected
import com.evtevia.skypicker.logging.event.model.SearchCloseTapped
import com.evtevia.skypicker.logging.event.model.SearchDestinationSelected
import com.evtevia.skypicker.logging.event.model.SearchDisplayed
import com.evtevia.skypicker.logging.event.model.SearchFilterDisplayed
import com.evtevia.skypicker.logging.event.model.SearchFilterMoreOptionsExpanded
import com.evtevia.skypicker.logging.event.model.SearchFirstResultLoaded
import com.evtevia.skypicker.logging.event.model.SearchFlightDetailFlightInfoCollapsed
import com.evtevia.skypicker.logging.event.model.SearchFlightDetailFlightInfoExpanded
import com.evtevia.skypicker.logging.event.model.SearchFlightSelected
import com.evtevia.skypicker.logging.event.model.SearchFlightSelectedToBook
import com.evtevia.skypicker.logging.event.model.SearchHotelsDateSelected
import com.evtevia.skypicker.logging.event.model.SearchHotelsDestinationSelected
import com.evtevia.skypicker.logging.event.model.SearchHotelsPassengerSelected
import com.evtevia.skypicker.logging.event.model.SearchOriginSelected
import com.evtevia.skypicker.logging.event.model.SearchResultListCarRentalDisplayed
import com.evtevia.skypicker.logging.event.model.SearchResultListCarRentalViewCarsTapped
import com.evtevia.skypicker.logging.event.model.SearchResultListDestinationSelected
import com.evtevia.skypicker.logging.event.model.SearchResultListDisplayed
import com.evtevia.skypicker.logging.event.model.SearchResultStarted
import com.evtevia.skypicker.logging.event.model.SearchSavedToPriceAlerts
import com.evtevia.skypicker.logging.event.model.SearchSegmentDeleted
import com.evtevia.skypicker.logging.event.model.SearchSwitchPlacesSelected
import com.evtevia.skypicker.logging.event.model.SearchTripTypeSelected
import com.evtevia.skypicker.logging.event.model.SearchTypeSelected
import com.evtevia.skypicker.logging.event.model.enums.RentalActionType
import com.evtevia.skypicker.logging.event.model.enums.ResultType
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.utils.TagLoggingUtils
import java.util.Locale

/**
 * Holds only the injected collaborators and keeps no state between calls, so the create methods
 * can be called in any order and as often as needed. Each call builds fresh wrapper factories from
 * its arguments.
 */
class SearchEventFactory(
    private val currencyHelper: ICurrencyHelper,
    private val unitsHelper: UnitsHelper,
    private val locationHelper: LocationHelper,
    private val travelRestrictionsEventFactory: TravelRestrictionsEventFactory,
    private val moshi: Moshi,
    private val searchSessionIdStore: ISearchSessionIdStore
) {

    /**
     * Records the passenger, bag and cabin-class choices. Inside apply the wrapper is the
     * receiver, so bare names such as adults resolve to its properties. Because apply is inline,
     * the return inside it leaves the whole function with the new event. Most methods below use
     * the same pattern.
     */
    fun createSearchCarriageSelected(travelParams: TravelParams): SearchCarriageSelected {
        val eventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        eventFactory.apply {
            return SearchCarriageSelected(
                adults = adults,
                children = children,
                infants = infants,
                cabinBags = cabinBags,
                checkedBags = checkedBags,
                classes = selectedCabinClass,
                mixedClassesEnabled = areMixedClassesEnabled,
                commonProperties = SearchBaseLogEvent.CommonProperties(
                    searchSessionId = searchSessionIdStore.get()
                )
            )
        }
    }

    /**
     * Built when a result list is shown. It combines the search form read through the wrapper, the
     * caller's flags, a filter summary and a distance from the device position to the nearest
     * origin.
     */
    fun createSearchResultListDisplayedEvent(
        travelParams: TravelParams,
        wideSearch: Boolean,
        type: ResultType,
        source: String,
        selectedFilters: Collection<SearchTag>,
        travelTipInfo: BannerEventFactory.TravelTipFullInfo,
        status: String
    ): SearchResultListDisplayed {
        val eventFactory = TravelParamsEventFactory(travelParams, unitsHelper)

        // Each selected tag's type name gets its first character upper-cased with the root locale,
        // so the output does not depend on the device language. For example, a name "stops"
        // becomes "Stops". The joined names become appliedFilters.
        val sortTag = selectedFilters.joinToString {
            it.type.tagName.capitalize(Locale.ROOT)
        }

        // Only the first sector's origins are searched, and first() throws NoSuchElementException
        // when there are no sectors. If no nearest place is found, the safe call yields null, and
        // the later toString turns that into the text "null" in the event.
        val distanceToNearestOrigin = locationHelper.getNearestPlaceFromPlacesList(
            travelParams.sectors.first().fromPlaces
        )?.distanceTo(locationHelper.getCurrentGeoPoint())

        // appliedFilters holds the joined tag names, while sorting comes separately from the
        // wrapper's own sort value. stopsCount falls back to 0 when stopsPlaces is null, so three
        // stop places give 3 and a missing list gives 0.
        eventFactory.apply {
            return SearchResultListDisplayed(
                fromPlaces = fromPlaces,
                fromPlacesCount = fromPlaces.size,
                toPlaces = toPlaces,
                toPlacesCount = toPlaces.size,
                tripType = tripType.value,
                departureStartDate = departureStartDate,
                intervalFromDepartureStartDate = intervalFromDepartureStartDate,
                returnStartDate = returnStartDate,
                intervalFromReturnStartDate = intervalFromReturnStartDate,
                timeOfStayMin = timeOfStayMin,
                timeOfStayMax = timeOfStayMax,
                resultAvailable = wideSearch,
                adults = adults,
                children = children,
                infants = infants,
                cabinBags = cabinBags,
                checkedBags = checkedBags,
                classes = selectedCabinClass,
                mixedClassesEnabled = areMixedClassesEnabled,
                type = type.value,
                distanceToNearestSelectedOrigin = distanceToNearestOrigin.toString(),
                appliedFilters = sortTag,
                source = source,
                stopsPlaces = stopsPlaces,
                stopsCount = stopsPlaces?.size ?: 0,
                travelTipAvailable = travelTipInfo.travelTipAvailable,
                travelTipApplied = travelTipInfo.travelTipApplied,
                travelTipType = travelTipInfo.travelTipType,
                status = status,
                sectorLockIndexApplied = isSectorLockIndexApplied,
                sorting = sortTagStringValue,
                commonProperties = SearchBaseLogEvent.CommonProperties(
                    searchSessionId = searchSessionIdStore.get()
                )
            )
        }
    }

    /**
     * The caller's duration in milliseconds is stored unchanged as the time to the first result.
     * Sorting, wide search, search type, cabin class, places and dates all come from the wrapper.
     */
    fun createFirstResultLoadedEvent(
        travelParams: TravelParams,
        durationInMilliseconds: Int
    ): SearchFirstResultLoaded {
        val eventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        eventFactory.apply {
            return SearchFirstResultLoaded(
                timeToLoadFirstResult = durationInMilliseconds,
                sorting = sortType,
                wideSearch = isWideSearch,
                searchType = searchType,
                classType = selectedCabinClass,
                fromPlaces = fromPlaces,
                toPlaces = toPlaces,
                departureStartDate = departureStartDate,
                intervalFromDepartureStartDate = intervalFromDepartureStartDate,
                returnStartDate = returnStartDate,
                intervalFromReturnStartDate = intervalFromReturnStartDate,
                commonProperties = SearchBaseLogEvent.CommonProperties(
                    searchSessionId = searchSessionIdStore.get()
                )
            )
        }
    }

    /**
     * Logged when a destination in the result list is chosen. The list position becomes
     * selectedIndex, and the place counts are list sizes, so three origin places give
     * fromPlacesCount 3.
     */
    fun createSearchResultListDestinationSelectedEvent(
        travelParams: TravelParams,
        position: Int,
        toPlaceId: String,
        distance: Float
    ): SearchResultListDestinationSelected {
        val eventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        eventFactory.apply {
            return SearchResultListDestinationSelected(
                selectedIndex = position,
                fromPlaces = fromPlaces,
                fromPlacesCount = fromPlaces.size,
                toPlaces = toPlaces,
                toPlacesCount = toPlaces.size,
                tripType = tripType.value,
                departureStartDate = departureStartDate,
                intervalFromDepartureStartDate = intervalFromDepartureStartDate,
                returnStartDate = returnStartDate,
                intervalFromReturnStartDate = intervalFromReturnStartDate,
                timeOfStayMin = timeOfStayMin,
                timeOfStayMax = timeOfStayMax,
                adults = adults,
                children = children,
                infants = infants,
                cabinBags = cabinBags,
                checkedBags = checkedBags,
                priceFrom = distance,
                commonProperties = SearchBaseLogEvent.CommonProperties(
                    searchSessionId = searchSessionIdStore.get()
                )
            )
        }
    }

    /**
     * Two wrappers are used. The itinerary wrapper is the apply receiver, so bare names such as
     * bookingToken or segmentCount come from the itinerary. Passenger and cabin values must be
     * read through the explicitly named travelParamsEventFactory.
     */
    fun createSearchFlightSelectedEvent(
        travelParams: TravelParams,
        itinerary: TravelItinerary,
        tagLoggingDataHolder: TagLoggingUtils.TagLoggingDataHolder,
        travelTipInfo: BannerEventFactory.TravelTipInfo
    ): SearchFlightSelected {
        val itineraryEventFactory = TravelItineraryEventFactory(itinerary, unitsHelper)
        val travelParamsEventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        // The whole search form is serialized to a JSON string with a Moshi adapter for
        // TravelParams on every call and sent as searchForm.
        val travelParamsAsJson =
            moshi.adapter(TravelParams::class.java)
                .toJson(travelParams)
        itineraryEventFactory.apply {
            // The raw itinerary price and its rendering in the user's selected currency are both
            // sent. Restriction status and places are both computed from the same itinerary by the
            // restrictions factory. The unnamed argument travelParams.searchType.value is accepted
            // among named ones only because it sits in its declared position. Moving the named
            // arguments ahead of it out of order stops the call from compiling.
            return SearchFlightSelected(
                searchForm = travelParamsAsJson,
                bookingToken = bookingToken,
                eurPrice = itinerary.price,
                formattedPrice = currencyHelper.formatInSelected(itinerary.price.toDouble()),
                journeyType = travelParams.searchType.value,
                segmentCount = segmentCount,
                departureDate = departureTime,
                arrivalDate = arrivalTime,
                multiplaceOccurence = travelParams.isMultiPlace(),
                airlines = distinctAirlinesString,
                destination = lastDestinationAirportCode,
                hasRestriction = travelRestrictionsEventFactory.isRestricted(itinerary),
                restrictionPlaces = travelRestrictionsEventFactory.createRestrictionsForDetail(itinerary),
                carrierTypes = carrierTypesString,
                priceDiscount = "",
                statisticsDiscount = "",
                topProvidersDiscount = "",
                currentAllTags = tagLoggingDataHolder.currentAllTags,
                currentThereTags = tagLoggingDataHolder.currentThereTags,
                currentBackTags = tagLoggingDataHolder.currentBackTags,
                travelParams.searchType.value,
                adultsCount = travelParamsEventFactory.adults,
                childrenCount = travelParamsEventFactory.children,
                infantsCount = travelParamsEventFactory.infants,
                cabinBagsCount = travelParamsEventFactory.cabinBags,
                checkedBagsCount = travelParamsEventFactory.checkedBags,
                classes = travelParamsEventFactory.selectedCabinClass,
                mixedClassesEnabled = travelParamsEventFactory.areMixedClassesEnabled,
                itemId = youAppiItemId,
                af_content_id = afContentId,
                isMetaResult = hasMetaSegments,
                travelTipApplied = travelTipInfo.travelTipApplied,
                travelTipType = travelTipInfo.travelTipType,
                commonProperties = SearchBaseLogEvent.CommonProperties(
                    searchSessionId = searchSessionIdStore.get()
                )
            )
        }
    }

    /**
     * Builds the Facebook content-view event. Dates and airport codes come from the itinerary
     * wrapper, and passenger counts come from the params wrapper. createFacebookSearch below maps
     * exactly the same fields into FacebookSearch.
     */
    fun createFacebookViewContent(
        itinerary: TravelItinerary,
        travelParams: TravelParams
    ): FacebookViewContent {
        val itineraryEventFactory = TravelItineraryEventFactory(itinerary, unitsHelper)
        val travelParamsEventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        itineraryEventFactory.apply {
            return FacebookViewContent(
                contentId = bookingToken,
                departingDepartureDate = departureDate,
                returningDepartureDate = returnDepartureDate,
                departingArrivalDate = departingArrivalDate,
                returningArrivalDate = returnArrivalDate,
                originAirport = departureAirportCode,
                destinationAirport = lastDestinationAirportCode,
                numberOfAdults = travelParamsEventFactory.adults,
                numberOfChildren = travelParamsEventFactory.children,
                numberOfInfants = travelParamsEventFactory.infants
            )
        }
    }

    /**
     * Field for field the same mapping as createFacebookViewContent, but it produces a
     * FacebookSearch, so a change to one mapping leaves the other as it was.
     */
    fun createFacebookSearch(
        itinerary: TravelItinerary,
        travelParams: TravelParams
    ): FacebookSearch {
        val itineraryEventFactory = TravelItineraryEventFactory(itinerary, unitsHelper)
        val travelParamsEventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        itineraryEventFactory.apply {
            return FacebookSearch(
                contentId = bookingToken,
                departingDepartureDate = departureDate,
                returningDepartureDate = returnDepartureDate,
                departingArrivalDate = departingArrivalDate,
                returningArrivalDate = returnArrivalDate,
                originAirport = departureAirportCode,
                destinationAirport = lastDestinationAirportCode,
                numberOfAdults = travelParamsEventFactory.adults,
                numberOfChildren = travelParamsEventFactory.children,
                numberOfInfants = travelParamsEventFactory.infants
            )
        }
    }

    /**
     * Logged when a provider is chosen for booking. The whole itinerary price and the chosen
     * provider's price are each sent raw and formatted in the selected currency. For example, an
     * itinerary price of 120 and a provider price of 125 give two separate formatted strings.
     * journeyType here is the wrapper's searchType, not travelParams.searchType.value as in the
     * selected event.
     */
    fun createSearchFlightSelectedToBook(
        travelItinerary: TravelItinerary,
        travelParams: TravelParams,
        provider: Provider,
        tagLoggingDataHolder: TagLoggingUtils.TagLoggingDataHolder
    ): SearchFlightSelectedToBook {
        val itineraryEventFactory = TravelItineraryEventFactory(travelItinerary, unitsHelper)
        val travelParamsEventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        // The search form is serialized again with the same Moshi adapter type, as in
        // createSearchFlightSelectedEvent.
        val travelParamsAsJson =
            moshi.adapter(TravelParams::class.java)
                .toJson(travelParams)
        itineraryEventFactory.apply {
            return SearchFlightSelectedToBook(
                searchForm = travelParamsAsJson,
                bookingToken = bookingToken,
                eurPrice = travelItinerary.price,
                formattedPrice = currencyHelper.formatInSelected(travelItinerary.price.toDouble()),
                journeyType = travelParamsEventFactory.searchType,
                segmentCount = segmentCount,
                firstPartyPrice = firstPartyPrice,
                flightProvider = provider.name,
                selectedPrice = provider.price,
                selectedFormattedPrice = currencyHelper.formatInSelected(provider.price.toDouble()),
                destination = lastDestinationAirportCode,
                flightProviders = providerNames,
                availability = availability,
                carrierTypes = carrierTypesString,
                currentAllTags = tagLoggingDataHolder.currentAllTags,
                currentThereTags = tagLoggingDataHolder.currentThereTags,
                currentBackTags = tagLoggingDataHolder.currentBackTags,
                commonProperties = SearchBaseLogEvent.CommonProperties(
                    searchSessionId = searchSessionIdStore.get()
                )
            )
        }
    }

    /**
     * Marks the start of a result search. The wide-search flag comes from the params wrapper,
     * which is told whether the request arguments are flight arguments, so it depends on both
     * inputs. query is the request wrapper's JSON form.
     */
    fun createSearchResultStarted(
        travelParams: TravelParams,
        retroGraphRequestArguments: RetroGraphRequestArguments
    ): SearchResultStarted {
        val eventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        val requestEventFactory = RetroGraphRequestEventFactory(retroGraphRequestArguments)

        eventFactory.apply {
            return SearchResultStarted(
                tripType = searchTypeCapitalize,
                wideSearch = isWideSearch(requestEventFactory.isFlightArguments()),
                sorting = sortTagStringValue,
                query = requestEventFactory.queryJson,
                fromAnytime = isFromAnytime,
                toAnytime = isToAnytime,
                commonProperties = SearchBaseLogEvent.CommonProperties(
                    searchSessionId = searchSessionIdStore.get()
                )
            )
        }
    }

    fun createSearchFilterDisplayed(
        travelParams: TravelParams,
        searchTag: SearchTag
    ): SearchFilterDisplayed {
        // The filter category comes from FilterCategoryFactory for the single shown tag, and the
        // capitalized trip type comes from the params wrapper.
        val eventFactory = FilterCategoryFactory(searchTag)
        val travelParamsEventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        eventFactory.apply {
            return SearchFilterDisplayed(
                filterCategory = filterCategory,
                tripType = travelParamsEventFactory.searchTypeCapitalize,
                commonProperties = SearchBaseLogEvent.CommonProperties(
                    searchSessionId = searchSessionIdStore.get()
                )
            )
        }
    }

    /**
     * Only the search type is known here, so TravelParams is built from it alone just to reuse the
     * wrapper's capitalized trip type. The category is always the literal "Sort".
     */
    fun createSearchFilterMoreOptionsExpanded(searchType: SearchType): SearchFilterMoreOptionsExpanded {
        val travelParams = TravelParams(searchType)
        val eventFactory = TravelParamsEventFactory(travelParams, unitsHelper)

        return SearchFilterMoreOptionsExpanded(
            filterCategory = "Sort",
            tripType = eventFactory.searchTypeCapitalize,
            commonProperties = SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * The category is derived with the same capitalization as in createSearchFilterReset and in
     * the result-list summary, so all three report matching names. The filter value is looked up
     * by the wrapper for this tag.
     */
    fun createFilterSet(travelParams: TravelParams, searchTag: SearchTag): FilterSet {
        val eventFactory =
            TravelParamsEventFactory(travelParams, unitsHelper)
        return FilterSet(
            category = searchTag.type.tagName.capitalize(Locale.ROOT),
            filterValue = eventFactory.getFilterValue(searchTag),
            tripType = eventFactory.searchTypeCapitalize,
            commonProperties = SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Reports a cleared filter with only the category and trip type, both derived the same way as
     * in createFilterSet.
     */
    fun createSearchFilterReset(travelParams: TravelParams, searchTag: SearchTag): FilterReset {
        return FilterReset(
            tripType = TravelParamsEventFactory(travelParams, unitsHelper).searchTypeCapitalize,
            category = searchTag.type.tagName.capitalize(Locale.ROOT),
            commonProperties = SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Sends only the place's city name value and the session id when the car-rental entry appears
     * in the result list.
     */
    fun createSearchResultListCarRentalDisplayed(travelPlace: TravelPlace): SearchResultListCarRentalDisplayed {
        return SearchResultListCarRentalDisplayed(
            travelPlace.cityName.value,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Same content as the displayed event above, logged when the user taps to view cars.
     */
    fun createSearchResultListCarRentalViewCarsTapped(travelPlace: TravelPlace): SearchResultListCarRentalViewCarsTapped {
        return SearchResultListCarRentalViewCarsTapped(
            travelPlace.cityName.value,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * The price is passed through as given, and the currency is the code currently selected in the
     * currency helper. The item category is the trip type from the wrapper.
     */
    fun createFirebaseAddToWishlist(travelParams: TravelParams, price: Double): FirebaseAddToWishlist {
        val requestEventFactory = TravelParamsEventFactory(travelParams, unitsHelper)

        requestEventFactory.apply {
            return FirebaseAddToWishlist(
                itemCategory = tripType.value,
                itemName = itemName,
                value = price,
                currency = currencyHelper.selectedCurrencyCode
            )
        }
    }

    /**
     * Origin is the itinerary's departure airport code and destination is its last destination
     * airport code. The passenger total is read directly from travelParams.passengersCount rather
     * than from the wrapper.
     */
    fun createFirebaseViewItem(travelParams: TravelParams, travelItinerary: TravelItinerary): FirebaseViewItem {
        val itineraryEventFactory = TravelItineraryEventFactory(travelItinerary, unitsHelper)
        val travelParamsEventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        itineraryEventFactory.apply {
            return FirebaseViewItem(
                origin = departureAirportCode,
                destination = lastDestinationAirportCode,
                itemCategory = travelParamsEventFactory.tripType.value,
                itemName = itemName,
                currency = currencyHelper.selectedCurrencyCode,
                startDate = startDate,
                endDate = endDate,
                numberOfNights = nightsInTrip,
                numberOfPassengers = travelParams.passengersCount
            )
        }
    }

    /**
     * Arguments are positional, so their order must match the FirebaseViewSearchResults
     * constructor: origin, destination, start date, end date.
     */
    fun createFirebaseViewSearchResults(travelParams: TravelParams): FirebaseViewSearchResults {
        val eventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        eventFactory.apply {
            return FirebaseViewSearchResults(
                origin,
                destination,
                startDate,
                endDate
            )
        }
    }

    /**
     * Here the params wrapper is the apply receiver, so only tripType comes from it, and every
     * itinerary value is read through requestEventFactory. The third positional argument is passed
     * as null.
     */
    fun createFirebaseAddToCart(travelParams: TravelParams, travelItinerary: TravelItinerary): FirebaseAddToCart {
        val eventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        val requestEventFactory = TravelItineraryEventFactory(travelItinerary, unitsHelper)
        eventFactory.apply {
            return FirebaseAddToCart(
                tripType.value,
                requestEventFactory.itemName,
                null,
                requestEventFactory.departureAirportCode,
                requestEventFactory.lastDestinationAirportCode,
                requestEventFactory.startDate,
                requestEventFactory.endDate
            )

        }
    }

    /**
     * The raw input text is recorded as typed, together with the current session id.
     */
    fun createDestinationSearchSelected(input: String): DestinationSearchSelected {
        return DestinationSearchSelected(input, SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get()))
    }

    /**
     * Records the value of the chosen search type constant.
     */
    fun createSearchTypeSelected(searchType: SearchTypeSelected.Type): SearchTypeSelected {
        return SearchTypeSelected(
            searchType.value,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * The form's SearchType is first mapped to its trip type by SearchType.getTripType, and that
     * trip type's value is logged. createSearchSegmentDeleted uses the same mapping.
     */
    fun createSearchTripTypeSelected(type: SearchType): SearchTripTypeSelected {
        return SearchTripTypeSelected(
            SearchType.getTripType(type).value,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Places, leg count and selected segment are all nullable and passed through unchanged, so the
     * event may carry nulls.
     */
    fun createSearchOriginSelected(places: Array<String>?, legCount: Int?, selectedSegment: Int?): SearchOriginSelected {
        return SearchOriginSelected(
            places,
            legCount,
            selectedSegment,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Mirrors createSearchOriginSelected for the destination field, with the same nullable
     * arguments.
     */
    fun createSearchDestinationSelected(places: Array<String>?, legCount: Int?, selectedSegment: Int?): SearchDestinationSelected {
        return SearchDestinationSelected(
            places,
            legCount,
            selectedSegment,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Segment and trip index are passed through unchanged. The collapsed event below takes the
     * same pair.
     */
    fun createSearchFlightDetailFlightInfoExpanded(segment: Int, tripIndex: Int): SearchFlightDetailFlightInfoExpanded {
        return SearchFlightDetailFlightInfoExpanded(
            segment,
            tripIndex,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * The counterpart of the expanded event, with identical arguments.
     */
    fun createSearchFlightDetailFlightInfoCollapsed(segment: Int, tripIndex: Int): SearchFlightDetailFlightInfoCollapsed {
        return SearchFlightDetailFlightInfoCollapsed(
            segment,
            tripIndex,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * A null source is turned into an empty string by getSourceString before it reaches the event.
     */
    fun createSearchCloseTapped(source: Source?): SearchCloseTapped {
        return SearchCloseTapped(
            getSourceString(source),
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Records the index of the segment the destination is added to.
     */
    fun createSearchAddDestinationTapped(segmentIndex: Int): SearchAddDestinationTapped {
        return SearchAddDestinationTapped(
            segmentIndex,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Logs the trip type derived from the form's SearchType and the index of the removed segment.
     */
    fun createSearchSegmentDeleted(type: SearchType, segmentIndex: Int): SearchSegmentDeleted {
        return SearchSegmentDeleted(
            SearchType.getTripType(type).value,
            segmentIndex,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Sends the trip's logValue together with whether the carousel item was enabled.
     */
    fun createSearchCarouselItemSelected(trip: INomadTrip, isEnabled: Boolean): SearchCarouselItemSelected {
        return SearchCarouselItemSelected(
            trip.logValue,
            isEnabled,
            SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
        )
    }

    /**
     * The name must not be null; the !! throws NullPointerException before any event is built.
     */
    fun createSearchHotelsDestinationSelected(name: String?): SearchHotelsDestinationSelected {
        return SearchHotelsDestinationSelected(
            name!!,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Start and end timestamps are passed in milliseconds unchanged, and the nights count goes
     * into the days field.
     */
    fun createSearchHotelsDateSelected(
        startDateTimeStampMillis: Long,
        endDateTimeStampMillis: Long,
        nights: Int,
    ): SearchHotelsDateSelected {
        return SearchHotelsDateSelected(
            firstDate = startDateTimeStampMillis,
            lastDate = endDateTimeStampMillis,
            days = nights,
            commonProperties = SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    fun createSearchHotelsPassengerSelected(
        adults: Int,
        children: Int,
        infantsAge: Array<Int?>
    ): SearchHotelsPassengerSelected {
        // The ages array is passed as given, and its entries may be null.
        return SearchHotelsPassengerSelected(
            adults = adults,
            infants = children,
            infantsAge = infantsAge,
            commonProperties = SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * As with the hotels destination, a null name throws NullPointerException at the !!. The
     * rental action type is logged by its value.
     */
    fun createSearchCarsDestinationSelected(
        name: String?,
        type: RentalActionType
    ): SearchCarsDestinationSelected {
        return SearchCarsDestinationSelected(
            name!!,
            type.value,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Pickup and drop-off timestamps in milliseconds and the day count are passed through
     * unchanged.
     */
    fun createSearchCarsDateSelected(
        pickupDateTimeStampMillis: Long,
        dropoffDateTimeStampMillis: Long,
        durationInDays: Int
    ): SearchCarsDateSelected {
        return SearchCarsDateSelected(
            pickupDateTimeStampMillis,
            dropoffDateTimeStampMillis,
            durationInDays,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * The hour and minute chosen are logged alongside the pickup timestamp and the rental action
     * type's value.
     */
    fun createSearchCarsTimeSelected(
        hourOfDay: Int,
        minuteOfHour: Int,
        pickupDateTimeStampMillis: Long,
        type: RentalActionType
    ): SearchCarsTimeSelected {
        return SearchCarsTimeSelected(
            hourOfDay,
            minuteOfHour,
            pickupDateTimeStampMillis,
            type.value,
            SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionIdStore.get()
            )
        )
    }

    /**
     * Records the chosen driver age with the session id.
     */
    fun createSearchCarsDriverAgeSelected(driverAge: Int): SearchCarsDriverAgeSelected {
        return SearchCarsDriverAgeSelected(driverAge, SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get()))
    }

    /**
     * Carries only the session id; the event type itself is the signal.
     */
    fun createSearchAddToPriceAlertsConfirmed(): SearchAddToPriceAlertsConfirmed {
        return SearchAddToPriceAlertsConfirmed(SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get()))
    }

    /**
     * The list type is optional; when it is null, listType?.value sends null instead of failing.
     */
    fun createSearchDisplayed(source: Source, listType: SearchDisplayed.ListType?): SearchDisplayed {
        return SearchDisplayed(source.value, listType?.value,
            SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get()))
    }

    /**
     * Origin and destination are optional and passed through as they are.
     */
    fun createSearchSavedToPriceAlerts(origin: String?, destination: String?): SearchSavedToPriceAlerts {
        return SearchSavedToPriceAlerts(origin, destination, SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get()))
    }

    /**
     * Carries only the session id.
     */
    fun createSearchSwitchPlacesSelected(): SearchSwitchPlacesSelected {
        return SearchSwitchPlacesSelected(SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get()))
    }

    // Lists only the values that changed compared to the initial search
    fun createAppliedFiltersForJourneyModifiedFromModify(initialTravelParams: TravelParams, travelParams: TravelParams): String {
        // Both forms go through the same wrapper, so each pair of values is compared after the
        // same conversion.
        val initialEventFactory = TravelParamsEventFactory(initialTravelParams, unitsHelper)
        val eventFactory = TravelParamsEventFactory(travelParams, unitsHelper)
        // buildMap keeps insertion order, so the keys appear in the order of the checks below. For
        // example, if only adults went from 1 to 2 and checkedBags from 0 to 1, the map holds
        // adults "2" then checkedBags "1". The map is then flattened with the project's
        // joinToString extension, using ":" and ",".
        return buildMap {
            // Values are compared with Kotlin equality, so origins or destinations that are equal
            // strings count as unchanged.
            if (eventFactory.origin != initialEventFactory.origin) put("origin", eventFactory.origin)
            if (eventFactory.destination != initialEventFactory.destination) put("destination", eventFactory.destination)
            if (eventFactory.startDate != initialEventFactory.startDate) put("start_date", eventFactory.startDate)
            if (eventFactory.endDate != initialEventFactory.endDate) put("end_date", eventFactory.endDate)
            // The trip type object is compared, but only its value text is written.
            if (eventFactory.tripType != initialEventFactory.tripType) put("tripType", eventFactory.tripType.value)
            if (eventFactory.adults != initialEventFactory.adults) put("adults", eventFactory.adults.toString())
            if (eventFactory.children != initialEventFactory.children) put("children", eventFactory.children.toString())
            if (eventFactory.infants != initialEventFactory.infants) put("infants", eventFactory.infants.toString())
            // The bag total and the cabin and checked counts are checked separately, so one bag
            // change can add more than one key.
            if (eventFactory.bags != initialEventFactory.bags) put("bags", eventFactory.bags.toString())
            if (eventFactory.cabinBags != initialEventFactory.cabinBags) put("cabinBags", eventFactory.cabinBags.toString())
            if (eventFactory.checkedBags != initialEventFactory.checkedBags) put("checkedBags", eventFactory.checkedBags.toString())
            // The cabin class is compared as a whole and written through its toString.
            if (eventFactory.selectedCabinClass != initialEventFactory.selectedCabinClass) put("classes", eventFactory.selectedCabinClass.toString())
            if (eventFactory.areMixedClassesEnabled != initialEventFactory.areMixedClassesEnabled) put("mixedClassesEnabled", eventFactory.areMixedClassesEnabled.toString())
        }.joinToString(":", ",")
    }

    /**
     * Each constant carries display text in value, for example RETURN.value is "Return".
     */
    enum class AfTripType(val value: String) {
        ONE_WAY("One way"), RETURN("Return")
    }

    /**
     * Gives an empty string for a null source or a null value, and otherwise the source's value.
     */
    private fun getSourceString(source: Source?) = source?.value.orEmpty()

    companion object {
        // Joins two strings with a spaced dash, so formatPair("PRG", "LON") gives "PRG - LON".
        fun formatPair(first: String, second: String) = "$first - $second"
    }
}
