/*
 * Builds GraphQL place queries for four cases: places near a position, free-text search, top
 * destinations from an optional departure, and alternatives to a picked place. Each public create
 * method packs a search input, an optional filter, and options (GPS position, locale, sort order)
 * into PlacesArguments.Places. createPlacesRequest then turns that into a QUERY operation over
 * PlacesResponse fields, plus a loadStations variable. Only text search sets loadStations to true
 * and asks for nested stations through edges.
 */
package com.draviria.android.feature.search.placepicker.impl.network

import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.network.model.GpsInput
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesArguments
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesArguments.Edges
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesArguments.Node
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesArguments.Stations
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesFilterInput
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesOptionsInput
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesOptionsInput.SortBy
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesResponse
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesSearchInput
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesSearchInput.TopDestinationsPopularity
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesSearchRadiusInput
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

/**
 * The locale use case is invoked once for every request built, so each new request picks up the
 * locale current at that moment.
 */
class PlacesRequestFactory(private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase) {

    //region create request
    fun createNearby(
        position: GeoPoint? = null,
        includedTypes: List<PlaceType> = emptyList(),
        excludedPlaces: List<Place> = emptyList(),
        radius: Int = 300,
        limit: Int = 30
    ): Request =
        createPlacesRequest(
            places = PlacesArguments.Places(
                search = getRadiusSearchInput(position, radius),
                filter = getFilterInput(includedTypes, excludedPlaces, groupByCityTerm = null),
                options = PlacesOptionsInput(
                    position = getGpsInputOrNull(position),
                    locale = resolveUmbrellaLocaleUseCase(),
                    sortBy = SortBy.RANK_DISTANCE,
                ),
                first = limit
            ),
            isLoadStations = false
        )

    /**
     * The filter always sets groupByCity to true, so it is never null here. Results are capped at
     * 20 by default, with at most 10 stations under each result.
     */
    fun createSearch(
        query: String,
        position: GeoPoint? = null,
        includedTypes: List<PlaceType> = emptyList(),
        excludedPlaces: List<Place> = emptyList(),
        limit: Int = 20
    ): Request =
        createPlacesRequest(
            places = PlacesArguments.Places(
                search = PlacesSearchInput(
                    term = query
                ),
                filter = getFilterInput(includedTypes, excludedPlaces, groupByCityTerm = true),
                options = PlacesOptionsInput(
                    position = getGpsInputOrNull(position),
                    locale = resolveUmbrellaLocaleUseCase(),
                    sortBy = SortBy.RANK_DISTANCE_TERM,
                ),
                first = limit,
                edges = getEdges(10)
            ),
            isLoadStations = true
        )

    /**
     * Restricts results to cities and sorts by rank alone; unlike the other builders, no GPS
     * position is sent. A null departure still yields a top-destinations input, only with a null
     * id.
     */
    fun createTopDestinations(
        departure: Place? = null,
        excludedPlaces: List<Place> = emptyList(),
        limit: Int = 10
    ): Request =
        createPlacesRequest(
            places = PlacesArguments.Places(
                search = getTopDestinationsSearchInput(departure),
                filter = getFilterInput(listOf(PlaceType.CITY), excludedPlaces, groupByCityTerm = null),
                options = PlacesOptionsInput(
                    locale = resolveUmbrellaLocaleUseCase(),
                    sortBy = SortBy.RANK,
                ),
                first = limit
            ),
            isLoadStations = false
        )

    /**
     * Searches for alternatives to the picked place's umbrellaId, restricted to cities. The
     * place's position, when known, sets both the radius centre and the GPS option. With no
     * position, both are null and only the id is sent.
     */
    fun createAlternatives(
        placeInfo: PlacePicker,
        excludedPlaces: List<Place> = emptyList(),
        radius: Int = 300,
        limit: Int = 30
    ): Request =
        createPlacesRequest(
            places = PlacesArguments.Places(
                search = getAlternativesSearchInput(placeInfo, radius),
                filter = getFilterInput(listOf(PlaceType.CITY), excludedPlaces, groupByCityTerm = null),
                options = PlacesOptionsInput(
                    position = getGpsInputOrNull(placeInfo.detail.position),
                    locale = resolveUmbrellaLocaleUseCase(),
                    sortBy = SortBy.RANK_DISTANCE,
                ),
                first = limit
            ),
            isLoadStations = false
        )
    //endregion

    //region mapping
    private fun getRadiusSearchInput(geoPoint: GeoPoint?, radius: Int): PlacesSearchInput? =
        geoPoint?.let {
            // Reached only for a non-null point. A null position makes the whole search input
            // null, so createNearby then sends neither a radius search nor a GPS option. With the
            // defaults, the radius is 300 around the given point.
            PlacesSearchInput(
                radius = PlacesSearchRadiusInput(
                    position = getGpsInput(it),
                    radius = radius
                )
            )
        }

    /**
     * Both popularity and its fallback are SEARCHES, so the ranking basis is the same either way.
     */
    private fun getTopDestinationsSearchInput(departure: Place?) =
        PlacesSearchInput(
            topDestinations = PlacesSearchInput.TopDestinationsInput(
                id = departure?.id,
                popularity = TopDestinationsPopularity.SEARCHES,
                popularityFallback = TopDestinationsPopularity.SEARCHES
            )
        )

    private fun getAlternativesSearchInput(
        placeInfo: PlacePicker,
        radius: Int
    ) = PlacesSearchInput(
        alternatives = PlacesSearchInput.PlacesAlternativesInput(
            id = placeInfo.umbrellaId,
            radius = placeInfo.detail.position?.let {
                // Built only when the picked place has a position; otherwise the alternatives
                // input carries the id with a null radius.
                PlacesSearchRadiusInput(
                    position = getGpsInput(it),
                    radius = radius
                )
            }
        )
    )

    private fun getFilterInput(
        includedTypes: List<PlaceType>,
        excludedPlaces: List<Place>,
        groupByCityTerm: Boolean?
    ): PlacesFilterInput? {
        // An empty type list gives null instead of an empty onlyTypes. A non-empty list whose
        // types all lack a mapping still gives an empty, non-null list, because mapNotNull drops
        // them.
        val types = includedTypes.takeIf { it.isNotEmpty() }?.let(::getFilterOnlyTypes)
        // Excluded places are sent by id only; their other fields are not used.
        val ids = excludedPlaces.takeIf { it.isNotEmpty() }?.let(::getIds)
        // Both the duplicatesOf and childrenOf fields are built from the same excluded ids.
        val childrenOf = ids?.let { PlacesFilterInput.ChildrenOf(ids = it) }

        // The filter is null only when every part is null. For example, createNearby with no
        // types, no exclusions and groupByCityTerm null sends no filter. A non-null
        // groupByCityTerm, even false, always produces one.
        return listOfNotNull(groupByCityTerm, types, ids, childrenOf).takeIf { it.isNotEmpty() }?.let {
            PlacesFilterInput(
                groupByCity = groupByCityTerm,
                onlyTypes = types,
                duplicatesOf = ids,
                childrenOf = childrenOf
            )
        }
    }

    /**
     * TERRITORY maps to AUTONOMOUS_TERRITORY, and the other listed types map to the enum entry of
     * the same name. Any PlaceType not listed falls to else and is skipped.
     */
    fun getFilterOnlyTypes(travelTypes: List<PlaceType>) = travelTypes.mapNotNull {
        when (it) {
            PlaceType.CITY -> PlacesFilterInput.FilterOnlyTypes.CITY
            PlaceType.AIRPORT -> PlacesFilterInput.FilterOnlyTypes.AIRPORT
            PlaceType.BUS_STATION -> PlacesFilterInput.FilterOnlyTypes.BUS_STATION
            PlaceType.TRAIN_STATION -> PlacesFilterInput.FilterOnlyTypes.TRAIN_STATION
            PlaceType.REGION -> PlacesFilterInput.FilterOnlyTypes.REGION
            PlaceType.SUBDIVISION -> PlacesFilterInput.FilterOnlyTypes.SUBDIVISION
            PlaceType.COUNTRY -> PlacesFilterInput.FilterOnlyTypes.COUNTRY
            PlaceType.CONTINENT -> PlacesFilterInput.FilterOnlyTypes.CONTINENT
            PlaceType.TERRITORY -> PlacesFilterInput.FilterOnlyTypes.AUTONOMOUS_TERRITORY
            else -> null
        }
    }

    private fun getIds(filteredPlaces: List<Place>): List<String> = filteredPlaces.map { it.id }

    private fun getGpsInputOrNull(it: GeoPoint?): GpsInput? = it?.let { getGpsInput(it) }

    /**
     * Copies latitude to lat and longitude to lng unchanged.
     */
    private fun getGpsInput(geoPoint: GeoPoint) = GpsInput(
        lat = geoPoint.latitude,
        lng = geoPoint.longitude
    )

    /**
     * Asks for up to limit stations nested under each result node. Only createSearch calls this,
     * passing 10.
     */
    private fun getEdges(limit: Int) = Edges(
        node = Node(
            stations = Stations(
                first = limit
            )
        )
    )
    //endregion

    //region create function
    private fun createPlacesRequest(places: PlacesArguments.Places, isLoadStations: Boolean = false): Request {
        // The selection set is generated from the PlacesResponse class with these arguments
        // attached. loadStations is sent as a separate request variable rather than inside the
        // arguments; it defaults to false, and only createSearch passes true.
        return RequestBuilder().operation(Operation.Type.QUERY)
            .fieldsOf(PlacesResponse::class, PlacesArguments(places = places))
            .finish()
            .variable("loadStations", isLoadStations)
            .build()
    }
    //endregion


    companion object
}
