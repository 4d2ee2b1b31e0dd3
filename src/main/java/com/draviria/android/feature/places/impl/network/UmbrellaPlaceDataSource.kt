/*
 * Fetches places from a remote query service and turns them into domain Place objects. Both public
 * lookups build an UmbrellaPlacesArguments carrying the locale from resolveUmbrellaLocaleUseCase,
 * then pass it to fetchPlaces. fetchPlaces builds a QUERY request, calls the service, extracts the
 * edges with unwrapResponse and maps each node. A thrown error anywhere in that chain falls back
 * to an empty list. An invalid or error response is logged in unwrapResponse and also yields an
 * empty list.
 */
package com.draviria.android.feature.places.impl.network

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.places.api.domain.model.PlaceType
import com.draviria.android.feature.places.impl.domain.IRemotePlaceDataSource
import com.draviria.android.feature.places.impl.network.mapper.UmbrellaPlaceMapper
import com.draviria.android.feature.places.impl.network.model.UmbrellaGps
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesArguments
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesFilter
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesOptions
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesSearch
import com.draviria.android.feature.places.impl.network.model.response.UmbrellaPlacesResponse
import com.draviria.android.feature.places.impl.network.service.UmbrellaPlacesService
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import com.draviria.mobile.retrograph.request
import timber.log.Timber

class UmbrellaPlaceDataSource(
    private val service: UmbrellaPlacesService,
    private val mapper: UmbrellaPlaceMapper,
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase,
) : IRemotePlaceDataSource {

    /**
     * Sets first to the number of ids so the page can hold one result per requested id, for
     * example 3 ids give first = 3. An empty id list sends first = 0.
     */
    override suspend fun getPlacesById(placeIds: List<String>): List<Place> {
        val arguments = UmbrellaPlacesArguments(
            places = UmbrellaPlacesArguments.Places(
                search = UmbrellaPlacesSearch(
                    ids = placeIds,
                ),
                first = placeIds.size,
                options = UmbrellaPlacesOptions(
                    locale = resolveUmbrellaLocaleUseCase(),
                ),
            ),
        )
        return fetchPlaces(arguments)
    }

    /**
     * Asks for up to limit places ranked by distance, restricted to the mapped place types, and
     * keeps only the top one.
     */
    override suspend fun getNearestPlace(
        geoPoint: GeoPoint?,
        limit: Int,
        placeTypes: List<PlaceType>,
    ): Place? {
        val options = UmbrellaPlacesOptions(
            locale = resolveUmbrellaLocaleUseCase(),
            sortBy = UmbrellaPlacesOptions.SortBy.RANK_DISTANCE,
        )
        val search = UmbrellaPlacesSearch(
            radius = UmbrellaPlacesSearch.Radius(
                position = geoPoint?.let {
                    UmbrellaGps(
                        lat = it.latitude,
                        lng = it.longitude,
                    )
                },
                // Fixed search radius around the given point
                radius = 250,
            )
        )

        val filter = UmbrellaPlacesFilter(
            onlyTypes = mapper.mapToUmbrellaPlaceTypes(placeTypes),
        )

        val arguments = UmbrellaPlacesArguments(
            places = UmbrellaPlacesArguments.Places(
                search = search,
                first = limit,
                options = options,
                filter = filter,
            ),
        )
        // Returns null both when nothing matches and when the fetch failed, since both reach this
        // line as an empty list.
        return fetchPlaces(arguments).firstOrNull()
    }

    private suspend fun fetchPlaces(arguments: UmbrellaPlacesArguments): List<Place> {
        // Wraps request creation, the service call and the mapping, so an exception from any of
        // them ends in the empty-list fallback instead of propagating.
        return runCatching {
            val request = createPlaceRequest(arguments)

            val response = service.getPlaces(request)

            val unwrappedResponse = unwrapResponse(response)

            unwrappedResponse.asSequence()
                .mapNotNull { it.node }
                .map { mapper.mapFromUmbrella(it) }
                .toList()
        }.getOrElseWithLog { emptyList() }
    }

    /**
     * The response class selects the request's query shape, so this request matches the
     * UmbrellaPlacesResponse type that getPlaces returns.
     */
    private fun createPlaceRequest(arguments: UmbrellaPlacesArguments): Request = UmbrellaPlacesResponse::class.request(
        arguments = arguments,
        operation = Operation.Type.QUERY,
    )

    /**
     * @param response of [UmbrellaPlacesResponse]
     * @return [UmbrellaPlacesResponse.PlacesResult.PlaceConnection.edges], or an empty list on failure
     */
    private fun unwrapResponse(response: Response<UmbrellaPlacesResponse>): List<UmbrellaPlacesResponse.PlaceEdge> {
        val data = response.data

        val result = data?.places
        // Branch order matters. An invalid response is rejected before its data is inspected, and
        // an AppError result is logged as such. The else branch covers null data, null places and
        // any other result type.
        return when {
            response.invalid -> {
                Timber.w("PlacesRequest failed with: %s", response.errors.joinToString())
                emptyList()
            }

            result is UmbrellaPlacesResponse.PlacesResult.AppError -> {
                Timber.w("PlacesRequest failed with: %s", result)
                emptyList()
            }

            result is UmbrellaPlacesResponse.PlacesResult.PlaceConnection -> result.edges

            else -> {
                Timber.w("PlacesRequest failed with: %s", result)
                emptyList()
            }
        }
    }

    companion object
}
