/*
 * Wires GetFareLockErrorStateUseCase for Koin, with the FareLockRepository from the requesting
 * scope as its only dependency.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockErrorStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetFareLockErrorStateUseCaseDefinition : Function2<Scope, ParametersHolder, GetFareLockErrorStateUseCase> {
    /**
     * The repository is looked up inside invoke, not when the definition is declared. It therefore
     * only needs to be registered before the use case is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFareLockErrorStateUseCase(
        scope.get<FareLockRepository>()
    )
}
