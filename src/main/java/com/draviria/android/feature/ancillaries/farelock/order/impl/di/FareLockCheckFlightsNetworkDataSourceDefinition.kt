/*
 * Creates the check-flights network data source for Koin. It wraps the
 * FareLockCheckFlightsApiService resolved from the requesting scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockCheckFlightsApiService
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockCheckFlightsNetworkDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared public, unlike the internal definitions beside it, so code outside this module can
 * reference it.
 */
class FareLockCheckFlightsNetworkDataSourceDefinition : Function2<Scope, ParametersHolder, FareLockCheckFlightsNetworkDataSource> {
    /**
     * Koin throws if no api service is registered. Parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FareLockCheckFlightsNetworkDataSource(
        scope.get<FareLockCheckFlightsApiService>()
    )
}
