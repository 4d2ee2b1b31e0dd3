/*
 * Loads one-way search results. It builds a request from the travel parameters, device position,
 * partner and paging token, sends it with the signed-in user's bearer token, and turns the
 * response into a results state. The whole call runs on the default dispatcher inside runCatching,
 * so a thrown exception becomes a code-less Error state. The response is checked for transport
 * errors first, then application errors, then itineraries, and anything else falls through to an
 * error.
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
import com.draviria.android.feature.search.results.impl.network.model.response.OneWayItinerariesResponse
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Response
import kotlinx.coroutines.withContext
import timber.log.Timber

class OneWayResultsEngine(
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
     * The server token and shared itinerary id may be null and go into the request unchanged; the
     * request sequence number goes only to the API service.
     */
    override suspend fun load(
        travelParams: TravelParams,
        limit: Int,
        serverToken: String?,
        sharedItineraryId: String?,
        requestSequenceNumber: Int
    ): IResultsState {
        return withContext(dispatchers.default) {
            // Exceptions from the location provider, partner engine, request factory, network call
            // or result mapping are all caught here.
            runCatching {
                val request = itinerariesRequestFactory.createOneWay(
                    travelParams = travelParams,
                    position = locationProvider.getCurrentGeoPoint(),
                    limit = limit,
                    partnerId = partnerEngine.getPartner().id,
                    serverToken = serverToken,
                    sharedItineraryId = sharedItineraryId
                )

                val response = resultsApiService.getOneWayItineraries(
                    bearerToken = loginEngine.getUser()?.token?.bearer,
                    requestSequenceNumber = requestSequenceNumber,
                    request = request
                )

                createResult(travelParams, response)
            }.getOrElseWithLog {
                IResultsState.Error()
            }
        }
    }

    private fun createResult(
        travelParams: TravelParams,
        response: Response<OneWayItinerariesResponse>
    ): IResultsState {
        // This is null when the response carries no data.
        val result = response.data?.onewayItineraries
        return when {
            // Transport errors are checked before the payload, so a response carrying both errors
            // and data is still treated as an error.
            response.errors.isNotEmpty() -> {
                Timber.e("OneWay Retrograph error ${response.errors.mapRetrographErrors()}")
                IResultsState.Error()
            }

            result is OneWayItinerariesResponse.ItinerariesResult.AppError -> {
                Timber.e("OneWay Umbrella error $result")
                // The server's error code is passed on so callers can tell application errors
                // apart.
                IResultsState.Error(result.code)
            }

            result is OneWayItinerariesResponse.ItinerariesResult.Itineraries -> {
                createResult(travelParams, result)
            }

            else -> {
                Timber.e("OneWay unknown result $result")
                IResultsState.Error()
            }
        }
    }

    private fun createResult(
        travelParams: TravelParams,
        result: OneWayItinerariesResponse.ItinerariesResult.Itineraries
    ): IResultsState {

        // For a shared itinerary plus three regular ones, the list holds four entries, and only
        // the first is flagged as shared.
        val itineraries = buildList {
            // The shared itinerary, if any, goes first.
            result.metadata?.sharedItinerary?.let { sharedItinerary ->
                add(
                    travelItineraryFactory.create(
                        isShared = true,
                        itinerary = sharedItinerary,
                        travelParams = travelParams,
                    )
                )
            }

            // Regular itineraries keep the server's order after the shared one.
            result.itineraries
                .map {
                    travelItineraryFactory.create(
                        isShared = false,
                        itinerary = it,
                        travelParams = travelParams,
                    )
                }
                .let {
                    addAll(it)
                }
        }

        // If the server block is missing, the request id and server token are null; if metadata is
        // missing, the state reports that no more results are pending.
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
