/*
 * Assembles FareLockRepository from eight scope lookups, among them dispatchers, an app lifecycle
 * scope and an in-memory data source. Each one is resolved by its constructor parameter's type, so
 * a missing definition fails when this provider runs.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FareLockRepositoryProvider() : (Scope, ParametersHolder) -> Any {
    /**
     * The named arguments fix which lookup feeds which parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        FareLockRepository(
            dispatchers = scope.get(),
            appLifecycleScope = scope.get(),
            networkDataSource = scope.get(),
            configRepository = scope.get(),
            memoryDataSource = scope.get(),
            networkItineraryDataSource = scope.get(),
            flightsNetworkDataSource = scope.get(),
            remoteOffersFilter = scope.get()
        )
}
