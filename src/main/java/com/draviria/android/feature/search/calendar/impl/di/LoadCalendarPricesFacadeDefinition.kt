/*
 * Koin factory function that assembles LoadCalendarPricesFacade from seven scope dependencies.
 * These are the Apollo and Retrograph price repositories, an AbTestConfig, the dispatchers and
 * three view-model factories. The parameters holder is never read, so each call depends only on
 * what the scope holds.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.domain.ApolloCalendarPriceRepository
import com.draviria.android.feature.search.calendar.impl.domain.RetrographCalendarPriceRepository
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.LoadCalendarPricesFacade
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.LoadingIndicatorFactory
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.LoadingPricesFactory
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceInfoFactory
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.utils.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadCalendarPricesFacadeDefinition : Function2<Scope, ParametersHolder, LoadCalendarPricesFacade> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadCalendarPricesFacade {
        val abTestConfig = scope.get<AbTestConfig>()
        // Both price repositories are fetched eagerly here, so each must have a binding or this
        // call throws.
        val apolloCalendarPriceRepository = scope.get<ApolloCalendarPriceRepository>()
        val dispatchers = scope.get<Dispatchers>()
        val loadingIndicatorFactory = scope.get<LoadingIndicatorFactory>()
        val loadingPricesFactory = scope.get<LoadingPricesFactory>()
        val priceInfoFactory = scope.get<PriceInfoFactory>()
        val retrographCalendarPriceRepository = scope.get<RetrographCalendarPriceRepository>()

        // The arguments are positional and follow the alphabetical order of the locals above. If
        // the constructor's parameters are reordered, this call must be changed to match.
        return LoadCalendarPricesFacade(abTestConfig,
            apolloCalendarPriceRepository,
            dispatchers,
            loadingIndicatorFactory,
            loadingPricesFactory,
            priceInfoFactory,
            retrographCalendarPriceRepository)
    }
}
