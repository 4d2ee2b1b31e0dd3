/*
 * Koin factory function that builds ApolloCalendarPriceRepository. It fetches each of its seven
 * dependencies from the given scope and passes them positionally to the constructor. The
 * parameters holder is never read, so callers cannot supply per-call arguments through it.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.domain.ApolloCalendarPriceRepository
import com.draviria.android.feature.search.calendar.impl.domain.ApolloItineraryCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.domain.ApolloReturnItineraryCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloItineraryCalendarPricesRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.ApolloReturnItineraryCalendarPricesRequestFactory
import com.draviria.android.feature.search.calendar.impl.network.IUmbrellaApolloClient
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.shared.utils.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApolloCalendarPriceRepositoryDefinition : Function2<Scope, ParametersHolder, ApolloCalendarPriceRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApolloCalendarPriceRepository {
        // Looked up by the interface type, so some definition must bind IUmbrellaApolloClient;
        // AddUmbrellaClientSecondaryType is one way that binding can be added.
        val umbrellaApolloClient = scope.get<IUmbrellaApolloClient>()
        // Each scope.get throws if the type has no registered definition, so a missing binding
        // fails here, while the repository is being built.
        val dispatchers = scope.get<Dispatchers>()
        val itineraryCalendarPricesRequestFactory = scope.get<ApolloItineraryCalendarPricesRequestFactory>()
        val itineraryCalendarPricesResponseFactory = scope.get<ApolloItineraryCalendarPricesResponseFactory>()
        val defaultPartnerEngine = scope.get<IPartnerEngine>()
        val apolloReturnItineraryCalendarPricesRequestFactory = scope.get<ApolloReturnItineraryCalendarPricesRequestFactory>()
        val apolloReturnItineraryCalendarPricesResponseFactory = scope.get<ApolloReturnItineraryCalendarPricesResponseFactory>()
        // The arguments are positional and must follow the constructor's parameter order. The
        // one-way request and response factories come first, then the partner engine, then the
        // return-trip factories.
        return ApolloCalendarPriceRepository(
            umbrellaApolloClient,
            dispatchers,
            itineraryCalendarPricesRequestFactory,
            itineraryCalendarPricesResponseFactory,
            defaultPartnerEngine,
            apolloReturnItineraryCalendarPricesRequestFactory,
            apolloReturnItineraryCalendarPricesResponseFactory
        )
    }
}
