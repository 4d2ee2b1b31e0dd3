package com.draviria.android.feature.search.pricealert.impl.domain

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.android.feature.search.pricealert.impl.network.CreatePriceAlertApiService
import com.draviria.android.feature.search.pricealert.impl.network.CreatePriceAlertRequestFactory
import com.draviria.android.shared.utils.coroutines.Dispatchers

/**
 * Holds the collaborators needed to create a price alert: request factory, dispatchers, login
 * state, GraphQL error mapping and the API service.
 */
internal class UmbrellaCreatePriceAlertEngine(
    private val createPriceAlertRequestFactory: CreatePriceAlertRequestFactory,
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val createPriceAlertApiService: CreatePriceAlertApiService,
) {
    companion object
}
