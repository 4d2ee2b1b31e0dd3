/*
 * Loads one page of itineraries and turns the response into a results state. load gathers the
 * request inputs from the current location, the partner, the paging token and the shared itinerary
 * id, adds the logged-in user's bearer token if there is one, and calls the API on the default
 * dispatcher. createResult then chooses Error or Success. Success builds ResultsInfo with any
 * shared itinerary first, the server token for the next page, the more-pending flag and the
 * metadata. Exceptions during the call or the mapping give an Error with no code.
 */
package com.draviria.android.feature.search.results.impl.domain.engine

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.base.extension.mapRetrographErrors
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.results.api.domain.IResultsEngine
import com.draviria.android.feature.search.results.api.domain.IResultsState
import com.draviria.android.feature.search.results.api.domain.ResultsInfo
import com.draviria.android.feature.search.results.impl.domain.factory.ResultsMetaFactory
import com.draviria.android.feature.search.results.impl.domain.factory.TravelItineraryFactory
import com.draviria.android.feature.search.results.impl.network.datasource.ResultsApiService
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesRequestFactory
import com.draviria.android.feature.search.results.impl.network.model.response.NomadItinerariesResponse
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Response
import timber.log.Timber
import kotlinx.coroutines.withContext

class NomadResultsEngine(
    private val dispatchers: Dispatchers,
    private val itinerariesRequestFactory: ItinerariesRequestFactory,
    private val locationProvider: LocationProvider,
    private val loginEngine: ILoginEngine,
    private val partnerEngine: IPartnerEngine,
    private val resultsApiService: ResultsApiService,
    private val resultsMetaFactory: ResultsMetaFactory,
    private val travelItineraryFactory: TravelItineraryFactory
) : IResultsEngine {

    override suspend fun load(
        travelParams: TravelParams,
        limit: Int,
        serverToken: String?,
        sharedItineraryId: String?,
        requestSequenceNumber: Int
    ): IResultsState = withContext(dispatchers.default) {
        // The location, partner and factory calls run outside runCatching, so their exceptions
        // reach the caller instead of becoming an Error state.
        val body = itinerariesRequestFactory.createNomad(
            travelParams = travelParams,
            position = locationProvider.getCurrentGeoPoint(),
            limit = limit,
            partnerId = partnerEngine.getPartner().id,
            serverToken = serverToken,
            sharedItineraryId = sharedItineraryId
        )
        // This is null when no user is logged in or the user has no token. The request is still
        // sent, without authorization.
        val bearer = loginEngine.getUser()?.token?.bearer
        runCatching {
            resultsApiService.getNomadItineraries(
                bearerToken = bearer,
                request = body
            )
        }.mapCatching { createResult(travelParams, it) }
            .getOrElseWithLog { IResultsState.Error() }
    }

    /**
     * Checks run in order: transport errors, then AppError, then Itineraries. A missing data or
     * nomadItineraries value goes to the else branch.
     */
    private fun createResult(travelParams: TravelParams, response: Response<NomadItinerariesResponse>): IResultsState {
        return when {
            response.errors.isNotEmpty() -> {
                Timber.e("Nomad Retrograph error ${response.errors.mapRetrographErrors()}")
                IResultsState.Error()
            }
            response.data?.nomadItineraries is NomadItinerariesResponse.ItinerariesResult.AppError -> {
                Timber.e("Nomad Umbrella error ${response.data?.nomadItineraries}")
                // Only this branch passes a server error code on. Every other failure gives an
                // Error with no code.
                IResultsState.Error((response.data?.nomadItineraries as NomadItinerariesResponse.ItinerariesResult.AppError).code)
            }
            response.data?.nomadItineraries is NomadItinerariesResponse.ItinerariesResult.Itineraries -> {
                createResult(travelParams, response.data?.nomadItineraries as NomadItinerariesResponse.ItinerariesResult.Itineraries)
            }
            else -> {
                Timber.e("Nomad unknown result ${response.data?.nomadItineraries}")
                return IResultsState.Error()
            }
        }
    }

    private fun createResult(travelParams: TravelParams, result: NomadItinerariesResponse.ItinerariesResult.Itineraries): IResultsState {
        // Example: a shared itinerary S and itineraries [A, B] give [S, A, B], with only S built
        // with isShared true. Without metadata or a shared itinerary, the result is just [A, B].
        val itineraries = buildList {
            // The shared itinerary, if any, goes first
            result.metadata?.sharedItinerary?.let {
                add(travelItineraryFactory.create(isShared = true, itinerary = it, travelParams = travelParams))
            }
            result.itineraries.mapTo(this) {
                travelItineraryFactory.create(isShared = false, itinerary = it, travelParams = travelParams)
            }
        }

        // requestId and serverToken are null when server is missing. isMorePending falls back to
        // false when metadata or its flag is absent, and the meta factory receives the metadata
        // even when it is null.
        val resultsInfo = ResultsInfo(
            requestId = result.server?.requestId,
            serverToken = result.server?.serverToken,
            isMorePending = result.metadata?.hasMorePending ?: false,
            itineraries = itineraries,
            meta = resultsMetaFactory.create(result.metadata)
        )
        return IResultsState.Success(resultsInfo)
    }
}
