/*
 * Searches for places by text: it builds a request from the query, the device's current geo point
 * and the type and place filters, sends it through the API service, and turns the reply into
 * either a list of PlacePicker items or an error built by GraphQLErrorFactory. search drives the
 * flow, createResult decides which outcome a response becomes, and createPlaces maps the returned
 * edges into items.
 */
package com.draviria.android.feature.search.placepicker.impl.network

import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.base.extension.throwIfCancel
import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.android.feature.search.placepicker.impl.domain.PlacePickerItemFactory
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.network.model.PlaceEdge
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesResponse
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.withContext

internal class UmbrellaPlaceSearchEngine(
    private val dispatchers: Dispatchers,
    private val locationProvider: LocationProvider,
    private val placePickerItemFactory: PlacePickerItemFactory,
    private val placesRequestFactory: PlacesRequestFactory,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val placePickerApiService: PlacePickerApiService
) : IPlaceSearchEngine {

    /**
     * The whole body runs on dispatchers.default, including the location lookup and the request
     * building.
     */
    override suspend fun search(
        query: String,
        includedTypes: List<PlaceType>,
        excludedPlaces: List<Place>
    ): EitherResult<List<PlacePicker>> = withContext(dispatchers.default) {
        val searchQuery = placesRequestFactory.createSearch(
            query = query,
            position = locationProvider.getCurrentGeoPoint(),
            includedTypes = includedTypes,
            excludedPlaces = excludedPlaces
        )
        // Only the network call and the mapping are guarded; an exception from createSearch or
        // getCurrentGeoPoint leaves search unhandled instead of becoming an error result.
        try {
            createResult(placePickerApiService.getPlaces(request = searchQuery))
        } catch (expected: Exception) {
            // Catching Exception would also catch coroutine cancellation, so throwIfCancel runs
            // first to let that propagate rather than be reported as a failed search.
            expected.throwIfCancel()
            // Any other thrown exception becomes an error result, so callers see failures as
            // values rather than exceptions.
            graphQLErrorFactory.createRetrofit(expected)
        }
    }

    private fun createResult(response: Response<PlacesResponse>): EitherResult<List<PlacePicker>> {
        val result = response.data?.places
        // Branch order matters: response errors win even when data is present. For example, a
        // reply carrying one error and a PlaceConnection still yields the createRetrograph error.
        // Null data, or an unhandled result type, falls through to createUnknown.
        return when {
            response.errors.isNotEmpty() -> graphQLErrorFactory.createRetrograph(response.errors)
            result is PlacesResponse.PlacesResult.AppError -> graphQLErrorFactory.createUmbrella(result)
            result is PlacesResponse.PlacesResult.PlaceConnection -> createPlaces(placeEdges = result.edges)
            else -> graphQLErrorFactory.createUnknown(result)
        }
    }

    private fun createPlaces(placeEdges: List<PlaceEdge>): EitherResult<List<PlacePicker>> {
        // Items keep the order of the edges, and an edge with no distance gets 0. An empty edge
        // list yields a successful empty list, not an error.
        val places = placeEdges.map { placeEdge ->
            placePickerItemFactory.create(
                place = placeEdge.node,
                distance = placeEdge.distance?.distance ?: 0
            )
        }
        return EitherResult.success(places)
    }
}
