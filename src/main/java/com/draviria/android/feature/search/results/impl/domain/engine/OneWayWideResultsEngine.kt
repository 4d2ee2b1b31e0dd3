/*
 * Loads one page of one-way wide search results and turns the network reply into a results state.
 * The load method builds a request from the travel params, the current geo point, the partner id
 * and the limit. It adds the logged-in user's bearer token when there is one, calls the
 * one-per-city itineraries endpoint and hands the response to createResult. The response-level
 * createResult picks an error or success branch, and only the success branch calls the second
 * createResult, which maps itineraries and metadata. All of this runs on the default dispatcher,
 * and the class keeps no state between calls.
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
import com.draviria.android.feature.search.results.impl.network.model.response.OneWayOnePerCityItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError
import com.draviria.android.feature.search.results.impl.network.model.response.OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Response
import timber.log.Timber
import kotlinx.coroutines.withContext

class OneWayWideResultsEngine(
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
     * serverToken goes into the request unchanged; a success carries a fresh serverToken in its
     * ResultsInfo, which a caller can pass back in a later call.
     */
    override suspend fun load(
        travelParams: TravelParams,
        limit: Int,
        serverToken: String?,
        sharedItineraryId: String?,
        requestSequenceNumber: Int
    ): IResultsState =
        withContext(dispatchers.default) {
            // Any exception from building the request, reading location, partner or user, the
            // call or mapping becomes a plain error with no code, after it is logged.
            runCatching {
                val request = itinerariesRequestFactory.createOneWayWide(
                    travelParams = travelParams,
                    position = locationProvider.getCurrentGeoPoint(),
                    limit = limit,
                    partnerId = partnerEngine.getPartner().id,
                    serverToken = serverToken,
                )
                // With no user or no token, the bearer is null and the call is still made with it.
                val authToken = loginEngine.getUser()?.token?.bearer

                val response = resultsApiService.getOneWayOnePerCityItineraries(
                    bearerToken = authToken,
                    request = request,
                )
                createResult(response)
            }.getOrElseWithLog {
                IResultsState.Error()
            }
        }

    /**
     * Checks run in a fixed order. Any errors in the response win even when data is also present.
     * Then an AppError keeps its code, and then itineraries become a success. Null data or any
     * other result kind falls through to a plain error with no code.
     */
    private fun createResult(
        response: Response<OneWayOnePerCityItinerariesResponse>
    ): IResultsState {
        val itinerariesResult = response.data?.onewayOnePerCityItineraries
        return when {
            response.errors.isNotEmpty() -> {
                Timber.e("OneWayWide Retrograph error ${response.errors.mapRetrographErrors()}")
                IResultsState.Error()
            }
            itinerariesResult is AppError -> {
                Timber.e("OneWayWide Umbrella error $itinerariesResult")
                IResultsState.Error(code = itinerariesResult.code)
            }
            itinerariesResult is OnePerCityItineraries -> createResult(itinerariesResult)
            else -> {
                Timber.e("OneWayWide unknown result $itinerariesResult")
                IResultsState.Error()
            }
        }
    }

    /**
     * A missing server block leaves requestId and serverToken null. Missing metadata or a null
     * hasMorePending counts as no more pending. The metadata is passed to the meta factory even
     * when it is null.
     */
    private fun createResult(result: OnePerCityItineraries) =
        IResultsState.Success(
            ResultsInfo(
                requestId = result.server?.requestId,
                serverToken = result.server?.serverToken,
                isMorePending = result.metadata?.hasMorePending ?: false,
                itineraries = result.itineraries.mapNotNull {
                    // Items the factory maps to null are dropped. distinctBy then keeps the first
                    // itinerary for each uniqueId, so ids A, B, A end as A, B in their original
                    // order.
                    travelItineraryFactory.create(it)
                }
                    .distinctBy { it.uniqueId }, // remove duplicate itineraries
                meta = resultsMetaFactory.create(result.metadata)
            )
        )
}
