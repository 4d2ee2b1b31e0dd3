/*
 * Loads return-wide itineraries and turns the response into a results state. load gathers the
 * device location, the partner id and the signed-in user's bearer token, builds the request body,
 * then calls the results API on the default dispatcher. The response passes through two
 * createResult overloads. The first sorts it into a Retrograph error, an app error with a code, a
 * success payload or an unknown shape. The second builds deduplicated itineraries and wraps them
 * with the server token and metadata into a Success.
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
import com.draviria.android.feature.search.results.impl.network.model.response.ReturnOnePerCityItinerariesResponse
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReturnWideResultsEngine(
    private val dispatchers: Dispatchers,
    private val itinerariesRequestFactory: ItinerariesRequestFactory,
    private val locationProvider: LocationProvider,
    private val loginEngine: ILoginEngine,
    private val partnerEngine: IPartnerEngine,
    private val resultsApiService: ResultsApiService,
    private val resultsMetaFactory: ResultsMetaFactory,
    private val travelItineraryFactory: TravelItineraryFactory
) : IResultsEngine {

    /**
     * serverToken goes into the request body, and a successful result carries the server's new
     * token in ResultsInfo.
     */
    override suspend fun load(
        travelParams: TravelParams,
        limit: Int,
        serverToken: String?,
        sharedItineraryId: String?,
        requestSequenceNumber: Int
    ): IResultsState {
        return withContext(dispatchers.default) {
            // These lookups sit outside runCatching, so an exception here reaches the caller
            // instead of becoming an Error state.
            val location = locationProvider.getCurrentGeoPoint()
            val partnerId = partnerEngine.getPartner().id
            val body = itinerariesRequestFactory.createReturnWide(travelParams, location, limit, partnerId, serverToken)
            val user = loginEngine.getUser()
            // This is null when nobody is signed in or the user has no token, and the request is
            // still sent with the null bearer.
            val bearer = user?.token?.bearer
            // Only the network call and result mapping fall back to an error state
            runCatching {
                val response = resultsApiService.getReturnOnePerCityItineraries(bearer, request = body)

                createResult(response)
            }.getOrElseWithLog {
                IResultsState.Error()
            }
        }
    }

    private fun createResult(response: Response<ReturnOnePerCityItinerariesResponse>): IResultsState {
        val result = response.data?.returnOnePerCityItineraries

        return when {
            // Errors are checked before data, so a response with both a valid payload and a
            // non-empty errors list still yields Error.
            response.errors.isNotEmpty() -> {
                val errorMessage = response.errors.mapRetrographErrors()
                Timber.e("ReturnWide Retrograph error $errorMessage")
                IResultsState.Error()
            }
            // Only this branch keeps a server-supplied code in the Error state.
            result is ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError -> {
                Timber.e("ReturnWide Umbrella error $result")
                IResultsState.Error(result.code)
            }
            result is ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries -> {
                createResult(result)
            }
            else -> {
                // This branch is also reached when data or returnOnePerCityItineraries is null.
                Timber.e("ReturnWide unknown result $result")
                IResultsState.Error()
            }
        }
    }

    private fun createResult(result: ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries): IResultsState {
        // Itineraries that the factory maps to null are dropped silently.
        val itineraries = result.itineraries.mapNotNull { travelItineraryFactory.create(it) }
        // Keeps the first itinerary for each uniqueId. For example, ids A, B, A become A, B.
        val itinerariesUnique = itineraries.distinctBy { it.uniqueId }
        // Missing metadata or a null hasMorePending counts as no further results.
        val hasMoreResults = result.metadata?.hasMorePending == true
        // If server is null, both requestId and serverToken are null.
        val requestId = result.server?.requestId
        val serverToken = result.server?.serverToken
        val resultsMeta = resultsMetaFactory.create(result.metadata)
        val info = ResultsInfo(
            requestId = requestId,
            serverToken = serverToken,
            isMorePending = hasMoreResults,
            itineraries = itinerariesUnique,
            meta = resultsMeta
        )
        return IResultsState.Success(info)
    }
}
