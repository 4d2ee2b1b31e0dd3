/*
 * Wires a OneWayWideResultsEngine for Koin from the scope passed to invoke. It uses the same eight
 * dependency types, in the same order, as OneWayResultsEngineDefinition, which keeps the two
 * result engines fed by identical collaborators. Each argument is resolved by its declared type,
 * so the implementation bound to an interface such as ILoginEngine or IPartnerEngine in the scope
 * is what the engine receives.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.results.impl.domain.engine.OneWayWideResultsEngine
import com.draviria.android.feature.search.results.impl.domain.factory.ResultsMetaFactory
import com.draviria.android.feature.search.results.impl.domain.factory.TravelItineraryFactory
import com.draviria.android.feature.search.results.impl.network.datasource.ResultsApiService
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesRequestFactory
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OneWayWideResultsEngineDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * If any of the eight types is not defined, scope.get throws at that argument and the engine
     * is never constructed.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = OneWayWideResultsEngine(
        dispatchers = scope.get<Dispatchers>(),
        itinerariesRequestFactory = scope.get<ItinerariesRequestFactory>(),
        locationProvider = scope.get<LocationProvider>(),
        loginEngine = scope.get<ILoginEngine>(),
        partnerEngine = scope.get<IPartnerEngine>(),
        resultsApiService = scope.get<ResultsApiService>(),
        resultsMetaFactory = scope.get<ResultsMetaFactory>(),
        travelItineraryFactory = scope.get<TravelItineraryFactory>(),
    )
}
