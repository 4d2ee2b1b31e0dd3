/*
 * Builds the itinerary network data source for Koin from three scope lookups: the prebooking api
 * service, the itinerary info mapper and a locale provider.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockPrebookingApiService
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockItineraryNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper.ItineraryInfoMapper
import com.draviria.android.shared.base.locale.ILocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FareLockItineraryNetworkDataSourceDefinition : Function2<Scope, ParametersHolder, FareLockItineraryNetworkDataSource> {
    /**
     * The get calls follow the constructor's parameter order. Resolution fails with a Koin
     * exception if any of the three is unregistered, so ItineraryInfoMapper must also be bound in
     * a reachable scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FareLockItineraryNetworkDataSource(
        scope.get<FareLockPrebookingApiService>(),
        scope.get<ItineraryInfoMapper>(),
        scope.get<ILocaleProvider>()
    )
}
