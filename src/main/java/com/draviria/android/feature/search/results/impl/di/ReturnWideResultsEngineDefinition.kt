/*
 * Wires a ReturnWideResultsEngine for Koin from the invoke scope, with the same eight
 * collaborators and lookup order as ReturnResultsEngineDefinition. Interfaces such as ILoginEngine
 * and IPartnerEngine are requested by type, so whichever implementation the scope binds is what
 * the engine receives.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.results.impl.domain.engine.ReturnWideResultsEngine
import com.draviria.android.feature.search.results.impl.domain.factory.ResultsMetaFactory
import com.draviria.android.feature.search.results.impl.domain.factory.TravelItineraryFactory
import com.draviria.android.feature.search.results.impl.network.datasource.ResultsApiService
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesRequestFactory
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReturnWideResultsEngineDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * Every call constructs a fresh engine, and a type missing from the scope aborts construction
     * with a Koin exception at that lookup.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ReturnWideResultsEngine(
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
