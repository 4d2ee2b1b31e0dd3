/*
 * Builds a mutation request that saves a nomad search as a recent search. Each of the three
 * injected input factories turns the same TravelParams into one part of the payload. The parts are
 * nested into CreateRecentSearchNomad and wrapped in its arguments class. RequestBuilder then
 * receives that wrapper together with the response class that defines the returned fields.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationNomadResponse
import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchNomadInputFactory
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

class CreateRecentSearchNomadRequestFactory(
    private val itinerariesFilterInputFactory: IItinerariesFilterInputFactory,
    private val searchNomadInputFactory: ISearchNomadInputFactory,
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
                RecentSearchCreationNomadResponse::class,
                CreateRecentSearchNomadArguments(
                    createRecentSearchNomad = CreateRecentSearchNomad(
                        search = searchNomadInputFactory.create(travelParams),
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
