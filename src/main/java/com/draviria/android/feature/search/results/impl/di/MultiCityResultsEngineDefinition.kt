/*
 * Assembles a MultiCityResultsEngine from eight dependencies, each resolved by type from the Koin
 * scope passed to invoke. The engine receives coroutine dispatchers, an itineraries request
 * factory, a location provider, the login and partner engines, the results API service, and the
 * ResultsMetaFactory and TravelItineraryFactory from the domain layer. A missing binding for any
 * one of them makes the whole invoke fail, and no partly built engine is returned.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.results.impl.domain.engine.MultiCityResultsEngine
import com.draviria.android.feature.search.results.impl.domain.factory.ResultsMetaFactory
import com.draviria.android.feature.search.results.impl.domain.factory.TravelItineraryFactory
import com.draviria.android.feature.search.results.impl.network.datasource.ResultsApiService
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesRequestFactory
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MultiCityResultsEngineDefinition : Function2<Scope, ParametersHolder, MultiCityResultsEngine> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MultiCityResultsEngine {
        // Each scope.get is evaluated in argument order before the constructor runs, so the first
        // unresolvable dependency stops creation.
        return MultiCityResultsEngine(
            scope.get<Dispatchers>(),
            scope.get<ItinerariesRequestFactory>(),
            scope.get<LocationProvider>(),
            scope.get<ILoginEngine>(),
            scope.get<IPartnerEngine>(),
            scope.get<ResultsApiService>(),
            scope.get<ResultsMetaFactory>(),
            scope.get<TravelItineraryFactory>()
        )
    }
}
