/*
 * Builds a mutation request that saves a multi-city search as a recent search. Each of the three
 * injected input factories turns the same TravelParams into one part of the payload. The parts are
 * nested into CreateRecentSearchMulticity and wrapped in its arguments class. RequestBuilder then
 * receives that wrapper together with the response class that defines the returned fields.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationMulticityResponse
import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchMultiCityInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

class CreateRecentSearchMulticityRequestFactory(
    private val itinerariesFilterInputFactory: IItinerariesFilterInputFactory,
    private val searchMultiCityInputFactory: ISearchMultiCityInputFactory,
    private val itinerariesOptionsInputFactory: IItinerariesOptionsInputFactory
) {
    /**
     * position and storeSearch default to null and pass unchanged into the options input. That
     * input also gets the sort type taken from travelParams and the required partnerId.
     */
    fun create(
        travelParams: TravelParams,
        position: GeoPoint? = null,
        storeSearch: Boolean? = null,
        partnerId: String
    ): Request =
        RequestBuilder()
            .operation(Operation.Type.MUTATION)
            .fieldsOf(
                RecentSearchCreationMulticityResponse::class,
                CreateRecentSearchMulticityArguments(
                    createRecentSearchMulticity = CreateRecentSearchMulticity(
                        search = searchMultiCityInputFactory.create(travelParams),
                        filter = itinerariesFilterInputFactory.create(travelParams),
                        options = itinerariesOptionsInputFactory.create(
                            sortBy = travelParams.sortType,
                            position = position,
                            storeSearch = storeSearch,
                            partnerId = partnerId
                        )
                    )
                )
            ).finish().build()
}
