/*
 * Builds the mutation Request for the one-per-city way of saving a one-way recent search. create
 * fills the search, filter and options inputs from three injected factories, all fed from the same
 * TravelParams. It wraps them in the same CreateRecentSearchOneWay body that the plain one-way
 * factory uses. Only the outer CreateRecentSearchOneWayOnePerCityArguments wrapper and the
 * RecentSearchCreationOnewayOnePerCityResponse class passed to fieldsOf differ from that factory.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationOnewayOnePerCityResponse
import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchOneWayInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

internal class CreateRecentSearchOnewayOnePerCityRequestFactory(
    private val itinerariesFilterInputFactory: IItinerariesFilterInputFactory,
    private val searchOneWayInputFactory: ISearchOneWayInputFactory,
    private val itinerariesOptionsInputFactory: IItinerariesOptionsInputFactory
) {

    fun create(
        travelParams: TravelParams,
        position: GeoPoint? = null,
        storeSearch: Boolean? = null,
        partnerId: String
    ): Request {
        // fieldsOf receives the response class and the arguments object together. The chain is
        // closed with finish() and then build(), and that result is returned as it is.
        return RequestBuilder()
            .operation(Operation.Type.MUTATION)
            .fieldsOf(
                RecentSearchCreationOnewayOnePerCityResponse::class,
                CreateRecentSearchOneWayOnePerCityArguments(
                    CreateRecentSearchOneWay(
                        search = searchOneWayInputFactory.create(travelParams),
                        filter = itinerariesFilterInputFactory.create(travelParams),
                        options = itinerariesOptionsInputFactory.create(travelParams.sortType, position, storeSearch, partnerId = partnerId)
                    )
                )
            )
            .finish()
            .build()
    }
}
