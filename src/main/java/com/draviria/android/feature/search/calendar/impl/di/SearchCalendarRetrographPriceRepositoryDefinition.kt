/*
 * Wires the internal Retrograph calendar price repository from its API service, coroutine
 * dispatchers, partner engine, request factory and response factory. The request and response
 * factories come from the neighbouring definitions in this package, so those must be registered in
 * the same scope.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.domain.RetrographCalendarPriceRepository
import com.draviria.android.feature.search.calendar.impl.domain.RetrographCalendarPricesResponseFactory
import com.draviria.android.feature.search.calendar.impl.network.RetrographCalendarPricesApiService
import com.draviria.android.feature.search.calendar.impl.network.RetrographItineraryPricesCalendarRequestFactory
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.shared.utils.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * @see RetrographCalendarPriceRepository
 */
internal object SearchCalendarRetrographPriceRepositoryDefinition : Function2<Scope, ParametersHolder, RetrographCalendarPriceRepository> {
    /**
     * Dispatchers here is the shared utils type, not kotlinx.coroutines.Dispatchers, so the lookup
     * needs a binding for that shared type. Arguments follow the constructor order: service,
     * dispatchers, partner engine, request factory, response factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RetrographCalendarPriceRepository =
        RetrographCalendarPriceRepository(
            scope.get<RetrographCalendarPricesApiService>(),
            scope.get<Dispatchers>(),
            scope.get<IPartnerEngine>(),
            scope.get<RetrographItineraryPricesCalendarRequestFactory>(),
            scope.get<RetrographCalendarPricesResponseFactory>()
        )
}
