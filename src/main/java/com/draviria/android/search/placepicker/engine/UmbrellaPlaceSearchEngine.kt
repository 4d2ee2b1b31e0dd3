/*
 * Searches places through the GraphQL service and turns the reply into an EitherResult of picker
 * items. search builds the request on the default dispatcher from the query, the last known
 * position, the allowed types and the places to leave out. createResult sorts the reply into a
 * retrograph error, an app error, a list of places or an unknown error. createPlaces maps the
 * edges to items. An exception thrown while calling the service or building the result becomes an
 * error result from the Retrofit path of the error factory.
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
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.withContext

class UmbrellaPlaceSearchEngine(
    private val dispatchers: Dispatchers,
    private val initEngine: InitEngine,
    private val placePickerItemFactory: PlacePickerItemFactory,
    private val placesRequestFactory: PlacesRequestFactory,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val graphQLUmbrellaV2Service: GraphQLUmbrellaV2Service
) : Engine() {
    suspend fun search(
        query: String?,
        includedTypes: List<TravelPlaceType>?,
        excludedPlaces: List<TravelPlace>?
    ) = withContext(dispatchers.default) {
        // An empty position is replaced by null, so the request is built without a location.
        val lastKnownLocation = initEngine.position.takeIf { !it.isEmpty }
        // Null arguments are sent as an empty query and empty lists.
        val placesRequest = placesRequestFactory.createSearch(
            query.orEmpty(),
            lastKnownLocation,
            includedTypes.orEmpty(),
            excludedPlaces.orEmpty()
        )
        try {
            // createResult runs inside the try, so an exception while mapping also becomes an
            // error result.
            graphQLUmbrellaV2Service.getPlaces(placesRequest).createResult()
        } catch (e: Exception) {
            graphQLErrorFactory.createRetrofit<List<PlacePickerInfo>>(e)
        }
    }

    private fun Response<PlacesResponse>.createResult(): EitherResult<List<PlacePickerInfo>> {
        val placesResult = data?.places
        // Order matters here. GraphQL errors win even when data also holds places. Null data or
        // any other result type falls through to createUnknown.
        return when {
            errors.isNotEmpty() -> graphQLErrorFactory.createRetrograph(errors)
            placesResult is PlacesResponse.PlacesResult.AppError -> graphQLErrorFactory.createUmbrella(
                placesResult
            )
            placesResult is PlacesResponse.PlacesResult.PlaceConnection -> placesResult.edges.createPlaces()
            else -> graphQLErrorFactory.createUnknown(placesResult)
        }
    }

    /**
     * Edges with no node are skipped, and a missing distance becomes 0. Example: A at 5, a null
     * node, and B with no distance give [A(5), B(0)].
     */
    private fun List<PlaceEdge>.createPlaces(): EitherResult<List<PlacePickerInfo>> =
        EitherResult.success(
            mapNotNull { edge ->
                edge.node?.let { node ->
                    placePickerItemFactory.create(node, edge.distance?.distance ?: 0)
                }
            }
        )
}
