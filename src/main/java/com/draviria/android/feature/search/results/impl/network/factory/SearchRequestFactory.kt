/*
 * Chooses which itineraries request to build from the travel type and the aggregated flag.
 * partnerId and serverToken are passed through untouched in every branch, and the actual request
 * construction is delegated to ItinerariesRequestFactory. Aggregated searches use the wide
 * variants.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.ISearchRequestFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.mobile.retrograph.model.Request

class SearchRequestFactory(
    private val itinerariesRequestFactory: ItinerariesRequestFactory
) : ISearchRequestFactory {
    override fun create(
        travelParams: TravelParams,
        partnerId: String,
        serverToken: String
    ): Request {
        // Because the when is used as an expression, it must cover every TravelType. Adding a new
        // type will fail to compile until a branch is added here.
        return when (travelParams.travelType) {
            TravelType.ONE_WAY -> {
                if (travelParams.isAggregated) {
                    itinerariesRequestFactory.createOneWayWide(
                        travelParams = travelParams,
                        partnerId = partnerId,
                        serverToken = serverToken
                    )
                } else {
                    itinerariesRequestFactory.createOneWay(
                        travelParams = travelParams,
                        partnerId = partnerId,
                        serverToken = serverToken
                    )
                }
            }
            TravelType.RETURN -> {
                if (travelParams.isAggregated) {
                    itinerariesRequestFactory.createReturnWide(
                        travelParams = travelParams,
                        partnerId = partnerId,
                        serverToken = serverToken
                    )
                } else {
                    itinerariesRequestFactory.createReturn(
                        travelParams = travelParams,
                        partnerId = partnerId,
                        serverToken = serverToken
                    )
                }
            }
            TravelType.MULTI_CITY -> {
                if (travelParams.isAggregated) {
                    // aggregated multi-city is requested as a one-way search of the last sector only
                    val singleFlightsTravelParams = travelParams.copy(
                        sectors = listOf(
                            travelParams.sectors.last()
                        )
                    )
                    // Example: aggregated sectors A→B, B→C, C→D become a one-way wide request for
                    // C→D alone. copy leaves every other travel param unchanged, and last() throws
                    // if sectors is empty.
                    itinerariesRequestFactory.createOneWayWide(
                        travelParams = singleFlightsTravelParams,
                        partnerId = partnerId,
                        serverToken = serverToken
                    )
                } else {
                    itinerariesRequestFactory.createMultiCity(
                        travelParams = travelParams,
                        partnerId = partnerId,
                        serverToken = serverToken
                    )
                }
            }
            TravelType.NOMAD -> {
                // Nomad ignores isAggregated and always builds the plain nomad request.
                itinerariesRequestFactory.createNomad(
                    travelParams = travelParams,
                    partnerId = partnerId,
                    serverToken = serverToken
                )
            }
        }
    }
}
