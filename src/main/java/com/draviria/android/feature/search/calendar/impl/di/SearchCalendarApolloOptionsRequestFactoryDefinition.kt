/*
 * Builds the options request factory for calendar price queries from four app-wide services looked
 * up in the Koin scope: attribution, locale resolution, login and currency.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.calendar.impl.network.ApolloOptionsRequestFactory
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchCalendarApolloOptionsRequestFactoryDefinition : Function2<Scope, ParametersHolder, ApolloOptionsRequestFactory> {
    /**
     * Arguments go in the order attribution, locale use case, login, currency. Nothing is read
     * from the call parameters, so a caller cannot supply any of these per request.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ApolloOptionsRequestFactory =
        ApolloOptionsRequestFactory(
            scope.get<IAttributionEngine>(),
            scope.get<ResolveUmbrellaLocaleUseCase>(),
            scope.get<ILoginEngine>(),
            scope.get<ICurrencyHelper>()
        )
}
