/*
 * Fetches example trips for the given travel parameters and turns them into domain NomadExample
 * values. load builds the request from the factory, calls the API service on the default
 * dispatcher and passes the response to createResult. createResult checks for transport errors
 * first, then an application error, then the success variant. Each success trip becomes a
 * continent Place, a list of city Places and its day count. Exceptions from the call or the
 * mapping, and every error branch, end in an empty list.
 */
package com.draviria.android.feature.search.results.impl.domain.engine

import com.draviria.android.feature.search.base.extension.mapRetrographErrors
import com.draviria.android.feature.search.results.api.domain.INomadEngine
import com.draviria.android.feature.search.results.api.domain.NomadExample
import com.draviria.android.feature.search.results.impl.extensions.asGeoPoint
import com.draviria.android.feature.search.results.impl.network.datasource.NomadExampleTripsApiService
import com.draviria.android.feature.search.results.impl.network.factory.NomadExampleTripsRequestFactory
import com.draviria.android.feature.search.results.impl.network.model.response.NomadExampleTripsResponse
import com.draviria.android.feature.search.results.impl.network.model.response.Place as ResponsePlace
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Response
import timber.log.Timber
import kotlinx.coroutines.withContext

class NomadEngine(
    private val dispatchers: Dispatchers,
    private val nomadExampleTripsApiService: NomadExampleTripsApiService,
    private val nomadExampleTripsRequestFactory: NomadExampleTripsRequestFactory
) : INomadEngine {

    /**
     * The request body is built outside runCatching, so an exception from the factory reaches the
     * caller instead of becoming an empty list. mapCatching also catches exceptions thrown while
     * mapping a response that arrived.
     */
    override suspend fun load(travelParams: TravelParams): List<NomadExample> = withContext(dispatchers.default) {
        val body = nomadExampleTripsRequestFactory.create(travelParams)
        runCatching {
            nomadExampleTripsApiService.nomadExampleTrips(request = body)
        }.mapCatching { createResult(it) }
            .getOrElseWithLog { emptyList() }
    }

    /**
     * Non-empty errors win even when data is also present. A null data or null nomadExampleTrips
     * falls to the else branch, and each failure branch logs and returns an empty list.
     */
    private fun createResult(response: Response<NomadExampleTripsResponse>): List<NomadExample> {
        return when {
            response.errors.isNotEmpty() -> {
                Timber.e("Nomad Examples Retrograph error ${response.errors.mapRetrographErrors()}")
                emptyList()
            }
            response.data?.nomadExampleTrips is NomadExampleTripsResponse.NomadExampleTripsResult.AppError -> {
                Timber.e("Nomad Examples Umbrella error ${response.data?.nomadExampleTrips}")
                emptyList()
            }
            response.data?.nomadExampleTrips is NomadExampleTripsResponse.NomadExampleTripsResult.NomadExampleTrips -> {
                createResult(response.data?.nomadExampleTrips as NomadExampleTripsResponse.NomadExampleTripsResult.NomadExampleTrips)
            }
            else -> {
                Timber.e("Nomad Examples unknown result ${response.data?.nomadExampleTrips}")
                return emptyList()
            }
        }
    }

    /**
     * Produces one NomadExample per trip, in response order, so an empty trips list gives an empty
     * result.
     */
    private fun createResult(result: NomadExampleTripsResponse.NomadExampleTripsResult.NomadExampleTrips): List<NomadExample> {
        return result.trips.map {
            NomadExample(
                it.continent.toPlace(),
                toPlaces(it.cities),
                it.days
            )
        }
    }

    /**
     * A continent Place sets no city field, unlike the city Places built below.
     */
    private fun ResponsePlace.Continent.toPlace(): Place {
        return Place(
            id = id,
            legacyId = legacyId,
            name = name,
            type = PlaceType.CONTINENT,
            position = gps.asGeoPoint()
        )
    }

    /**
     * Order is kept, and each Place repeats its id, legacyId and name in its city field.
     */
    private fun toPlaces(source: List<ResponsePlace.City>): List<Place> {
        return source.map {
            Place(
                id = it.id,
                legacyId = it.legacyId,
                name = it.name,
                type = PlaceType.CITY,
                position = it.gps.asGeoPoint(),
                city = Place.City(it.id, it.legacyId, it.name)
            )
        }
    }

}
