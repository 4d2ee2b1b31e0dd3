/*
 * Creates GetFareLockAvailabilityUseCase for Koin, combining the FareLockAvailabilityRepository
 * with the fare lock configuration repository.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockAvailabilityRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockAvailabilityUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.IFareLockConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetFareLockAvailabilityFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The config repository is resolved through IFareLockConfigRepository. A definition built with
     * FareLockConfigRepositoryFactory satisfies this only if it is also bound to that interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = GetFareLockAvailabilityUseCase(
        fareLockAvailabilityRepository = scope.get<FareLockAvailabilityRepository>(),
        fareLockConfigRepository = scope.get<IFareLockConfigRepository>(),
    )
}
