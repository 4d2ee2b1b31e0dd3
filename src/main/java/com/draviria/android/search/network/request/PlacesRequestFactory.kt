/*
 * Builds query requests for a places lookup and a user-data lookup from the caller's point, place
 * types, excluded places and limits. Each public create method fills a PlacesArguments.Places
 * through private helpers, which turn a GeoPoint into GpsInput, travel types into filter enums and
 * places into their legacy ids. It then hands the arguments to createPlacesRequest, which runs
 * RequestBuilder against PlacesResponse and sets the loadStations variable. Every create method
 * reads the locale from LocalesHelper at call time, and the factory holds no other state.
 */
package com.draviria.android.search.network.request

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.search.network.response.PlacesResponse
import com.draviria.android.search.network.response.UserDataResponse
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import com.evtevia.skypicker.model.init.GeoPoint

class PlacesRequestFactory(private val localesHelper: LocalesHelper) {

    /**
     * With a null point, both the search input and the position are null, so results are only
     * ranked, not bounded by area. With a point, results come from within radius of it, by default
     * 300, capped at 30 results.
     */
    fun createNearby(
        point: GeoPoint? = null,
        includedTypes: List<TravelPlaceType> = emptyList(),
        excludedPlaces: List<TravelPlace> = emptyList(),
        radius: Int = 300,
        limit: Int = 30
    ): Request = createPlacesRequest(
        arguments = PlacesArguments.Places(
            search = getRadiusSearchInput(point, radius),
            filter = getFilterInput(includedTypes, excludedPlaces),
            options = PlacesOptionsInput(
                position = point.getGpsInputOrNull(),
                locale = localesHelper.flightsApiLocaleCode,
                sortBy = PlacesOptionsInput.SortBy.RANK_DISTANCE
            ),
            first = limit,
            edges = null
        )
    )
    
    /**
     * This is the only create method that sets loadStations to true. It also passes includeEdges =
     * true and asks for up to 10 stations per node through getEdges(10).
     */
    fun createSearch(
        query: String,
        point: GeoPoint? = null,
        includedTypes: List<TravelPlaceType> = emptyList(),
        excludedPlaces: List<TravelPlace> = emptyList(),
        limit: Int = 20
    ): Request = createPlacesRequest(
        arguments = PlacesArguments.Places(
            search = PlacesSearchInput(term = query),
            filter = getFilterInput(includedTypes, excludedPlaces, includeEdges = true),
            options = PlacesOptionsInput(
                position = point.getGpsInputOrNull(),
                locale = localesHelper.flightsApiLocaleCode,
                sortBy = PlacesOptionsInput.SortBy.RANK_DISTANCE_TERM
            ),
            first = limit,
            edges = getEdges(10)
        ),
        loadStations = true
    )

    /**
     * Results are always restricted to cities. No position is sent, so ranking uses rank alone,
     * and a null place leaves the top-destinations id null.
     */
    fun createTopDestinations(
        place: TravelPlace? = null,
        excludedPlaces: List<TravelPlace> = emptyList(),
        limit: Int = 10
    ) = createPlacesRequest(
        arguments = PlacesArguments.Places(
            search = getTopDestinationsSearchInput(place),
            filter = getFilterInput(listOf(TravelPlaceType.CITY), excludedPlaces),
            options = PlacesOptionsInput(
                locale = localesHelper.flightsApiLocaleCode,
                sortBy = PlacesOptionsInput.SortBy.RANK
            ),
            first = limit
        )
    )

    /**
     * The picked place's position is used both for the radius block and for distance ranking. If
     * the detail has no position, both are null.
     */
    fun createAlternatives(
        placeInfo: PlacePickerInfo,
        excludedPlaces: List<TravelPlace> = emptyList(),
        radius: Int = 300,
        limit: Int = 30
    ): Request = createPlacesRequest(
        arguments = PlacesArguments.Places(
            search = getAlternativesSearchInput(placeInfo, radius),
            filter = getFilterInput(listOf(TravelPlaceType.CITY), excludedPlaces),
            options = PlacesOptionsInput(
                position = placeInfo.detail.position.getGpsInputOrNull(),
                locale = localesHelper.flightsApiLocaleCode,
                sortBy = PlacesOptionsInput.SortBy.RANK_DISTANCE
            ),
            first = limit
        )
    )

    /**
     * Only the locale is passed here. createUserDataRequest fixes loadStations at false.
     */
    fun createUserData(): Request {
        val arguments = UserDataArguments.UserData(
            locale = localesHelper.flightsApiLocaleCode
        )
        return createUserDataRequest(arguments = arguments)
    }

    /**
     * A null point yields a null search rather than a search input with every field empty.
     */
    private fun getRadiusSearchInput(point: GeoPoint?, radius: Int): PlacesSearchInput? {
        return point?.let {
            PlacesSearchInput(
                radius = PlacesSearchRadiusInput(
                    position = it.getGpsInput(),
                    radius = radius
                )
            )
        }
    }

    /**
     * SEARCHES is used as both the popularity and its fallback.
     */
    private fun getTopDestinationsSearchInput(place: TravelPlace?): PlacesSearchInput {
        val popularity = PlacesSearchInput.TopDestinationsPopularity.SEARCHES
        val topDestinationsInput = PlacesSearchInput.TopDestinationsInput(
            id = place?.id,
            popularity = popularity,
            popularityFallback = popularity
        )
        return PlacesSearchInput(topDestinations = topDestinationsInput)
    }

    private fun getAlternativesSearchInput(info: PlacePickerInfo, radius: Int): PlacesSearchInput = 
        PlacesSearchInput(
            alternatives = PlacesSearchInput.PlacesAlternativesInput(
                id = info.id,
                radius = info.detail.position?.let {
                    // This is null when the place detail has no position, so alternatives are then
                    // matched by id only.
                    PlacesSearchRadiusInput(
                        position = it.getGpsInput(),
                        radius = radius
                    )
                }
            )
        )

    // Returns null when there is nothing to filter by.
    private fun getFilterInput(
        travelTypes: List<TravelPlaceType>,
        excludedPlaces: List<TravelPlace>,
        includeEdges: Boolean? = null
    ): PlacesFilterInput? {
        // An empty type list means no type restriction, not that no types are allowed.
        val onlyTravelPlaces = if (travelTypes.isEmpty()) {
            null
        } else {
            getFilterOnlyTypes(travelTypes)
        }
        val excludeIds = if (excludedPlaces.isEmpty()) {
            null
        } else {
            getIds(excludedPlaces)
        }
        // The same id list feeds both duplicatesOf and childrenOf, so the two are either both set
        // or both null.
        val childrenOf = excludeIds?.let { PlacesFilterInput.ChildrenOf(it) }
        // listOfNotNull keeps a false includeEdges, so any non-null includeEdges forces a filter
        // object. An empty onlyTypes list also counts, because it is non-null. Example:
        // createNearby with no types and no exclusions has all four values null, so it returns
        // null.
        return if (listOfNotNull(includeEdges, onlyTravelPlaces, excludeIds, childrenOf).isEmpty()) {
            null
        } else {
            PlacesFilterInput(
                groupByCity = includeEdges,
                onlyTypes = onlyTravelPlaces,
                duplicatesOf = excludeIds,
                childrenOf = childrenOf
            )
        }
    }

    /**
     * Any type missing from the when maps to null and is skipped. A list holding only such types
     * therefore yields an empty list, which getFilterInput still treats as a filter. Several enum
     * names differ between the two sides, such as STATION to TRAIN_STATION and TERRITORY to
     * AUTONOMOUS_TERRITORY.
     */
    fun getFilterOnlyTypes(travelTypes: List<TravelPlaceType>): List<PlacesFilterInput.FilterOnlyTypes> = 
        ArrayList<PlacesFilterInput.FilterOnlyTypes>().apply {
            for (type in travelTypes) {
                val onlyType = when (type) {
                    TravelPlaceType.AIRPORT -> PlacesFilterInput.FilterOnlyTypes.AIRPORT
                    TravelPlaceType.BUS_STATION -> PlacesFilterInput.FilterOnlyTypes.BUS_STATION
                    TravelPlaceType.STATION -> PlacesFilterInput.FilterOnlyTypes.TRAIN_STATION
                    TravelPlaceType.CITY -> PlacesFilterInput.FilterOnlyTypes.CITY
                    TravelPlaceType.SUBDIVISION -> PlacesFilterInput.FilterOnlyTypes.SUBDIVISION
                    TravelPlaceType.TERRITORY -> PlacesFilterInput.FilterOnlyTypes.AUTONOMOUS_TERRITORY
                    TravelPlaceType.COUNTRY -> PlacesFilterInput.FilterOnlyTypes.COUNTRY
                    TravelPlaceType.REGION -> PlacesFilterInput.FilterOnlyTypes.REGION
                    TravelPlaceType.CONTINENT -> PlacesFilterInput.FilterOnlyTypes.CONTINENT
                    else -> null
                }
                onlyType?.let { add(it) }
            }
        }

    /**
     * Exclusions use legacyId, while the top-destinations search uses the place's id.
     */
    private fun getIds(list: List<TravelPlace>): List<String> = ArrayList<String>().apply {
        for (element in list) {
            add(element.legacyId)
        }
    }

    /**
     * A null point stays null instead of becoming a zero coordinate.
     */
    private fun GeoPoint?.getGpsInputOrNull(): GpsInput? = this?.let { it.getGpsInput() }
    private fun GeoPoint.getGpsInput(): GpsInput = GpsInput(lat = latitude, lng = longitude)

    /**
     * count caps the number of stations requested under each result node.
     */
    private fun getEdges(count: Int): PlacesArguments.Edges = PlacesArguments.Edges(
        node = PlacesArguments.Node(
            stations = PlacesArguments.Stations(first = count)
        )
    )

    private fun createPlacesRequest(
        arguments: PlacesArguments.Places,
        loadStations: Boolean = false
    ): Request {
        // The arguments are wrapped under places, and the fields to request are taken from
        // PlacesResponse.
        return RequestBuilder()
            .operation(
                type = Operation.Type.QUERY
            )
            .fieldsOf(
                responseClass = PlacesResponse::class,
                arguments = PlacesArguments(places = arguments)
            )
            .finish()
            .apply {
                // The variable is added after finish() and before build(). It is always sent, with
                // false as the default.
                variable("loadStations", loadStations)
            }
            .build()
    }

    private fun createUserDataRequest(
        arguments: UserDataArguments.UserData
    ): Request {
        return RequestBuilder()
            .operation(
                type = Operation.Type.QUERY
            )
            .fieldsOf(
                responseClass = UserDataResponse::class,
                arguments = UserDataArguments(userData = arguments)
            )
            .finish()
            .apply {
                // The user-data query still declares loadStations, fixed at false.
                variable("loadStations", false)
            }
            .build()
    }
}
