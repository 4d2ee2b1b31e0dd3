/*
 * Builds an AcceptFlightPriceUseCase for Koin from the fare lock memory data source and the fare
 * lock repository, both taken from the scope that requests it.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.AcceptFlightPriceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition shape, (Scope, ParametersHolder) -> T, so an instance can be used
 * wherever a definition lambda is expected.
 */
internal class AcceptFlightPriceUseCaseDefinition : Function2<Scope, ParametersHolder, AcceptFlightPriceUseCase> {
    /**
     * Both lookups run on every invoke, in constructor order. Koin throws if either type is
     * unregistered. The parameters holder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AcceptFlightPriceUseCase(
        scope.get<FareLockMemoryDataSource>(),
        scope.get<FareLockRepository>()
    )
}
