/*
 * Builds GetFareLockWithDetailsUseCase for Koin from the fare lock repository and the fare lock
 * memory data source, both taken from the requesting scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockWithDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetFareLockWithDetailsUseCaseDefinition : Function2<Scope, ParametersHolder, GetFareLockWithDetailsUseCase> {
    /**
     * Here the repository comes first and the memory source second, which is the reverse of
     * AcceptFlightPriceUseCaseDefinition. Keep this order aligned with this constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFareLockWithDetailsUseCase(
        scope.get<FareLockRepository>(),
        scope.get<FareLockMemoryDataSource>()
    )
}
