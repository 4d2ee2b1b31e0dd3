/*
 * Wires a ReturnResultsEngine for Koin, resolving every constructor argument from the scope given
 * to invoke. Its eight dependencies match those of the one-way engine definitions, including the
 * shared ItinerariesRequestFactory and ResultsApiService. So any change to how those types are
 * defined in the scope affects all of these engines together.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.results.impl.domain.engine.ReturnResultsEngine
import com.draviria.android.feature.search.results.impl.domain.factory.ResultsMetaFactory
import com.draviria.android.feature.search.results.impl.domain.factory.TravelItineraryFactory
import com.draviria.android.feature.search.results.impl.network.datasource.ResultsApiService
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesRequestFactory
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReturnResultsEngineDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * Named arguments are evaluated top to bottom, so a missing definition throws from the first
     * failing get, and the later lookups are skipped.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ReturnResultsEngine(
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
