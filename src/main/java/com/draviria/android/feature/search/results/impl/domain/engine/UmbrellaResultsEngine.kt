/*
 * Loads flight search results by sending each request to one of six specialised results engines,
 * chosen first by whether the search is aggregated and then by travel type. Every call runs on the
 * default dispatcher and refreshes the carrier blacklist before searching. An error with code
 * "460" resets the partner to its default and repeats the whole load. A success writes its request
 * id and tier-1 flag into the shared search properties store before it is returned.
 */
package com.draviria.android.feature.search.results.impl.domain.engine

import com.draviria.android.feature.blacklistedcarriers.IBlacklistedCarriersEngine
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.results.api.domain.IResultsEngine
import com.draviria.android.feature.search.results.api.domain.IResultsState
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UmbrellaResultsEngine(
    private val dispatchers: Dispatchers,
    private val blacklistedCarriersEngine: IBlacklistedCarriersEngine,
    private val partnerEngine: IPartnerEngine,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
    private val oneWayResultsEngine: OneWayResultsEngine,
    private val returnResultsEngine: ReturnResultsEngine,
    private val multiCityResultsEngine: MultiCityResultsEngine,
    private val nomadResultsEngine: NomadResultsEngine,
    private val oneWayWideResultsEngine: OneWayWideResultsEngine,
    private val returnWideResultsEngine: ReturnWideResultsEngine
) : IResultsEngine {

    /**
     * Returns either the delegate engine's state or, after a "460" error, the state from a
     * repeated call. Any other error comes back unchanged and leaves the properties store
     * untouched.
     */
    override suspend fun load(
        travelParams: TravelParams,
        limit: Int,
        serverToken: String?,
        sharedItineraryId: String?,
        requestSequenceNumber: Int
    ): IResultsState = withContext(dispatchers.default) {
        // This runs on every call, including each retry, and always before the search request is
        // made.
        blacklistedCarriersEngine.load()
        val result = getResult(
            travelParams = travelParams,
            limit = limit,
            serverToken = serverToken,
            sharedItineraryId = sharedItineraryId,
            requestSequenceNumber = requestSequenceNumber
        )
        when (result) {
            is IResultsState.Error -> when (result.code) {
                // partner not found: fall back to the default partner and retry
                "460" -> {
                    partnerEngine.resetToDefaultPartner()
                    // The retry passes exactly the same arguments, including
                    // requestSequenceNumber, so the repeated search looks like the same request
                    // but uses the default partner. Its result becomes the result of this call.
                    load(
                        travelParams = travelParams,
                        limit = limit,
                        serverToken = serverToken,
                        sharedItineraryId = sharedItineraryId,
                        requestSequenceNumber = requestSequenceNumber
                    )
                }

                else -> result
            }
            is IResultsState.Success -> {
                // Only successful results update the store, so after an error it still holds the
                // values from the last successful search.
                searchCommonPropertiesStore.set(
                    requestId = result.resultsInfo.requestId,
                    hasTier1MarketItineraries = result.resultsInfo.meta.hasTier1MarketItineraries
                )
                result
            }
        }
    }

    /**
     * Non-aggregated searches pass sharedItineraryId through to the engine. Every TravelType value
     * is covered here, so a new enum value will fail to compile until it is given an engine.
     */
    private suspend fun getResult(
        travelParams: TravelParams,
        limit: Int,
        serverToken: String?,
        sharedItineraryId: String?,
        requestSequenceNumber: Int
    ): IResultsState {
        // isAggregated takes priority over travel type. For example, an aggregated RETURN search
        // goes to returnWideResultsEngine, not returnResultsEngine.
        return if (travelParams.isAggregated) {
            getAggregatedResult(
                travelParams = travelParams,
                limit = limit,
                serverToken = serverToken,
                requestSequenceNumber = requestSequenceNumber
            )
        } else {
            when (travelParams.travelType) {
                TravelType.ONE_WAY -> oneWayResultsEngine.load(
                    travelParams = travelParams,
                    limit = limit,
                    serverToken = serverToken,
                    sharedItineraryId = sharedItineraryId,
                    requestSequenceNumber = requestSequenceNumber
                )
                TravelType.RETURN -> returnResultsEngine.load(
                    travelParams = travelParams,
                    limit = limit,
                    serverToken = serverToken,
                    sharedItineraryId = sharedItineraryId,
                    requestSequenceNumber = requestSequenceNumber
                )
                TravelType.MULTI_CITY -> multiCityResultsEngine.load(
                    travelParams = travelParams,
                    limit = limit,
                    serverToken = serverToken,
                    sharedItineraryId = sharedItineraryId,
                    requestSequenceNumber = requestSequenceNumber
                )
                TravelType.NOMAD -> nomadResultsEngine.load(
                    travelParams = travelParams,
                    limit = limit,
                    serverToken = serverToken,
                    sharedItineraryId = sharedItineraryId,
                    requestSequenceNumber = requestSequenceNumber
                )
            }
        }
    }

    /**
     * The wide engines never receive a shared itinerary id: it is always passed as null, whatever
     * the caller supplied.
     */
    private suspend fun getAggregatedResult(
        travelParams: TravelParams,
        limit: Int,
        serverToken: String?,
        requestSequenceNumber: Int
    ) = when (travelParams.travelType) {
        TravelType.ONE_WAY -> oneWayWideResultsEngine.load(
            travelParams = travelParams,
            limit = limit,
            serverToken = serverToken,
            sharedItineraryId = null,
            requestSequenceNumber = requestSequenceNumber
        )
        TravelType.RETURN -> returnWideResultsEngine.load(
            travelParams = travelParams,
            limit = limit,
            serverToken = serverToken,
            sharedItineraryId = null,
            requestSequenceNumber = requestSequenceNumber
        )
        TravelType.MULTI_CITY -> {
            // only the last sector is searched, as a one-way wide search
            val lastSector = travelParams.sectors.last()
            // With sectors A→B, B→C and C→D, only C→D is searched. An empty sectors list makes
            // last() throw NoSuchElementException instead of producing an error state.
            oneWayWideResultsEngine.load(
                travelParams = travelParams.copy(sectors = listOf(lastSector)),
                limit = limit,
                serverToken = serverToken,
                sharedItineraryId = null,
                requestSequenceNumber = requestSequenceNumber
            )
        }
        TravelType.NOMAD -> {
            // The Error built here has no code argument, so its code is whatever
            // IResultsState.Error uses by default. load then handles it like any other error.
            Timber.e("Aggregated Nomad search type is unsupported")
            IResultsState.Error()
        }
    }
}
