/*
 * Builds place-picker suggestions by requesting places from a GraphQL service and sorting the
 * returned edges into home, recent, nearby and top-destination lists. Two suggest overloads each
 * choose a request and an origin: one for alternatives to an already selected place, one for an
 * empty search driven by the picker mode. Both run on the default dispatcher, send the request and
 * pass the response to createResult, which checks for errors in a fixed order before assembling
 * the suggestion. The origin then decides which lists each getter may fill, and the rest stay
 * empty.
 */
package com.draviria.android.search.placepicker.engine

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.search.model.EitherResult
import com.draviria.android.search.network.GraphQLErrorFactory
import com.draviria.android.search.network.GraphQLUmbrellaV2Service
import com.draviria.android.search.network.request.PlacesRequestFactory
import com.draviria.android.search.network.response.PlaceEdge
import com.draviria.android.search.network.response.PlacesResponse
import com.draviria.android.search.network.response.PlacesResponse.PlacesResult.AppError
import com.draviria.android.search.network.response.PlacesResponse.PlacesResult.PlaceConnection
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.placepicker.model.PlacePickerSuggestion
import com.draviria.android.search.placepicker.model.PlacePickerSuggestion.Origin.Alternatives
import com.draviria.android.search.placepicker.model.PlacePickerSuggestion.Origin.EmptySearchFrom
import com.draviria.android.search.placepicker.model.PlacePickerSuggestion.Origin.EmptySearchTo
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel.Mode.AT
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel.Mode.FROM
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel.Mode.TO
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response

import kotlinx.coroutines.withContext

class UmbrellaPlaceSuggestionEngine(
    private val dispatchers: Dispatchers,
    private val initEngine: InitEngine,
    private val recentPlacesEngine: RecentPlacesEngine,
    private val userDataEngine: UserDataEngine,
    private val placePickerItemFactory: PlacePickerItemFactory,
    private val placesRequestFactory: PlacesRequestFactory,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val graphQLUmbrellaV2Service: GraphQLUmbrellaV2Service,
) : Engine() {

    /**
     * Suggests alternatives to a chosen place: the origin carries the selected place's name, and
     * the request is built from that place and the places to exclude.
     */
    suspend fun suggest(
        selectedPlace: PlacePickerInfo,
        includedTypes: List<TravelPlaceType>,
        excludedPlaces: List<TravelPlace>,
    ): EitherResult<PlacePickerSuggestion> = withContext(dispatchers.default) {
        val alternatives = Alternatives(selectedPlace.detail.name)
        val request = placesRequestFactory.createAlternatives(selectedPlace, excludedPlaces)
        // Any exception thrown while sending the request is turned into an error result instead of
        // propagating to the caller.
        try {
            val response = graphQLUmbrellaV2Service.getPlaces(request)
            createResult(alternatives, response)
        } catch (error: Exception) {
            graphQLErrorFactory.createRetrofit(error)
        }
    }

    /**
     * Empty-search suggestions: the mode decides both the origin used for list selection and which
     * kind of request is sent, and service exceptions again become error results.
     */
    suspend fun suggest(
        mode: PlacePickerViewModel.Mode,
        departure: TravelPlace?,
        includedTypes: List<TravelPlaceType>,
        excludedPlaces: List<TravelPlace>,
    ): EitherResult<PlacePickerSuggestion> = withContext(dispatchers.default) {
        val origin = getOrigin(mode)
        val request = getRequest(mode, departure, includedTypes, excludedPlaces)
        try {
            val response = graphQLUmbrellaV2Service.getPlaces(request)
            createResult(origin, response)
        } catch (error: Exception) {
            graphQLErrorFactory.createRetrofit(error)
        }
    }

    /**
     * AT shares EmptySearchTo with TO, so an AT picker gets the same home, recent and
     * top-destination lists as a destination search.
     */
    private fun getOrigin(mode: PlacePickerViewModel.Mode): PlacePickerSuggestion.Origin = when (mode) {
        FROM -> EmptySearchFrom
        TO, AT -> EmptySearchTo
    }

    private fun getRequest(
        mode: PlacePickerViewModel.Mode,
        departure: TravelPlace?,
        includedTypes: List<TravelPlaceType>,
        excludedPlaces: List<TravelPlace>,
    ): Request {
        // An empty position is treated as unknown
        val position = initEngine.position.takeUnless { it.isEmpty() }
        // FROM asks for places near the device position, which may be null, filtered by
        // includedTypes. TO and AT ask for top destinations from the departure, which may also be
        // null.
        return when (mode) {
            FROM -> placesRequestFactory.createNearby(position, includedTypes, excludedPlaces)
            TO, AT -> placesRequestFactory.createTopDestinations(departure, excludedPlaces)
        }
    }

    internal suspend fun createResult(
        origin: PlacePickerSuggestion.Origin,
        response: Response<PlacesResponse>
    ): EitherResult<PlacePickerSuggestion> {
        val result = response.data?.places

        // The order matters: GraphQL errors win even when data is present, then an AppError
        // result, then anything that is not a PlaceConnection, including null data. For example, a
        // response carrying both errors and a PlaceConnection still fails here.
        if (response.errors.isNotEmpty()) {
            return graphQLErrorFactory.createRetrograph(response.errors)
        }

        if (result is AppError) {
            return graphQLErrorFactory.createUmbrella(result)
        }

        if (result !is PlaceConnection) {
            return graphQLErrorFactory.createUnknown(result)
        }

        // The same edges go to both nearby and top destinations, but for each origin at most one
        // of those getters uses them.
        val suggestion = PlacePickerSuggestion(
            origin = origin,
            homeLocations = getHomeLocations(origin),
            recentPlaces = getRecentPlaces(origin),
            nearbyPlaces = getNearbyPlaces(origin, result.edges),
            topDestinations = getTopDestinations(origin, result.edges),
        )
        return EitherResult.success(suggestion)
    }

    internal suspend fun getHomeLocations(
        origin: PlacePickerSuggestion.Origin
    ): List<PlacePickerInfo> = when (origin) {
        // Both empty-search origins show home locations. A lookup without data gives an empty list
        // instead of failing the whole suggestion.
        EmptySearchFrom -> userDataEngine.getHomeLocations().data ?: emptyList()
        EmptySearchTo -> userDataEngine.getHomeLocations().data ?: emptyList()
        is Alternatives -> emptyList()
    }

    private fun getRecentPlaces(origin: PlacePickerSuggestion.Origin): List<PlacePickerInfo> = when (origin) {
        // Recent places come from separate departure and destination lists that match the origin.
        EmptySearchFrom -> recentPlacesEngine.fromPlaces
        EmptySearchTo -> recentPlacesEngine.toPlaces
        is Alternatives -> emptyList()
    }

    private fun getNearbyPlaces(
        origin: PlacePickerSuggestion.Origin,
        products: List<PlaceEdge>
    ): List<PlacePickerInfo> = when (origin) {
        // Returned edges count as nearby places for departure searches and for alternatives.
        EmptySearchFrom -> transformPlaces(products)
        EmptySearchTo -> emptyList()
        is Alternatives -> transformPlaces(products)
    }

    private fun getTopDestinations(origin: PlacePickerSuggestion.Origin, products: List<PlaceEdge>): List<PlacePickerInfo> =
        when (origin) {
            EmptySearchFrom -> emptyList()
            EmptySearchTo -> transformPlaces(products)
            is Alternatives -> emptyList()
        }

    /**
     * Edges without a node are dropped, and a missing distance becomes 0. For example, edges [A at
     * 120, null node, B with no distance] give two items: A with 120 and B with 0.
     */
    private fun transformPlaces(places: List<PlaceEdge>): List<PlacePickerInfo> = places.mapNotNull {
        placePickerItemFactory.create(it.node ?: return@mapNotNull null, it.distance?.distance ?: 0)
    }
}
