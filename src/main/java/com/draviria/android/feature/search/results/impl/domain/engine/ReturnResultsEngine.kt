/*
 * Loads return-trip itineraries from the results API and turns the response into a results state.
 * load builds the request body from the travel params, current location, limit, partner id and the
 * optional server token and shared itinerary id. It then calls the service with the user's bearer
 * token, all on the default dispatcher. The first createResult overload decides between error and
 * success, and the second builds the ResultsInfo for a success. Any exception thrown while calling
 * the service or mapping its response becomes a plain IResultsState.Error().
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
import com.draviria.android.feature.search.results.impl.network.model.response.ReturnItinerariesResponse
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReturnResultsEngine(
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
        val body = itinerariesRequestFactory.createReturn(
            travelParams,
            locationProvider.getCurrentGeoPoint(),
            limit,
            partnerEngine.getPartner().id,
            serverToken,
            sharedItineraryId
        )
        // Null when no user is logged in or the user has no token; the request is still sent, just
        // without a bearer.
        val bearerToken = loginEngine.getUser()?.token?.bearer

        // Only the service call and the mapping are inside runCatching, so a failure while
        // building the body or reading the user propagates to the caller instead of becoming an
        // Error state.
        runCatching {
            createResult(
                params = travelParams,
                response = resultsApiService.getReturnItineraries(
                    bearerToken = bearerToken,
                    requestSequenceNumber = requestSequenceNumber,
                    request = body
                )
            )
        }.getOrElseWithLog { IResultsState.Error() }
    }

    private fun createResult(params: TravelParams, response: Response<ReturnItinerariesResponse>): IResultsState {
        val success = response.data?.returnItineraries
        return when {
            // Retrograph errors are checked first, so a non-empty errors list yields Error even if
            // data also carries itineraries.
            response.errors.isNotEmpty() -> IResultsState.Error().also {
                Timber.e("Return Retrograph error ${response.errors.mapRetrographErrors()}")
            }

            // An AppError keeps its code in the error state, while the other error branches
            // produce an Error with no arguments.
            success is ReturnItinerariesResponse.ItinerariesResult.AppError -> IResultsState.Error(success.code)
                .also { Timber.e("Return Umbrella error $success") }

            success is ReturnItinerariesResponse.ItinerariesResult.Itineraries -> createResult(params, success)
            else -> {
                Timber.e("Return unknown result $success")
                IResultsState.Error()
            }
        }
    }

    /**
     * The shared itinerary, if present, is placed first and created with the flag true, so a
     * shared itinerary plus 3 regular ones gives 4 items. isMorePending falls back to false when
     * metadata is missing.
     */
    private fun createResult(params: TravelParams, result: ReturnItinerariesResponse.ItinerariesResult.Itineraries) =
        IResultsState.Success(
            resultsInfo = ResultsInfo(
                requestId = result.server?.requestId,
                serverToken = result.server?.serverToken,
                isMorePending = result.metadata?.hasMorePending ?: false,
                itineraries = listOfNotNull(
                    result.metadata?.sharedItinerary?.let { travelItineraryFactory.create(true, it, params) }
                ) + result.itineraries.map { travelItineraryFactory.create(false, it, params) },
                meta = resultsMetaFactory.create(result.metadata)
            )
        )
}
