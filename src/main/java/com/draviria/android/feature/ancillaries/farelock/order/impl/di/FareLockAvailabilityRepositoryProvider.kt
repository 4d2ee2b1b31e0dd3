/*
 * Builds a FareLockAvailabilityRepository for Koin by pulling its four collaborators, including
 * the network and config sources, from the resolving scope with typed get calls. The
 * ParametersHolder is never read.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockAvailabilityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FareLockAvailabilityRepositoryProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        FareLockAvailabilityRepository(
            networkDataSource = scope.get(),
            configRepository = scope.get(),
            flightsNetworkDataSource = scope.get(),
            remoteOffersFilter = scope.get()
        )
}
