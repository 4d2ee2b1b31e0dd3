/*
 * Builds place-picker suggestions by sending a places request to the API and merging the answer
 * with home locations and recent places. Both suggest overloads pick an Origin, build a Request
 * through placesRequestFactory, call placePickerApiService on the default dispatcher, and pass the
 * response to createResult. Exceptions are turned into a Retrofit error result after throwIfCancel
 * has run on them. createResult checks the response for errors first, then sends the returned
 * edges to either the nearby list or the top-destination list, depending on the origin. The class
 * stores no mutable state of its own, and home locations are read from the engine's current value
 * at the time of each call.
 */
package com.draviria.android.feature.search.placepicker.impl.network

import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.base.extension.throwIfCancel
import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.domain.PlacePickerItemFactory
import com.draviria.android.feature.search.placepicker.impl.domain.RecentPlacesEngine
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSource
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSuggestion
import com.draviria.android.feature.search.placepicker.impl.network.model.PlaceEdge
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesResponse
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response

import kotlinx.coroutines.withContext

internal class UmbrellaPlaceSuggestionEngine(
    private val dispatchers: Dispatchers,
    private val homeLocationEngine: IHomeLocationEngine,
    private val locationProvider: LocationProvider,
    private val recentPlacesEngine: RecentPlacesEngine,
    private val placePickerItemFactory: PlacePickerItemFactory,
    private val placesRequestFactory: PlacesRequestFactory,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val placePickerApiService: PlacePickerApiService
) : IPlaceSuggestionEngine {

    /**
     * Suggests alternatives to a place the user has already chosen. The origin carries that
     * place's name, and the request is built only from the place and the exclusions.
     */
    override suspend fun suggest(
        selectedPlace: PlacePicker,
        includedTypes: List<PlaceType>,
        excludedPlaces: List<Place>
    ): EitherResult<PlacePickerSuggestion> {
        // Request building, the network call and the mapping of the response all run inside this
        // single dispatcher switch.
        return withContext(dispatchers.default) {
            val origin = PlacePickerSuggestion.Origin.Alternatives(selectedPlace.detail.name)
            val request = placesRequestFactory.createAlternatives(
                placeInfo = selectedPlace,
                excludedPlaces = excludedPlaces
            )

            try {
                val response = placePickerApiService.getPlaces(request = request)
                return@withContext createResult(origin, response)
            } catch (e: Exception) {
                // throwIfCancel runs before the error mapping, so a cancellation can leave the
                // coroutine instead of being reported as a failed suggestion.
                e.throwIfCancel()
                return@withContext graphQLErrorFactory.createRetrofit(e)
            }
        }
    }

    /**
     * Handles an empty search. FROM asks for places near the device's current position. TO and AT
     * ask for top destinations from departure, which may be null.
     */
    override suspend fun suggest(
        mode: IPlacePickerNavContracts.Mode,
        departure: Place?,
        includedTypes: List<PlaceType>,
        excludedPlaces: List<Place>
    ): EitherResult<PlacePickerSuggestion> {
        return withContext(dispatchers.default) {
            // getOrigin and getRequest branch on mode the same way, so FROM is paired with a
            // nearby request and TO/AT with a top-destinations request. createResult relies on
            // this pairing to put the edges in the right list.
            val origin = getOrigin(mode)
            val request = getRequest(mode, departure, includedTypes, excludedPlaces)

            try {
                val response = placePickerApiService.getPlaces(request = request)
                return@withContext createResult(origin, response)
            } catch (e: Exception) {
                e.throwIfCancel()
                return@withContext graphQLErrorFactory.createRetrofit(e)
            }
        }
    }

    private fun getOrigin(mode: IPlacePickerNavContracts.Mode): PlacePickerSuggestion.Origin {
        return when (mode) {
            // AT shares TO's origin, so it produces exactly the same lists as TO.
            IPlacePickerNavContracts.Mode.FROM -> PlacePickerSuggestion.Origin.EmptySearchFrom
            IPlacePickerNavContracts.Mode.TO,
            IPlacePickerNavContracts.Mode.AT -> PlacePickerSuggestion.Origin.EmptySearchTo
        }
    }

    private suspend fun getRequest(
        mode: IPlacePickerNavContracts.Mode,
        departure: Place?,
        includedTypes: List<PlaceType>,
        excludedPlaces: List<Place>
    ): Request {
        return when (mode) {
            IPlacePickerNavContracts.Mode.FROM -> {
                // This call suspends, and its result is passed to the factory without any check.
                val geoPoint = locationProvider.getCurrentGeoPoint()
                placesRequestFactory.createNearby(
                    position = geoPoint,
                    includedTypes = includedTypes,
                    excludedPlaces = excludedPlaces
                )
            }
            IPlacePickerNavContracts.Mode.TO,
            IPlacePickerNavContracts.Mode.AT -> {
                placesRequestFactory.createTopDestinations(
                    departure = departure,
                    excludedPlaces = excludedPlaces
                )
            }
        }
    }

    /**
     * The checks run in a fixed order. A non-empty errors list wins even when data is present.
     * Next comes an AppError result. Anything else that is not a PlaceConnection, including a null
     * result when data is missing, goes to createUnknown.
     */
    internal suspend fun createResult(
        origin: PlacePickerSuggestion.Origin,
        response: Response<PlacesResponse>
    ): EitherResult<PlacePickerSuggestion> {
        val result = response.data?.places

        if (response.errors.isNotEmpty()) {
            return graphQLErrorFactory.createRetrograph(response.errors)
        }

        if (result is PlacesResponse.PlacesResult.AppError) {
            return graphQLErrorFactory.createUmbrella(result)
        }

        if (result !is PlacesResponse.PlacesResult.PlaceConnection) {
            return graphQLErrorFactory.createUnknown(result)
        }

        // Home and recent places are loaded only for empty-search origins, and each edge ends up
        // in only one list. For example, EmptySearchFrom with 3 edges gives 3 nearby places and no
        // top destinations. EmptySearchTo gives the reverse. Alternatives puts the 3 edges in
        // nearby and leaves home and recent empty.
        val homeLocations = getHomeLocations(origin)
        val recentPlaces = getRecentPlaces(origin)
        val nearbyPlaces = getNearbyPlaces(origin, result.edges)
        val topDestinations = getTopDestinations(origin, result.edges)

        return EitherResult.success(
            PlacePickerSuggestion(
                origin = origin,
                homeLocations = homeLocations,
                recentPlaces = recentPlaces,
                nearbyPlaces = nearbyPlaces,
                topDestinations = topDestinations
            )
        )
    }

    private fun getHomeLocations(origin: PlacePickerSuggestion.Origin): List<PlacePicker> {
        return when (origin) {
            PlacePickerSuggestion.Origin.EmptySearchFrom,
            PlacePickerSuggestion.Origin.EmptySearchTo -> {
                // Takes a one-time snapshot of the home locations. Later changes do not update a
                // suggestion that has already been built.
                homeLocationEngine.homeLocations.value.map {
                    placePickerItemFactory.create(it, source = PlacePickerSource.HOME_LOCATION)
                }
            }
            is PlacePickerSuggestion.Origin.Alternatives -> {
                listOf()
            }
        }
    }

    private suspend fun getRecentPlaces(origin: PlacePickerSuggestion.Origin): List<PlacePicker> {
        return when (origin) {
            // FROM and TO read different recent-place lists, so a recent departure is never
            // offered as a recent destination.
            PlacePickerSuggestion.Origin.EmptySearchFrom -> recentPlacesEngine.getFromPlaces()
            PlacePickerSuggestion.Origin.EmptySearchTo -> recentPlacesEngine.getToPlaces()
            is PlacePickerSuggestion.Origin.Alternatives -> listOf()
        }
    }

    private fun getNearbyPlaces(origin: PlacePickerSuggestion.Origin, placeEdges: List<PlaceEdge>): List<PlacePicker> {
        return when(origin) {
            PlacePickerSuggestion.Origin.EmptySearchFrom ->  transformPlaces(placeEdges)
            PlacePickerSuggestion.Origin.EmptySearchTo -> listOf()
            is PlacePickerSuggestion.Origin.Alternatives -> transformPlaces(placeEdges)
        }
    }

    private fun getTopDestinations(origin: PlacePickerSuggestion.Origin, placeEdges: List<PlaceEdge>): List<PlacePicker> {
        return when(origin) {
            PlacePickerSuggestion.Origin.EmptySearchFrom ->  listOf()
            PlacePickerSuggestion.Origin.EmptySearchTo -> transformPlaces(placeEdges)
            is PlacePickerSuggestion.Origin.Alternatives -> listOf()
        }
    }

    private fun transformPlaces(placeEdges: List<PlaceEdge>): List<PlacePicker> {
        return placeEdges.map {
            val place = it.node
            // An edge without a distance is mapped with distance 0. For example, a top-destination
            // edge whose distance is null becomes an item created with 0.
            val distance = it.distance?.distance ?: 0

            placePickerItemFactory.create(place, distance)
        }
    }
}
