/*
 * Loads multi-city search results and reports them as an IResultsState. load builds a request from
 * the travel params, current location, partner and paging inputs, then calls the results API with
 * the user's bearer token. The first createResult overload sorts the response into error or
 * itineraries cases. The second maps itineraries and metadata into a ResultsInfo wrapped in
 * Success.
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
import com.draviria.android.feature.search.results.impl.network.model.response.MultiCityItinerariesResponse
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.withContext
import timber.log.Timber

class MultiCityResultsEngine(
    private val dispatchers: Dispatchers,
    private val itinerariesRequestFactory: ItinerariesRequestFactory,
    private val locationProvider: LocationProvider,
    private val loginEngine: ILoginEngine,
    private val partnerEngine: IPartnerEngine,
    private val resultsApiService: ResultsApiService,
    private val resultsMetaFactory: ResultsMetaFactory,
    private val travelItineraryFactory: TravelItineraryFactory,
) : IResultsEngine {
    /**
     * Runs the whole load on the default dispatcher rather than the caller's context.
     */
    override suspend fun load(
        travelParams: TravelParams,
        limit: Int,
        serverToken: String?,
        sharedItineraryId: String?,
        requestSequenceNumber: Int,
    ): IResultsState =
        withContext(dispatchers.default) {
            // The request is built outside runCatching, so a failure here propagates to the caller
            // instead of becoming an Error state.
            val searchParams =
                itinerariesRequestFactory.createMultiCity(
                    travelParams = travelParams,
                    position = locationProvider.getCurrentGeoPoint(),
                    limit = limit,
                    partnerId = partnerEngine.getPartner().id,
                    serverToken = serverToken,
                    sharedItineraryId = sharedItineraryId,
                )
            // A missing user or token gives a null bearer token, which is passed to the service
            // unchanged.
            val bearerToken = loginEngine.user?.token?.bearer
            // Exceptions from the network call or from mapping the result become an Error state
            // with no code.
            runCatching {
                val response =
                    resultsApiService.getMultiCityItineraries(
                        bearerToken = bearerToken,
                        request = searchParams,
                    )
                createResult(travelParams, response)
            }.getOrElseWithLog { IResultsState.Error() }
        }

    private fun createResult(travelParams: TravelParams, response: Response<MultiCityItinerariesResponse>): IResultsState {
        val multicityItineraries = response.data?.multicityItineraries
        return when {
            // Errors take priority over data: a response with both errors and itineraries still
            // yields Error, because this branch is checked first.
            response.errors.isNotEmpty() -> {
                Timber.e("MultiCity Retrograph error ${response.errors.mapRetrographErrors()}")
                IResultsState.Error()
            }

            // An application-level error passes its code through into the Error state.
            multicityItineraries is MultiCityItinerariesResponse.ItinerariesResult.AppError -> {
                Timber.e("MultiCity Umbrella error $multicityItineraries")
                IResultsState.Error(code = multicityItineraries.code)
            }

            multicityItineraries is MultiCityItinerariesResponse.ItinerariesResult.Itineraries ->
                createResult(travelParams, multicityItineraries)

            else -> {
                // This covers missing data, a null itineraries field or any other result subtype,
                // and each becomes an Error without a code.
                Timber.e("MultiCity unknown result $multicityItineraries")
                IResultsState.Error()
            }
        }
    }

    /**
     * For example, one shared itinerary plus 3 regular ones gives 4 items, with the shared one at
     * index 0.
     */
    private fun createResult(travelParams: TravelParams, result: MultiCityItinerariesResponse.ItinerariesResult.Itineraries): IResultsState {
        val items = buildList {
            // Shared itinerary goes first
            result.metadata?.sharedItinerary?.let {
                add(travelItineraryFactory.create(isShared = true, itinerary = it, travelParams = travelParams))
            }
            // Regular itineraries keep the server's order and are all marked as not shared.
            result.itineraries.forEach {
                add(travelItineraryFactory.create(isShared = false, itinerary = it, travelParams = travelParams))
            }
        }
        // If server info is absent, requestId and serverToken stay null; if metadata is missing,
        // isMorePending is false and resultsMetaFactory receives null.
        val info =
            ResultsInfo(
                requestId = result.server?.requestId,
                serverToken = result.server?.serverToken,
                isMorePending = result.metadata?.hasMorePending ?: false,
                itineraries = items,
                meta = resultsMetaFactory.create(result.metadata),
            )
        return IResultsState.Success(info)
    }
}
